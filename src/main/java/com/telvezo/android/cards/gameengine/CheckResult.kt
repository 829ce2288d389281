/*
 * Holds the outcome of a check: a success flag, an optional error message, and failed as the
 * opposite of success.
 */
package com.telvezo.android.cards.gameengine

class CheckResult {
    val success: Boolean
    val errorMessage: String?
    val failed: Boolean
        get() = !success

    constructor(success: Boolean, errorMessage: String?) {
        this.success = success
        this.errorMessage = errorMessage
    }
}

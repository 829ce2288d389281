/*
 * Window size classes; UNDEFINED means not yet computed.
 */
package com.telvezo.android.cards

enum class TelvezoWindowSizeClass {
    UNDEFINED,
    COMPACT,
    MEDIUM,
    EXPANDED,
}

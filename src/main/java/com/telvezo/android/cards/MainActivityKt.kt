/*
 * Declares a file-private log tag for MainActivity code.
 */
@file:JvmName("MainActivityKt")

package com.telvezo.android.cards

private const val DEBUG_TAG: String = "MainActivity"

/*
 * Declares a tag constant that is private to this file.
 */
@file:JvmName("NotificationCenterKt")

package com.telvezo.android.cards.utils.notificationcenter

private const val DEBUG_TAG = "NotificationCenter"

/*
 * Two delivery modes that callers can pass to NotificationCenter.post.
 */
package com.telvezo.android.cards.utils.notificationcenter

enum class NotificationMode {
    whenIdle,
    now,
}

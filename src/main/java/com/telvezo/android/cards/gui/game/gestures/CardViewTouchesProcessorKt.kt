/*
 * Gesture thresholds in milliseconds and touch units; the single-tap delay is one millisecond
 * longer than the double-tap window.
 */
package com.telvezo.android.cards.gui.game.gestures

internal const val LONG_PRESS_DETECTION_TIME_INTERVAL=400L
internal const val MINIMUM_DISTANCE_DELTA_TO_GO_IN_MOVING_STATE=10L
internal const val DOUBLE_TAP_DETECTION_TIME_INTERVAL=300L
internal const val SINGLE_TAP_DETECTION_DELAY= DOUBLE_TAP_DETECTION_TIME_INTERVAL+1

/*
 * Ways a card gesture is made, which decide its destination.
 */
package com.telvezo.android.cards.gui.game.gestures.executors

enum class GestureMode {
    singleTap, doubleTap, dragAndDrop
}

package com.telvezo.android.cards.gui.game.supportivews

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The glow around a player's place on the game field; the layout gives it its drawable. The game
 * screen makes it blink on the current player by animating its alpha.
 */
class HighlightView(context: Context, attrs: AttributeSet) : View(context, attrs)

package com.telvezo.android.cards.gui.game.supportivews

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The shade over a player's place on the game field; the layout gives it its drawable. The game
 * screen fades it in on the players who are not playing the current turn.
 */
class ShadowView(context: Context, attrs: AttributeSet) : View(context, attrs)

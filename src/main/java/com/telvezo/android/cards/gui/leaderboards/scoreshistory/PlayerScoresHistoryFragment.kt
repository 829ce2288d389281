package com.telvezo.android.cards.gui.leaderboards.scoreshistory

/**
 * Bundle argument keys; private, so visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

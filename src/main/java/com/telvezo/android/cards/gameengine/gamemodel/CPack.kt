package com.telvezo.android.cards.gameengine.gamemodel

/**
 * Separator between shuffled card UIDs in the server's string form.
 */
const val kShuffledCardsUIDsServerSeparator = "^"

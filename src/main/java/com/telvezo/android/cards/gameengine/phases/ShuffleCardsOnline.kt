package com.telvezo.android.cards.gameengine.phases

import com.telvezo.android.cards.gameengine.gamemodel.CGame

class ShuffleCardsOnline {

    fun shuffle(game: CGame) {
        val smazzataInCorso = game.infos.smazzataInCorso
        val smazzataIndex = smazzataInCorso - 1 // shuffledCardsIDsOnline ha indici che partono da 0,1,2, eccetera. Mentre la smazzata inizia con il numero 1,2, eccetera
        // A missing list counts as lastIndex -1, so even the first deal needs one entry.
        val shuffledCardsIDsOnline = game.shuffledCardsIDsOnline?.lastIndex ?: -1
        // For example, deal 3 needs index 2, so at least three shared orders must exist.
        if (shuffledCardsIDsOnline < smazzataIndex) throw IllegalArgumentException("Unexpected Execution Path")
        game.packShuffle(game.shuffledCardsIDsOnline!![smazzataIndex])
    }

}

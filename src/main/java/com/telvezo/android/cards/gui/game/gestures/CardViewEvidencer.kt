/*
 * Toggles two per-card highlight flags, one for cards of invalid or broken melds and one for cards
 * during a drag, and asks the renderer to redecorate a card only when its flag actually changes,
 * so repeated calls redraw nothing.
 */
package com.telvezo.android.cards.gui.game.gestures

import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CCard
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer

object CardViewEvidencer
{
    fun evidenceWrongMelds() {
        // Keeps melds that are not valid or are marked broken; only their cards get the error
        // mark.
        GameManager.eventualGame?.melds?.filterNot{
                it.isValid() && ! it.isBrokenMeld
            }?.forEach {
                it.cards.forEach { card ->
                    if (card.isEvidenceForError == false) {
                        card.isEvidenceForError = true
                        GameCardsRenderer.decorateCard(card)
                    }
                }
            }
    }

    fun unevidenceWrongMelds() {
        // Clears the error mark from every meld's cards, whichever melds were marked.
        GameManager.eventualGame?.melds?.forEach {
            it.cards.forEach {
                card ->
                if (card.isEvidenceForError == true)
                {
                    card.isEvidenceForError = false
                    GameCardsRenderer.decorateCard(card)
                }
            }
        }
    }


    // The single-card forms wrap the card in a list and share the list logic.
    fun unevidencCardsWhileADragIsInProgress(card: CCard) {
        unevidencCardsWhileADragIsInProgress(arrayListOf(card))
    }

    fun unevidencCardsWhileADragIsInProgress(cards: List<CCard>) {
        cards.forEach{
            card ->
            if (card.isEvidencedWhileADragIsInProgress == true)
            {
                card.isEvidencedWhileADragIsInProgress = false
                GameCardsRenderer.decorateCard(card)
            }
        }
    }

    fun evidenceCardsWhileADragIsInProgress(card: CCard) {
        evidenceCardsWhileADragIsInProgress(arrayListOf(card))
    }

    fun evidenceCardsWhileADragIsInProgress(cards: List<CCard>) {
        cards.forEach{
                card ->
            if (card.isEvidencedWhileADragIsInProgress == false)
            {
                card.isEvidencedWhileADragIsInProgress = true
                GameCardsRenderer.decorateCard(card)
            }
        }
    }
}

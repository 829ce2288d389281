/*
 * Carries the outcome of a meld check: whether it passed, the resulting cards, and whether their
 * order was changed.
 */
package com.telvezo.android.cards.gameengine.meldsutils

import com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel.ECard

data class MeldsCheckerResult (
    val ok : Boolean,
    val cards: List<ECard>?,
    val cardsOrderChanged: Boolean,
){
    /**
     * failed() always leaves cards null and cardsOrderChanged false, while the one-argument
     * success defaults cardsOrderChanged to false.
     */
    companion object {
        fun failed() = MeldsCheckerResult(false, null, false)
        fun success(cards: List<ECard>, cardsOrderChanged: Boolean) =
            MeldsCheckerResult(true, cards, cardsOrderChanged)
        fun success(cards: List<ECard>) =
            MeldsCheckerResult(true, cards, false)
    }
}

package com.telvezo.android.cards.gameengine.rummiesautomaengine.movesgenerationengine

/**
 * Defines if a card taken from the discard pile has to be used immediately or if it can be
 * used freely.
 */
enum class CardTakenFromDiscardPileUsage(val value: String) {
    /**
     * Each value string is identical to its constant's name.
     */
    useItImmediately("useItImmediately"),
    useItImmediatelyIfNotOpenedYetOtherwhiseUseItFreely("useItImmediatelyIfNotOpenedYetOtherwhiseUseItFreely"),
    useItFreely("useItFreely")
}

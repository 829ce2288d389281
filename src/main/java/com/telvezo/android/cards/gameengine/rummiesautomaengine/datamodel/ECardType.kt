package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

// Represents the functional type of a card for game logic, like Pinella vs. standard card.
// This helps to determine if a card is currently acting as a Joker.
enum class ECardType(val type: Int) {
    notAssigned(-1),
    strictPinella(0), // A Pinella that CAN NOT be assigned a value.
    strictJoker(1), // A standard Joker card.
    normalCard(2), // A standard playing card (10-A, A-Q, etc.).
    pinellaAssignedAsTwoInSequence(3); // A Pinella assigned as 2 in a sequence (e.g., A)(2)(3), between two and three and so on...). By getting this special card type, we make sure that the two can still be played by the user (for example the user still can be forced to discard a two)

    /**
     * Only strict jokers and strict pinelle count as jokers; a pinella assigned as two counts as a
     * normal card.
     */
    val isJoker: Boolean
        get() = this.isStrictJoker || this.isStrictPinella

    val isNormalCard: Boolean
        get() = this == normalCard || this == pinellaAssignedAsTwoInSequence

    val isStrictJoker: Boolean
        get() = this == strictJoker

    val isStrictPinella: Boolean
        get() = this == strictPinella

    companion object {
        /**
         * In hand a pinella is always strictPinella; the role of two is only decided inside a
         * meld.
         */
        fun cardTypeForCardInHand(card:ECard): ECardType {
            val cardType: ECardType = if (card.isStrictJoker) {
                ECardType.strictJoker
            } else if (card.isPinella) {
                ECardType.strictPinella
            } else {
                ECardType.normalCard
            }
            return cardType
        }

        fun cardTypeForCardInMeld(card:ECard, meld:EMeld) : ECardType {
            val cardType: ECardType

            // Order matters: the joker check runs first, so a card reporting both is typed
            // strictJoker.
            if (card.isStrictJoker) {
                cardType = ECardType.strictJoker
            } else if (card.isPinella) {
                // If it's a Pinella inside a meld, we need to determine its role.
                if (!meld.isSequence()) {
                    // Outside a sequence a pinella never takes a value, so it is always strict.
                    cardType = ECardType.strictPinella
                } else {
                    // Logic to define a "strict" Pinella. Its suit MUST match.
                    val isStrict = card.color != (meld.colorOfMeldIfIsSequence(doNotConsiderTwosThatCouldBePinellas = true))

                    if (!isStrict) {
                        // If the Pinella is not strict, it could be assigned as a Two
                        // if it's correctly placed in a sequence.
                        val pinellaIndexInMeld = meld.cardsUIDS.indexOf(card.uid)

                        if (pinellaIndexInMeld == 0) {
                            // Pinella is at the beginning of the sequence (e.g., [PNL, 3, 4]). We can only use it as the value of the card that follows, if this card is a Trhee. In such a case, supposedly the Pinella is assigned as a Two
                            val nextCardValue = meld.cardValues[pinellaIndexInMeld + 1]
                            cardType = if (nextCardValue == ECardValue.three) {
                                ECardType.pinellaAssignedAsTwoInSequence
                            } else {
                                ECardType.strictPinella
                            }
                        } else if (pinellaIndexInMeld == meld.cardsUIDS.lastIndex) {
                            // Pinella is at the end of the sequence (e.g., [4, 5, PNL]). We can only use it as the value of the card that precedes, if this card is a Three. In such a case, supposedly the Pinella is assigned as a Two
                            val previousCardValue = meld.cardValues[pinellaIndexInMeld - 1]
                            cardType = if (previousCardValue == ECardValue.three) {
                                ECardType.pinellaAssignedAsTwoInSequence
                            } else {
                                ECardType.strictPinella
                            }
                        } else {
                            // Pinella is in the middle (e.g., [5, PNL, 3] or [3, PNL, A]).
                            val prevVal = meld.cardValues[pinellaIndexInMeld - 1]
                            val nextVal = meld.cardValues[pinellaIndexInMeld + 1]

                            // It's a non-strict Pinella if it can be a Two between an Ace and a Three.
                            cardType = if (((prevVal == ECardValue.ace) && (nextVal == ECardValue.three)) || ((prevVal == ECardValue.three) && (nextVal == ECardValue.ace))) {
                                ECardType.pinellaAssignedAsTwoInSequence
                            } else {
                                // Otherwise, it's a strict Pinella (can't be assigned as a value).
                                ECardType.strictPinella
                            }
                        }
                    } else {
                        // If the Pinella is strict (wrong color), the type will be strictPinella.
                        cardType = ECardType.strictPinella
                    }
                }
            } else {
                cardType = ECardType.normalCard
            }

            return cardType
        }
    }
}

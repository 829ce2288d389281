package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

import com.telvezo.android.cards.utils.UInt128ForSignatures

/**
 * Bitset of card UIDs in 128 bits, one bit per UID, so UIDs are expected in 0..127.
 */
class EMeldSignature {
    private var signature: UInt128ForSignatures

    data class EMeldSignatureCollisionResult(val collides: Boolean, val resultingSignature: EMeldSignature?)

    companion object {
        // 128-bit type
        private fun signature(cardsUIDS: List<CardUIDType>): UInt128ForSignatures {
            var signature = UInt128ForSignatures()
            cardsUIDS.forEach {
                signature = signature.or(bit(it))
            }
            return signature
        }

        // 128-bit type
        private fun bit(cardUID: CardUIDType): UInt128ForSignatures {
            val shiftEvaluation: ULong
            if (cardUID.toInt() > 63) {
                shiftEvaluation = (1).toULong() shl (cardUID - 64)
                return UInt128ForSignatures(shiftEvaluation, (0).toULong())
            } else {
                shiftEvaluation = (1).toULong() shl cardUID.toInt()
                return UInt128ForSignatures((0).toULong(), shiftEvaluation)
            }
        }
    }

    constructor() {
        signature = UInt128ForSignatures()
    }

    constructor(insignature: UInt128ForSignatures) {
        signature = insignature
    }

    private constructor(upperBits: ULong, lowerBits: ULong) {
        signature = UInt128ForSignatures(upperBits, lowerBits)
    }

    constructor(cardsUIDS: List<CardUIDType>) {
        signature = signature(cardsUIDS)
    }

    /**
     * Only call this for a card that is present: xor flips the bit, so an absent card would be
     * added.
     */
    fun removeCard(cardUID: CardUIDType) {
        signature = signature.xor(bit(cardUID)) // facendo "xor toglie la carta..
    }

    fun addCard(cardUID: CardUIDType) {
        signature = signature.or(bit(cardUID)) // facendo "or" aggiunge la carta..
    }

    fun reset() {
        signature = UInt128ForSignatures()
    }

    fun contains(cardUID: CardUIDType): Boolean {
        val and = signature.and(bit(cardUID))
        return and.nonzero() // contiene la carta se una queste due:
        // a) - la signature è just quella della carta
        // b) - la signature contiene la carta
    }

    /**
     * Equal signatures always collide, even two empty ones. Disjoint ones don't and yield their
     * union, e.g. {1,2} with {3} gives {1,2,3}. Any shared card is a collision.
     */
    infix fun collides(withSignature: EMeldSignature) : EMeldSignatureCollisionResult {
        // Checked before the disjoint test, otherwise two equal empty signatures would pass as
        // disjoint.
        if (signature == withSignature.signature) {
            return EMeldSignatureCollisionResult(true, null)
        }
        if (signature.and(withSignature.signature).zero()) {
            return EMeldSignatureCollisionResult(false, EMeldSignature(signature.or(withSignature.signature)))
        }
        return EMeldSignatureCollisionResult(true, null)
    }

    /**
     * Strict superset: equal signatures give false. Any non-empty signature is a superset of an
     * empty one.
     */
    infix fun superset(subset: EMeldSignature) : Boolean {
        // superset contains subset
        if (this == subset) {
            return false // stessa signature quindi non è superset
        }
        val orBetweenSupersetAndSubset = signature.or(subset.signature)
        // se metto l'or con la signature del subset non cambia nulla perché il sub è dentro il superset
        return orBetweenSupersetAndSubset == this.signature
    }

    override fun equals(other: Any?): Boolean {
        return if (other is EMeldSignature) {
            this.signature == other.signature
        } else {
            false
        }
    }

    /**
     * Matches equals, since both use only the bits.
     */
    override fun hashCode(): Int {
        return signature.hashCode()
    }

}

/*
 * Holds a 128-bit unsigned value as two 64-bit halves and combines values with bitwise or, and and
 * xor. Each operation returns a new instance and leaves both operands unchanged.
 */
package com.telvezo.android.cards.utils

class UInt128ForSignatures {
    private var lowerBits: ULong = 0u
    private var upperBits: ULong = 0u

    constructor()

    /**
     * The no-argument constructor yields zero; this one takes both halves as they are.
     */
    constructor(upperBits: ULong, lowerBits: ULong) {
        this.lowerBits = lowerBits
        this.upperBits = upperBits
    }

    /**
     * Works on each half independently with no carry between halves, e.g. (upper 1, lower 0) or
     * (upper 0, lower 2) gives (upper 1, lower 2).
     */
    fun or(rhs: UInt128ForSignatures): UInt128ForSignatures {
        return UInt128ForSignatures(upperBits or rhs.upperBits, lowerBits or rhs.lowerBits)
    }

    fun and(rhs: UInt128ForSignatures): UInt128ForSignatures {
        return UInt128ForSignatures(upperBits and rhs.upperBits, lowerBits and rhs.lowerBits)
    }

    fun xor(rhs: UInt128ForSignatures): UInt128ForSignatures {
        return UInt128ForSignatures(upperBits xor rhs.upperBits, lowerBits xor rhs.lowerBits)
    }

    fun nonzero(): Boolean {
        return upperBits > 0u || lowerBits > 0u
    }

    fun zero(): Boolean {
        return ((upperBits == 0uL) && (lowerBits == 0uL))
    }

    /**
     * Equal values always hash alike because both halves feed the sum, which is all equals
     * requires.
     */
    override fun hashCode(): Int {
        return lowerBits.hashCode() + upperBits.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return (other is UInt128ForSignatures) && (lowerBits == other.lowerBits) && (upperBits == other.upperBits)
    }
}

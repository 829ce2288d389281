/*
 * Wraps a player skill value clamped to 0..1 and sorts it into four bands: idiot below 0.1, weak
 * below 0.33, medium below 0.66, strong from 0.66 up. Equality and ordering use the exact value,
 * while hashCode uses only the band.
 */
package com.telvezo.android.cards.gameengine.rummiesautomaengine.datamodel

import kotlin.math.max
import kotlin.math.min

class EPlayerStrength {
    companion object {
        fun getIdiot() = EPlayerStrength(0.0)
        val weak get() = EPlayerStrength(0.25)
        val medium get() = EPlayerStrength(0.5)
        val strong get() = EPlayerStrength(1.0)
    }

    val strength: Double

    constructor(instrength: Double) {
        // Clamps out-of-range input, so -0.5 becomes 0.0 and 1.7 becomes 1.0; a NaN input stays
        // NaN, falls in no band, and hashCode gives it 2.
        strength = min(max(instrength, 0.0), 1.0)
    }

    constructor(instrength: Float) : this(instrength.toDouble())

    fun isIdiot(): Boolean {
        return strength < 0.1
    }
    fun isWeak(): Boolean {
        return strength >= 0.1 && strength < 0.33
    }
    fun isMedium(): Boolean {
        return strength >= 0.33 && strength < 0.66
    }
    fun isStrong(): Boolean {
        return strength >= 0.66
    }

    /**
     * Equal strengths always share a band, so hashing by band agrees with equals; for example 0.2
     * and 0.3 both hash to 1.
     */
    override fun hashCode(): Int {
        if (isIdiot()) return 0
        else if (isWeak()) return 1
        else if (isMedium()) return 2
        else if (isStrong()) return 3
        else return 2
    }

    val isMediumOrStrong: Boolean
        get() = this.isMedium() || this.isStrong()

    val isWeakOrIdiot: Boolean
        get() = this.isWeak() || this.isIdiot()

    /**
     * Percent text, e.g. 0.25 gives "25.0".
     */
    val description: String
        get() = (100.0 * strength).toString()

    val debugDescription: String
        get() = description

    override fun equals(other: Any?): Boolean {
        return if (other is EPlayerStrength) {
            strength == other.strength
        } else false
    }

    operator fun compareTo(other: EPlayerStrength): Int {
        return strength.compareTo(other.strength)
    }
}

/*
 * Holds one player's score-game tally: points from the current hand, the running total, the UIDs
 * still in hand and an optional reenter flag, converted to and from protobuf.
 */
package com.telvezo.android.cards.gameengine.gamemodel

data class CScoreGamePlayerPoints
    (
    var handPoints: Int,                // punti ottenuti durante la partita
    var points: Int,                    // totale punti
    val cardsInHandUIDS: MutableList<Byte>,
    var reenter: Boolean?               // true/false = player e' autorizzato a rientrare
)
{
    // True once no card UIDs remain in hand.
    val isClosingPlayer : Boolean
        get() = cardsInHandUIDS.isEmpty()

    // The copy shares the same cardsInHandUIDS list, so changes to that list show in both.
    fun copy() : CScoreGamePlayerPoints =
            CScoreGamePlayerPoints(handPoints, points, cardsInHandUIDS, reenter)

    fun toProtobuf() : PCScoreGamePlayerPoints
    {
            val builder = PCScoreGamePlayerPoints.newBuilder()
                .setHandPoints(handPoints)
                .setPoints(points)
                .addAllCardsInHandUIDS(cardsInHandUIDS.map { it.toString() })
            // Read into a local so the nullable var smart-casts; a null reenter leaves the field
            // unset.
            val reenter = this.reenter
            if (reenter != null) {
                builder.setReenter(reenter)
            }
            return builder.build()
    }

    companion object
    {
        fun fromProtobuf(input: PCScoreGamePlayerPoints) : CScoreGamePlayerPoints
        {
            val handPoints = input.handPoints
            val points = input.points
            val cardsInHandUIDs = input.cardsInHandUIDSList.map { it.toByte() }.toMutableList()
            // hasReenter tells an unset field from false, so null survives the round trip.
            val reenter = if (input.hasReenter()) { input.reenter } else null
            return CScoreGamePlayerPoints (
                handPoints,
                points,
                cardsInHandUIDs,
                reenter
            )
        }
    }
}

/*
 * Holds a team player's score: total points, a bonus-malus value and the UIDs still in hand,
 * converted to and from protobuf.
 */
package com.telvezo.android.cards.gameengine.gamemodel

class CScoreGameTeamPlayerPoints (
    val points: Int,                // totale punti
    val bonusMalus: Int,
    val cardsInHandUIDS: MutableList<Byte>
)
{
    /**
     * True once no card UIDs remain in hand.
     */
    val isClosingPlayer : Boolean
        get() = cardsInHandUIDS.isEmpty()

    /**
     * Shares the cardsInHandUIDS list with the original.
     */
    fun copy() : CScoreGameTeamPlayerPoints =
            CScoreGameTeamPlayerPoints(points, bonusMalus, cardsInHandUIDS)

    /**
     * UIDs go out as decimal strings; fromProtobuf reads them back with toByte, which throws for
     * text outside -128..127.
     */
    fun toProtobuf() : PCScoreGameTeamPlayerPoints =
            PCScoreGameTeamPlayerPoints.newBuilder()
                    .setPoints(points)
                    .setBonusMalus(bonusMalus)
                    .addAllCardsInHandUIDS(cardsInHandUIDS.map { it.toString() })
                    .build()

    companion object
    {
        fun fromProtobuf(input: PCScoreGameTeamPlayerPoints) : CScoreGameTeamPlayerPoints
        {
            val points = input.points
            val bonusMalus = input.bonusMalus
            val cardsInHandUIDs = input.cardsInHandUIDSList.map { it.toByte() }.toMutableList()

            val gameteam = CScoreGameTeamPlayerPoints (
                    points,
                    bonusMalus,
                    cardsInHandUIDs
            )
            return gameteam
        }
    }

}

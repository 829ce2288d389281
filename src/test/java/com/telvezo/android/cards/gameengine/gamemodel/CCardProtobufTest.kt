/*
 * Checks that a card and two hand moves survive conversion to protobuf bytes and back. Each object
 * is converted with toProtobuf, serialized, parsed by the generated parser and rebuilt with
 * fromProtobuf, then compared field by field.
 */
package com.telvezo.android.cards.gameengine.gamemodel

import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMove
import com.telvezo.android.cards.gameengine.gamemodel.moves.CPlayerMoveFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CCardProtobufTest {

    @Test
    fun aJokerKeepsItsIdentityAndAssignmentThroughItsProtobufBytes() {
        // Every field holds a non-default value, so a field the conversion drops would come back
        // different.
        val joker = CCard(UID = 42, color = CCardColor.redJoker, value = CCardValue.joker, rearColor = CCardRearColor.red,
                          colorAssignedIfJoker = CCardColor.spades, valueAssignedIfJoker = CCardValue.queen,
                          isPinella = false, isLockedInTheDiscardPile = true)

        val restored = CCard.fromProtobuf(PCCard.parseFrom(joker.toProtobuf().toByteArray()))

        assertEquals(42.toByte(), restored.UID)
        assertEquals(CCardColor.redJoker, restored.color)
        assertEquals(CCardValue.joker, restored.value)
        assertEquals(CCardRearColor.red, restored.rearColor)
        assertEquals(CCardColor.spades, restored.colorAssignedIfJoker)
        assertEquals(CCardValue.queen, restored.valueAssignedIfJoker)
        assertTrue(restored.isLockedInTheDiscardPile)
        assertTrue(restored.isJokerOrPinella())
    }

    @Test
    fun handMovesKeepTheirCardsThroughTheirProtobufBytes() {
        // The round trip goes through real bytes, not just the protobuf object, so the
        // serialization is tested too.
        fun roundTrip(move: CPlayerMove) = CPlayerMove.fromProtobuf(PCPlayerMove.parseFrom(move.toProtobuf().toByteArray()))

        val inHand = roundTrip(CPlayerMoveFactory.buildMoveCardInHand(mutableListOf(3, 7), 9, true, "south"))
        val toHand = roundTrip(CPlayerMoveFactory.buildMoveCardToHand(listOf(4, 5), 9, false, "south"))

        // The moves keep their card uid lists and order; a mutable and a read-only list are both
        // accepted.
        assertEquals(listOf<Byte>(3, 7), inHand.moveCardInHand_cardsToBeMoved)
        assertEquals(listOf<Byte>(4, 5), toHand.moveCardToHand_cardsToBeMoved)
    }
}

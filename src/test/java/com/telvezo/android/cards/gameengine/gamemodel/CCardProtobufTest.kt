package com.telvezo.android.cards.gameengine.gamemodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CCardProtobufTest {

    @Test
    fun aJokerKeepsItsIdentityAndAssignmentThroughItsProtobufBytes() {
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
}

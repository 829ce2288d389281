package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf type {@code PCCard}
 */
public final class PCCard extends
        com.google.protobuf.GeneratedMessageLite<
                PCCard, PCCard.Builder> implements
        PCCardOrBuilder {
    private PCCard() {
        uID_ = "";
    }
    private int bitField0_;
    public static final int UID_FIELD_NUMBER = 1;
    private java.lang.String uID_;
    /**
     * <code>optional string UID = 1;</code>
     * @return Whether the uID field is set.
     */
    @java.lang.Override
    public boolean hasUID() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string UID = 1;</code>
     * @return The uID.
     */
    @java.lang.Override
    public java.lang.String getUID() {
        return uID_;
    }
    /**
     * <code>optional string UID = 1;</code>
     * @return The bytes for uID.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(uID_);
    }
    /**
     * <code>optional string UID = 1;</code>
     * @param value The uID to set.
     */
    private void setUID(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        uID_ = value;
    }
    /**
     * <code>optional string UID = 1;</code>
     */
    private void clearUID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        uID_ = getDefaultInstance().getUID();
    }
    /**
     * <code>optional string UID = 1;</code>
     * @param value The bytes for uID to set.
     */
    private void setUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        uID_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int COLOR_FIELD_NUMBER = 2;
    private int color_;
    /**
     * <code>optional PCCardColor color = 2;</code>
     * @return Whether the color field is set.
     */
    @java.lang.Override
    public boolean hasColor() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional PCCardColor color = 2;</code>
     * @return The enum numeric value on the wire for color.
     */
    @java.lang.Override
    public int getColorValue() {
        return color_;
    }
    /**
     * <code>optional PCCardColor color = 2;</code>
     * @return The color.
     */
    @java.lang.Override
    public PCCardColor getColor() {
        PCCardColor result = PCCardColor.forNumber(color_);
        return result == null ? PCCardColor.UNRECOGNIZED : result;
    }
    /**
     * <code>optional PCCardColor color = 2;</code>
     * @param value The enum numeric value on the wire for color to set.
     */
    private void setColorValue(int value) {
        bitField0_ |= 0x00000002;
        color_ = value;
    }
    /**
     * <code>optional PCCardColor color = 2;</code>
     * @param value The color to set.
     */
    private void setColor(PCCardColor value) {
        color_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional PCCardColor color = 2;</code>
     */
    private void clearColor() {
        bitField0_ = (bitField0_ & ~0x00000002);
        color_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private int value_;
    /**
     * <code>optional PCCardValue value = 3;</code>
     * @return Whether the value field is set.
     */
    @java.lang.Override
    public boolean hasValue() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional PCCardValue value = 3;</code>
     * @return The enum numeric value on the wire for value.
     */
    @java.lang.Override
    public int getValueValue() {
        return value_;
    }
    /**
     * <code>optional PCCardValue value = 3;</code>
     * @return The value.
     */
    @java.lang.Override
    public PCCardValue getValue() {
        PCCardValue result = PCCardValue.forNumber(value_);
        return result == null ? PCCardValue.UNRECOGNIZED : result;
    }
    /**
     * <code>optional PCCardValue value = 3;</code>
     * @param value The enum numeric value on the wire for value to set.
     */
    private void setValueValue(int value) {
        bitField0_ |= 0x00000004;
        this.value_ = value;
    }
    /**
     * <code>optional PCCardValue value = 3;</code>
     * @param value The value to set.
     */
    private void setValue(PCCardValue value) {
        value_ = value.getNumber();
        bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional PCCardValue value = 3;</code>
     */
    private void clearValue() {
        bitField0_ = (bitField0_ & ~0x00000004);
        value_ = 0;
    }

    public static final int REARCOLOR_FIELD_NUMBER = 4;
    private int rearColor_;
    /**
     * <code>optional PCCardRearColor rearColor = 4;</code>
     * @return Whether the rearColor field is set.
     */
    @java.lang.Override
    public boolean hasRearColor() {
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional PCCardRearColor rearColor = 4;</code>
     * @return The enum numeric value on the wire for rearColor.
     */
    @java.lang.Override
    public int getRearColorValue() {
        return rearColor_;
    }
    /**
     * <code>optional PCCardRearColor rearColor = 4;</code>
     * @return The rearColor.
     */
    @java.lang.Override
    public PCCardRearColor getRearColor() {
        PCCardRearColor result = PCCardRearColor.forNumber(rearColor_);
        return result == null ? PCCardRearColor.UNRECOGNIZED : result;
    }
    /**
     * <code>optional PCCardRearColor rearColor = 4;</code>
     * @param value The enum numeric value on the wire for rearColor to set.
     */
    private void setRearColorValue(int value) {
        bitField0_ |= 0x00000008;
        this.rearColor_ = value;
    }
    /**
     * <code>optional PCCardRearColor rearColor = 4;</code>
     * @param value The rearColor to set.
     */
    private void setRearColor(PCCardRearColor value) {
        rearColor_ = value.getNumber();
        bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional PCCardRearColor rearColor = 4;</code>
     */
    private void clearRearColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        rearColor_ = 0;
    }

    public static final int COLORASSIGNEDIFJOKER_FIELD_NUMBER = 5;
    private int colorAssignedIfJoker_;
    /**
     * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
     * @return Whether the colorAssignedIfJoker field is set.
     */
    @java.lang.Override
    public boolean hasColorAssignedIfJoker() {
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
     * @return The enum numeric value on the wire for colorAssignedIfJoker.
     */
    @java.lang.Override
    public int getColorAssignedIfJokerValue() {
        return colorAssignedIfJoker_;
    }
    /**
     * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
     * @return The colorAssignedIfJoker.
     */
    @java.lang.Override
    public PCCardColor getColorAssignedIfJoker() {
        PCCardColor result = PCCardColor.forNumber(colorAssignedIfJoker_);
        return result == null ? PCCardColor.UNRECOGNIZED : result;
    }
    /**
     * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
     * @param value The enum numeric value on the wire for colorAssignedIfJoker to set.
     */
    private void setColorAssignedIfJokerValue(int value) {
        bitField0_ |= 0x00000010;
        this.colorAssignedIfJoker_ = value;
    }
    /**
     * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
     * @param value The colorAssignedIfJoker to set.
     */
    private void setColorAssignedIfJoker(PCCardColor value) {
        colorAssignedIfJoker_ = value.getNumber();
        bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
     */
    private void clearColorAssignedIfJoker() {
        bitField0_ = (bitField0_ & ~0x00000010);
        colorAssignedIfJoker_ = 0;
    }

    public static final int VALUEASSIGNEDIFJOKER_FIELD_NUMBER = 6;
    private int valueAssignedIfJoker_;
    /**
     * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
     * @return Whether the valueAssignedIfJoker field is set.
     */
    @java.lang.Override
    public boolean hasValueAssignedIfJoker() {
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
     * @return The enum numeric value on the wire for valueAssignedIfJoker.
     */
    @java.lang.Override
    public int getValueAssignedIfJokerValue() {
        return valueAssignedIfJoker_;
    }
    /**
     * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
     * @return The valueAssignedIfJoker.
     */
    @java.lang.Override
    public PCCardValue getValueAssignedIfJoker() {
        PCCardValue result = PCCardValue.forNumber(valueAssignedIfJoker_);
        return result == null ? PCCardValue.UNRECOGNIZED : result;
    }
    /**
     * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
     * @param value The enum numeric value on the wire for valueAssignedIfJoker to set.
     */
    private void setValueAssignedIfJokerValue(int value) {
        bitField0_ |= 0x00000020;
        this.valueAssignedIfJoker_ = value;
    }
    /**
     * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
     * @param value The valueAssignedIfJoker to set.
     */
    private void setValueAssignedIfJoker(PCCardValue value) {
        valueAssignedIfJoker_ = value.getNumber();
        bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
     */
    private void clearValueAssignedIfJoker() {
        bitField0_ = (bitField0_ & ~0x00000020);
        valueAssignedIfJoker_ = 0;
    }

    public static final int ISPINELLA_FIELD_NUMBER = 7;
    private boolean isPinella_;
    /**
     * <code>optional bool isPinella = 7;</code>
     * @return Whether the isPinella field is set.
     */
    @java.lang.Override
    public boolean hasIsPinella() {
        return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional bool isPinella = 7;</code>
     * @return The isPinella.
     */
    @java.lang.Override
    public boolean getIsPinella() {
        return isPinella_;
    }
    /**
     * <code>optional bool isPinella = 7;</code>
     * @param value The isPinella to set.
     */
    private void setIsPinella(boolean value) {
        bitField0_ |= 0x00000040;
        isPinella_ = value;
    }
    /**
     * <code>optional bool isPinella = 7;</code>
     */
    private void clearIsPinella() {
        bitField0_ = (bitField0_ & ~0x00000040);
        isPinella_ = false;
    }

    public static final int TAKENFROMSOUTHPLAYERHANDDURINGCURRENTTURN_FIELD_NUMBER = 8;
    private boolean takenFromSouthPlayerHandDuringCurrentTurn_;
    /**
     * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
     * @return Whether the takenFromSouthPlayerHandDuringCurrentTurn field is set.
     */
    @java.lang.Override
    public boolean hasTakenFromSouthPlayerHandDuringCurrentTurn() {
        return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
     * @return The takenFromSouthPlayerHandDuringCurrentTurn.
     */
    @java.lang.Override
    public boolean getTakenFromSouthPlayerHandDuringCurrentTurn() {
        return takenFromSouthPlayerHandDuringCurrentTurn_;
    }
    /**
     * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
     * @param value The takenFromSouthPlayerHandDuringCurrentTurn to set.
     */
    private void setTakenFromSouthPlayerHandDuringCurrentTurn(boolean value) {
        bitField0_ |= 0x00000080;
        takenFromSouthPlayerHandDuringCurrentTurn_ = value;
    }
    /**
     * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
     */
    private void clearTakenFromSouthPlayerHandDuringCurrentTurn() {
        bitField0_ = (bitField0_ & ~0x00000080);
        takenFromSouthPlayerHandDuringCurrentTurn_ = false;
    }

    public static final int JOKERORPINELLAFROMMELDTAKENFORSUBSTITUTION_FIELD_NUMBER = 9;
    private boolean jokerOrPinellaFromMeldTakenForSubstitution_;
    /**
     * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
     * @return Whether the jokerOrPinellaFromMeldTakenForSubstitution field is set.
     */
    @java.lang.Override
    public boolean hasJokerOrPinellaFromMeldTakenForSubstitution() {
        return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
     * @return The jokerOrPinellaFromMeldTakenForSubstitution.
     */
    @java.lang.Override
    public boolean getJokerOrPinellaFromMeldTakenForSubstitution() {
        return jokerOrPinellaFromMeldTakenForSubstitution_;
    }
    /**
     * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
     * @param value The jokerOrPinellaFromMeldTakenForSubstitution to set.
     */
    private void setJokerOrPinellaFromMeldTakenForSubstitution(boolean value) {
        bitField0_ |= 0x00000100;
        jokerOrPinellaFromMeldTakenForSubstitution_ = value;
    }
    /**
     * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
     */
    private void clearJokerOrPinellaFromMeldTakenForSubstitution() {
        bitField0_ = (bitField0_ & ~0x00000100);
        jokerOrPinellaFromMeldTakenForSubstitution_ = false;
    }

    public static final int USEDTOTAKEJOKERORPINELLAFROMMELDFORSUBSTITUTION_FIELD_NUMBER = 10;
    private boolean usedToTakeJokerOrPinellaFromMeldForSubstitution_;
    /**
     * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
     * @return Whether the usedToTakeJokerOrPinellaFromMeldForSubstitution field is set.
     */
    @java.lang.Override
    public boolean hasUsedToTakeJokerOrPinellaFromMeldForSubstitution() {
        return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
     * @return The usedToTakeJokerOrPinellaFromMeldForSubstitution.
     */
    @java.lang.Override
    public boolean getUsedToTakeJokerOrPinellaFromMeldForSubstitution() {
        return usedToTakeJokerOrPinellaFromMeldForSubstitution_;
    }
    /**
     * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
     * @param value The usedToTakeJokerOrPinellaFromMeldForSubstitution to set.
     */
    private void setUsedToTakeJokerOrPinellaFromMeldForSubstitution(boolean value) {
        bitField0_ |= 0x00000200;
        usedToTakeJokerOrPinellaFromMeldForSubstitution_ = value;
    }
    /**
     * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
     */
    private void clearUsedToTakeJokerOrPinellaFromMeldForSubstitution() {
        bitField0_ = (bitField0_ & ~0x00000200);
        usedToTakeJokerOrPinellaFromMeldForSubstitution_ = false;
    }

    public static final int TAKENINHANDFROMSTOCKDURINGCURRENTSOUTHPLAYERTURN_FIELD_NUMBER = 11;
    private boolean takenInHandFromStockDuringCurrentSouthPlayerTurn_;
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
     * @return Whether the takenInHandFromStockDuringCurrentSouthPlayerTurn field is set.
     */
    @java.lang.Override
    public boolean hasTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
        return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
     * @return The takenInHandFromStockDuringCurrentSouthPlayerTurn.
     */
    @java.lang.Override
    public boolean getTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
        return takenInHandFromStockDuringCurrentSouthPlayerTurn_;
    }
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
     * @param value The takenInHandFromStockDuringCurrentSouthPlayerTurn to set.
     */
    private void setTakenInHandFromStockDuringCurrentSouthPlayerTurn(boolean value) {
        bitField0_ |= 0x00000400;
        takenInHandFromStockDuringCurrentSouthPlayerTurn_ = value;
    }
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
     */
    private void clearTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
        bitField0_ = (bitField0_ & ~0x00000400);
        takenInHandFromStockDuringCurrentSouthPlayerTurn_ = false;
    }

    public static final int TAKENINHANDFROMDISCARDPILEDURINGCURRENTSOUTHPLAYERTURN_FIELD_NUMBER = 12;
    private boolean takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_;
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
     * @return Whether the takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn field is set.
     */
    @java.lang.Override
    public boolean hasTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
        return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
     * @return The takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn.
     */
    @java.lang.Override
    public boolean getTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
        return takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_;
    }
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
     * @param value The takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn to set.
     */
    private void setTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(boolean value) {
        bitField0_ |= 0x00000800;
        takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_ = value;
    }
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
     */
    private void clearTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
        bitField0_ = (bitField0_ & ~0x00000800);
        takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_ = false;
    }

    public static final int FIRSTCARDTAKENINHANDFROMSTOCKDURINGCURRENTSOUTHPLAYERTURN_FIELD_NUMBER = 13;
    private boolean firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn_;
    /**
     * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
     * @return Whether the firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn field is set.
     */
    @java.lang.Override
    public boolean hasFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
        return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
     * @return The firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn.
     */
    @java.lang.Override
    public boolean getFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
        return firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn_;
    }
    /**
     * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
     * @param value The firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn to set.
     */
    private void setFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn(boolean value) {
        bitField0_ |= 0x00001000;
        firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn_ = value;
    }
    /**
     * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
     */
    private void clearFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
        bitField0_ = (bitField0_ & ~0x00001000);
        firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn_ = false;
    }

    public static final int FIRSTCARDTAKENINHANDFROMDISCARDPILEDURINGCURRENTSOUTHPLAYERTURN_FIELD_NUMBER = 14;
    private boolean firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_;
    /**
     * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
     * @return Whether the firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn field is set.
     */
    @java.lang.Override
    public boolean hasFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
        return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
     * @return The firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn.
     */
    @java.lang.Override
    public boolean getFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
        return firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_;
    }
    /**
     * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
     * @param value The firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn to set.
     */
    private void setFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(boolean value) {
        bitField0_ |= 0x00002000;
        firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_ = value;
    }
    /**
     * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
     */
    private void clearFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
        bitField0_ = (bitField0_ & ~0x00002000);
        firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_ = false;
    }

    public static final int ISPARTOFABROKENMELD_FIELD_NUMBER = 15;
    private boolean isPartOfABrokenMeld_;
    /**
     * <code>optional bool isPartOfABrokenMeld = 15;</code>
     * @return Whether the isPartOfABrokenMeld field is set.
     */
    @java.lang.Override
    public boolean hasIsPartOfABrokenMeld() {
        return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional bool isPartOfABrokenMeld = 15;</code>
     * @return The isPartOfABrokenMeld.
     */
    @java.lang.Override
    public boolean getIsPartOfABrokenMeld() {
        return isPartOfABrokenMeld_;
    }
    /**
     * <code>optional bool isPartOfABrokenMeld = 15;</code>
     * @param value The isPartOfABrokenMeld to set.
     */
    private void setIsPartOfABrokenMeld(boolean value) {
        bitField0_ |= 0x00004000;
        isPartOfABrokenMeld_ = value;
    }
    /**
     * <code>optional bool isPartOfABrokenMeld = 15;</code>
     */
    private void clearIsPartOfABrokenMeld() {
        bitField0_ = (bitField0_ & ~0x00004000);
        isPartOfABrokenMeld_ = false;
    }

    public static final int WASINHANDATTURNBEGIN_FIELD_NUMBER = 16;
    private boolean wasInHandAtTurnBegin_;
    /**
     * <code>optional bool wasInHandAtTurnBegin = 16;</code>
     * @return Whether the wasInHandAtTurnBegin field is set.
     */
    @java.lang.Override
    public boolean hasWasInHandAtTurnBegin() {
        return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional bool wasInHandAtTurnBegin = 16;</code>
     * @return The wasInHandAtTurnBegin.
     */
    @java.lang.Override
    public boolean getWasInHandAtTurnBegin() {
        return wasInHandAtTurnBegin_;
    }
    /**
     * <code>optional bool wasInHandAtTurnBegin = 16;</code>
     * @param value The wasInHandAtTurnBegin to set.
     */
    private void setWasInHandAtTurnBegin(boolean value) {
        bitField0_ |= 0x00008000;
        wasInHandAtTurnBegin_ = value;
    }
    /**
     * <code>optional bool wasInHandAtTurnBegin = 16;</code>
     */
    private void clearWasInHandAtTurnBegin() {
        bitField0_ = (bitField0_ & ~0x00008000);
        wasInHandAtTurnBegin_ = false;
    }

    public static final int WASONEXISTINGMELDATTURNBEGIN_FIELD_NUMBER = 17;
    private boolean wasOnExistingMeldAtTurnBegin_;
    /**
     * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
     * @return Whether the wasOnExistingMeldAtTurnBegin field is set.
     */
    @java.lang.Override
    public boolean hasWasOnExistingMeldAtTurnBegin() {
        return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
     * @return The wasOnExistingMeldAtTurnBegin.
     */
    @java.lang.Override
    public boolean getWasOnExistingMeldAtTurnBegin() {
        return wasOnExistingMeldAtTurnBegin_;
    }
    /**
     * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
     * @param value The wasOnExistingMeldAtTurnBegin to set.
     */
    private void setWasOnExistingMeldAtTurnBegin(boolean value) {
        bitField0_ |= 0x00010000;
        wasOnExistingMeldAtTurnBegin_ = value;
    }
    /**
     * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
     */
    private void clearWasOnExistingMeldAtTurnBegin() {
        bitField0_ = (bitField0_ & ~0x00010000);
        wasOnExistingMeldAtTurnBegin_ = false;
    }

    public static final int ISLOCKEDINTHEDISCARDPILE_FIELD_NUMBER = 18;
    private boolean isLockedInTheDiscardPile_;
    /**
     * <code>optional bool isLockedInTheDiscardPile = 18;</code>
     * @return Whether the isLockedInTheDiscardPile field is set.
     */
    @java.lang.Override
    public boolean hasIsLockedInTheDiscardPile() {
        return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>optional bool isLockedInTheDiscardPile = 18;</code>
     * @return The isLockedInTheDiscardPile.
     */
    @java.lang.Override
    public boolean getIsLockedInTheDiscardPile() {
        return isLockedInTheDiscardPile_;
    }
    /**
     * <code>optional bool isLockedInTheDiscardPile = 18;</code>
     * @param value The isLockedInTheDiscardPile to set.
     */
    private void setIsLockedInTheDiscardPile(boolean value) {
        bitField0_ |= 0x00020000;
        isLockedInTheDiscardPile_ = value;
    }
    /**
     * <code>optional bool isLockedInTheDiscardPile = 18;</code>
     */
    private void clearIsLockedInTheDiscardPile() {
        bitField0_ = (bitField0_ & ~0x00020000);
        isLockedInTheDiscardPile_ = false;
    }

    public static final int TAKENINHANDFROMDISCARDPILE_FIELD_NUMBER = 19;
    private boolean takenInHandFromDiscardPile_;
    /**
     * <code>optional bool takenInHandFromDiscardPile = 19;</code>
     * @return Whether the takenInHandFromDiscardPile field is set.
     */
    @java.lang.Override
    public boolean hasTakenInHandFromDiscardPile() {
        return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>optional bool takenInHandFromDiscardPile = 19;</code>
     * @return The takenInHandFromDiscardPile.
     */
    @java.lang.Override
    public boolean getTakenInHandFromDiscardPile() {
        return takenInHandFromDiscardPile_;
    }
    /**
     * <code>optional bool takenInHandFromDiscardPile = 19;</code>
     * @param value The takenInHandFromDiscardPile to set.
     */
    private void setTakenInHandFromDiscardPile(boolean value) {
        bitField0_ |= 0x00040000;
        takenInHandFromDiscardPile_ = value;
    }
    /**
     * <code>optional bool takenInHandFromDiscardPile = 19;</code>
     */
    private void clearTakenInHandFromDiscardPile() {
        bitField0_ = (bitField0_ & ~0x00040000);
        takenInHandFromDiscardPile_ = false;
    }

    public static final int ISEVIDENCEDWHILEADRAGISINPROGRESS_FIELD_NUMBER = 20;
    private boolean isEvidencedWhileADragIsInProgress_;
    /**
     * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
     * @return Whether the isEvidencedWhileADragIsInProgress field is set.
     */
    @java.lang.Override
    public boolean hasIsEvidencedWhileADragIsInProgress() {
        return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
     * @return The isEvidencedWhileADragIsInProgress.
     */
    @java.lang.Override
    public boolean getIsEvidencedWhileADragIsInProgress() {
        return isEvidencedWhileADragIsInProgress_;
    }
    /**
     * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
     * @param value The isEvidencedWhileADragIsInProgress to set.
     */
    private void setIsEvidencedWhileADragIsInProgress(boolean value) {
        bitField0_ |= 0x00080000;
        isEvidencedWhileADragIsInProgress_ = value;
    }
    /**
     * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
     */
    private void clearIsEvidencedWhileADragIsInProgress() {
        bitField0_ = (bitField0_ & ~0x00080000);
        isEvidencedWhileADragIsInProgress_ = false;
    }

    public static final int ISEVIDENCEFORERROR_FIELD_NUMBER = 21;
    private boolean isEvidenceForError_;
    /**
     * <code>optional bool isEvidenceForError = 21;</code>
     * @return Whether the isEvidenceForError field is set.
     */
    @java.lang.Override
    public boolean hasIsEvidenceForError() {
        return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>optional bool isEvidenceForError = 21;</code>
     * @return The isEvidenceForError.
     */
    @java.lang.Override
    public boolean getIsEvidenceForError() {
        return isEvidenceForError_;
    }
    /**
     * <code>optional bool isEvidenceForError = 21;</code>
     * @param value The isEvidenceForError to set.
     */
    private void setIsEvidenceForError(boolean value) {
        bitField0_ |= 0x00100000;
        isEvidenceForError_ = value;
    }
    /**
     * <code>optional bool isEvidenceForError = 21;</code>
     */
    private void clearIsEvidenceForError() {
        bitField0_ = (bitField0_ & ~0x00100000);
        isEvidenceForError_ = false;
    }

    public static final int TAKENINHANDFROMSTOCKDURINGCURRENTNONSOUTHPLAYERTURN_FIELD_NUMBER = 22;
    private boolean takenInHandFromStockDuringCurrentNonSouthPlayerTurn_;
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
     * @return Whether the takenInHandFromStockDuringCurrentNonSouthPlayerTurn field is set.
     */
    @java.lang.Override
    public boolean hasTakenInHandFromStockDuringCurrentNonSouthPlayerTurn() {
        return ((bitField0_ & 0x00200000) != 0);
    }
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
     * @return The takenInHandFromStockDuringCurrentNonSouthPlayerTurn.
     */
    @java.lang.Override
    public boolean getTakenInHandFromStockDuringCurrentNonSouthPlayerTurn() {
        return takenInHandFromStockDuringCurrentNonSouthPlayerTurn_;
    }
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
     * @param value The takenInHandFromStockDuringCurrentNonSouthPlayerTurn to set.
     */
    private void setTakenInHandFromStockDuringCurrentNonSouthPlayerTurn(boolean value) {
        bitField0_ |= 0x00200000;
        takenInHandFromStockDuringCurrentNonSouthPlayerTurn_ = value;
    }
    /**
     * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
     */
    private void clearTakenInHandFromStockDuringCurrentNonSouthPlayerTurn() {
        bitField0_ = (bitField0_ & ~0x00200000);
        takenInHandFromStockDuringCurrentNonSouthPlayerTurn_ = false;
    }

    public static final int TAKENINHANDFROMDISCARDPILEDURINGCURRENTNONSOUTHPLAYERTURN_FIELD_NUMBER = 23;
    private boolean takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn_;
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
     * @return Whether the takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn field is set.
     */
    @java.lang.Override
    public boolean hasTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn() {
        return ((bitField0_ & 0x00400000) != 0);
    }
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
     * @return The takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn.
     */
    @java.lang.Override
    public boolean getTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn() {
        return takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn_;
    }
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
     * @param value The takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn to set.
     */
    private void setTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn(boolean value) {
        bitField0_ |= 0x00400000;
        takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn_ = value;
    }
    /**
     * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
     */
    private void clearTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn() {
        bitField0_ = (bitField0_ & ~0x00400000);
        takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn_ = false;
    }

    public static PCCard parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCCard parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCCard parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCCard parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCCard parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCCard parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCCard parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PCCard parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PCCard parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PCCard parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PCCard parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PCCard parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PCCard prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PCCard}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PCCard, Builder> implements
            PCCardOrBuilder {
        // Construct using PCCard.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string UID = 1;</code>
         * @return Whether the uID field is set.
         */
        @java.lang.Override
        public boolean hasUID() {
            return instance.hasUID();
        }
        /**
         * <code>optional string UID = 1;</code>
         * @return The uID.
         */
        @java.lang.Override
        public java.lang.String getUID() {
            return instance.getUID();
        }
        /**
         * <code>optional string UID = 1;</code>
         * @return The bytes for uID.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUIDBytes() {
            return instance.getUIDBytes();
        }
        /**
         * <code>optional string UID = 1;</code>
         * @param value The uID to set.
         * @return This builder for chaining.
         */
        public Builder setUID(
                java.lang.String value) {
            copyOnWrite();
            instance.setUID(value);
            return this;
        }
        /**
         * <code>optional string UID = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUID() {
            copyOnWrite();
            instance.clearUID();
            return this;
        }
        /**
         * <code>optional string UID = 1;</code>
         * @param value The bytes for uID to set.
         * @return This builder for chaining.
         */
        public Builder setUIDBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUIDBytes(value);
            return this;
        }

        /**
         * <code>optional PCCardColor color = 2;</code>
         * @return Whether the color field is set.
         */
        @java.lang.Override
        public boolean hasColor() {
            return instance.hasColor();
        }
        /**
         * <code>optional PCCardColor color = 2;</code>
         * @return The enum numeric value on the wire for color.
         */
        @java.lang.Override
        public int getColorValue() {
            return instance.getColorValue();
        }
        /**
         * <code>optional PCCardColor color = 2;</code>
         * @param value The enum numeric value on the wire for color to set.
         * @return This builder for chaining.
         */
        public Builder setColorValue(int value) {
            copyOnWrite();
            instance.setColorValue(value);
            return this;
        }
        /**
         * <code>optional PCCardColor color = 2;</code>
         * @return The color.
         */
        @java.lang.Override
        public PCCardColor getColor() {
            return instance.getColor();
        }
        /**
         * <code>optional PCCardColor color = 2;</code>
         * @param value The color to set.
         * @return This builder for chaining.
         */
        public Builder setColor(PCCardColor value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }
        /**
         * <code>optional PCCardColor color = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearColor() {
            copyOnWrite();
            instance.clearColor();
            return this;
        }

        /**
         * <code>optional PCCardValue value = 3;</code>
         * @return Whether the value field is set.
         */
        @java.lang.Override
        public boolean hasValue() {
            return instance.hasValue();
        }
        /**
         * <code>optional PCCardValue value = 3;</code>
         * @return The enum numeric value on the wire for value.
         */
        @java.lang.Override
        public int getValueValue() {
            return instance.getValueValue();
        }
        /**
         * <code>optional PCCardValue value = 3;</code>
         * @param value The enum numeric value on the wire for value to set.
         * @return This builder for chaining.
         */
        public Builder setValueValue(int value) {
            copyOnWrite();
            instance.setValueValue(value);
            return this;
        }
        /**
         * <code>optional PCCardValue value = 3;</code>
         * @return The value.
         */
        @java.lang.Override
        public PCCardValue getValue() {
            return instance.getValue();
        }
        /**
         * <code>optional PCCardValue value = 3;</code>
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public Builder setValue(PCCardValue value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }
        /**
         * <code>optional PCCardValue value = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }

        /**
         * <code>optional PCCardRearColor rearColor = 4;</code>
         * @return Whether the rearColor field is set.
         */
        @java.lang.Override
        public boolean hasRearColor() {
            return instance.hasRearColor();
        }
        /**
         * <code>optional PCCardRearColor rearColor = 4;</code>
         * @return The enum numeric value on the wire for rearColor.
         */
        @java.lang.Override
        public int getRearColorValue() {
            return instance.getRearColorValue();
        }
        /**
         * <code>optional PCCardRearColor rearColor = 4;</code>
         * @param value The enum numeric value on the wire for rearColor to set.
         * @return This builder for chaining.
         */
        public Builder setRearColorValue(int value) {
            copyOnWrite();
            instance.setRearColorValue(value);
            return this;
        }
        /**
         * <code>optional PCCardRearColor rearColor = 4;</code>
         * @return The rearColor.
         */
        @java.lang.Override
        public PCCardRearColor getRearColor() {
            return instance.getRearColor();
        }
        /**
         * <code>optional PCCardRearColor rearColor = 4;</code>
         * @param value The rearColor to set.
         * @return This builder for chaining.
         */
        public Builder setRearColor(PCCardRearColor value) {
            copyOnWrite();
            instance.setRearColor(value);
            return this;
        }
        /**
         * <code>optional PCCardRearColor rearColor = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearRearColor() {
            copyOnWrite();
            instance.clearRearColor();
            return this;
        }

        /**
         * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
         * @return Whether the colorAssignedIfJoker field is set.
         */
        @java.lang.Override
        public boolean hasColorAssignedIfJoker() {
            return instance.hasColorAssignedIfJoker();
        }
        /**
         * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
         * @return The enum numeric value on the wire for colorAssignedIfJoker.
         */
        @java.lang.Override
        public int getColorAssignedIfJokerValue() {
            return instance.getColorAssignedIfJokerValue();
        }
        /**
         * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
         * @param value The enum numeric value on the wire for colorAssignedIfJoker to set.
         * @return This builder for chaining.
         */
        public Builder setColorAssignedIfJokerValue(int value) {
            copyOnWrite();
            instance.setColorAssignedIfJokerValue(value);
            return this;
        }
        /**
         * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
         * @return The colorAssignedIfJoker.
         */
        @java.lang.Override
        public PCCardColor getColorAssignedIfJoker() {
            return instance.getColorAssignedIfJoker();
        }
        /**
         * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
         * @param value The colorAssignedIfJoker to set.
         * @return This builder for chaining.
         */
        public Builder setColorAssignedIfJoker(PCCardColor value) {
            copyOnWrite();
            instance.setColorAssignedIfJoker(value);
            return this;
        }
        /**
         * <code>optional PCCardColor colorAssignedIfJoker = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearColorAssignedIfJoker() {
            copyOnWrite();
            instance.clearColorAssignedIfJoker();
            return this;
        }

        /**
         * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
         * @return Whether the valueAssignedIfJoker field is set.
         */
        @java.lang.Override
        public boolean hasValueAssignedIfJoker() {
            return instance.hasValueAssignedIfJoker();
        }
        /**
         * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
         * @return The enum numeric value on the wire for valueAssignedIfJoker.
         */
        @java.lang.Override
        public int getValueAssignedIfJokerValue() {
            return instance.getValueAssignedIfJokerValue();
        }
        /**
         * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
         * @param value The enum numeric value on the wire for valueAssignedIfJoker to set.
         * @return This builder for chaining.
         */
        public Builder setValueAssignedIfJokerValue(int value) {
            copyOnWrite();
            instance.setValueAssignedIfJokerValue(value);
            return this;
        }
        /**
         * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
         * @return The valueAssignedIfJoker.
         */
        @java.lang.Override
        public PCCardValue getValueAssignedIfJoker() {
            return instance.getValueAssignedIfJoker();
        }
        /**
         * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
         * @param value The valueAssignedIfJoker to set.
         * @return This builder for chaining.
         */
        public Builder setValueAssignedIfJoker(PCCardValue value) {
            copyOnWrite();
            instance.setValueAssignedIfJoker(value);
            return this;
        }
        /**
         * <code>optional PCCardValue valueAssignedIfJoker = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearValueAssignedIfJoker() {
            copyOnWrite();
            instance.clearValueAssignedIfJoker();
            return this;
        }

        /**
         * <code>optional bool isPinella = 7;</code>
         * @return Whether the isPinella field is set.
         */
        @java.lang.Override
        public boolean hasIsPinella() {
            return instance.hasIsPinella();
        }
        /**
         * <code>optional bool isPinella = 7;</code>
         * @return The isPinella.
         */
        @java.lang.Override
        public boolean getIsPinella() {
            return instance.getIsPinella();
        }
        /**
         * <code>optional bool isPinella = 7;</code>
         * @param value The isPinella to set.
         * @return This builder for chaining.
         */
        public Builder setIsPinella(boolean value) {
            copyOnWrite();
            instance.setIsPinella(value);
            return this;
        }
        /**
         * <code>optional bool isPinella = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsPinella() {
            copyOnWrite();
            instance.clearIsPinella();
            return this;
        }

        /**
         * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
         * @return Whether the takenFromSouthPlayerHandDuringCurrentTurn field is set.
         */
        @java.lang.Override
        public boolean hasTakenFromSouthPlayerHandDuringCurrentTurn() {
            return instance.hasTakenFromSouthPlayerHandDuringCurrentTurn();
        }
        /**
         * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
         * @return The takenFromSouthPlayerHandDuringCurrentTurn.
         */
        @java.lang.Override
        public boolean getTakenFromSouthPlayerHandDuringCurrentTurn() {
            return instance.getTakenFromSouthPlayerHandDuringCurrentTurn();
        }
        /**
         * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
         * @param value The takenFromSouthPlayerHandDuringCurrentTurn to set.
         * @return This builder for chaining.
         */
        public Builder setTakenFromSouthPlayerHandDuringCurrentTurn(boolean value) {
            copyOnWrite();
            instance.setTakenFromSouthPlayerHandDuringCurrentTurn(value);
            return this;
        }
        /**
         * <code>optional bool takenFromSouthPlayerHandDuringCurrentTurn = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakenFromSouthPlayerHandDuringCurrentTurn() {
            copyOnWrite();
            instance.clearTakenFromSouthPlayerHandDuringCurrentTurn();
            return this;
        }

        /**
         * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
         * @return Whether the jokerOrPinellaFromMeldTakenForSubstitution field is set.
         */
        @java.lang.Override
        public boolean hasJokerOrPinellaFromMeldTakenForSubstitution() {
            return instance.hasJokerOrPinellaFromMeldTakenForSubstitution();
        }
        /**
         * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
         * @return The jokerOrPinellaFromMeldTakenForSubstitution.
         */
        @java.lang.Override
        public boolean getJokerOrPinellaFromMeldTakenForSubstitution() {
            return instance.getJokerOrPinellaFromMeldTakenForSubstitution();
        }
        /**
         * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
         * @param value The jokerOrPinellaFromMeldTakenForSubstitution to set.
         * @return This builder for chaining.
         */
        public Builder setJokerOrPinellaFromMeldTakenForSubstitution(boolean value) {
            copyOnWrite();
            instance.setJokerOrPinellaFromMeldTakenForSubstitution(value);
            return this;
        }
        /**
         * <code>optional bool jokerOrPinellaFromMeldTakenForSubstitution = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearJokerOrPinellaFromMeldTakenForSubstitution() {
            copyOnWrite();
            instance.clearJokerOrPinellaFromMeldTakenForSubstitution();
            return this;
        }

        /**
         * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
         * @return Whether the usedToTakeJokerOrPinellaFromMeldForSubstitution field is set.
         */
        @java.lang.Override
        public boolean hasUsedToTakeJokerOrPinellaFromMeldForSubstitution() {
            return instance.hasUsedToTakeJokerOrPinellaFromMeldForSubstitution();
        }
        /**
         * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
         * @return The usedToTakeJokerOrPinellaFromMeldForSubstitution.
         */
        @java.lang.Override
        public boolean getUsedToTakeJokerOrPinellaFromMeldForSubstitution() {
            return instance.getUsedToTakeJokerOrPinellaFromMeldForSubstitution();
        }
        /**
         * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
         * @param value The usedToTakeJokerOrPinellaFromMeldForSubstitution to set.
         * @return This builder for chaining.
         */
        public Builder setUsedToTakeJokerOrPinellaFromMeldForSubstitution(boolean value) {
            copyOnWrite();
            instance.setUsedToTakeJokerOrPinellaFromMeldForSubstitution(value);
            return this;
        }
        /**
         * <code>optional bool usedToTakeJokerOrPinellaFromMeldForSubstitution = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearUsedToTakeJokerOrPinellaFromMeldForSubstitution() {
            copyOnWrite();
            instance.clearUsedToTakeJokerOrPinellaFromMeldForSubstitution();
            return this;
        }

        /**
         * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
         * @return Whether the takenInHandFromStockDuringCurrentSouthPlayerTurn field is set.
         */
        @java.lang.Override
        public boolean hasTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
            return instance.hasTakenInHandFromStockDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
         * @return The takenInHandFromStockDuringCurrentSouthPlayerTurn.
         */
        @java.lang.Override
        public boolean getTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
            return instance.getTakenInHandFromStockDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
         * @param value The takenInHandFromStockDuringCurrentSouthPlayerTurn to set.
         * @return This builder for chaining.
         */
        public Builder setTakenInHandFromStockDuringCurrentSouthPlayerTurn(boolean value) {
            copyOnWrite();
            instance.setTakenInHandFromStockDuringCurrentSouthPlayerTurn(value);
            return this;
        }
        /**
         * <code>optional bool takenInHandFromStockDuringCurrentSouthPlayerTurn = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
            copyOnWrite();
            instance.clearTakenInHandFromStockDuringCurrentSouthPlayerTurn();
            return this;
        }

        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
         * @return Whether the takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn field is set.
         */
        @java.lang.Override
        public boolean hasTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
            return instance.hasTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
         * @return The takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn.
         */
        @java.lang.Override
        public boolean getTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
            return instance.getTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
         * @param value The takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn to set.
         * @return This builder for chaining.
         */
        public Builder setTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(boolean value) {
            copyOnWrite();
            instance.setTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(value);
            return this;
        }
        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
            copyOnWrite();
            instance.clearTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
            return this;
        }

        /**
         * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
         * @return Whether the firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn field is set.
         */
        @java.lang.Override
        public boolean hasFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
            return instance.hasFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
         * @return The firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn.
         */
        @java.lang.Override
        public boolean getFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
            return instance.getFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
         * @param value The firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn to set.
         * @return This builder for chaining.
         */
        public Builder setFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn(boolean value) {
            copyOnWrite();
            instance.setFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn(value);
            return this;
        }
        /**
         * <code>optional bool firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn() {
            copyOnWrite();
            instance.clearFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn();
            return this;
        }

        /**
         * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
         * @return Whether the firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn field is set.
         */
        @java.lang.Override
        public boolean hasFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
            return instance.hasFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
         * @return The firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn.
         */
        @java.lang.Override
        public boolean getFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
            return instance.getFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
        }
        /**
         * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
         * @param value The firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn to set.
         * @return This builder for chaining.
         */
        public Builder setFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(boolean value) {
            copyOnWrite();
            instance.setFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn(value);
            return this;
        }
        /**
         * <code>optional bool firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn() {
            copyOnWrite();
            instance.clearFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
            return this;
        }

        /**
         * <code>optional bool isPartOfABrokenMeld = 15;</code>
         * @return Whether the isPartOfABrokenMeld field is set.
         */
        @java.lang.Override
        public boolean hasIsPartOfABrokenMeld() {
            return instance.hasIsPartOfABrokenMeld();
        }
        /**
         * <code>optional bool isPartOfABrokenMeld = 15;</code>
         * @return The isPartOfABrokenMeld.
         */
        @java.lang.Override
        public boolean getIsPartOfABrokenMeld() {
            return instance.getIsPartOfABrokenMeld();
        }
        /**
         * <code>optional bool isPartOfABrokenMeld = 15;</code>
         * @param value The isPartOfABrokenMeld to set.
         * @return This builder for chaining.
         */
        public Builder setIsPartOfABrokenMeld(boolean value) {
            copyOnWrite();
            instance.setIsPartOfABrokenMeld(value);
            return this;
        }
        /**
         * <code>optional bool isPartOfABrokenMeld = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsPartOfABrokenMeld() {
            copyOnWrite();
            instance.clearIsPartOfABrokenMeld();
            return this;
        }

        /**
         * <code>optional bool wasInHandAtTurnBegin = 16;</code>
         * @return Whether the wasInHandAtTurnBegin field is set.
         */
        @java.lang.Override
        public boolean hasWasInHandAtTurnBegin() {
            return instance.hasWasInHandAtTurnBegin();
        }
        /**
         * <code>optional bool wasInHandAtTurnBegin = 16;</code>
         * @return The wasInHandAtTurnBegin.
         */
        @java.lang.Override
        public boolean getWasInHandAtTurnBegin() {
            return instance.getWasInHandAtTurnBegin();
        }
        /**
         * <code>optional bool wasInHandAtTurnBegin = 16;</code>
         * @param value The wasInHandAtTurnBegin to set.
         * @return This builder for chaining.
         */
        public Builder setWasInHandAtTurnBegin(boolean value) {
            copyOnWrite();
            instance.setWasInHandAtTurnBegin(value);
            return this;
        }
        /**
         * <code>optional bool wasInHandAtTurnBegin = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearWasInHandAtTurnBegin() {
            copyOnWrite();
            instance.clearWasInHandAtTurnBegin();
            return this;
        }

        /**
         * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
         * @return Whether the wasOnExistingMeldAtTurnBegin field is set.
         */
        @java.lang.Override
        public boolean hasWasOnExistingMeldAtTurnBegin() {
            return instance.hasWasOnExistingMeldAtTurnBegin();
        }
        /**
         * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
         * @return The wasOnExistingMeldAtTurnBegin.
         */
        @java.lang.Override
        public boolean getWasOnExistingMeldAtTurnBegin() {
            return instance.getWasOnExistingMeldAtTurnBegin();
        }
        /**
         * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
         * @param value The wasOnExistingMeldAtTurnBegin to set.
         * @return This builder for chaining.
         */
        public Builder setWasOnExistingMeldAtTurnBegin(boolean value) {
            copyOnWrite();
            instance.setWasOnExistingMeldAtTurnBegin(value);
            return this;
        }
        /**
         * <code>optional bool wasOnExistingMeldAtTurnBegin = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearWasOnExistingMeldAtTurnBegin() {
            copyOnWrite();
            instance.clearWasOnExistingMeldAtTurnBegin();
            return this;
        }

        /**
         * <code>optional bool isLockedInTheDiscardPile = 18;</code>
         * @return Whether the isLockedInTheDiscardPile field is set.
         */
        @java.lang.Override
        public boolean hasIsLockedInTheDiscardPile() {
            return instance.hasIsLockedInTheDiscardPile();
        }
        /**
         * <code>optional bool isLockedInTheDiscardPile = 18;</code>
         * @return The isLockedInTheDiscardPile.
         */
        @java.lang.Override
        public boolean getIsLockedInTheDiscardPile() {
            return instance.getIsLockedInTheDiscardPile();
        }
        /**
         * <code>optional bool isLockedInTheDiscardPile = 18;</code>
         * @param value The isLockedInTheDiscardPile to set.
         * @return This builder for chaining.
         */
        public Builder setIsLockedInTheDiscardPile(boolean value) {
            copyOnWrite();
            instance.setIsLockedInTheDiscardPile(value);
            return this;
        }
        /**
         * <code>optional bool isLockedInTheDiscardPile = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsLockedInTheDiscardPile() {
            copyOnWrite();
            instance.clearIsLockedInTheDiscardPile();
            return this;
        }

        /**
         * <code>optional bool takenInHandFromDiscardPile = 19;</code>
         * @return Whether the takenInHandFromDiscardPile field is set.
         */
        @java.lang.Override
        public boolean hasTakenInHandFromDiscardPile() {
            return instance.hasTakenInHandFromDiscardPile();
        }
        /**
         * <code>optional bool takenInHandFromDiscardPile = 19;</code>
         * @return The takenInHandFromDiscardPile.
         */
        @java.lang.Override
        public boolean getTakenInHandFromDiscardPile() {
            return instance.getTakenInHandFromDiscardPile();
        }
        /**
         * <code>optional bool takenInHandFromDiscardPile = 19;</code>
         * @param value The takenInHandFromDiscardPile to set.
         * @return This builder for chaining.
         */
        public Builder setTakenInHandFromDiscardPile(boolean value) {
            copyOnWrite();
            instance.setTakenInHandFromDiscardPile(value);
            return this;
        }
        /**
         * <code>optional bool takenInHandFromDiscardPile = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakenInHandFromDiscardPile() {
            copyOnWrite();
            instance.clearTakenInHandFromDiscardPile();
            return this;
        }

        /**
         * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
         * @return Whether the isEvidencedWhileADragIsInProgress field is set.
         */
        @java.lang.Override
        public boolean hasIsEvidencedWhileADragIsInProgress() {
            return instance.hasIsEvidencedWhileADragIsInProgress();
        }
        /**
         * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
         * @return The isEvidencedWhileADragIsInProgress.
         */
        @java.lang.Override
        public boolean getIsEvidencedWhileADragIsInProgress() {
            return instance.getIsEvidencedWhileADragIsInProgress();
        }
        /**
         * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
         * @param value The isEvidencedWhileADragIsInProgress to set.
         * @return This builder for chaining.
         */
        public Builder setIsEvidencedWhileADragIsInProgress(boolean value) {
            copyOnWrite();
            instance.setIsEvidencedWhileADragIsInProgress(value);
            return this;
        }
        /**
         * <code>optional bool isEvidencedWhileADragIsInProgress = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsEvidencedWhileADragIsInProgress() {
            copyOnWrite();
            instance.clearIsEvidencedWhileADragIsInProgress();
            return this;
        }

        /**
         * <code>optional bool isEvidenceForError = 21;</code>
         * @return Whether the isEvidenceForError field is set.
         */
        @java.lang.Override
        public boolean hasIsEvidenceForError() {
            return instance.hasIsEvidenceForError();
        }
        /**
         * <code>optional bool isEvidenceForError = 21;</code>
         * @return The isEvidenceForError.
         */
        @java.lang.Override
        public boolean getIsEvidenceForError() {
            return instance.getIsEvidenceForError();
        }
        /**
         * <code>optional bool isEvidenceForError = 21;</code>
         * @param value The isEvidenceForError to set.
         * @return This builder for chaining.
         */
        public Builder setIsEvidenceForError(boolean value) {
            copyOnWrite();
            instance.setIsEvidenceForError(value);
            return this;
        }
        /**
         * <code>optional bool isEvidenceForError = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsEvidenceForError() {
            copyOnWrite();
            instance.clearIsEvidenceForError();
            return this;
        }

        /**
         * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
         * @return Whether the takenInHandFromStockDuringCurrentNonSouthPlayerTurn field is set.
         */
        @java.lang.Override
        public boolean hasTakenInHandFromStockDuringCurrentNonSouthPlayerTurn() {
            return instance.hasTakenInHandFromStockDuringCurrentNonSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
         * @return The takenInHandFromStockDuringCurrentNonSouthPlayerTurn.
         */
        @java.lang.Override
        public boolean getTakenInHandFromStockDuringCurrentNonSouthPlayerTurn() {
            return instance.getTakenInHandFromStockDuringCurrentNonSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
         * @param value The takenInHandFromStockDuringCurrentNonSouthPlayerTurn to set.
         * @return This builder for chaining.
         */
        public Builder setTakenInHandFromStockDuringCurrentNonSouthPlayerTurn(boolean value) {
            copyOnWrite();
            instance.setTakenInHandFromStockDuringCurrentNonSouthPlayerTurn(value);
            return this;
        }
        /**
         * <code>optional bool takenInHandFromStockDuringCurrentNonSouthPlayerTurn = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakenInHandFromStockDuringCurrentNonSouthPlayerTurn() {
            copyOnWrite();
            instance.clearTakenInHandFromStockDuringCurrentNonSouthPlayerTurn();
            return this;
        }

        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
         * @return Whether the takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn field is set.
         */
        @java.lang.Override
        public boolean hasTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn() {
            return instance.hasTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
         * @return The takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn.
         */
        @java.lang.Override
        public boolean getTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn() {
            return instance.getTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn();
        }
        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
         * @param value The takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn to set.
         * @return This builder for chaining.
         */
        public Builder setTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn(boolean value) {
            copyOnWrite();
            instance.setTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn(value);
            return this;
        }
        /**
         * <code>optional bool takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn = 23;</code>
         * @return This builder for chaining.
         */
        public Builder clearTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn() {
            copyOnWrite();
            instance.clearTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn();
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCCard();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "uID_",
                        "color_",
                        "value_",
                        "rearColor_",
                        "colorAssignedIfJoker_",
                        "valueAssignedIfJoker_",
                        "isPinella_",
                        "takenFromSouthPlayerHandDuringCurrentTurn_",
                        "jokerOrPinellaFromMeldTakenForSubstitution_",
                        "usedToTakeJokerOrPinellaFromMeldForSubstitution_",
                        "takenInHandFromStockDuringCurrentSouthPlayerTurn_",
                        "takenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_",
                        "firstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn_",
                        "firstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn_",
                        "isPartOfABrokenMeld_",
                        "wasInHandAtTurnBegin_",
                        "wasOnExistingMeldAtTurnBegin_",
                        "isLockedInTheDiscardPile_",
                        "takenInHandFromDiscardPile_",
                        "isEvidencedWhileADragIsInProgress_",
                        "isEvidenceForError_",
                        "takenInHandFromStockDuringCurrentNonSouthPlayerTurn_",
                        "takenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn_",
                };
                java.lang.String info =
                        "\u0000\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                                "\u100c\u0001\u0003\u100c\u0002\u0004\u100c\u0003\u0005\u100c\u0004\u0006\u100c\u0005\u0007" +
                                "\u1007\u0006\b\u1007\u0007\t\u1007\b\n\u1007\t\u000b\u1007\n\f\u1007\u000b\r\u1007\f\u000e" +
                                "\u1007\r\u000f\u1007\u000e\u0010\u1007\u000f\u0011\u1007\u0010\u0012\u1007\u0011\u0013\u1007" +
                                "\u0012\u0014\u1007\u0013\u0015\u1007\u0014\u0016\u1007\u0015\u0017\u1007\u0016";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PCCard> parser = PARSER;
                if (parser == null) {
                    synchronized (PCCard.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCCard>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final PCCard DEFAULT_INSTANCE;
    static {
        PCCard defaultInstance = new PCCard();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PCCard.class, defaultInstance);
    }

    public static PCCard getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PCCard> PARSER;

    public static com.google.protobuf.Parser<PCCard> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

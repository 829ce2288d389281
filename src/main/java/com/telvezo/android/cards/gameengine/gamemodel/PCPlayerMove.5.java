package com.telvezo.android.cards.gameengine.gamemodel;

public final class PCPlayerMove extends
        com.google.protobuf.GeneratedMessageLite<
                PCPlayerMove, PCPlayerMove.Builder> implements
        PCPlayerMoveOrBuilder {

    private static volatile com.google.protobuf.Parser<PCPlayerMove> PARSER;
    private static final PCPlayerMove DEFAULT_INSTANCE = new PCPlayerMove();
    private int assignValueAndColorToJokercolor_;
    private int assignValueAndColorToJokervalue_;
    private int bitField1_;
    private int focusScrollViewOnMeldmeldAtIndex_;
    private boolean moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_;
    private int moveMelddestinationIndex_;
    private boolean takeSmallStockInHandMoveplayerHasDiscarded_;
    private String moveCardInMelddestinationCard_ = "";
    private String moveMeldmeldToBeMoved_ = "";
    private String assignValueAndColorToJokerjokerID_ = "";
    private String focusScrollViewOnMeldmeldContainingCardUID_ = "";
    private String shuffledCardsForNextSmazzataOnlineshuffledCards_ = "";

    @Override
    public String getMoveCardInMelddestinationCard() {
        return moveCardInMelddestinationCard_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMoveCardInMelddestinationCardBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(moveCardInMelddestinationCard_);
    }

    private void setMoveCardInMelddestinationCard(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000004;
        moveCardInMelddestinationCard_ = value;
    }

    private void clearMoveCardInMelddestinationCard() {
        bitField1_ = (bitField1_ & ~0x00000004);
        moveCardInMelddestinationCard_ = getDefaultInstance().getMoveCardInMelddestinationCard();
    }

    private void setMoveCardInMelddestinationCardBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInMelddestinationCard_ = value.toStringUtf8();
        bitField1_ |= 0x00000004;
    }

    @Override
    public boolean hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
        return ((bitField1_ & 0x00000008) != 0);
    }

    @Override
    public boolean getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
        return moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_;
    }

    private void setMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard(boolean value) {
        bitField1_ |= 0x00000008;
        moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_ = value;
    }

    private void clearMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
        bitField1_ = (bitField1_ & ~0x00000008);
        moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_ = false;
    }

    @Override
    public boolean hasMoveMeldmeldToBeMoved() {
        return ((bitField1_ & 0x00000010) != 0);
    }

    @Override
    public String getMoveMeldmeldToBeMoved() {
        return moveMeldmeldToBeMoved_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMoveMeldmeldToBeMovedBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(moveMeldmeldToBeMoved_);
    }

    private void setMoveMeldmeldToBeMoved(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000010;
        moveMeldmeldToBeMoved_ = value;
    }

    private void clearMoveMeldmeldToBeMoved() {
        bitField1_ = (bitField1_ & ~0x00000010);
        moveMeldmeldToBeMoved_ = getDefaultInstance().getMoveMeldmeldToBeMoved();
    }

    private void setMoveMeldmeldToBeMovedBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        moveMeldmeldToBeMoved_ = value.toStringUtf8();
        bitField1_ |= 0x00000010;
    }

    @Override
    public boolean hasMoveMelddestinationIndex() {
        return ((bitField1_ & 0x00000020) != 0);
    }

    @Override
    public int getMoveMelddestinationIndex() {
        return moveMelddestinationIndex_;
    }

    private void setMoveMelddestinationIndex(int value) {
        bitField1_ |= 0x00000020;
        moveMelddestinationIndex_ = value;
    }

    private void clearMoveMelddestinationIndex() {
        bitField1_ = (bitField1_ & ~0x00000020);
        moveMelddestinationIndex_ = 0;
    }

    @Override
    public boolean hasAssignValueAndColorToJokerjokerID() {
        return ((bitField1_ & 0x00000040) != 0);
    }

    @Override
    public String getAssignValueAndColorToJokerjokerID() {
        return assignValueAndColorToJokerjokerID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAssignValueAndColorToJokerjokerIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(assignValueAndColorToJokerjokerID_);
    }

    private void setAssignValueAndColorToJokerjokerID(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000040;
        assignValueAndColorToJokerjokerID_ = value;
    }

    private void clearAssignValueAndColorToJokerjokerID() {
        bitField1_ = (bitField1_ & ~0x00000040);
        assignValueAndColorToJokerjokerID_ = getDefaultInstance().getAssignValueAndColorToJokerjokerID();
    }

    private void setAssignValueAndColorToJokerjokerIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        assignValueAndColorToJokerjokerID_ = value.toStringUtf8();
        bitField1_ |= 0x00000040;
    }

    @Override
    public boolean hasAssignValueAndColorToJokercolor() {
        return ((bitField1_ & 0x00000080) != 0);
    }

    @Override
    public int getAssignValueAndColorToJokercolorValue() {
        return assignValueAndColorToJokercolor_;
    }

    @Override
    public PCCardColor getAssignValueAndColorToJokercolor() {
        PCCardColor result = PCCardColor.forNumber(assignValueAndColorToJokercolor_);
        return result == null ? PCCardColor.UNRECOGNIZED : result;
    }

    private void setAssignValueAndColorToJokercolorValue(int value) {
        bitField1_ |= 0x00000080;
        assignValueAndColorToJokercolor_ = value;
    }

    private void setAssignValueAndColorToJokercolor(PCCardColor value) {
        assignValueAndColorToJokercolor_ = value.getNumber();
        bitField1_ |= 0x00000080;
    }

    private void clearAssignValueAndColorToJokercolor() {
        bitField1_ = (bitField1_ & ~0x00000080);
        assignValueAndColorToJokercolor_ = 0;
    }

    @Override
    public boolean hasAssignValueAndColorToJokervalue() {
        return ((bitField1_ & 0x00000100) != 0);
    }

    @Override
    public int getAssignValueAndColorToJokervalueValue() {
        return assignValueAndColorToJokervalue_;
    }

    @Override
    public PCCardValue getAssignValueAndColorToJokervalue() {
        PCCardValue result = PCCardValue.forNumber(assignValueAndColorToJokervalue_);
        return result == null ? PCCardValue.UNRECOGNIZED : result;
    }

    private void setAssignValueAndColorToJokervalueValue(int value) {
        bitField1_ |= 0x00000100;
        assignValueAndColorToJokervalue_ = value;
    }

    private void setAssignValueAndColorToJokervalue(PCCardValue value) {
        assignValueAndColorToJokervalue_ = value.getNumber();
        bitField1_ |= 0x00000100;
    }

    private void clearAssignValueAndColorToJokervalue() {
        bitField1_ = (bitField1_ & ~0x00000100);
        assignValueAndColorToJokervalue_ = 0;
    }

    @Override
    public boolean hasFocusScrollViewOnMeldmeldContainingCardUID() {
        return ((bitField1_ & 0x00000200) != 0);
    }

    @Override
    public String getFocusScrollViewOnMeldmeldContainingCardUID() {
        return focusScrollViewOnMeldmeldContainingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getFocusScrollViewOnMeldmeldContainingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(focusScrollViewOnMeldmeldContainingCardUID_);
    }

    private void setFocusScrollViewOnMeldmeldContainingCardUID(
            String value) {
        value.getClass();
        bitField1_ |= 0x00000200;
        focusScrollViewOnMeldmeldContainingCardUID_ = value;
    }

    private void clearFocusScrollViewOnMeldmeldContainingCardUID() {
        bitField1_ = (bitField1_ & ~0x00000200);
        focusScrollViewOnMeldmeldContainingCardUID_ = getDefaultInstance().getFocusScrollViewOnMeldmeldContainingCardUID();
    }

    private void setFocusScrollViewOnMeldmeldContainingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        focusScrollViewOnMeldmeldContainingCardUID_ = value.toStringUtf8();
        bitField1_ |= 0x00000200;
    }

    @Override
    public boolean hasFocusScrollViewOnMeldmeldAtIndex() {
        return ((bitField1_ & 0x00000400) != 0);
    }

    @Override
    public int getFocusScrollViewOnMeldmeldAtIndex() {
        return focusScrollViewOnMeldmeldAtIndex_;
    }

    private void setFocusScrollViewOnMeldmeldAtIndex(int value) {
        bitField1_ |= 0x00000400;
        focusScrollViewOnMeldmeldAtIndex_ = value;
    }

    private void clearFocusScrollViewOnMeldmeldAtIndex() {
        bitField1_ = (bitField1_ & ~0x00000400);
        focusScrollViewOnMeldmeldAtIndex_ = 0;
    }

    @Override
    public boolean hasTakeSmallStockInHandMoveplayerHasDiscarded() {
        return ((bitField1_ & 0x00000800) != 0);
    }

    @Override
    public boolean getTakeSmallStockInHandMoveplayerHasDiscarded() {
        return takeSmallStockInHandMoveplayerHasDiscarded_;
    }

    private void setTakeSmallStockInHandMoveplayerHasDiscarded(boolean value) {
        bitField1_ |= 0x00000800;
        takeSmallStockInHandMoveplayerHasDiscarded_ = value;
    }

    private void clearTakeSmallStockInHandMoveplayerHasDiscarded() {
        bitField1_ = (bitField1_ & ~0x00000800);
        takeSmallStockInHandMoveplayerHasDiscarded_ = false;
    }

    @Override
    public boolean hasShuffledCardsForNextSmazzataOnlineshuffledCards() {
        return ((bitField1_ & 0x00001000) != 0);
    }

    @Override
    public String getShuffledCardsForNextSmazzataOnlineshuffledCards() {
        return shuffledCardsForNextSmazzataOnlineshuffledCards_;
    }

    @Override
    public com.google.protobuf.ByteString
    getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(shuffledCardsForNextSmazzataOnlineshuffledCards_);
    }

    private void setShuffledCardsForNextSmazzataOnlineshuffledCards(
            String value) {
        value.getClass();
        bitField1_ |= 0x00001000;
        shuffledCardsForNextSmazzataOnlineshuffledCards_ = value;
    }

    private void clearShuffledCardsForNextSmazzataOnlineshuffledCards() {
        bitField1_ = (bitField1_ & ~0x00001000);
        shuffledCardsForNextSmazzataOnlineshuffledCards_ = getDefaultInstance().getShuffledCardsForNextSmazzataOnlineshuffledCards();
    }

    private void setShuffledCardsForNextSmazzataOnlineshuffledCardsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        shuffledCardsForNextSmazzataOnlineshuffledCards_ = value.toStringUtf8();
        bitField1_ |= 0x00001000;
    }

    public static PCPlayerMove parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayerMove parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayerMove parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCPlayerMove parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCPlayerMove parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PCPlayerMove parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCPlayerMove parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PCPlayerMove prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCPlayerMove();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "bitField1_",
                        "type_",
                        "requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution_",
                        "uuid_",
                        "takeCardFromStocktakenCardsUIDS_",
                        "takeCardFromStockpanningElseTapping_",
                        "takeCardFromStockinsertInHandAtIndex_",
                        "takeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex_",
                        "takeCardFromDiscardPiletakenCardsUIDS_",
                        "takeCardFromDiscardPileinsertInHandAtIndex_",
                        "takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_",
                        "createNewMeldTakingCardFromDiscardPiletakenCardUID_",
                        "createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_",
                        "attachCardToMeldatPosition_",
                        "attachCardToMeldcardToBeAttacchedUIDs_",
                        "attachCardToMeldtoMeldContainingCardUID_",
                        "attachCardToMeldvalueAssignedToCardIfJoker_",
                        "attachCardToMeldcolorAssignedToCardIfJoker_",
                        "attachCardReorderingMeldcardToBeAttacchedUIDs_",
                        "attachCardReorderingMeldtoMeldContainingCardUID_",
                        "takeJokerFromMeldtakingCardUID_",
                        "takeJokerFromMeldjokerUID_",
                        "replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_",
                        "replaceAndMoveJokerOrPinellaInMeldjokerUID_",
                        "discardCardToDiscardPilediscardedCardUIDs_",
                        "createNewMeldnewMeldCardsUIDS_",
                        "createNewMeldnewMeldCardsColorAssignedIfJoker_",
                        CreateNewMeldnewMeldCardsColorAssignedIfJokerDefaultEntryHolder.defaultEntry,
                        "createNewMeldnewMeldCardsValueAssignedIfJoker_",
                        CreateNewMeldnewMeldCardsValueAssignedIfJokerDefaultEntryHolder.defaultEntry,
                        "createNewMeldmeldDestinationIndex_",
                        "freeCardFromMeldcardUID_",
                        "splitMeldFreeingCardfreedCardUID_",
                        "takeJokerSplittingMeldjokerUID_",
                        "splitMeldInsertingCardinsertedCardUIDs_",
                        "splitMeldInsertingCardsourceMeldContainingCardUID_",
                        "moveCardInRemotePlayerHandcardsToBeMoved_",
                        "moveCardInRemotePlayerHanddestinationCard_",
                        "moveCardInRemotePlayerHandmoveToLeftElseToRight_",
                        "moveCardInRemotePlayerHandplayerID_",
                        "moveCardInHandcardsToBeMoved_",
                        "moveCardInHanddestinationCard_",
                        "moveCardInHandmoveToLeftElseToRight_",
                        "moveCardInHandplayerID_",
                        "moveCardToHandcardsToBeMoved_",
                        "moveCardToHanddestinationCard_",
                        "moveCardToHandmoveToLeftElseToRight_",
                        "moveCardToHandplayerID_",
                        "moveCardInMeldcardToBeMoved_",
                        "moveCardInMelddestinationCard_",
                        "moveCardInMeldmovePreferablyAfterElseBeforeDestinationCard_",
                        "moveMeldmeldToBeMoved_",
                        "moveMelddestinationIndex_",
                        "assignValueAndColorToJokerjokerID_",
                        "assignValueAndColorToJokercolor_",
                        "assignValueAndColorToJokervalue_",
                        "focusScrollViewOnMeldmeldContainingCardUID_",
                        "focusScrollViewOnMeldmeldAtIndex_",
                        "takeSmallStockInHandMoveplayerHasDiscarded_",
                        "shuffledCardsForNextSmazzataOnlineshuffledCards_",
                };
                // Encoded field layout read by the protobuf lite runtime.
                String info =
                        "\09\0\u0002\u000199\u0002\n\0\u0001\u100c\0\u0002\u1007\u0001\u0003\u1208\u0002\u0004\u021a\u0005\u1007\u0003\u0006\u1004\u0004\u0007\u1007\u0005\b\u021a\t\u1004\u0006\n\u1007\u0007\u000b\u1208\b\f\u1004\t\r\u100c\n\u000e\u021a\u000f\u1208\u000b\u0010\u100c\f\u0011\u100c\r\u0012\u021a\u0013\u1208\u000e\u0014\u1208\u000f\u0015\u1208\u0010\u0016\u1208\u0011\u0017\u1208\u0012\u0018\u021a\u0019\u021a\u001a2\u001b2\u001c\u1004\u0013\u001d\u1208\u0014\u001e\u1208\u0015\u001f\u1208\u0016 \u021a!\u1208\u0017\"\u021a#\u1208\u0018$\u1007\u0019%\u1208\u001a&\u021a'\u1208\u001b(\u1007\u001c)\u1208\u001d*\u021a+\u1208\u001e,\u1007\u001f-\u1208 .\u1208!/\u1208\"0\u1007#1\u1208$2\u1004%3\u1208&4\u100c'5\u100c(6\u1208)7\u1004*8\u1007+9\u1208,";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PCPlayerMove> parser = PARSER;
                if (parser == null) {
                    synchronized (PCPlayerMove.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCPlayerMove>(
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

    public static PCPlayerMove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static final class CreateNewMeldnewMeldCardsValueAssignedIfJokerDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, Integer> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, Integer>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.ENUM,
                                PCCardValue.ace.getNumber());
    }

    @SuppressWarnings("unchecked")
    private static final class CreateNewMeldnewMeldCardsColorAssignedIfJokerDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, Integer> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, Integer>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.ENUM,
                                PCCardColor.hearts.getNumber());
    }
}

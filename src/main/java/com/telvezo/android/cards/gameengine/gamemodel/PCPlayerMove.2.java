package com.telvezo.android.cards.gameengine.gamemodel;

import java.util.List;

/**
 * Protobuf lite message for one player move. Field names group the fields by move kind: taking
 * from the discard pile, creating a meld, attaching to a meld, taking a joker, and replacing a
 * joker or pinella. Every mutator is private, so changes go through the Builder.
 */
public final class PCPlayerMove
        extends
        com.google.protobuf.GeneratedMessageLite<
                PCPlayerMove, PCPlayerMove.Builder> implements
        PCPlayerMoveOrBuilder {
    /**
     * Each optional single field owns one presence bit here, from 0x00000040 up to 0x00040000 in
     * this file. The has* methods read the bit, set* turns it on, and clear* turns it off. Two
     * fields must never share a mask.
     */
    private int bitField0_;

    /**
     * Repeated fields have no presence bit. An empty list means the field is absent. The initial
     * list is the shared unmodifiable empty list, so it is copied before the first change.
     */
    private com.google.protobuf.Internal.ProtobufList<String> takeCardFromDiscardPiletakenCardsUIDS_ = emptyProtobufList();

    /**
     * Only the list is reset; bitField0_ is left alone because repeated fields never use it.
     */
    private void clearTakeCardFromDiscardPiletakenCardsUIDS() {
        takeCardFromDiscardPiletakenCardsUIDS_ = emptyProtobufList();
    }

    private void addTakeCardFromDiscardPiletakenCardsUIDSBytes(
            com.google.protobuf.ByteString value) {
        // Invalid UTF-8 throws IllegalArgumentException before anything is stored, so the list
        // only ever holds strings that encode back to the same bytes.
        checkByteStringIsUtf8(value);
        ensureTakeCardFromDiscardPiletakenCardsUIDSIsMutable();
        takeCardFromDiscardPiletakenCardsUIDS_.add(value.toStringUtf8());
    }

    private int takeCardFromDiscardPileinsertInHandAtIndex_;

    @Override
    public boolean hasTakeCardFromDiscardPileinsertInHandAtIndex() {
        // This tells an explicit 0 apart from an unset field; the getter returns 0 in both cases.
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public int getTakeCardFromDiscardPileinsertInHandAtIndex() {
        return takeCardFromDiscardPileinsertInHandAtIndex_;
    }

    /**
     * The field counts as present even when the value is 0.
     */
    private void setTakeCardFromDiscardPileinsertInHandAtIndex(int value) {
        bitField0_ |= 0x00000040;
        takeCardFromDiscardPileinsertInHandAtIndex_ = value;
    }

    private void clearTakeCardFromDiscardPileinsertInHandAtIndex() {
        // The bit and the value are reset together, so the message reads exactly as if the field
        // had never been set.
        bitField0_ = (bitField0_ & ~0x00000040);
        takeCardFromDiscardPileinsertInHandAtIndex_ = 0;
    }

    /**
     * A false value is only meaningful together with
     * hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex(), because the unset
     * default is also false.
     */
    private boolean takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_;

    @Override
    public boolean hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public boolean getTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
        return takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_;
    }

    private void setTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex(boolean value) {
        bitField0_ |= 0x00000080;
        takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_ = value;
    }

    private void clearTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex() {
        bitField0_ = (bitField0_ & ~0x00000080);
        takeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex_ = false;
    }

    /**
     * Unset strings read as "", never null. Use the has* method to tell an empty string apart from
     * an absent one.
     */
    private String createNewMeldTakingCardFromDiscardPiletakenCardUID_ = "";

    @Override
    public boolean hasCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public String getCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
        return createNewMeldTakingCardFromDiscardPiletakenCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes() {
        // The string is encoded again on every call, so each call returns a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(
                createNewMeldTakingCardFromDiscardPiletakenCardUID_);
    }

    private void setCreateNewMeldTakingCardFromDiscardPiletakenCardUID(String value) {
        // A null value throws NullPointerException here, before the presence bit is set, so a
        // failed call leaves the message unchanged.
        value.getClass();
        bitField0_ |= 0x00000100;
        createNewMeldTakingCardFromDiscardPiletakenCardUID_ = value;
    }

    private void clearCreateNewMeldTakingCardFromDiscardPiletakenCardUID() {
        bitField0_ = (bitField0_ & ~0x00000100);
        // The default instance supplies the string default, so clear and never-set give the same
        // value.
        createNewMeldTakingCardFromDiscardPiletakenCardUID_ = getDefaultInstance()
                .getCreateNewMeldTakingCardFromDiscardPiletakenCardUID();
    }

    private void setCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes(
            com.google.protobuf.ByteString value) {
        // The check runs before the assignment and before the bit is set. On invalid bytes,
        // neither the value nor the presence bit changes.
        checkByteStringIsUtf8(value);
        createNewMeldTakingCardFromDiscardPiletakenCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00000100;
    }

    private int createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_;

    @Override
    public boolean hasCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public int getCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
        return createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_;
    }

    private void setCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex(int value) {
        bitField0_ |= 0x00000200;
        createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_ = value;
    }

    private void clearCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex() {
        bitField0_ = (bitField0_ & ~0x00000200);
        createNewMeldTakingCardFromDiscardPilemeldDestinationIndex_ = 0;
    }

    /**
     * The enum is stored as its raw number, so numbers from the wire that this enum does not know
     * survive a parse and re-serialise.
     */
    private int attachCardToMeldatPosition_;

    @Override
    public boolean hasAttachCardToMeldatPosition() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * Returns the stored number unchanged, including numbers the enum does not define.
     */
    @Override
    public int getAttachCardToMeldatPositionValue() {
        return attachCardToMeldatPosition_;
    }

    @Override
    public PAttachCardPosition getAttachCardToMeldatPosition() {
        PAttachCardPosition result = PAttachCardPosition.forNumber(attachCardToMeldatPosition_);
        // Unknown numbers map to UNRECOGNIZED instead of null, so callers always get a non-null
        // enum. A field that was never set reads as the enum constant for 0.
        return result == null ? PAttachCardPosition.UNRECOGNIZED : result;
    }

    /**
     * Any int is accepted without validation. Out-of-range numbers only surface as UNRECOGNIZED in
     * the enum getter.
     */
    private void setAttachCardToMeldatPositionValue(int value) {
        bitField0_ |= 0x00000400;
        attachCardToMeldatPosition_ = value;
    }

    private void setAttachCardToMeldatPosition(PAttachCardPosition value) {
        // getNumber() throws IllegalArgumentException for UNRECOGNIZED. Because this happens
        // before the assignment and before the bit is set, passing UNRECOGNIZED leaves the field
        // unchanged.
        attachCardToMeldatPosition_ = value.getNumber();
        bitField0_ |= 0x00000400;
    }

    private void clearAttachCardToMeldatPosition() {
        bitField0_ = (bitField0_ & ~0x00000400);
        attachCardToMeldatPosition_ = 0;
    }

    private com.google.protobuf.Internal.ProtobufList<String> attachCardToMeldcardToBeAttacchedUIDs_ = emptyProtobufList();

    @Override
    public List<String>
    getAttachCardToMeldcardToBeAttacchedUIDsList() {
        // Returns the field itself rather than a copy. A later mutation may replace this list with
        // a new copy, so callers should not keep the reference expecting to see later changes.
        return attachCardToMeldcardToBeAttacchedUIDs_;
    }

    @Override
    public int getAttachCardToMeldcardToBeAttacchedUIDsCount() {
        return attachCardToMeldcardToBeAttacchedUIDs_.size();
    }

    @Override
    public String getAttachCardToMeldcardToBeAttacchedUIDs(int index) {
        return attachCardToMeldcardToBeAttacchedUIDs_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardToMeldcardToBeAttacchedUIDsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardToMeldcardToBeAttacchedUIDs_.get(index));
    }

    // Replaces the list with a modifiable copy before it is changed.
    private void ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = attachCardToMeldcardToBeAttacchedUIDs_;
        if (!tmp.isModifiable()) {
            attachCardToMeldcardToBeAttacchedUIDs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * The index must already exist; this replaces an element and never grows the list. An
     * out-of-range index throws IndexOutOfBoundsException.
     */
    private void setAttachCardToMeldcardToBeAttacchedUIDs(
            int index, String value) {
        value.getClass();
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        attachCardToMeldcardToBeAttacchedUIDs_.set(index, value);
    }

    private void addAttachCardToMeldcardToBeAttacchedUIDs(
            String value) {
        value.getClass();
        // The copy-on-write step must come before add(), because the list held here may be the
        // shared unmodifiable empty list.
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        attachCardToMeldcardToBeAttacchedUIDs_.add(value);
    }

    private void addAllAttachCardToMeldcardToBeAttacchedUIDs(
            Iterable<String> values) {
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        // The library helper rejects null elements with NullPointerException instead of storing
        // them.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, attachCardToMeldcardToBeAttacchedUIDs_);
    }

    private void clearAttachCardToMeldcardToBeAttacchedUIDs() {
        // Clearing swaps in the shared empty list instead of emptying the current one, so a list
        // handed out earlier by the getter is not modified.
        attachCardToMeldcardToBeAttacchedUIDs_ = emptyProtobufList();
    }

    private void addAttachCardToMeldcardToBeAttacchedUIDsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAttachCardToMeldcardToBeAttacchedUIDsIsMutable();
        attachCardToMeldcardToBeAttacchedUIDs_.add(value.toStringUtf8());
    }

    private String attachCardToMeldtoMeldContainingCardUID_ = "";

    @Override
    public boolean hasAttachCardToMeldtoMeldContainingCardUID() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    @Override
    public String getAttachCardToMeldtoMeldContainingCardUID() {
        return attachCardToMeldtoMeldContainingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardToMeldtoMeldContainingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardToMeldtoMeldContainingCardUID_);
    }

    private void setAttachCardToMeldtoMeldContainingCardUID(String value) {
        value.getClass();
        bitField0_ |= 0x00000800;
        attachCardToMeldtoMeldContainingCardUID_ = value;
    }

    private void clearAttachCardToMeldtoMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00000800);
        attachCardToMeldtoMeldContainingCardUID_ = getDefaultInstance()
                .getAttachCardToMeldtoMeldContainingCardUID();
    }

    private void setAttachCardToMeldtoMeldContainingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        attachCardToMeldtoMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00000800;
    }

    /**
     * Stored as a PCCardValue number; a value that was never set reads as 0.
     */
    private int attachCardToMeldvalueAssignedToCardIfJoker_;

    @Override
    public boolean hasAttachCardToMeldvalueAssignedToCardIfJoker() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    @Override
    public int getAttachCardToMeldvalueAssignedToCardIfJokerValue() {
        return attachCardToMeldvalueAssignedToCardIfJoker_;
    }

    @Override
    public PCCardValue getAttachCardToMeldvalueAssignedToCardIfJoker() {
        PCCardValue result = PCCardValue.forNumber(attachCardToMeldvalueAssignedToCardIfJoker_);
        return result == null ? PCCardValue.UNRECOGNIZED : result;
    }

    private void setAttachCardToMeldvalueAssignedToCardIfJokerValue(int value) {
        bitField0_ |= 0x00001000;
        attachCardToMeldvalueAssignedToCardIfJoker_ = value;
    }

    private void setAttachCardToMeldvalueAssignedToCardIfJoker(PCCardValue value) {
        attachCardToMeldvalueAssignedToCardIfJoker_ = value.getNumber();
        bitField0_ |= 0x00001000;
    }

    private void clearAttachCardToMeldvalueAssignedToCardIfJoker() {
        bitField0_ = (bitField0_ & ~0x00001000);
        attachCardToMeldvalueAssignedToCardIfJoker_ = 0;
    }

    /**
     * Stored as a PCCardColor number, with the same unknown-number handling as the value field
     * above.
     */
    private int attachCardToMeldcolorAssignedToCardIfJoker_;

    @Override
    public boolean hasAttachCardToMeldcolorAssignedToCardIfJoker() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    @Override
    public int getAttachCardToMeldcolorAssignedToCardIfJokerValue() {
        return attachCardToMeldcolorAssignedToCardIfJoker_;
    }

    @Override
    public PCCardColor getAttachCardToMeldcolorAssignedToCardIfJoker() {
        PCCardColor result = PCCardColor.forNumber(attachCardToMeldcolorAssignedToCardIfJoker_);
        return result == null ? PCCardColor.UNRECOGNIZED : result;
    }

    private void setAttachCardToMeldcolorAssignedToCardIfJokerValue(int value) {
        bitField0_ |= 0x00002000;
        attachCardToMeldcolorAssignedToCardIfJoker_ = value;
    }

    private void setAttachCardToMeldcolorAssignedToCardIfJoker(PCCardColor value) {
        attachCardToMeldcolorAssignedToCardIfJoker_ = value.getNumber();
        bitField0_ |= 0x00002000;
    }

    private void clearAttachCardToMeldcolorAssignedToCardIfJoker() {
        bitField0_ = (bitField0_ & ~0x00002000);
        attachCardToMeldcolorAssignedToCardIfJoker_ = 0;
    }

    /**
     * This list follows the same rules as attachCardToMeldcardToBeAttacchedUIDs_: no presence bit,
     * copy-on-write before mutation, and null or invalid UTF-8 rejected.
     */
    private com.google.protobuf.Internal.ProtobufList<String> attachCardReorderingMeldcardToBeAttacchedUIDs_ = emptyProtobufList();

    @Override
    public List<String>
    getAttachCardReorderingMeldcardToBeAttacchedUIDsList() {
        return attachCardReorderingMeldcardToBeAttacchedUIDs_;
    }

    @Override
    public int getAttachCardReorderingMeldcardToBeAttacchedUIDsCount() {
        return attachCardReorderingMeldcardToBeAttacchedUIDs_.size();
    }

    @Override
    public String getAttachCardReorderingMeldcardToBeAttacchedUIDs(int index) {
        return attachCardReorderingMeldcardToBeAttacchedUIDs_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardReorderingMeldcardToBeAttacchedUIDs_.get(index));
    }

    // Replaces the list with a modifiable copy before it is changed.
    private void ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = attachCardReorderingMeldcardToBeAttacchedUIDs_;
        if (!tmp.isModifiable()) {
            attachCardReorderingMeldcardToBeAttacchedUIDs_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setAttachCardReorderingMeldcardToBeAttacchedUIDs(
            int index, String value) {
        value.getClass();
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        attachCardReorderingMeldcardToBeAttacchedUIDs_.set(index, value);
    }

    private void addAttachCardReorderingMeldcardToBeAttacchedUIDs(
            String value) {
        value.getClass();
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        attachCardReorderingMeldcardToBeAttacchedUIDs_.add(value);
    }

    private void addAllAttachCardReorderingMeldcardToBeAttacchedUIDs(
            Iterable<String> values) {
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, attachCardReorderingMeldcardToBeAttacchedUIDs_);
    }

    private void clearAttachCardReorderingMeldcardToBeAttacchedUIDs() {
        attachCardReorderingMeldcardToBeAttacchedUIDs_ = emptyProtobufList();
    }

    private void addAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAttachCardReorderingMeldcardToBeAttacchedUIDsIsMutable();
        attachCardReorderingMeldcardToBeAttacchedUIDs_.add(value.toStringUtf8());
    }

    /**
     * This is separate from attachCardToMeldtoMeldContainingCardUID_ and has its own presence bit,
     * so setting one leaves the other untouched.
     */
    private String attachCardReorderingMeldtoMeldContainingCardUID_ = "";

    @Override
    public boolean hasAttachCardReorderingMeldtoMeldContainingCardUID() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    @Override
    public String getAttachCardReorderingMeldtoMeldContainingCardUID() {
        return attachCardReorderingMeldtoMeldContainingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAttachCardReorderingMeldtoMeldContainingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                attachCardReorderingMeldtoMeldContainingCardUID_);
    }

    private void setAttachCardReorderingMeldtoMeldContainingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00004000;
        attachCardReorderingMeldtoMeldContainingCardUID_ = value;
    }

    private void clearAttachCardReorderingMeldtoMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00004000);
        attachCardReorderingMeldtoMeldContainingCardUID_ = getDefaultInstance()
                .getAttachCardReorderingMeldtoMeldContainingCardUID();
    }

    private void setAttachCardReorderingMeldtoMeldContainingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        attachCardReorderingMeldtoMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00004000;
    }

    private String takeJokerFromMeldtakingCardUID_ = "";

    @Override
    public boolean hasTakeJokerFromMeldtakingCardUID() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    @Override
    public String getTakeJokerFromMeldtakingCardUID() {
        return takeJokerFromMeldtakingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getTakeJokerFromMeldtakingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                takeJokerFromMeldtakingCardUID_);
    }

    private void setTakeJokerFromMeldtakingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00008000;
        takeJokerFromMeldtakingCardUID_ = value;
    }

    private void clearTakeJokerFromMeldtakingCardUID() {
        bitField0_ = (bitField0_ & ~0x00008000);
        takeJokerFromMeldtakingCardUID_ = getDefaultInstance()
                .getTakeJokerFromMeldtakingCardUID();
    }

    private void setTakeJokerFromMeldtakingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        takeJokerFromMeldtakingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00008000;
    }

    /**
     * This field has its own presence bit, separate from takeJokerFromMeldtakingCardUID_. Either
     * can be present without the other.
     */
    private String takeJokerFromMeldjokerUID_ = "";

    @Override
    public boolean hasTakeJokerFromMeldjokerUID() {
        return ((bitField0_ & 0x00010000) != 0);
    }

    @Override
    public String getTakeJokerFromMeldjokerUID() {
        return takeJokerFromMeldjokerUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getTakeJokerFromMeldjokerUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                takeJokerFromMeldjokerUID_);
    }

    private void setTakeJokerFromMeldjokerUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00010000;
        takeJokerFromMeldjokerUID_ = value;
    }

    private void clearTakeJokerFromMeldjokerUID() {
        bitField0_ = (bitField0_ & ~0x00010000);
        takeJokerFromMeldjokerUID_ = getDefaultInstance().getTakeJokerFromMeldjokerUID();
    }

    private void setTakeJokerFromMeldjokerUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        takeJokerFromMeldjokerUID_ = value.toStringUtf8();
        bitField0_ |= 0x00010000;
    }

    private String replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = "";

    @Override
    public boolean hasReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
        return ((bitField0_ & 0x00020000) != 0);
    }

    @Override
    public String getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
        return replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_;
    }

    @Override
    public com.google.protobuf.ByteString
    getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(
                replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_);
    }

    private void setReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00020000;
        replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = value;
    }

    private void clearReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID() {
        bitField0_ = (bitField0_ & ~0x00020000);
        replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = getDefaultInstance()
                .getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID();
    }

    private void setReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        replaceAndMoveJokerOrPinellaInMeldreplacingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00020000;
    }

    @Override
    public boolean hasReplaceAndMoveJokerOrPinellaInMeldjokerUID() {
        // This bit is only read in this file; no setter or clear for it appears here.
        return ((bitField0_ & 0x00040000) != 0);
    }
}

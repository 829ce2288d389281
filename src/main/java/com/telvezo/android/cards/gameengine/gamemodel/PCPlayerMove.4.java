package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.List;

/**
 * Fields and accessors for the split-meld and move-card parts of the message: list handling,
 * string and byte accessors, boolean flags, and the presence bits that track which fields are set.
 */
public final class PCPlayerMove extends
        GeneratedMessageLite<PCPlayerMove,
                PCPlayerMove.Builder> implements
        PCPlayerMoveOrBuilder {

    @Override
    public boolean hasSplitMeldInsertingCardsourceMeldContainingCardUID() {
        // This group's presence bits start at 0x00800000 (bit 23) in bitField0_ and take the next
        // bit for each field, up to 0x80000000 (bit 31).
        return ((bitField0_ & 0x00800000) != 0);
    }

    @Override
    public String getSplitMeldInsertingCardsourceMeldContainingCardUID() {
        return splitMeldInsertingCardsourceMeldContainingCardUID_;
    }

    @Override
    public ByteString getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes() {
        // A new ByteString is encoded from the string on every call, so a caller reading it
        // repeatedly should keep the result.
        return ByteString.copyFromUtf8(splitMeldInsertingCardsourceMeldContainingCardUID_);
    }

    private void setSplitMeldInsertingCardsourceMeldContainingCardUID(
            String value) {
        // The null check runs before the presence bit is touched, so a rejected null leaves both
        // the value and its has-state as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        splitMeldInsertingCardsourceMeldContainingCardUID_ = value;
    }

    private void clearSplitMeldInsertingCardsourceMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00800000);
        // The field takes the default instance's value, so a cleared field reads the same as one
        // that was never set.
        splitMeldInsertingCardsourceMeldContainingCardUID_ = getDefaultInstance()
                .getSplitMeldInsertingCardsourceMeldContainingCardUID();
    }

    private void setSplitMeldInsertingCardsourceMeldContainingCardUIDBytes(
            ByteString value) {
        // The UTF-8 check runs before any assignment, so malformed bytes throw and leave both the
        // string and the presence bit unchanged.
        checkByteStringIsUtf8(value);
        splitMeldInsertingCardsourceMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00800000;
    }

    // Presence bits of the optional fields
    private int bitField0_;
    /**
     * bitField0_ has no bits left after bit 31, so presence for later fields continues here from
     * bit 0. A field's has, set and clear methods must all use the same word and mask.
     */
    private int bitField1_;
    /**
     * Optional strings start as "" and booleans as false. Only the presence bit tells an unset
     * field from one set to that default.
     */
    private String moveCardInRemotePlayerHanddestinationCard_ = "";
    private boolean moveCardInRemotePlayerHandmoveToLeftElseToRight_;
    private String moveCardToHanddestinationCard_ = "";
    private boolean moveCardToHandmoveToLeftElseToRight_;
    private String moveCardInHanddestinationCard_ = "";
    private boolean moveCardInHandmoveToLeftElseToRight_;
    /**
     * Repeated fields start on the shared empty list and have no presence bit. An empty list
     * simply means no entries.
     */
    private Internal.ProtobufList<String> splitMeldInsertingCardinsertedCardUIDs_ = emptyProtobufList();
    private String splitMeldInsertingCardsourceMeldContainingCardUID_ = "";
    private String moveCardInMeldcardToBeMoved_ = "";
    private Internal.ProtobufList<String> moveCardToHandcardsToBeMoved_ = emptyProtobufList();
    private Internal.ProtobufList<String> moveCardInHandcardsToBeMoved_ = emptyProtobufList();
    private String moveCardInRemotePlayerHandplayerID_ = "";
    private Internal.ProtobufList<String> moveCardInRemotePlayerHandcardsToBeMoved_ = emptyProtobufList();
    private String moveCardToHandplayerID_ = "";
    private String moveCardInHandplayerID_ = "";

    /**
     * The list may be shared or frozen, such as the empty default or one that was made immutable.
     * Each writer calls this first so the change lands on a modifiable copy, never on the shared
     * instance.
     */
    private void ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable() {
        Internal.ProtobufList<String> tmp = splitMeldInsertingCardinsertedCardUIDs_;
        if (!tmp.isModifiable()) {
            splitMeldInsertingCardinsertedCardUIDs_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSplitMeldInsertingCardinsertedCardUIDs(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        // index must be within the current size, because set replaces an entry and does not grow
        // the list.
        splitMeldInsertingCardinsertedCardUIDs_.set(index, value);
    }

    private void addSplitMeldInsertingCardinsertedCardUIDs(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        splitMeldInsertingCardinsertedCardUIDs_.add(value);
    }

    private void addAllSplitMeldInsertingCardinsertedCardUIDs(
            Iterable<String> values) {
        // The field is made mutable even when values is empty, so it can be swapped for a fresh
        // copy that gains no entries.
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, splitMeldInsertingCardinsertedCardUIDs_);
    }

    private void clearSplitMeldInsertingCardinsertedCardUIDs() {
        // The list is replaced rather than emptied in place, so a list handed out earlier by the
        // getter keeps its entries.
        splitMeldInsertingCardinsertedCardUIDs_ = emptyProtobufList();
    }

    private void addSplitMeldInsertingCardinsertedCardUIDsBytes(
            ByteString value) {
        // Validation comes before the mutable copy and the add, so malformed bytes throw with the
        // list unchanged.
        checkByteStringIsUtf8(value);
        ensureSplitMeldInsertingCardinsertedCardUIDsIsMutable();
        splitMeldInsertingCardinsertedCardUIDs_.add(value.toStringUtf8());
    }

    @Override
    public List<String> getMoveCardInRemotePlayerHandcardsToBeMovedList() {
        // The field itself is returned, not a copy. A later add may point the field at a new copy,
        // and a reference taken earlier need not see that entry.
        return moveCardInRemotePlayerHandcardsToBeMoved_;
    }

    @Override
    public int getMoveCardInRemotePlayerHandcardsToBeMovedCount() {
        return moveCardInRemotePlayerHandcardsToBeMoved_.size();
    }

    @Override
    public String getMoveCardInRemotePlayerHandcardsToBeMoved(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below the count.
        return moveCardInRemotePlayerHandcardsToBeMoved_.get(index);
    }

    @Override
    public ByteString getMoveCardInRemotePlayerHandcardsToBeMovedBytes(int index) {
        return ByteString.copyFromUtf8(
                moveCardInRemotePlayerHandcardsToBeMoved_.get(index));
    }

    private void ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable() {
        Internal.ProtobufList<String> tmp = moveCardInRemotePlayerHandcardsToBeMoved_;
        if (!tmp.isModifiable()) {
            moveCardInRemotePlayerHandcardsToBeMoved_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMoveCardInRemotePlayerHandcardsToBeMoved(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        moveCardInRemotePlayerHandcardsToBeMoved_.set(index, value);
    }

    private void addMoveCardInRemotePlayerHandcardsToBeMoved(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        moveCardInRemotePlayerHandcardsToBeMoved_.add(value);
    }

    private void addAllMoveCardInRemotePlayerHandcardsToBeMoved(
            Iterable<String> values) {
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, moveCardInRemotePlayerHandcardsToBeMoved_);
    }

    private void clearMoveCardInRemotePlayerHandcardsToBeMoved() {
        moveCardInRemotePlayerHandcardsToBeMoved_ = emptyProtobufList();
    }

    private void addMoveCardInRemotePlayerHandcardsToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMoveCardInRemotePlayerHandcardsToBeMovedIsMutable();
        moveCardInRemotePlayerHandcardsToBeMoved_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHanddestinationCard() {
        return ((bitField0_ & 0x01000000) != 0);
    }

    @Override
    public String getMoveCardInRemotePlayerHanddestinationCard() {
        return moveCardInRemotePlayerHanddestinationCard_;
    }

    @Override
    public ByteString getMoveCardInRemotePlayerHanddestinationCardBytes() {
        return ByteString.copyFromUtf8(moveCardInRemotePlayerHanddestinationCard_);
    }

    private void setMoveCardInRemotePlayerHanddestinationCard(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same order as the other string setters: the null check first, then the bit, then the
        // value.
        bitField0_ |= 0x01000000;
        moveCardInRemotePlayerHanddestinationCard_ = value;
    }

    private void clearMoveCardInRemotePlayerHanddestinationCard() {
        bitField0_ = (bitField0_ & ~0x01000000);
        moveCardInRemotePlayerHanddestinationCard_ = getDefaultInstance()
                .getMoveCardInRemotePlayerHanddestinationCard();
    }

    private void setMoveCardInRemotePlayerHanddestinationCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInRemotePlayerHanddestinationCard_ = value.toStringUtf8();
        bitField0_ |= 0x01000000;
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
        return ((bitField0_ & 0x02000000) != 0);
    }

    @Override
    public boolean getMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
        return moveCardInRemotePlayerHandmoveToLeftElseToRight_;
    }

    private void setMoveCardInRemotePlayerHandmoveToLeftElseToRight(boolean value) {
        // A primitive boolean cannot be null, so no check is needed and the bit is set
        // unconditionally.
        bitField0_ |= 0x02000000;
        moveCardInRemotePlayerHandmoveToLeftElseToRight_ = value;
    }

    private void clearMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
        bitField0_ = (bitField0_ & ~0x02000000);
        // false is the proto default for a boolean, so after clearing, this field equals one that
        // was never set.
        moveCardInRemotePlayerHandmoveToLeftElseToRight_ = false;
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHandplayerID() {
        return ((bitField0_ & 0x04000000) != 0);
    }

    @Override
    public String getMoveCardInRemotePlayerHandplayerID() {
        return moveCardInRemotePlayerHandplayerID_;
    }

    @Override
    public ByteString getMoveCardInRemotePlayerHandplayerIDBytes() {
        return ByteString.copyFromUtf8(moveCardInRemotePlayerHandplayerID_);
    }

    private void setMoveCardInRemotePlayerHandplayerID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x04000000;
        moveCardInRemotePlayerHandplayerID_ = value;
    }

    private void clearMoveCardInRemotePlayerHandplayerID() {
        bitField0_ = (bitField0_ & ~0x04000000);
        moveCardInRemotePlayerHandplayerID_ = getDefaultInstance()
                .getMoveCardInRemotePlayerHandplayerID();
    }

    private void setMoveCardInRemotePlayerHandplayerIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInRemotePlayerHandplayerID_ = value.toStringUtf8();
        bitField0_ |= 0x04000000;
    }

    @Override
    public List<String> getMoveCardInHandcardsToBeMovedList() {
        return moveCardInHandcardsToBeMoved_;
    }

    @Override
    public int getMoveCardInHandcardsToBeMovedCount() {
        return moveCardInHandcardsToBeMoved_.size();
    }

    @Override
    public String getMoveCardInHandcardsToBeMoved(int index) {
        return moveCardInHandcardsToBeMoved_.get(index);
    }

    @Override
    public ByteString getMoveCardInHandcardsToBeMovedBytes(int index) {
        return ByteString.copyFromUtf8(
                moveCardInHandcardsToBeMoved_.get(index));
    }

    private void ensureMoveCardInHandcardsToBeMovedIsMutable() {
        Internal.ProtobufList<String> tmp = moveCardInHandcardsToBeMoved_;
        if (!tmp.isModifiable()) {
            moveCardInHandcardsToBeMoved_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMoveCardInHandcardsToBeMoved(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        moveCardInHandcardsToBeMoved_.set(index, value);
    }

    private void addMoveCardInHandcardsToBeMoved(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        moveCardInHandcardsToBeMoved_.add(value);
    }

    private void addAllMoveCardInHandcardsToBeMoved(
            Iterable<String> values) {
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, moveCardInHandcardsToBeMoved_);
    }

    private void clearMoveCardInHandcardsToBeMoved() {
        moveCardInHandcardsToBeMoved_ = emptyProtobufList();
    }

    private void addMoveCardInHandcardsToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMoveCardInHandcardsToBeMovedIsMutable();
        moveCardInHandcardsToBeMoved_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasMoveCardInHanddestinationCard() {
        return ((bitField0_ & 0x08000000) != 0);
    }

    @Override
    public String getMoveCardInHanddestinationCard() {
        return moveCardInHanddestinationCard_;
    }

    @Override
    public ByteString getMoveCardInHanddestinationCardBytes() {
        return ByteString.copyFromUtf8(moveCardInHanddestinationCard_);
    }

    private void setMoveCardInHanddestinationCard(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x08000000;
        moveCardInHanddestinationCard_ = value;
    }

    private void clearMoveCardInHanddestinationCard() {
        bitField0_ = (bitField0_ & ~0x08000000);
        moveCardInHanddestinationCard_ = getDefaultInstance()
                .getMoveCardInHanddestinationCard();
    }

    private void setMoveCardInHanddestinationCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInHanddestinationCard_ = value.toStringUtf8();
        bitField0_ |= 0x08000000;
    }

    @Override
    public boolean hasMoveCardInHandmoveToLeftElseToRight() {
        return ((bitField0_ & 0x10000000) != 0);
    }

    @Override
    public boolean getMoveCardInHandmoveToLeftElseToRight() {
        return moveCardInHandmoveToLeftElseToRight_;
    }

    private void setMoveCardInHandmoveToLeftElseToRight(boolean value) {
        bitField0_ |= 0x10000000;
        moveCardInHandmoveToLeftElseToRight_ = value;
    }

    private void clearMoveCardInHandmoveToLeftElseToRight() {
        bitField0_ = (bitField0_ & ~0x10000000);
        moveCardInHandmoveToLeftElseToRight_ = false;
    }

    @Override
    public boolean hasMoveCardInHandplayerID() {
        return ((bitField0_ & 0x20000000) != 0);
    }

    @Override
    public String getMoveCardInHandplayerID() {
        return moveCardInHandplayerID_;
    }

    @Override
    public ByteString getMoveCardInHandplayerIDBytes() {
        return ByteString.copyFromUtf8(moveCardInHandplayerID_);
    }

    private void setMoveCardInHandplayerID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x20000000;
        moveCardInHandplayerID_ = value;
    }

    private void clearMoveCardInHandplayerID() {
        bitField0_ = (bitField0_ & ~0x20000000);
        moveCardInHandplayerID_ = getDefaultInstance()
                .getMoveCardInHandplayerID();
    }

    private void setMoveCardInHandplayerIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInHandplayerID_ = value.toStringUtf8();
        bitField0_ |= 0x20000000;
    }

    @Override
    public List<String> getMoveCardToHandcardsToBeMovedList() {
        return moveCardToHandcardsToBeMoved_;
    }

    @Override
    public int getMoveCardToHandcardsToBeMovedCount() {
        return moveCardToHandcardsToBeMoved_.size();
    }

    @Override
    public String getMoveCardToHandcardsToBeMoved(int index) {
        return moveCardToHandcardsToBeMoved_.get(index);
    }

    @Override
    public ByteString getMoveCardToHandcardsToBeMovedBytes(int index) {
        return ByteString.copyFromUtf8(
                moveCardToHandcardsToBeMoved_.get(index));
    }

    private void ensureMoveCardToHandcardsToBeMovedIsMutable() {
        Internal.ProtobufList<String> tmp = moveCardToHandcardsToBeMoved_;
        if (!tmp.isModifiable()) {
            moveCardToHandcardsToBeMoved_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMoveCardToHandcardsToBeMoved(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        moveCardToHandcardsToBeMoved_.set(index, value);
    }

    private void addMoveCardToHandcardsToBeMoved(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        moveCardToHandcardsToBeMoved_.add(value);
    }

    private void addAllMoveCardToHandcardsToBeMoved(
            Iterable<String> values) {
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, moveCardToHandcardsToBeMoved_);
    }

    private void clearMoveCardToHandcardsToBeMoved() {
        moveCardToHandcardsToBeMoved_ = emptyProtobufList();
    }

    private void addMoveCardToHandcardsToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMoveCardToHandcardsToBeMovedIsMutable();
        moveCardToHandcardsToBeMoved_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasMoveCardToHanddestinationCard() {
        return ((bitField0_ & 0x40000000) != 0);
    }

    @Override
    public String getMoveCardToHanddestinationCard() {
        return moveCardToHanddestinationCard_;
    }

    @Override
    public ByteString getMoveCardToHanddestinationCardBytes() {
        return ByteString.copyFromUtf8(moveCardToHanddestinationCard_);
    }

    private void setMoveCardToHanddestinationCard(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x40000000;
        moveCardToHanddestinationCard_ = value;
    }

    private void clearMoveCardToHanddestinationCard() {
        bitField0_ = (bitField0_ & ~0x40000000);
        moveCardToHanddestinationCard_ = getDefaultInstance()
                .getMoveCardToHanddestinationCard();
    }

    private void setMoveCardToHanddestinationCardBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardToHanddestinationCard_ = value.toStringUtf8();
        bitField0_ |= 0x40000000;
    }

    @Override
    public boolean hasMoveCardToHandmoveToLeftElseToRight() {
        // 0x80000000 is the sign bit, so the masked value is Integer.MIN_VALUE when the field is
        // set. The test must stay "!= 0"; "> 0" would always report this field as absent.
        return ((bitField0_ & 0x80000000) != 0);
    }

    @Override
    public boolean getMoveCardToHandmoveToLeftElseToRight() {
        return moveCardToHandmoveToLeftElseToRight_;
    }

    private void setMoveCardToHandmoveToLeftElseToRight(boolean value) {
        // Setting this bit makes bitField0_ negative. That is expected once all 32 presence bits
        // are in use.
        bitField0_ |= 0x80000000;
        moveCardToHandmoveToLeftElseToRight_ = value;
    }

    private void clearMoveCardToHandmoveToLeftElseToRight() {
        // ~0x80000000 is 0x7FFFFFFF, so only the sign bit is cleared and the other presence bits
        // are kept.
        bitField0_ = (bitField0_ & ~0x80000000);
        moveCardToHandmoveToLeftElseToRight_ = false;
    }

    @Override
    public boolean hasMoveCardToHandplayerID() {
        // This is the first overflow bit: 0x00000001 in bitField1_ follows 0x80000000 in
        // bitField0_.
        return ((bitField1_ & 0x00000001) != 0);
    }

    @Override
    public String getMoveCardToHandplayerID() {
        return moveCardToHandplayerID_;
    }

    @Override
    public ByteString getMoveCardToHandplayerIDBytes() {
        return ByteString.copyFromUtf8(moveCardToHandplayerID_);
    }

    private void setMoveCardToHandplayerID(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The presence bit is written to bitField1_, matching the has method above. Setting it in
        // bitField0_ would leave the field reported absent.
        bitField1_ |= 0x00000001;
        moveCardToHandplayerID_ = value;
    }

    private void clearMoveCardToHandplayerID() {
        bitField1_ = (bitField1_ & ~0x00000001);
        moveCardToHandplayerID_ = getDefaultInstance()
                .getMoveCardToHandplayerID();
    }

    private void setMoveCardToHandplayerIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardToHandplayerID_ = value.toStringUtf8();
        bitField1_ |= 0x00000001;
    }

    @Override
    public boolean hasMoveCardInMeldcardToBeMoved() {
        return ((bitField1_ & 0x00000002) != 0);
    }

    @Override
    public String getMoveCardInMeldcardToBeMoved() {
        return moveCardInMeldcardToBeMoved_;
    }

    @Override
    public ByteString getMoveCardInMeldcardToBeMovedBytes() {
        return ByteString.copyFromUtf8(moveCardInMeldcardToBeMoved_);
    }

    private void setMoveCardInMeldcardToBeMoved(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField1_ |= 0x00000002;
        moveCardInMeldcardToBeMoved_ = value;
    }

    private void clearMoveCardInMeldcardToBeMoved() {
        bitField1_ = (bitField1_ & ~0x00000002);
        moveCardInMeldcardToBeMoved_ = getDefaultInstance()
                .getMoveCardInMeldcardToBeMoved();
    }

    private void setMoveCardInMeldcardToBeMovedBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        moveCardInMeldcardToBeMoved_ = value.toStringUtf8();
        bitField1_ |= 0x00000002;
    }

    @Override
    public boolean hasMoveCardInMelddestinationCard() {
        // Bit 2 of bitField1_ comes after the two bits used above, since 0x00000004 = 1 << 2.
        return ((bitField1_ & 0x00000004) != 0);
    }

}

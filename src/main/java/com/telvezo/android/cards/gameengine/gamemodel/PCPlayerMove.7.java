package com.telvezo.android.cards.gameengine.gamemodel;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

/**
 * One move message whose fields are grouped by name prefix: MoveCardInHand, MoveCardToHand,
 * MoveCardInMeld, MoveMeld, AssignValueAndColorToJoker, FocusScrollViewOnMeld,
 * TakeSmallStockInHandMove and ShuffledCardsForNextSmazzataOnline.
 */
public final class PCPlayerMove extends
        GeneratedMessageLite<PCPlayerMove, PCPlayerMove.Builder> implements
        PCPlayerMoveOrBuilder {

    /**
     * Builder that forwards reads to the wrapped message and copies it before each write.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PCPlayerMove, Builder> implements
            PCPlayerMoveOrBuilder {
        public Builder setMoveCardInHandmoveToLeftElseToRight(boolean value) {
            // Every write calls copyOnWrite() first because a built message may still share this
            // instance. Writing without the copy would change that message too. Each setter
            // returns this so calls can be chained.
            copyOnWrite();
            instance.setMoveCardInHandmoveToLeftElseToRight(value);
            return this;
        }
        public Builder clearMoveCardInHandmoveToLeftElseToRight() {
            // A clear resets the field to its default and makes the matching has method return
            // false. A set to the default value still counts as present.
            copyOnWrite();
            instance.clearMoveCardInHandmoveToLeftElseToRight();
            return this;
        }

        @Override
        public boolean hasMoveCardInHandplayerID() {
            // Reads skip copyOnWrite(); they only look at the current instance, so sharing it with
            // a built message does no harm.
            return instance.hasMoveCardInHandplayerID();
        }
        @Override
        public String getMoveCardInHandplayerID() {
            return instance.getMoveCardInHandplayerID();
        }
        @Override
        public ByteString
        getMoveCardInHandplayerIDBytes() {
            return instance.getMoveCardInHandplayerIDBytes();
        }
        public Builder setMoveCardInHandplayerID(
                String value) {
            copyOnWrite();
            instance.setMoveCardInHandplayerID(value);
            return this;
        }
        public Builder clearMoveCardInHandplayerID() {
            copyOnWrite();
            instance.clearMoveCardInHandplayerID();
            return this;
        }
        public Builder setMoveCardInHandplayerIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardInHandplayerIDBytes(value);
            return this;
        }

        @Override
        public List<String>
        getMoveCardToHandcardsToBeMovedList() {
            // Wrap the live list so callers cannot change the builder's list without going through
            // copyOnWrite(), which could alter a message already built from this builder. The view
            // tracks later adds and clears on the current instance.
            return Collections.unmodifiableList(
                    instance.getMoveCardToHandcardsToBeMovedList());
        }

        @Override
        public int getMoveCardToHandcardsToBeMovedCount() {
            return instance.getMoveCardToHandcardsToBeMovedCount();
        }
        @Override
        public String getMoveCardToHandcardsToBeMoved(int index) {
            return instance.getMoveCardToHandcardsToBeMoved(index);
        }
        @Override
        public ByteString
        getMoveCardToHandcardsToBeMovedBytes(int index) {
            return instance.getMoveCardToHandcardsToBeMovedBytes(index);
        }
        public Builder setMoveCardToHandcardsToBeMoved(
                int index, String value) {
            // index must lie in [0, count). With three cards, 0 to 2 are valid and 3 fails,
            // because it replaces an entry rather than appending one.
            copyOnWrite();
            instance.setMoveCardToHandcardsToBeMoved(index, value);
            return this;
        }
        public Builder addMoveCardToHandcardsToBeMoved(
                String value) {
            copyOnWrite();
            instance.addMoveCardToHandcardsToBeMoved(value);
            return this;
        }
        public Builder addAllMoveCardToHandcardsToBeMoved(
                Iterable<String> values) {
            copyOnWrite();
            // Appends each element of values in iteration order after any cards already listed. It
            // does not replace the list; call clearMoveCardToHandcardsToBeMoved() first for that.
            instance.addAllMoveCardToHandcardsToBeMoved(values);
            return this;
        }
        public Builder clearMoveCardToHandcardsToBeMoved() {
            // Empties the list, so the count becomes 0.
            copyOnWrite();
            instance.clearMoveCardToHandcardsToBeMoved();
            return this;
        }
        public Builder addMoveCardToHandcardsToBeMovedBytes(
                ByteString value) {
            copyOnWrite();
            instance.addMoveCardToHandcardsToBeMovedBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardToHanddestinationCard() {
            return instance.hasMoveCardToHanddestinationCard();
        }
        @Override
        public String getMoveCardToHanddestinationCard() {
            return instance.getMoveCardToHanddestinationCard();
        }
        @Override
        public ByteString
        getMoveCardToHanddestinationCardBytes() {
            return instance.getMoveCardToHanddestinationCardBytes();
        }
        public Builder setMoveCardToHanddestinationCard(
                String value) {
            copyOnWrite();
            instance.setMoveCardToHanddestinationCard(value);
            return this;
        }
        public Builder clearMoveCardToHanddestinationCard() {
            copyOnWrite();
            instance.clearMoveCardToHanddestinationCard();
            return this;
        }
        public Builder setMoveCardToHanddestinationCardBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardToHanddestinationCardBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardToHandmoveToLeftElseToRight() {
            return instance.hasMoveCardToHandmoveToLeftElseToRight();
        }

        @Override
        public boolean getMoveCardToHandmoveToLeftElseToRight() {
            return instance.getMoveCardToHandmoveToLeftElseToRight();
        }
        public Builder setMoveCardToHandmoveToLeftElseToRight(boolean value) {
            copyOnWrite();
            instance.setMoveCardToHandmoveToLeftElseToRight(value);
            return this;
        }
        public Builder clearMoveCardToHandmoveToLeftElseToRight() {
            copyOnWrite();
            instance.clearMoveCardToHandmoveToLeftElseToRight();
            return this;
        }

        @Override
        public boolean hasMoveCardToHandplayerID() {
            return instance.hasMoveCardToHandplayerID();
        }
        @Override
        public String getMoveCardToHandplayerID() {
            return instance.getMoveCardToHandplayerID();
        }
        @Override
        public ByteString
        getMoveCardToHandplayerIDBytes() {
            return instance.getMoveCardToHandplayerIDBytes();
        }
        public Builder setMoveCardToHandplayerID(
                String value) {
            copyOnWrite();
            instance.setMoveCardToHandplayerID(value);
            return this;
        }
        public Builder clearMoveCardToHandplayerID() {
            copyOnWrite();
            instance.clearMoveCardToHandplayerID();
            return this;
        }
        public Builder setMoveCardToHandplayerIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardToHandplayerIDBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardInMeldcardToBeMoved() {
            return instance.hasMoveCardInMeldcardToBeMoved();
        }
        @Override
        public String getMoveCardInMeldcardToBeMoved() {
            return instance.getMoveCardInMeldcardToBeMoved();
        }
        @Override
        public ByteString
        getMoveCardInMeldcardToBeMovedBytes() {
            return instance.getMoveCardInMeldcardToBeMovedBytes();
        }
        public Builder setMoveCardInMeldcardToBeMoved(
                String value) {
            copyOnWrite();
            instance.setMoveCardInMeldcardToBeMoved(value);
            return this;
        }
        public Builder clearMoveCardInMeldcardToBeMoved() {
            copyOnWrite();
            instance.clearMoveCardInMeldcardToBeMoved();
            return this;
        }
        public Builder setMoveCardInMeldcardToBeMovedBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardInMeldcardToBeMovedBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardInMelddestinationCard() {
            return instance.hasMoveCardInMelddestinationCard();
        }
        @Override
        public String getMoveCardInMelddestinationCard() {
            return instance.getMoveCardInMelddestinationCard();
        }
        @Override
        public ByteString
        getMoveCardInMelddestinationCardBytes() {
            return instance.getMoveCardInMelddestinationCardBytes();
        }
        public Builder setMoveCardInMelddestinationCard(
                String value) {
            copyOnWrite();
            instance.setMoveCardInMelddestinationCard(value);
            return this;
        }
        public Builder clearMoveCardInMelddestinationCard() {
            copyOnWrite();
            instance.clearMoveCardInMelddestinationCard();
            return this;
        }
        public Builder setMoveCardInMelddestinationCardBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveCardInMelddestinationCardBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
            return instance.hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
        }

        @Override
        public boolean getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
            return instance.getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
        }
        public Builder setMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard(boolean value) {
            copyOnWrite();
            instance.setMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard(value);
            return this;
        }
        public Builder clearMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard() {
            copyOnWrite();
            instance.clearMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
            return this;
        }

        @Override
        public boolean hasMoveMeldmeldToBeMoved() {
            return instance.hasMoveMeldmeldToBeMoved();
        }
        @Override
        public String getMoveMeldmeldToBeMoved() {
            return instance.getMoveMeldmeldToBeMoved();
        }
        @Override
        public ByteString
        getMoveMeldmeldToBeMovedBytes() {
            return instance.getMoveMeldmeldToBeMovedBytes();
        }
        public Builder setMoveMeldmeldToBeMoved(
                String value) {
            copyOnWrite();
            instance.setMoveMeldmeldToBeMoved(value);
            return this;
        }
        public Builder clearMoveMeldmeldToBeMoved() {
            copyOnWrite();
            instance.clearMoveMeldmeldToBeMoved();
            return this;
        }
        public Builder setMoveMeldmeldToBeMovedBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMoveMeldmeldToBeMovedBytes(value);
            return this;
        }

        @Override
        public boolean hasMoveMelddestinationIndex() {
            return instance.hasMoveMelddestinationIndex();
        }
        @Override
        public int getMoveMelddestinationIndex() {
            return instance.getMoveMelddestinationIndex();
        }
        public Builder setMoveMelddestinationIndex(int value) {
            copyOnWrite();
            instance.setMoveMelddestinationIndex(value);
            return this;
        }
        public Builder clearMoveMelddestinationIndex() {
            copyOnWrite();
            instance.clearMoveMelddestinationIndex();
            return this;
        }

        @Override
        public boolean hasAssignValueAndColorToJokerjokerID() {
            return instance.hasAssignValueAndColorToJokerjokerID();
        }
        @Override
        public String getAssignValueAndColorToJokerjokerID() {
            return instance.getAssignValueAndColorToJokerjokerID();
        }
        @Override
        public ByteString
        getAssignValueAndColorToJokerjokerIDBytes() {
            return instance.getAssignValueAndColorToJokerjokerIDBytes();
        }
        public Builder setAssignValueAndColorToJokerjokerID(
                String value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokerjokerID(value);
            return this;
        }
        public Builder clearAssignValueAndColorToJokerjokerID() {
            copyOnWrite();
            instance.clearAssignValueAndColorToJokerjokerID();
            return this;
        }
        public Builder setAssignValueAndColorToJokerjokerIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokerjokerIDBytes(value);
            return this;
        }

        @Override
        public boolean hasAssignValueAndColorToJokercolor() {
            return instance.hasAssignValueAndColorToJokercolor();
        }
        @Override
        public int getAssignValueAndColorToJokercolorValue() {
            return instance.getAssignValueAndColorToJokercolorValue();
        }
        /**
         * Stores the number as given, with no check against PCCardColor. Use the enum setter when
         * the value comes from code.
         */
        public Builder setAssignValueAndColorToJokercolorValue(int value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokercolorValue(value);
            return this;
        }
        @Override
        public PCCardColor getAssignValueAndColorToJokercolor() {
            return instance.getAssignValueAndColorToJokercolor();
        }
        public Builder setAssignValueAndColorToJokercolor(PCCardColor value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokercolor(value);
            return this;
        }
        public Builder clearAssignValueAndColorToJokercolor() {
            copyOnWrite();
            instance.clearAssignValueAndColorToJokercolor();
            return this;
        }

        @Override
        public boolean hasAssignValueAndColorToJokervalue() {
            return instance.hasAssignValueAndColorToJokervalue();
        }
        @Override
        public int getAssignValueAndColorToJokervalueValue() {
            return instance.getAssignValueAndColorToJokervalueValue();
        }
        /**
         * Writes the raw number unchecked; the enum setter below keeps the field to known
         * constants.
         */
        public Builder setAssignValueAndColorToJokervalueValue(int value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokervalueValue(value);
            return this;
        }
        @Override
        public PCCardValue getAssignValueAndColorToJokervalue() {
            return instance.getAssignValueAndColorToJokervalue();
        }
        public Builder setAssignValueAndColorToJokervalue(PCCardValue value) {
            copyOnWrite();
            instance.setAssignValueAndColorToJokervalue(value);
            return this;
        }
        public Builder clearAssignValueAndColorToJokervalue() {
            copyOnWrite();
            instance.clearAssignValueAndColorToJokervalue();
            return this;
        }

        @Override
        public boolean hasFocusScrollViewOnMeldmeldContainingCardUID() {
            return instance.hasFocusScrollViewOnMeldmeldContainingCardUID();
        }
        @Override
        public String getFocusScrollViewOnMeldmeldContainingCardUID() {
            return instance.getFocusScrollViewOnMeldmeldContainingCardUID();
        }
        @Override
        public ByteString
        getFocusScrollViewOnMeldmeldContainingCardUIDBytes() {
            return instance.getFocusScrollViewOnMeldmeldContainingCardUIDBytes();
        }
        public Builder setFocusScrollViewOnMeldmeldContainingCardUID(
                String value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldmeldContainingCardUID(value);
            return this;
        }
        public Builder clearFocusScrollViewOnMeldmeldContainingCardUID() {
            copyOnWrite();
            instance.clearFocusScrollViewOnMeldmeldContainingCardUID();
            return this;
        }
        public Builder setFocusScrollViewOnMeldmeldContainingCardUIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldmeldContainingCardUIDBytes(value);
            return this;
        }

        @Override
        public boolean hasFocusScrollViewOnMeldmeldAtIndex() {
            return instance.hasFocusScrollViewOnMeldmeldAtIndex();
        }
        @Override
        public int getFocusScrollViewOnMeldmeldAtIndex() {
            return instance.getFocusScrollViewOnMeldmeldAtIndex();
        }
        public Builder setFocusScrollViewOnMeldmeldAtIndex(int value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldmeldAtIndex(value);
            return this;
        }
        public Builder clearFocusScrollViewOnMeldmeldAtIndex() {
            copyOnWrite();
            instance.clearFocusScrollViewOnMeldmeldAtIndex();
            return this;
        }

        @Override
        public boolean hasTakeSmallStockInHandMoveplayerHasDiscarded() {
            return instance.hasTakeSmallStockInHandMoveplayerHasDiscarded();
        }
        @Override
        public boolean getTakeSmallStockInHandMoveplayerHasDiscarded() {
            return instance.getTakeSmallStockInHandMoveplayerHasDiscarded();
        }
        public Builder setTakeSmallStockInHandMoveplayerHasDiscarded(boolean value) {
            copyOnWrite();
            instance.setTakeSmallStockInHandMoveplayerHasDiscarded(value);
            return this;
        }
        public Builder clearTakeSmallStockInHandMoveplayerHasDiscarded() {
            copyOnWrite();
            instance.clearTakeSmallStockInHandMoveplayerHasDiscarded();
            return this;
        }

        @Override
        public boolean hasShuffledCardsForNextSmazzataOnlineshuffledCards() {
            return instance.hasShuffledCardsForNextSmazzataOnlineshuffledCards();
        }
        @Override
        public String getShuffledCardsForNextSmazzataOnlineshuffledCards() {
            return instance.getShuffledCardsForNextSmazzataOnlineshuffledCards();
        }
        @Override
        public ByteString
        getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes() {
            return instance.getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes();
        }
        public Builder setShuffledCardsForNextSmazzataOnlineshuffledCards(
                String value) {
            copyOnWrite();
            instance.setShuffledCardsForNextSmazzataOnlineshuffledCards(value);
            return this;
        }
        public Builder clearShuffledCardsForNextSmazzataOnlineshuffledCards() {
            copyOnWrite();
            instance.clearShuffledCardsForNextSmazzataOnlineshuffledCards();
            return this;
        }
        public Builder setShuffledCardsForNextSmazzataOnlineshuffledCardsBytes(
                ByteString value) {
            copyOnWrite();
            instance.setShuffledCardsForNextSmazzataOnlineshuffledCardsBytes(value);
            return this;
        }
    }
}

package com.telvezo.android.cards.gameengine.gamemodel;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PCPlayerMove extends GeneratedMessageLite<PCPlayerMove, PCPlayerMove.Builder>
        implements PCPlayerMoveOrBuilder {

  /**
   * Mutable front for a PCPlayerMove held in instance. Reads go straight to instance. Every
   * mutator calls copyOnWrite() before touching it, so messages already built from this builder
   * never change afterwards. Field names carry the name of their move kind as a prefix, such as
   * CreateNewMeld, SplitMeldInsertingCard or MoveCardInHand.
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  PCPlayerMove, Builder> implements
          PCPlayerMoveOrBuilder {

    @Override

    public Map<String, PCCardValue> getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap() {
      return Collections.unmodifiableMap(
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap());
    }
    @Override

    public PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrDefault(
            String key,
            PCCardValue defaultValue) {

      // throw null raises a NullPointerException, so a null key fails here rather than inside the
      // map lookup.
      if (key == null) { throw null;}
      Map<String, PCCardValue> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
      // The key is looked up twice, once by containsKey and once by get. A key that is present
      // always wins over defaultValue.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrThrow(
            String key) {

      if (key == null) { throw null;}
      Map<String, PCCardValue> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
      if (!map.containsKey(key)) {
        // An absent key throws IllegalArgumentException rather than returning null, so callers can
        // tell a missing joker assignment from a stored one.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder putCreateNewMeldnewMeldCardsValueAssignedIfJoker(
            String key,
            PCCardValue value) {

      if (key == null) { throw null;}
      if (value == null) { throw null;}
      // copyOnWrite runs only after both null checks pass, so a rejected put leaves the builder's
      // message untouched and uncopied. The copy keeps any message already returned by build()
      // from seeing this change.
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerMap().put(key, value);
      return this;
    }
    public Builder putAllCreateNewMeldnewMeldCardsValueAssignedIfJoker(
            Map<String, PCCardValue> values) {
      // Merges into the existing entries. A key already present takes the new value.
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerMap().putAll(values);
      return this;
    }


    /**
     * Deprecated alias that returns exactly what the ValueMap getter returns.
     */
    @Override
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public Map<String, Integer> getCreateNewMeldnewMeldCardsValueAssignedIfJokerValue() {
      return getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
    }
    @Override
    public Map<String, Integer> getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap() {
      return Collections.unmodifiableMap(
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap());
    }
    @Override

    public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrDefault(
            String key,
            int defaultValue) {

      if (key == null) { throw null;}
      Map<String, Integer> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
      // map.get unboxes the stored Integer to int. The containsKey check keeps that unboxing off
      // the absent-key path.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override

    public int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrThrow(
            String key) {

      if (key == null) { throw null;}
      Map<String, Integer> map =
          instance.getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder putCreateNewMeldnewMeldCardsValueAssignedIfJokerValue(
            String key,
            int value) {

      // Only the key is checked for null here, because an int value cannot be null.
      if (key == null) { throw null;}
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap().put(key, value);
      return this;
    }
    public Builder putAllCreateNewMeldnewMeldCardsValueAssignedIfJokerValue(
            Map<String, Integer> values) {
      copyOnWrite();
      instance.getMutableCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap().putAll(values);
      return this;
    }

    /**
     * Presence is tracked apart from the value, so has returns false after a clear even though get
     * then returns the field's default.
     */
    @Override
    public boolean hasCreateNewMeldmeldDestinationIndex() {
      return instance.hasCreateNewMeldmeldDestinationIndex();
    }
    @Override
    public int getCreateNewMeldmeldDestinationIndex() {
      return instance.getCreateNewMeldmeldDestinationIndex();
    }
    /**
     * Sets the value and marks the field present. clear removes both the value and the presence.
     */
    public Builder setCreateNewMeldmeldDestinationIndex(int value) {
      copyOnWrite();
      instance.setCreateNewMeldmeldDestinationIndex(value);
      return this;
    }
    public Builder clearCreateNewMeldmeldDestinationIndex() {
      copyOnWrite();
      instance.clearCreateNewMeldmeldDestinationIndex();
      return this;
    }

    @Override
    public boolean hasFreeCardFromMeldcardUID() {
      return instance.hasFreeCardFromMeldcardUID();
    }
    @Override
    public String getFreeCardFromMeldcardUID() {
      return instance.getFreeCardFromMeldcardUID();
    }
    @Override
    public ByteString getFreeCardFromMeldcardUIDBytes() {
      return instance.getFreeCardFromMeldcardUIDBytes();
    }
    public Builder setFreeCardFromMeldcardUID(String value) {
      copyOnWrite();
      instance.setFreeCardFromMeldcardUID(value);
      return this;
    }
    public Builder clearFreeCardFromMeldcardUID() {
      copyOnWrite();
      instance.clearFreeCardFromMeldcardUID();
      return this;
    }
    /**
     * Stores the string field from raw bytes. It is the same field the String setter and getter
     * use.
     */
    public Builder setFreeCardFromMeldcardUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setFreeCardFromMeldcardUIDBytes(value);
      return this;
    }

    @Override
    public boolean hasSplitMeldFreeingCardfreedCardUID() {
      return instance.hasSplitMeldFreeingCardfreedCardUID();
    }
    @Override
    public String getSplitMeldFreeingCardfreedCardUID() {
      return instance.getSplitMeldFreeingCardfreedCardUID();
    }
    @Override
    public ByteString getSplitMeldFreeingCardfreedCardUIDBytes() {
      return instance.getSplitMeldFreeingCardfreedCardUIDBytes();
    }
    public Builder setSplitMeldFreeingCardfreedCardUID(String value) {
      copyOnWrite();
      instance.setSplitMeldFreeingCardfreedCardUID(value);
      return this;
    }
    public Builder clearSplitMeldFreeingCardfreedCardUID() {
      copyOnWrite();
      instance.clearSplitMeldFreeingCardfreedCardUID();
      return this;
    }
    public Builder setSplitMeldFreeingCardfreedCardUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setSplitMeldFreeingCardfreedCardUIDBytes(value);
      return this;
    }

    @Override
    public boolean hasTakeJokerSplittingMeldjokerUID() {
      return instance.hasTakeJokerSplittingMeldjokerUID();
    }
    @Override
    public String getTakeJokerSplittingMeldjokerUID() {
      return instance.getTakeJokerSplittingMeldjokerUID();
    }
    @Override
    public ByteString getTakeJokerSplittingMeldjokerUIDBytes() {
      return instance.getTakeJokerSplittingMeldjokerUIDBytes();
    }
    public Builder setTakeJokerSplittingMeldjokerUID(String value) {
      copyOnWrite();
      instance.setTakeJokerSplittingMeldjokerUID(value);
      return this;
    }
    public Builder clearTakeJokerSplittingMeldjokerUID() {
      copyOnWrite();
      instance.clearTakeJokerSplittingMeldjokerUID();
      return this;
    }
    public Builder setTakeJokerSplittingMeldjokerUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setTakeJokerSplittingMeldjokerUIDBytes(value);
      return this;
    }

    /**
     * Read-only view of the repeated field. Changes must go through the add, set and clear methods
     * so that copyOnWrite runs first.
     */
    @Override
    public List<String>
        getSplitMeldInsertingCardinsertedCardUIDsList() {
      return Collections.unmodifiableList(
          instance.getSplitMeldInsertingCardinsertedCardUIDsList());
    }
    @Override
    public int getSplitMeldInsertingCardinsertedCardUIDsCount() {
      return instance.getSplitMeldInsertingCardinsertedCardUIDsCount();
    }
    @Override
    public String getSplitMeldInsertingCardinsertedCardUIDs(int index) {
      return instance.getSplitMeldInsertingCardinsertedCardUIDs(index);
    }
    @Override
    public ByteString
        getSplitMeldInsertingCardinsertedCardUIDsBytes(int index) {
      return instance.getSplitMeldInsertingCardinsertedCardUIDsBytes(index);
    }
    /**
     * Replaces the entry at an existing index and does not grow the list. Use add to append.
     */
    public Builder setSplitMeldInsertingCardinsertedCardUIDs(
            int index, String value) {
      copyOnWrite();
      instance.setSplitMeldInsertingCardinsertedCardUIDs(index, value);
      return this;
    }
    public Builder addSplitMeldInsertingCardinsertedCardUIDs(
            String value) {
      copyOnWrite();
      instance.addSplitMeldInsertingCardinsertedCardUIDs(value);
      return this;
    }
    /**
     * Appends each value in iteration order after any entries already present.
     */
    public Builder addAllSplitMeldInsertingCardinsertedCardUIDs(
            Iterable<String> values) {
      copyOnWrite();
      instance.addAllSplitMeldInsertingCardinsertedCardUIDs(values);
      return this;
    }
    /**
     * Empties the list. Count becomes 0.
     */
    public Builder clearSplitMeldInsertingCardinsertedCardUIDs() {
      copyOnWrite();
      instance.clearSplitMeldInsertingCardinsertedCardUIDs();
      return this;
    }
    public Builder addSplitMeldInsertingCardinsertedCardUIDsBytes(
        ByteString value) {
      copyOnWrite();
      instance.addSplitMeldInsertingCardinsertedCardUIDsBytes(value);
      return this;
    }

    @Override
    public boolean hasSplitMeldInsertingCardsourceMeldContainingCardUID() {
      return instance.hasSplitMeldInsertingCardsourceMeldContainingCardUID();
    }
    @Override
    public String getSplitMeldInsertingCardsourceMeldContainingCardUID() {
      return instance.getSplitMeldInsertingCardsourceMeldContainingCardUID();
    }
    @Override
    public ByteString
        getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes() {
      return instance.getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes();
    }
    public Builder setSplitMeldInsertingCardsourceMeldContainingCardUID(
            String value) {
      copyOnWrite();
      instance.setSplitMeldInsertingCardsourceMeldContainingCardUID(value);
      return this;
    }
    public Builder clearSplitMeldInsertingCardsourceMeldContainingCardUID() {
      copyOnWrite();
      instance.clearSplitMeldInsertingCardsourceMeldContainingCardUID();
      return this;
    }
    public Builder setSplitMeldInsertingCardsourceMeldContainingCardUIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setSplitMeldInsertingCardsourceMeldContainingCardUIDBytes(value);
      return this;
    }

    @Override
    public List<String>
        getMoveCardInRemotePlayerHandcardsToBeMovedList() {
      return Collections.unmodifiableList(
          instance.getMoveCardInRemotePlayerHandcardsToBeMovedList());
    }
    @Override
    public int getMoveCardInRemotePlayerHandcardsToBeMovedCount() {
      return instance.getMoveCardInRemotePlayerHandcardsToBeMovedCount();
    }
    @Override
    public String getMoveCardInRemotePlayerHandcardsToBeMoved(int index) {
      return instance.getMoveCardInRemotePlayerHandcardsToBeMoved(index);
    }
    @Override
    public ByteString
        getMoveCardInRemotePlayerHandcardsToBeMovedBytes(int index) {
      return instance.getMoveCardInRemotePlayerHandcardsToBeMovedBytes(index);
    }
    public Builder setMoveCardInRemotePlayerHandcardsToBeMoved(
            int index, String value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandcardsToBeMoved(index, value);
      return this;
    }
    public Builder addMoveCardInRemotePlayerHandcardsToBeMoved(
            String value) {
      copyOnWrite();
      instance.addMoveCardInRemotePlayerHandcardsToBeMoved(value);
      return this;
    }
    public Builder addAllMoveCardInRemotePlayerHandcardsToBeMoved(
            Iterable<String> values) {
      copyOnWrite();
      instance.addAllMoveCardInRemotePlayerHandcardsToBeMoved(values);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHandcardsToBeMoved() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHandcardsToBeMoved();
      return this;
    }
    public Builder addMoveCardInRemotePlayerHandcardsToBeMovedBytes(
        ByteString value) {
      copyOnWrite();
      instance.addMoveCardInRemotePlayerHandcardsToBeMovedBytes(value);
      return this;
    }

    @Override
    public boolean hasMoveCardInRemotePlayerHanddestinationCard() {
      return instance.hasMoveCardInRemotePlayerHanddestinationCard();
    }
    @Override
    public String getMoveCardInRemotePlayerHanddestinationCard() {
      return instance.getMoveCardInRemotePlayerHanddestinationCard();
    }
    @Override
    public ByteString
        getMoveCardInRemotePlayerHanddestinationCardBytes() {
      return instance.getMoveCardInRemotePlayerHanddestinationCardBytes();
    }
    public Builder setMoveCardInRemotePlayerHanddestinationCard(
            String value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHanddestinationCard(value);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHanddestinationCard() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHanddestinationCard();
      return this;
    }
    public Builder setMoveCardInRemotePlayerHanddestinationCardBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHanddestinationCardBytes(value);
      return this;
    }

    /**
     * Presence matters for this boolean, because an unset field and a false value both read as
     * false through get. Only has tells them apart.
     */
    @Override
    public boolean hasMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
      return instance.hasMoveCardInRemotePlayerHandmoveToLeftElseToRight();
    }
    @Override
    public boolean getMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
      return instance.getMoveCardInRemotePlayerHandmoveToLeftElseToRight();
    }
    public Builder setMoveCardInRemotePlayerHandmoveToLeftElseToRight(boolean value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandmoveToLeftElseToRight(value);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHandmoveToLeftElseToRight() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHandmoveToLeftElseToRight();
      return this;
    }

    /**
     * Identifies whose hand the remote move applies to. It is set and read on its own, apart from
     * the list of cards and the destination card.
     */
    @Override
    public boolean hasMoveCardInRemotePlayerHandplayerID() {
      return instance.hasMoveCardInRemotePlayerHandplayerID();
    }
    @Override
    public String getMoveCardInRemotePlayerHandplayerID() {
      return instance.getMoveCardInRemotePlayerHandplayerID();
    }
    @Override
    public ByteString
        getMoveCardInRemotePlayerHandplayerIDBytes() {
      return instance.getMoveCardInRemotePlayerHandplayerIDBytes();
    }
    public Builder setMoveCardInRemotePlayerHandplayerID(
            String value) {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandplayerID(value);
      return this;
    }
    public Builder clearMoveCardInRemotePlayerHandplayerID() {
      copyOnWrite();
      instance.clearMoveCardInRemotePlayerHandplayerID();
      return this;
    }
    public Builder setMoveCardInRemotePlayerHandplayerIDBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setMoveCardInRemotePlayerHandplayerIDBytes(value);
      return this;
    }

    @Override
    public List<String>
        getMoveCardInHandcardsToBeMovedList() {
      return Collections.unmodifiableList(
          instance.getMoveCardInHandcardsToBeMovedList());
    }
    @Override
    public int getMoveCardInHandcardsToBeMovedCount() {
      return instance.getMoveCardInHandcardsToBeMovedCount();
    }
    @Override
    public String getMoveCardInHandcardsToBeMoved(int index) {
      return instance.getMoveCardInHandcardsToBeMoved(index);
    }
    @Override
    public ByteString
        getMoveCardInHandcardsToBeMovedBytes(int index) {
      return instance.getMoveCardInHandcardsToBeMovedBytes(index);
    }
    public Builder setMoveCardInHandcardsToBeMoved(
            int index, String value) {
      copyOnWrite();
      instance.setMoveCardInHandcardsToBeMoved(index, value);
      return this;
    }
    public Builder addMoveCardInHandcardsToBeMoved(
            String value) {
      copyOnWrite();
      instance.addMoveCardInHandcardsToBeMoved(value);
      return this;
    }
    public Builder addAllMoveCardInHandcardsToBeMoved(
            Iterable<String> values) {
      copyOnWrite();
      instance.addAllMoveCardInHandcardsToBeMoved(values);
      return this;
    }
    public Builder clearMoveCardInHandcardsToBeMoved() {
      copyOnWrite();
      instance.clearMoveCardInHandcardsToBeMoved();
      return this;
    }
    public Builder addMoveCardInHandcardsToBeMovedBytes(
        ByteString value) {
      copyOnWrite();
      instance.addMoveCardInHandcardsToBeMovedBytes(value);
      return this;
    }

    @Override
    public boolean hasMoveCardInHanddestinationCard() {
      return instance.hasMoveCardInHanddestinationCard();
    }
    @Override
    public String getMoveCardInHanddestinationCard() {
      return instance.getMoveCardInHanddestinationCard();
    }
    @Override
    public ByteString
        getMoveCardInHanddestinationCardBytes() {
      return instance.getMoveCardInHanddestinationCardBytes();
    }
    public Builder setMoveCardInHanddestinationCard(
            String value) {
      copyOnWrite();
      instance.setMoveCardInHanddestinationCard(value);
      return this;
    }
    public Builder clearMoveCardInHanddestinationCard() {
      copyOnWrite();
      instance.clearMoveCardInHanddestinationCard();
      return this;
    }
    public Builder setMoveCardInHanddestinationCardBytes(
            ByteString value)
     {
      copyOnWrite();
      instance.setMoveCardInHanddestinationCardBytes(value);
      return this;
    }

    /**
     * Works like the remote-hand flag but for the local hand. has distinguishes an unset direction
     * from false.
     */
    @Override
    public boolean hasMoveCardInHandmoveToLeftElseToRight() {
      return instance.hasMoveCardInHandmoveToLeftElseToRight();
    }
    @Override
    public boolean getMoveCardInHandmoveToLeftElseToRight() {
      return instance.getMoveCardInHandmoveToLeftElseToRight();
    }

  }
}

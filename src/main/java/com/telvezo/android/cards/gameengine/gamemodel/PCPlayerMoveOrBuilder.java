package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read-only accessors extending MessageLiteOrBuilder, shaped like PCPlayerHandOrBuilder. Each
 * accessor name joins a prefix such as TakeCardFromStock or MoveCardInHand to a field name, so
 * several fields share a short name like jokerUID or playerID; always go by the full accessor. A
 * singular field reports presence through its has-method, and its getter returns the type default
 * when unset: empty string, 0, false, or the enum constant numbered 0. Check has before treating
 * such a value as chosen. The Bytes getters return the UTF-8 encoding of the matching string.
 * Indexed list getters throw IndexOutOfBoundsException outside 0 to count minus one.
 */
public interface PCPlayerMoveOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCPlayerMove)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return Whether the uuid field is set.
   */
  boolean hasUuid();
  /**
   * @return The uuid.
   */
  String getUuid();
  /**
   * @return The bytes for uuid.
   */
  com.google.protobuf.ByteString
      getUuidBytes();

  /**
   * @return Whether the type field is set.
   */
  boolean hasType();
  /**
   * @return The type.
   */
  PCPlayerMoveType getType();
  /**
   * @return The rawValue for type.
   */
  int getTypeValue();

  /**
   * @return A list containing the takenCardsUIDS.
   */
  java.util.List<String>
      getTakeCardFromDiscardPiletakenCardsUIDSList();
  /**
   * @return The count of takenCardsUIDS.
   */
  int getTakeCardFromDiscardPiletakenCardsUIDSCount();
  /**
   * @param index The index of the element to return.
   * @return The takenCardsUIDS at the given index.
   */
  String getTakeCardFromDiscardPiletakenCardsUIDS(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the takenCardsUIDS at the given index.
   */
  com.google.protobuf.ByteString
      getTakeCardFromDiscardPiletakenCardsUIDSBytes(int index);

  /**
   * @return Whether the insertInHandAtIndex field is set.
   */
  boolean hasTakeCardFromDiscardPileinsertInHandAtIndex();
  /**
   * @return The insertInHandAtIndex.
   */
  int getTakeCardFromDiscardPileinsertInHandAtIndex();

  /**
   * @return Whether the insertBeforeElseAfterInsertInHandAtIndex field is set.
   */
  boolean hasTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex();
  /**
   * @return The insertBeforeElseAfterInsertInHandAtIndex.
   */
  boolean getTakeCardFromDiscardPileinsertBeforeElseAfterInsertInHandAtIndex();

  /**
   * @return A list containing the newMeldCardsUIDS.
   */
  java.util.List<String>
      getCreateNewMeldnewMeldCardsUIDSList();
  /**
   * @return The count of newMeldCardsUIDS.
   */
  int getCreateNewMeldnewMeldCardsUIDSCount();
  /**
   * @param index The index of the element to return.
   * @return The newMeldCardsUIDS at the given index.
   */
  String getCreateNewMeldnewMeldCardsUIDS(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the newMeldCardsUIDS at the given index.
   */
  com.google.protobuf.ByteString
      getCreateNewMeldnewMeldCardsUIDSBytes(int index);

  /**
   * @return Whether the meldDestinationIndex field is set.
   */
  boolean hasCreateNewMeldmeldDestinationIndex();
  /**
   * @return The meldDestinationIndex.
   */
  int getCreateNewMeldmeldDestinationIndex();

  /**
   * @return Whether the takenCardUID field is set.
   */
  boolean hasCreateNewMeldTakingCardFromDiscardPiletakenCardUID();
  /**
   * @return The takenCardUID.
   */
  String getCreateNewMeldTakingCardFromDiscardPiletakenCardUID();
  /**
   * @return The bytes for takenCardUID.
   */
  com.google.protobuf.ByteString
      getCreateNewMeldTakingCardFromDiscardPiletakenCardUIDBytes();

  /**
   * @return Whether the meldDestinationIndex field is set.
   */
  boolean hasCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex();
  /**
   * @return The meldDestinationIndex.
   */
  int getCreateNewMeldTakingCardFromDiscardPilemeldDestinationIndex();

  /**
   * Number of entries in this map. Map fields have no has-method, so an unset map and an empty one
   * both give 0 here.
   */
  int getCreateNewMeldnewMeldCardsValueAssignedIfJokerCount();
  /**
   * True only when key has an entry. Check this before calling the OrThrow getter, or to tell a
   * missing key from one whose value equals the default passed to the OrDefault getter.
   */
  boolean containsCreateNewMeldnewMeldCardsValueAssignedIfJoker(
      String key);
  /**
   * Use {@link #getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap()} instead.
   */
  @Deprecated
  java.util.Map<String, PCCardValue>
  getCreateNewMeldnewMeldCardsValueAssignedIfJoker();
  /**
   * Entries as PCCardValue constants, keyed by the same strings as the Integer map below. The
   * returned map is read-only. Read the Integer map when the exact stored number matters.
   */
  java.util.Map<String, PCCardValue>
  getCreateNewMeldnewMeldCardsValueAssignedIfJokerMap();
  /**
   * Returns defaultValue when key is absent instead of throwing.
   */
  PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrDefault(
      String key,
      PCCardValue defaultValue);
  /**
   * Throws IllegalArgumentException when key is absent, so use it only where an entry must exist.
   */
  PCCardValue getCreateNewMeldnewMeldCardsValueAssignedIfJokerOrThrow(
      String key);

  /**
   * Entry count of the color map, kept apart from the value map. Nothing here forces both maps to
   * hold the same keys.
   */
  int getCreateNewMeldnewMeldCardsColorAssignedIfJokerCount();
  /**
   * Same lookup rule as the value map: true only for a key with an entry.
   */
  boolean containsCreateNewMeldnewMeldCardsColorAssignedIfJoker(
      String key);
  /**
   * Use {@link #getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap()} instead.
   */
  @Deprecated
  java.util.Map<String, PCCardColor>
  getCreateNewMeldnewMeldCardsColorAssignedIfJoker();
  /**
   * Entries as PCCardColor constants. The Integer map below carries the raw numbers for the same
   * keys.
   */
  java.util.Map<String, PCCardColor>
  getCreateNewMeldnewMeldCardsColorAssignedIfJokerMap();
  /**
   * Falls back to defaultValue for a missing key.
   */
  PCCardColor getCreateNewMeldnewMeldCardsColorAssignedIfJokerOrDefault(
      String key,
      PCCardColor defaultValue);
  /**
   * Throws IllegalArgumentException for a missing key.
   */
  PCCardColor getCreateNewMeldnewMeldCardsColorAssignedIfJokerOrThrow(
      String key);

  /**
   * @return Whether the jokerUID field is set.
   */
  boolean hasTakeJokerFromMeldjokerUID();
  /**
   * @return The jokerUID.
   */
  String getTakeJokerFromMeldjokerUID();
  /**
   * @return The bytes for jokerUID.
   */
  com.google.protobuf.ByteString
      getTakeJokerFromMeldjokerUIDBytes();

  /**
   * @return Whether the takingCardUID field is set.
   */
  boolean hasTakeJokerFromMeldtakingCardUID();
  /**
   * @return The takingCardUID.
   */
  String getTakeJokerFromMeldtakingCardUID();
  /**
   * @return The bytes for takingCardUID.
   */
  com.google.protobuf.ByteString
      getTakeJokerFromMeldtakingCardUIDBytes();

  /**
   * @return Whether the jokerUID field is set.
   */
  boolean hasTakeJokerSplittingMeldjokerUID();
  /**
   * @return The jokerUID.
   */
  String getTakeJokerSplittingMeldjokerUID();
  /**
   * @return The bytes for jokerUID.
   */
  com.google.protobuf.ByteString
      getTakeJokerSplittingMeldjokerUIDBytes();

  /**
   * Use {@link #getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap()} instead.
   */
  @Deprecated
  java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsValueAssignedIfJokerValue();
  /**
   * Raw enum numbers of the entries in the PCCardValue map above, one per key. A number with no
   * matching PCCardValue constant can still be read here, which the enum view cannot express.
   */
  java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueMap();
  /**
   * With defaultValue 0, a missing key and a key stored as 0 give the same result, so use the
   * contains method to tell them apart.
   */
  int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrDefault(
      String key,
      int defaultValue);
  /**
   * Throws IllegalArgumentException for a missing key. It returns the stored number even when
   * PCCardValue has no constant for it.
   */
  int getCreateNewMeldnewMeldCardsValueAssignedIfJokerValueOrThrow(
      String key);

  /**
   * Use {@link #getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap()} instead.
   */
  @Deprecated
  java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsColorAssignedIfJokerValue();
  /**
   * Raw numbers of the PCCardColor map entries, with the same keys and the same count.
   */
  java.util.Map<String, Integer>
  getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueMap();
  /**
   * Like the value variant, defaultValue comes back only for a missing key, so pick one that
   * cannot be confused with a stored number.
   */
  int getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueOrDefault(
      String key,
      int defaultValue);
  /**
   * Throws IllegalArgumentException for a missing key.
   */
  int getCreateNewMeldnewMeldCardsColorAssignedIfJokerValueOrThrow(
      String key);

  /**
   * @return Whether the replacingCardUID field is set.
   */
  boolean hasReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID();
  /**
   * @return The replacingCardUID.
   */
  String getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUID();
  /**
   * @return The bytes for replacingCardUID.
   */
  com.google.protobuf.ByteString
      getReplaceAndMoveJokerOrPinellaInMeldreplacingCardUIDBytes();

  /**
   * @return Whether the jokerUID field is set.
   */
  boolean hasReplaceAndMoveJokerOrPinellaInMeldjokerUID();
  /**
   * @return The jokerUID.
   */
  String getReplaceAndMoveJokerOrPinellaInMeldjokerUID();
  /**
   * @return The bytes for jokerUID.
   */
  com.google.protobuf.ByteString
      getReplaceAndMoveJokerOrPinellaInMeldjokerUIDBytes();

  /**
   * @return Whether the takeSmallStockInHandMoveplayerHasDiscarded field is set.
   */
  boolean hasTakeSmallStockInHandMoveplayerHasDiscarded();
  /**
   * @return The takeSmallStockInHandMoveplayerHasDiscarded.
   */
  boolean getTakeSmallStockInHandMoveplayerHasDiscarded();

  /**
   * @return Whether the playerID field is set.
   */
  boolean hasMoveCardToHandplayerID();
  /**
   * @return The playerID.
   */
  String getMoveCardToHandplayerID();
  /**
   * @return The bytes for playerID.
   */
  com.google.protobuf.ByteString
      getMoveCardToHandplayerIDBytes();

  /**
   * @return Whether the insertInHandAtIndex field is set.
   */
  boolean hasTakeCardFromStockinsertInHandAtIndex();
  /**
   * @return The insertInHandAtIndex.
   */
  int getTakeCardFromStockinsertInHandAtIndex();

  /**
   * @return Whether the insertBeforeElseAfterInsertInHandAtIndex field is set.
   */
  boolean hasTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex();
  /**
   * @return The insertBeforeElseAfterInsertInHandAtIndex.
   */
  boolean getTakeCardFromStockinsertBeforeElseAfterInsertInHandAtIndex();

  /**
   * @return A list containing the takenCardsUIDS.
   */
  java.util.List<String>
      getTakeCardFromStocktakenCardsUIDSList();
  /**
   * @return The count of takenCardsUIDS.
   */
  int getTakeCardFromStocktakenCardsUIDSCount();
  /**
   * @param index The index of the element to return.
   * @return The takenCardsUIDS at the given index.
   */
  String getTakeCardFromStocktakenCardsUIDS(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the takenCardsUIDS at the given index.
   */
  com.google.protobuf.ByteString
      getTakeCardFromStocktakenCardsUIDSBytes(int index);

  /**
   * @return Whether the panningElseTapping field is set.
   */
  boolean hasTakeCardFromStockpanningElseTapping();
  /**
   * @return The panningElseTapping.
   */
  boolean getTakeCardFromStockpanningElseTapping();

  /**
   * @return Whether the destinationCard field is set.
   */
  boolean hasMoveCardToHanddestinationCard();
  /**
   * @return The destinationCard.
   */
  String getMoveCardToHanddestinationCard();
  /**
   * @return The bytes for destinationCard.
   */
  com.google.protobuf.ByteString
      getMoveCardToHanddestinationCardBytes();

  /**
   * @return Whether the moveToLeftElseToRight field is set.
   */
  boolean hasMoveCardToHandmoveToLeftElseToRight();
  /**
   * @return The moveToLeftElseToRight.
   */
  boolean getMoveCardToHandmoveToLeftElseToRight();

  /**
   * @return A list containing the cardsToBeMoved.
   */
  java.util.List<String>
      getMoveCardToHandcardsToBeMovedList();
  /**
   * @return The count of cardsToBeMoved.
   */
  int getMoveCardToHandcardsToBeMovedCount();
  /**
   * @param index The index of the element to return.
   * @return The cardsToBeMoved at the given index.
   */
  String getMoveCardToHandcardsToBeMoved(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the cardsToBeMoved at the given index.
   */
  com.google.protobuf.ByteString
      getMoveCardToHandcardsToBeMovedBytes(int index);

  /**
   * @return A list containing the cardsToBeMoved.
   */
  java.util.List<String>
      getMoveCardInRemotePlayerHandcardsToBeMovedList();
  /**
   * @return The count of cardsToBeMoved.
   */
  int getMoveCardInRemotePlayerHandcardsToBeMovedCount();
  /**
   * @param index The index of the element to return.
   * @return The cardsToBeMoved at the given index.
   */
  String getMoveCardInRemotePlayerHandcardsToBeMoved(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the cardsToBeMoved at the given index.
   */
  com.google.protobuf.ByteString
      getMoveCardInRemotePlayerHandcardsToBeMovedBytes(int index);

  /**
   * @return Whether the destinationCard field is set.
   */
  boolean hasMoveCardInRemotePlayerHanddestinationCard();
  /**
   * @return The destinationCard.
   */
  String getMoveCardInRemotePlayerHanddestinationCard();
  /**
   * @return The bytes for destinationCard.
   */
  com.google.protobuf.ByteString
      getMoveCardInRemotePlayerHanddestinationCardBytes();

  /**
   * @return Whether the moveToLeftElseToRight field is set.
   */
  boolean hasMoveCardInRemotePlayerHandmoveToLeftElseToRight();
  /**
   * @return The moveToLeftElseToRight.
   */
  boolean getMoveCardInRemotePlayerHandmoveToLeftElseToRight();

  /**
   * @return Whether the playerID field is set.
   */
  boolean hasMoveCardInRemotePlayerHandplayerID();
  /**
   * @return The playerID.
   */
  String getMoveCardInRemotePlayerHandplayerID();
  /**
   * @return The bytes for playerID.
   */
  com.google.protobuf.ByteString
      getMoveCardInRemotePlayerHandplayerIDBytes();

  /**
   * @return A list containing the cardsToBeMoved.
   */
  java.util.List<String>
      getMoveCardInHandcardsToBeMovedList();
  /**
   * @return The count of cardsToBeMoved.
   */
  int getMoveCardInHandcardsToBeMovedCount();
  /**
   * @param index The index of the element to return.
   * @return The cardsToBeMoved at the given index.
   */
  String getMoveCardInHandcardsToBeMoved(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the cardsToBeMoved at the given index.
   */
  com.google.protobuf.ByteString
      getMoveCardInHandcardsToBeMovedBytes(int index);

  /**
   * @return Whether the destinationCard field is set.
   */
  boolean hasMoveCardInHanddestinationCard();
  /**
   * @return The destinationCard.
   */
  String getMoveCardInHanddestinationCard();
  /**
   * @return The bytes for destinationCard.
   */
  com.google.protobuf.ByteString
      getMoveCardInHanddestinationCardBytes();

  /**
   * @return Whether the moveToLeftElseToRight field is set.
   */
  boolean hasMoveCardInHandmoveToLeftElseToRight();
  /**
   * @return The moveToLeftElseToRight.
   */
  boolean getMoveCardInHandmoveToLeftElseToRight();

  /**
   * @return Whether the playerID field is set.
   */
  boolean hasMoveCardInHandplayerID();
  /**
   * @return The playerID.
   */
  String getMoveCardInHandplayerID();
  /**
   * @return The bytes for playerID.
   */
  com.google.protobuf.ByteString
      getMoveCardInHandplayerIDBytes();

  /**
   * @return Whether the destinationCard field is set.
   */
  boolean hasMoveCardInMelddestinationCard();
  /**
   * @return The destinationCard.
   */
  String getMoveCardInMelddestinationCard();
  /**
   * @return The bytes for destinationCard.
   */
  com.google.protobuf.ByteString
      getMoveCardInMelddestinationCardBytes();

  /**
   * @return Whether the cardToBeMoved field is set.
   */
  boolean hasMoveCardInMeldcardToBeMoved();
  /**
   * @return The cardToBeMoved.
   */
  String getMoveCardInMeldcardToBeMoved();
  /**
   * @return The bytes for cardToBeMoved.
   */
  com.google.protobuf.ByteString
      getMoveCardInMeldcardToBeMovedBytes();

  /**
   * @return Whether the movePreferablyAfterElseBeforeDestinationCard field is set.
   */
  boolean hasMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();
  /**
   * @return The movePreferablyAfterElseBeforeDestinationCard.
   */
  boolean getMoveCardInMeldmovePreferablyAfterElseBeforeDestinationCard();

  /**
   * @return Whether the cardUID field is set.
   */
  boolean hasFreeCardFromMeldcardUID();
  /**
   * @return The cardUID.
   */
  String getFreeCardFromMeldcardUID();
  /**
   * @return The bytes for cardUID.
   */
  com.google.protobuf.ByteString
      getFreeCardFromMeldcardUIDBytes();

  /**
   * @return Whether the meldToBeMoved field is set.
   */
  boolean hasMoveMeldmeldToBeMoved();
  /**
   * @return The meldToBeMoved.
   */
  String getMoveMeldmeldToBeMoved();
  /**
   * @return The bytes for meldToBeMoved.
   */
  com.google.protobuf.ByteString
      getMoveMeldmeldToBeMovedBytes();

  /**
   * @return Whether the destinationIndex field is set.
   */
  boolean hasMoveMelddestinationIndex();
  /**
   * @return The destinationIndex.
   */
  int getMoveMelddestinationIndex();

  /**
   * @return Whether the sourceMeldContainingCardUID field is set.
   */
  boolean hasSplitMeldInsertingCardsourceMeldContainingCardUID();
  /**
   * @return The sourceMeldContainingCardUID.
   */
  String getSplitMeldInsertingCardsourceMeldContainingCardUID();
  /**
   * @return The bytes for sourceMeldContainingCardUID.
   */
  com.google.protobuf.ByteString
      getSplitMeldInsertingCardsourceMeldContainingCardUIDBytes();

  /**
   * @return Whether the freedCardUID field is set.
   */
  boolean hasSplitMeldFreeingCardfreedCardUID();
  /**
   * @return The freedCardUID.
   */
  String getSplitMeldFreeingCardfreedCardUID();
  /**
   * @return The bytes for freedCardUID.
   */
  com.google.protobuf.ByteString
      getSplitMeldFreeingCardfreedCardUIDBytes();

  /**
   * @return A list containing the insertedCardUIDs.
   */
  java.util.List<String>
      getSplitMeldInsertingCardinsertedCardUIDsList();
  /**
   * @return The count of insertedCardUIDs.
   */
  int getSplitMeldInsertingCardinsertedCardUIDsCount();
  /**
   * @param index The index of the element to return.
   * @return The insertedCardUIDs at the given index.
   */
  String getSplitMeldInsertingCardinsertedCardUIDs(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the insertedCardUIDs at the given index.
   */
  com.google.protobuf.ByteString
      getSplitMeldInsertingCardinsertedCardUIDsBytes(int index);

  /**
   * @return Whether the toMeldContainingCardUID field is set.
   */
  boolean hasAttachCardToMeldtoMeldContainingCardUID();
  /**
   * @return The toMeldContainingCardUID.
   */
  String getAttachCardToMeldtoMeldContainingCardUID();
  /**
   * @return The bytes for toMeldContainingCardUID.
   */
  com.google.protobuf.ByteString
      getAttachCardToMeldtoMeldContainingCardUIDBytes();

  /**
   * @return A list containing the cardToBeAttacchedUIDs.
   */
  java.util.List<String>
      getAttachCardToMeldcardToBeAttacchedUIDsList();
  /**
   * @return The count of cardToBeAttacchedUIDs.
   */
  int getAttachCardToMeldcardToBeAttacchedUIDsCount();
  /**
   * @param index The index of the element to return.
   * @return The cardToBeAttacchedUIDs at the given index.
   */
  String getAttachCardToMeldcardToBeAttacchedUIDs(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the cardToBeAttacchedUIDs at the given index.
   */
  com.google.protobuf.ByteString
      getAttachCardToMeldcardToBeAttacchedUIDsBytes(int index);

  /**
   * @return Whether the atPosition field is set.
   */
  boolean hasAttachCardToMeldatPosition();
  /**
   * @return The enum numeric value on the wire for atPosition.
   */
  int getAttachCardToMeldatPositionValue();
  /**
   * @return The atPosition.
   */
  PAttachCardPosition getAttachCardToMeldatPosition();

  /**
   * @return Whether the colorAssignedToCardIfJoker field is set.
   */
  boolean hasAttachCardToMeldcolorAssignedToCardIfJoker();
  /**
   * @return The enum numeric value on the wire for colorAssignedToCardIfJoker.
   */
  int getAttachCardToMeldcolorAssignedToCardIfJokerValue();
  /**
   * @return The colorAssignedToCardIfJoker.
   */
  PCCardColor getAttachCardToMeldcolorAssignedToCardIfJoker();

  /**
   * @return Whether the valueAssignedToCardIfJoker field is set.
   */
  boolean hasAttachCardToMeldvalueAssignedToCardIfJoker();
  /**
   * @return The enum numeric value on the wire for valueAssignedToCardIfJoker.
   */
  int getAttachCardToMeldvalueAssignedToCardIfJokerValue();
  /**
   * @return The valueAssignedToCardIfJoker.
   */
  PCCardValue getAttachCardToMeldvalueAssignedToCardIfJoker();

  /**
   * @return Whether the toMeldContainingCardUID field is set.
   */
  boolean hasAttachCardReorderingMeldtoMeldContainingCardUID();
  /**
   * @return The toMeldContainingCardUID.
   */
  String getAttachCardReorderingMeldtoMeldContainingCardUID();
  /**
   * @return The bytes for toMeldContainingCardUID.
   */
  com.google.protobuf.ByteString
      getAttachCardReorderingMeldtoMeldContainingCardUIDBytes();

  /**
   * @return A list containing the cardToBeAttacchedUIDs.
   */
  java.util.List<String>
      getAttachCardReorderingMeldcardToBeAttacchedUIDsList();
  /**
   * @return The count of cardToBeAttacchedUIDs.
   */
  int getAttachCardReorderingMeldcardToBeAttacchedUIDsCount();
  /**
   * @param index The index of the element to return.
   * @return The cardToBeAttacchedUIDs at the given index.
   */
  String getAttachCardReorderingMeldcardToBeAttacchedUIDs(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the cardToBeAttacchedUIDs at the given index.
   */
  com.google.protobuf.ByteString
      getAttachCardReorderingMeldcardToBeAttacchedUIDsBytes(int index);

  /**
   * @return A list containing the discardedCardUIDs.
   */
  java.util.List<String>
      getDiscardCardToDiscardPilediscardedCardUIDsList();
  /**
   * @return The count of discardedCardUIDs.
   */
  int getDiscardCardToDiscardPilediscardedCardUIDsCount();
  /**
   * @param index The index of the element to return.
   * @return The discardedCardUIDs at the given index.
   */
  String getDiscardCardToDiscardPilediscardedCardUIDs(int index);
  /**
   * @param index The index of the element to return.
   * @return The bytes of the discardedCardUIDs at the given index.
   */
  com.google.protobuf.ByteString
      getDiscardCardToDiscardPilediscardedCardUIDsBytes(int index);

  /**
   * @return Whether the meldContainingCardUID field is set.
   */
  boolean hasFocusScrollViewOnMeldmeldContainingCardUID();
  /**
   * @return The meldContainingCardUID.
   */
  String getFocusScrollViewOnMeldmeldContainingCardUID();
  /**
   * @return The bytes for meldContainingCardUID.
   */
  com.google.protobuf.ByteString
      getFocusScrollViewOnMeldmeldContainingCardUIDBytes();

  /**
   * @return Whether the meldAtIndex field is set.
   */
  boolean hasFocusScrollViewOnMeldmeldAtIndex();
  /**
   * @return The meldAtIndex.
   */
  int getFocusScrollViewOnMeldmeldAtIndex();

  /**
   * @return Whether the requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution field is set.
   */
  boolean hasRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution();
  /**
   * @return The requiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution.
   */
  boolean getRequiresFocusOnGameViewScrollerBeforeNonLocalHumanPlayerExecution();

  /**
   * @return Whether the shuffledCards field is set.
   */
  boolean hasShuffledCardsForNextSmazzataOnlineshuffledCards();
  /**
   * @return The shuffledCards.
   */
  String getShuffledCardsForNextSmazzataOnlineshuffledCards();
  /**
   * @return The bytes for shuffledCards.
   */
  com.google.protobuf.ByteString
      getShuffledCardsForNextSmazzataOnlineshuffledCardsBytes();

  /**
   * @return Whether the jokerID field is set.
   */
  boolean hasAssignValueAndColorToJokerjokerID();
  /**
   * @return The jokerID.
   */
  String getAssignValueAndColorToJokerjokerID();
  /**
   * @return The bytes for jokerID.
   */
  com.google.protobuf.ByteString
      getAssignValueAndColorToJokerjokerIDBytes();

  /**
   * @return Whether the value field is set.
   */
  boolean hasAssignValueAndColorToJokervalue();
  /**
   * @return The enum numeric value on the wire for value.
   */
  int getAssignValueAndColorToJokervalueValue();
  /**
   * @return The value.
   */
  PCCardValue getAssignValueAndColorToJokervalue();

  /**
   * @return Whether the color field is set.
   */
  boolean hasAssignValueAndColorToJokercolor();
  /**
   * @return The enum numeric value on the wire for color.
   */
  int getAssignValueAndColorToJokercolorValue();
  /**
   * @return The color.
   */
  PCCardColor getAssignValueAndColorToJokercolor();
}

package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read-only view shared by a card message and its builder, so code can read either one without
 * building.
 */
public interface PCCardOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * unique identifier
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasUID();
  /**
   * <pre>
   * unique identifier
   * </pre>
   *
   * @return The value.
   */
  java.lang.String getUID();
  /**
   * <pre>
   * unique identifier
   * </pre>
   *
   * @return The bytes for value.
   */
  com.google.protobuf.ByteString
      getUIDBytes();

  /**
   * @return Whether the value field is set.
   */
  boolean hasColor();
  /**
   * @return The enum numeric value on the wire for value.
   */
  int getColorValue();
  /**
   * @return The value.
   */
  com.telvezo.android.cards.gameengine.gamemodel.PCCardColor getColor();

  /**
   * @return Whether the value field is set.
   */
  boolean hasValue();
  /**
   * @return The enum numeric value on the wire for value.
   */
  int getValueValue();
  /**
   * @return The value.
   */
  com.telvezo.android.cards.gameengine.gamemodel.PCCardValue getValue();

  /**
   * @return Whether the value field is set.
   */
  boolean hasRearColor();
  /**
   * @return The enum numeric value on the wire for value.
   */
  int getRearColorValue();
  /**
   * @return The value.
   */
  com.telvezo.android.cards.gameengine.gamemodel.PCCardRearColor getRearColor();

  /**
   * <pre>
   * color assigned to the card when it is a joker
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasColorAssignedIfJoker();
  /**
   * <pre>
   * color assigned to the card when it is a joker
   * </pre>
   *
   * @return The enum numeric value on the wire for value.
   */
  int getColorAssignedIfJokerValue();
  /**
   * <pre>
   * color assigned to the card when it is a joker
   * </pre>
   *
   * @return The value.
   */
  com.telvezo.android.cards.gameengine.gamemodel.PCCardColor getColorAssignedIfJoker();

  /**
   * <pre>
   * value assigned to the card when it is a joker
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasValueAssignedIfJoker();
  /**
   * <pre>
   * value assigned to the card when it is a joker
   * </pre>
   *
   * @return The enum numeric value on the wire for value.
   */
  int getValueAssignedIfJokerValue();
  /**
   * <pre>
   * value assigned to the card when it is a joker
   * </pre>
   *
   * @return The value.
   */
  com.telvezo.android.cards.gameengine.gamemodel.PCCardValue getValueAssignedIfJoker();

  /**
   * <pre>
   * set to true when the card is a pinella
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasIsPinella();
  /**
   * <pre>
   * set to true when the card is a pinella
   * </pre>
   *
   * @return The value.
   */
  boolean getIsPinella();

  /**
   * <pre>
   * set to true when the card is evidenced for error
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasIsEvidenceForError();
  /**
   * <pre>
   * set to true when the card is evidenced for error
   * </pre>
   *
   * @return The value.
   */
  boolean getIsEvidenceForError();

  /**
   * <pre>
   * set to true when the card is evidenced while a drag is in progress
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasIsEvidencedWhileADragIsInProgress();
  /**
   * <pre>
   * set to true when the card is evidenced while a drag is in progress
   * </pre>
   *
   * @return The value.
   */
  boolean getIsEvidencedWhileADragIsInProgress();

  /**
   * <pre>
   * set to true when the card is part of a broken meld
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasIsPartOfABrokenMeld();
  /**
   * <pre>
   * set to true when the card is part of a broken meld
   * </pre>
   *
   * @return The value.
   */
  boolean getIsPartOfABrokenMeld();

  /**
   * <pre>
   * set to true when the card was already in hand at turn begin
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasWasInHandAtTurnBegin();
  /**
   * <pre>
   * set to true when the card was already in hand at turn begin
   * </pre>
   *
   * @return The value.
   */
  boolean getWasInHandAtTurnBegin();

  /**
   * <pre>
   * set to true when the card was on an existing meld at turn begin
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasWasOnExistingMeldAtTurnBegin();
  /**
   * <pre>
   * set to true when the card was on an existing meld at turn begin
   * </pre>
   *
   * @return The value.
   */
  boolean getWasOnExistingMeldAtTurnBegin();

  /**
   * <pre>
   * set to true when the card has been taken from the south player hand during the current turn
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasTakenFromSouthPlayerHandDuringCurrentTurn();
  /**
   * <pre>
   * set to true when the card has been taken from the south player hand during the current turn
   * </pre>
   *
   * @return The value.
   */
  boolean getTakenFromSouthPlayerHandDuringCurrentTurn();

  /**
   * <pre>
   * set to true when the card is locked in the discard pile
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasIsLockedInTheDiscardPile();
  /**
   * <pre>
   * set to true when the card is locked in the discard pile
   * </pre>
   *
   * @return The value.
   */
  boolean getIsLockedInTheDiscardPile();

  /**
   * <pre>
   * set to true when the card has been taken in hand from the discard pile
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasTakenInHandFromDiscardPile();
  /**
   * <pre>
   * set to true when the card has been taken in hand from the discard pile
   * </pre>
   *
   * @return The value.
   */
  boolean getTakenInHandFromDiscardPile();

  /**
   * <pre>
   * set to true when the card has been taken from the stock during the current turn of another(non-south) player
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasTakenInHandFromStockDuringCurrentNonSouthPlayerTurn();
  /**
   * <pre>
   * set to true when the card has been taken from the stock during the current turn of another(non-south) player
   * </pre>
   *
   * @return The value.
   */
  boolean getTakenInHandFromStockDuringCurrentNonSouthPlayerTurn();

  /**
   * <pre>
   * set to true when the card has been taken from the discard pile during the current turn of another(non-south) player
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn();
  /**
   * <pre>
   * set to true when the card has been taken from the discard pile during the current turn of another(non-south) player
   * </pre>
   *
   * @return The value.
   */
  boolean getTakenInHandFromDiscardPileDuringCurrentNonSouthPlayerTurn();

  /**
   * <pre>
   * set to true when the card has been taken from the stock during the current turn of south player
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasTakenInHandFromStockDuringCurrentSouthPlayerTurn();
  /**
   * <pre>
   * set to true when the card has been taken from the stock during the current turn of south player
   * </pre>
   *
   * @return The value.
   */
  boolean getTakenInHandFromStockDuringCurrentSouthPlayerTurn();

  /**
   * <pre>
   * set to true when the card has been taken from the discard pile during the current turn of south player
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
  /**
   * <pre>
   * set to true when the card has been taken from the discard pile during the current turn of south player
   * </pre>
   *
   * @return The value.
   */
  boolean getTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();

  /**
   * <pre>
   * set to true when the card is the first one taken from the stock during the current turn of south player
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn();
  /**
   * <pre>
   * set to true when the card is the first one taken from the stock during the current turn of south player
   * </pre>
   *
   * @return The value.
   */
  boolean getFirstCardTakenInHandFromStockDuringCurrentSouthPlayerTurn();

  /**
   * <pre>
   * set to true when the card is the first one taken from the discard pile during the current turn of south player
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();
  /**
   * <pre>
   * set to true when the card is the first one taken from the discard pile during the current turn of south player
   * </pre>
   *
   * @return The value.
   */
  boolean getFirstCardTakenInHandFromDiscardPileDuringCurrentSouthPlayerTurn();

  /**
   * <pre>
   * set to true when the card has been used to take a joker or pinella from a meld for substitution
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasUsedToTakeJokerOrPinellaFromMeldForSubstitution();
  /**
   * <pre>
   * set to true when the card has been used to take a joker or pinella from a meld for substitution
   * </pre>
   *
   * @return The value.
   */
  boolean getUsedToTakeJokerOrPinellaFromMeldForSubstitution();

  /**
   * <pre>
   * set to true when the card (joker or pinella) has been taken from a meld for substitution
   * </pre>
   *
   * @return Whether the value field is set.
   */
  boolean hasJokerOrPinellaFromMeldTakenForSubstitution();
  /**
   * <pre>
   * set to true when the card (joker or pinella) has been taken from a meld for substitution
   * </pre>
   *
   * @return The value.
   */
  boolean getJokerOrPinellaFromMeldTakenForSubstitution();
}

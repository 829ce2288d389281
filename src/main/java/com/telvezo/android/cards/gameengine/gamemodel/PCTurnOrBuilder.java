package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read-only view shared by PCTurn and PCTurn.Builder, so code that only reads a turn can take
 * either one. For each optional field, the getter returns 0, "" or false when the field is unset.
 * Call the matching has method to tell "unset" from an explicit zero, empty string or false. The
 * moves field has no has method, so an empty list is the only "no moves" signal. On PCTurn,
 * getPlayerIDBytes builds a new UTF-8 ByteString on every call.
 */
public interface PCTurnOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>optional int32 UID = 1;</code>
   * @return Whether the uID field is set.
   */
  boolean hasUID();
  /**
   * <code>optional int32 UID = 1;</code>
   * @return The uID.
   */
  int getUID();

  /**
   * <code>optional string playerID = 2;</code>
   * @return Whether the playerID field is set.
   */
  boolean hasPlayerID();
  /**
   * <code>optional string playerID = 2;</code>
   * @return The playerID.
   */
  java.lang.String getPlayerID();
  /**
   * <code>optional string playerID = 2;</code>
   * @return The bytes for playerID.
   */
  com.google.protobuf.ByteString
      getPlayerIDBytes();

  /**
   * <pre>
   * Number of cards in the player's hand at the beginning of the turn
   * </pre>
   *
   * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
   * @return Whether the numberOfCardsInPlayerHandAtTurnBegin field is set.
   */
  boolean hasNumberOfCardsInPlayerHandAtTurnBegin();
  /**
   * <pre>
   * Number of cards in the player's hand at the beginning of the turn
   * </pre>
   *
   * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
   * @return The numberOfCardsInPlayerHandAtTurnBegin.
   */
  int getNumberOfCardsInPlayerHandAtTurnBegin();

  /**
   * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
   * @return Whether the numberOfPlayerCreatedMeldsAtTurnBegin field is set.
   */
  boolean hasNumberOfPlayerCreatedMeldsAtTurnBegin();
  /**
   * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
   * @return The numberOfPlayerCreatedMeldsAtTurnBegin.
   */
  int getNumberOfPlayerCreatedMeldsAtTurnBegin();

  /**
   * <pre>
   * Whether this turn has been the first turn after the dealing of the cards
   * </pre>
   *
   * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
   * @return Whether the firstTurnPlayedAfterDealingCards field is set.
   */
  boolean hasFirstTurnPlayedAfterDealingCards();
  /**
   * <pre>
   * Whether this turn has been the first turn after the dealing of the cards
   * </pre>
   *
   * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
   * @return The firstTurnPlayedAfterDealingCards.
   */
  boolean getFirstTurnPlayedAfterDealingCards();

  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  java.util.List<PCPlayerMove> 
      getMovesList();
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  PCPlayerMove getMoves(int index);
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  int getMovesCount();
}

/*
 * Maps each game substatus to its protobuf wire number and back, for use by the protobuf lite
 * runtime. Every number-to-constant lookup (valueOf, the value map and the verifier) goes through
 * forNumber, so editing its switch changes all of them at once. The switch must stay in step with
 * the constructor arguments and the *_VALUE constants, because getNumber returns the stored value
 * while forNumber decodes by the switch. UNRECOGNIZED sits outside that mapping with -1.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf enum {@code PCGameSubstatus}
 */
public enum PCGameSubstatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ssunknown = 0;</code>
   */
  ssunknown(0),
  /**
   * <code>buildingModel = 1;</code>
   */
  buildingModel(1),
  /**
   * <code>matchingPlayers = 2;</code>
   */
  matchingPlayers(2),
  /**
   * <code>assigningDealer = 3;</code>
   */
  assigningDealer(3),
  /**
   * <code>shufflingCards = 4;</code>
   */
  shufflingCards(4),
  /**
   * <code>rebuildingDeckFromDiscardPile = 5;</code>
   */
  rebuildingDeckFromDiscardPile(5),
  /**
   * <code>creatingSmallStocks = 6;</code>
   */
  creatingSmallStocks(6),
  /**
   * <code>distributingCards = 7;</code>
   */
  distributingCards(7),
  /**
   * <code>creatingStock = 8;</code>
   */
  creatingStock(8),
  /**
   * <code>creatingEventualDiscardPile = 9;</code>
   */
  creatingEventualDiscardPile(9),
  /**
   * <code>playerTurnInProgress = 10;</code>
   */
  playerTurnInProgress(10),
  /**
   * <code>scoreMatchCompletedWaitingNextMatchStart = 11;</code>
   */
  scoreMatchCompletedWaitingNextMatchStart(11),
  /**
   * <code>scoreGameStartingNextMatch = 12;</code>
   */
  scoreGameStartingNextMatch(12),
  /**
   * <code>scoreGameCompletedShowingWinnerAndFinalScores = 13;</code>
   */
  scoreGameCompletedShowingWinnerAndFinalScores(13),
  /**
   * <code>singleGameCompletedShowingWinner = 14;</code>
   */
  singleGameCompletedShowingWinner(14),
  /**
   * UNRECOGNIZED is never returned by forNumber, and getNumber rejects it, so its -1 never reaches
   * the wire.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ssunknown = 0;</code>
   */
  public static final int ssunknown_VALUE = 0;
  /**
   * <code>buildingModel = 1;</code>
   */
  public static final int buildingModel_VALUE = 1;
  /**
   * <code>matchingPlayers = 2;</code>
   */
  public static final int matchingPlayers_VALUE = 2;
  /**
   * <code>assigningDealer = 3;</code>
   */
  public static final int assigningDealer_VALUE = 3;
  /**
   * <code>shufflingCards = 4;</code>
   */
  public static final int shufflingCards_VALUE = 4;
  /**
   * <code>rebuildingDeckFromDiscardPile = 5;</code>
   */
  public static final int rebuildingDeckFromDiscardPile_VALUE = 5;
  /**
   * <code>creatingSmallStocks = 6;</code>
   */
  public static final int creatingSmallStocks_VALUE = 6;
  /**
   * <code>distributingCards = 7;</code>
   */
  public static final int distributingCards_VALUE = 7;
  /**
   * <code>creatingStock = 8;</code>
   */
  public static final int creatingStock_VALUE = 8;
  /**
   * <code>creatingEventualDiscardPile = 9;</code>
   */
  public static final int creatingEventualDiscardPile_VALUE = 9;
  /**
   * <code>playerTurnInProgress = 10;</code>
   */
  public static final int playerTurnInProgress_VALUE = 10;
  /**
   * <code>scoreMatchCompletedWaitingNextMatchStart = 11;</code>
   */
  public static final int scoreMatchCompletedWaitingNextMatchStart_VALUE = 11;
  /**
   * <code>scoreGameStartingNextMatch = 12;</code>
   */
  public static final int scoreGameStartingNextMatch_VALUE = 12;
  /**
   * <code>scoreGameCompletedShowingWinnerAndFinalScores = 13;</code>
   */
  public static final int scoreGameCompletedShowingWinnerAndFinalScores_VALUE = 13;
  /**
   * <code>singleGameCompletedShowingWinner = 14;</code>
   */
  public static final int singleGameCompletedShowingWinner_VALUE = 14;


  public final int getNumber() {
    // Throwing here keeps -1 from being written as a substatus, so callers that may hold
    // UNRECOGNIZED must test for it before asking for the number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PCGameSubstatus valueOf(int value) {
    // Behaves exactly like forNumber, including returning null for numbers outside 0 to 14.
    return forNumber(value);
  }

  /**
   * Decodes a wire number to its constant; for example, forNumber(10) gives playerTurnInProgress,
   * while forNumber(15) or forNumber(-1) gives null.
   */
  public static PCGameSubstatus forNumber(int value) {
    switch (value) {
      case 0: return ssunknown;
      case 1: return buildingModel;
      case 2: return matchingPlayers;
      case 3: return assigningDealer;
      case 4: return shufflingCards;
      case 5: return rebuildingDeckFromDiscardPile;
      case 6: return creatingSmallStocks;
      case 7: return distributingCards;
      case 8: return creatingStock;
      case 9: return creatingEventualDiscardPile;
      case 10: return playerTurnInProgress;
      case 11: return scoreMatchCompletedWaitingNextMatchStart;
      case 12: return scoreGameStartingNextMatch;
      case 13: return scoreGameCompletedShowingWinnerAndFinalScores;
      case 14: return singleGameCompletedShowingWinner;
      // Any number without a case, negative ones included, yields null rather than UNRECOGNIZED,
      // so callers must handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PCGameSubstatus>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared, stateless map instance whose lookups simply delegate to forNumber, so it can never
   * disagree with the switch.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PCGameSubstatus> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PCGameSubstatus>() {
          public PCGameSubstatus findValueByNumber(int number) {
            return PCGameSubstatus.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PCGameSubstatusVerifier.INSTANCE;
  }

  /**
   * A number counts as in range exactly when forNumber finds a constant for it: 0 to 14 pass,
   * while 15 or -1 fail.
   */
  private static final class PCGameSubstatusVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PCGameSubstatusVerifier();
          public boolean isInRange(int number) {
            return PCGameSubstatus.forNumber(number) != null;
          }
        };

  /**
   * Holds the wire number passed to the constructor, -1 for UNRECOGNIZED, which getNumber refuses
   * to return.
   */
  private final int value;

  private PCGameSubstatus(int value) {
    this.value = value;
  }
}

package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * The four suits, the two joker colors and cnotAssigned, with wire values 0 to 6.
 */
public enum PCCardColor
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>hearts = 0;</code>
   */
  hearts(0),
  /**
   * <code>diamonds = 1;</code>
   */
  diamonds(1),
  /**
   * <code>clubs = 2;</code>
   */
  clubs(2),
  /**
   * <code>spades = 3;</code>
   */
  spades(3),
  /**
   * <code>blackJoker = 4;</code>
   */
  blackJoker(4),
  /**
   * <code>redJoker = 5;</code>
   */
  redJoker(5),
  /**
   * <code>cnotAssigned = 6;</code>
   */
  cnotAssigned(6),
  /**
   * Has no wire number; forNumber never returns it, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>hearts = 0;</code>
   */
  public static final int hearts_VALUE = 0;
  /**
   * <code>diamonds = 1;</code>
   */
  public static final int diamonds_VALUE = 1;
  /**
   * <code>clubs = 2;</code>
   */
  public static final int clubs_VALUE = 2;
  /**
   * <code>spades = 3;</code>
   */
  public static final int spades_VALUE = 3;
  /**
   * <code>blackJoker = 4;</code>
   */
  public static final int blackJoker_VALUE = 4;
  /**
   * <code>redJoker = 5;</code>
   */
  public static final int redJoker_VALUE = 5;
  /**
   * <code>cnotAssigned = 6;</code>
   */
  public static final int cnotAssigned_VALUE = 6;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PCCardColor valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PCCardColor forNumber(int value) {
    // 0 is the default for an unset field, so an unset color reads as hearts.
    switch (value) {
      case 0: return hearts;
      case 1: return diamonds;
      case 2: return clubs;
      case 3: return spades;
      case 4: return blackJoker;
      case 5: return redJoker;
      case 6: return cnotAssigned;
      // Numbers outside 0 to 6 give null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PCCardColor>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PCCardColor> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PCCardColor>() {
          @java.lang.Override
          public PCCardColor findValueByNumber(int number) {
            return PCCardColor.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PCCardColorVerifier.INSTANCE;
  }

  private static final class PCCardColorVerifier 
           implements com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PCCardColorVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                // In range means 0 to 6, so 7 or -1 fails.
                return PCCardColor.forNumber(number) != null;
              }
            };

  private final int value;

  private PCCardColor(int value) {
    this.value = value;
  }
}

package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Kind of container that holds a card.
 */
public enum PCCardContainerType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>notFound = 0;</code>
   */
  notFound(0),
  /**
   * <code>pack = 1;</code>
   */
  pack(1),
  /**
   * <code>meld = 2;</code>
   */
  meld(2),
  /**
   * <code>southPlayerHand = 3;</code>
   */
  southPlayerHand(3),
  /**
   * <code>otherPlayerHand = 4;</code>
   */
  otherPlayerHand(4),
  /**
   * <code>smallStock = 5;</code>
   */
  smallStock(5),
  /**
   * <code>discardPile = 6;</code>
   */
  discardPile(6),
  /**
   * Marks numbers outside 0 to 6. It is never returned by forNumber and has no number of its own.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>notFound = 0;</code>
   */
  public static final int notFound_VALUE = 0;
  /**
   * <code>pack = 1;</code>
   */
  public static final int pack_VALUE = 1;
  /**
   * <code>meld = 2;</code>
   */
  public static final int meld_VALUE = 2;
  /**
   * <code>southPlayerHand = 3;</code>
   */
  public static final int southPlayerHand_VALUE = 3;
  /**
   * <code>otherPlayerHand = 4;</code>
   */
  public static final int otherPlayerHand_VALUE = 4;
  /**
   * <code>smallStock = 5;</code>
   */
  public static final int smallStock_VALUE = 5;
  /**
   * <code>discardPile = 6;</code>
   */
  public static final int discardPile_VALUE = 6;


  @Override
  public final int getNumber() {
    // Throws rather than expose -1 as a wire number.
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
  public static PCCardContainerType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PCCardContainerType forNumber(int value) {
    switch (value) {
      // notFound is 0 and so the default, which makes an unset container type read as notFound.
      case 0: return notFound;
      case 1: return pack;
      case 2: return meld;
      case 3: return southPlayerHand;
      case 4: return otherPlayerHand;
      case 5: return smallStock;
      case 6: return discardPile;
      // Null, not UNRECOGNIZED, for any number without an entry, for example 7.
      default: return null;
    }
  }

  /**
   * The map and the verifier below both delegate to forNumber, so a new entry must also be added
   * to that switch to be accepted.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PCCardContainerType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PCCardContainerType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PCCardContainerType>() {
          @java.lang.Override
          public PCCardContainerType findValueByNumber(int number) {
            return PCCardContainerType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PCCardContainerTypeVerifier.INSTANCE;
  }

  private static final class PCCardContainerTypeVerifier 
           implements com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PCCardContainerTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                // True exactly for 0 through 6.
                return PCCardContainerType.forNumber(number) != null;
              }
            };

  private final int value;

  private PCCardContainerType(int value) {
    this.value = value;
  }
}

package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Position at which a card is attached to a meld: before its first card or after its last card.
 */
public enum PAttachCardPosition
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>apunknown = 0;</code>
   */
  apunknown(0),
  /**
   * <code>insertAtBegin = 1;</code>
   */
  insertAtBegin(1),
  /**
   * <code>appendAtEnd = 2;</code>
   */
  appendAtEnd(2),
  /**
   * Has no wire number of its own; forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>apunknown = 0;</code>
   */
  public static final int apunknown_VALUE = 0;
  /**
   * <code>insertAtBegin = 1;</code>
   */
  public static final int insertAtBegin_VALUE = 1;
  /**
   * <code>appendAtEnd = 2;</code>
   */
  public static final int appendAtEnd_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no valid number, so asking for one throws instead of returning -1.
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
  public static PAttachCardPosition valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PAttachCardPosition forNumber(int value) {
    // apunknown (0) is the default, so an unset position reads as apunknown, not as either
    // placement.
    switch (value) {
      case 0: return apunknown;
      case 1: return insertAtBegin;
      case 2: return appendAtEnd;
      // Unknown numbers, including -1, give null here, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PAttachCardPosition>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PAttachCardPosition> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PAttachCardPosition>() {
          @java.lang.Override
          public PAttachCardPosition findValueByNumber(int number) {
            return PAttachCardPosition.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PAttachCardPositionVerifier.INSTANCE;
  }

  private static final class PAttachCardPositionVerifier 
           implements com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PAttachCardPositionVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                // Accepts exactly 0 to 2, through the same switch as forNumber.
                return PAttachCardPosition.forNumber(number) != null;
              }
            };

  private final int value;

  private PAttachCardPosition(int value) {
    this.value = value;
  }
}

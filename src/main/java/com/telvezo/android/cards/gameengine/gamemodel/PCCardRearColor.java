package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * The two card back colors; blue is 0 and so the default for an unset field.
 */
public enum PCCardRearColor
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>blue = 0;</code>
   */
  blue(0),
  /**
   * <code>red = 1;</code>
   */
  red(1),
  /**
   * Has no wire number of its own; getNumber throws for it and forNumber never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>blue = 0;</code>
   */
  public static final int blue_VALUE = 0;
  /**
   * <code>red = 1;</code>
   */
  public static final int red_VALUE = 1;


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
  public static PCCardRearColor valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PCCardRearColor forNumber(int value) {
    switch (value) {
      case 0: return blue;
      case 1: return red;
      // Any number besides 0 and 1 gives null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PCCardRearColor>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PCCardRearColor> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PCCardRearColor>() {
          @java.lang.Override
          public PCCardRearColor findValueByNumber(int number) {
            return PCCardRearColor.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PCCardRearColorVerifier.INSTANCE;
  }

  private static final class PCCardRearColorVerifier 
           implements com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PCCardRearColorVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                // Accepts only 0 and 1, through the same switch as forNumber.
                return PCCardRearColor.forNumber(number) != null;
              }
            };

  private final int value;

  private PCCardRearColor(int value) {
    this.value = value;
  }
}

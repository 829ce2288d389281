/*
 * Maps the game type (tunknown, single, score) to its protobuf wire numbers 0 to 2 and back.
 * forNumber is the only decoder; valueOf, the value map and the verifier all delegate to it.
 * UNRECOGNIZED carries -1, which getNumber refuses to return.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf enum {@code PCGameType}
 */
public enum PCGameType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>tunknown = 0;</code>
   */
  tunknown(0),
  /**
   * <code>single = 1;</code>
   */
  single(1),
  /**
   * <code>score = 2;</code>
   */
  score(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>tunknown = 0;</code>
   */
  public static final int tunknown_VALUE = 0;
  /**
   * <code>single = 1;</code>
   */
  public static final int single_VALUE = 1;
  /**
   * <code>score = 2;</code>
   */
  public static final int score_VALUE = 2;


  public final int getNumber() {
    // Rejecting UNRECOGNIZED stops -1 from being treated as a real game type number.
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
  public static PCGameType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Decodes a wire number; for example, forNumber(2) gives score, while forNumber(3) gives null,
   * not UNRECOGNIZED.
   */
  public static PCGameType forNumber(int value) {
    switch (value) {
      case 0: return tunknown;
      case 1: return single;
      case 2: return score;
      // Any number other than 0, 1 or 2 falls here, so callers must handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PCGameType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PCGameType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PCGameType>() {
          public PCGameType findValueByNumber(int number) {
            return PCGameType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PCGameTypeVerifier.INSTANCE;
  }

  private static final class PCGameTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PCGameTypeVerifier();
          public boolean isInRange(int number) {
            // Only 0, 1 and 2 count as in range, because that is exactly where forNumber returns
            // non-null.
            return PCGameType.forNumber(number) != null;
          }
        };

  private final int value;

  private PCGameType(int value) {
    this.value = value;
  }
}

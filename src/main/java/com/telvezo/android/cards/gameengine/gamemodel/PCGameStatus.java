/*
 * Maps the game status numbers 0 to 5 (sunknown, playing, completed, interrupting, suspended,
 * destroying) to enum constants and back for the protobuf lite runtime. forNumber is the one
 * lookup behind valueOf, the value map and the verifier. Adding a status therefore means adding
 * both a constant and its switch case; otherwise the new number reads as null and fails
 * verification.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.Internal;

public enum PCGameStatus
    implements Internal.EnumLite {
  /**
   * <code>sunknown = 0;</code>
   */
  sunknown(0),
  /**
   * <code>playing = 1;</code>
   */
  playing(1),
  /**
   * <code>completed = 2;</code>
   */
  completed(2),
  /**
   * <code>interrupting = 3;</code>
   */
  interrupting(3),
  /**
   * <code>suspended = 4;</code>
   */
  suspended(4),
  /**
   * <code>destroying = 5;</code>
   */
  destroying(5),
  /**
   * Placeholder for numbers outside 0 to 5; its -1 is never handed out, since getNumber throws for
   * it and forNumber has no case that returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>sunknown = 0;</code>
   */
  public static final int sunknown_VALUE = 0;
  /**
   * <code>playing = 1;</code>
   */
  public static final int playing_VALUE = 1;
  /**
   * <code>completed = 2;</code>
   */
  public static final int completed_VALUE = 2;
  /**
   * <code>interrupting = 3;</code>
   */
  public static final int interrupting_VALUE = 3;
  /**
   * <code>suspended = 4;</code>
   */
  public static final int suspended_VALUE = 4;
  /**
   * <code>destroying = 5;</code>
   */
  public static final int destroying_VALUE = 5;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static PCGameStatus valueOf(int value) {
    return forNumber(value);
  }

  public static PCGameStatus forNumber(int value) {
    switch (value) {
      case 0: return sunknown;
      case 1: return playing;
      case 2: return completed;
      case 3: return interrupting;
      case 4: return suspended;
      case 5: return destroying;
      // Numbers such as 6 or -1 fall through to null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PCGameStatus>
  internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
          PCGameStatus> internalValueMap =
          new Internal.EnumLiteMap<PCGameStatus>() {
            @Override
            public PCGameStatus findValueByNumber(int number) {
              return PCGameStatus.forNumber(number);
            }
          };

  public static Internal.EnumVerifier
  internalGetVerifier() {
    return PCGameStatusVerifier.INSTANCE;
  }

  private static final class PCGameStatusVerifier implements
          Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
            new PCGameStatusVerifier();
    @Override
    public boolean isInRange(int number) {
      // True for 0 through 5 only; for example, isInRange(5) is true and isInRange(6) is false.
      return PCGameStatus.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Stores each constant's wire number, which getNumber returns unchanged.
   */
  private PCGameStatus(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:PCGameStatus)
}

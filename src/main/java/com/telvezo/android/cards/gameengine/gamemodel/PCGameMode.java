/*
 * Maps the game mode numbers 0 (munknown), 1 (online) and 2 (offline) to enum constants and back
 * for the protobuf lite runtime; the value map and the verifier both go through forNumber, so all
 * three agree on which numbers are valid.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.Internal;

public enum PCGameMode
    implements Internal.EnumLite {
  /**
   * <code>munknown = 0;</code>
   */
  munknown(0),
  /**
   * <code>online = 1;</code>
   */
  online(1),
  /**
   * <code>offline = 2;</code>
   */
  offline(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>munknown = 0;</code>
   */
  public static final int munknown_VALUE = 0;
  /**
   * <code>online = 1;</code>
   */
  public static final int online_VALUE = 1;
  /**
   * <code>offline = 2;</code>
   */
  public static final int offline_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number throws instead of
    // returning -1.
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
  public static PCGameMode valueOf(int value) {
    return forNumber(value);
  }

  public static PCGameMode forNumber(int value) {
    switch (value) {
      case 0: return munknown;
      case 1: return online;
      case 2: return offline;
      // Unknown numbers give null, not UNRECOGNIZED: forNumber(3) and forNumber(-1) both return
      // null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PCGameMode>
  internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
          PCGameMode> internalValueMap =
          new Internal.EnumLiteMap<PCGameMode>() {
            @Override
            public PCGameMode findValueByNumber(int number) {
              return PCGameMode.forNumber(number);
            }
          };

  public static Internal.EnumVerifier
  internalGetVerifier() {
    return PCGameModeVerifier.INSTANCE;
  }

  private static final class PCGameModeVerifier implements
          Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
            new PCGameModeVerifier();
    @Override
    public boolean isInRange(int number) {
      // isInRange(2) is true and isInRange(3) is false, matching the null cases of forNumber.
      return PCGameMode.forNumber(number) != null;
    }
  };

  private final int value;

  /**
   * Each constant stores its wire number here, and getNumber returns it for every constant except
   * UNRECOGNIZED.
   */
  private PCGameMode(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:PCGameMode)
}

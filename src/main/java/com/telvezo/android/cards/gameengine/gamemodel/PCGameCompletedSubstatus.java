/*
 * Maps the completion substatus numbers 0 to 4 to enum constants and back for the protobuf lite
 * runtime. forNumber is the single lookup: the value map and the verifier both delegate to it, so
 * a number it rejects is rejected everywhere. UNRECOGNIZED stands for any number outside that set
 * and has no usable number of its own.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.Internal;

public enum PCGameCompletedSubstatus
    implements Internal.EnumLite {
  /**
   * <code>csunknown = 0;</code>
   */
  csunknown(0),
  /**
   * <code>completedWithWinner = 1;</code>
   */
  completedWithWinner(1),
  /**
   * <code>completedWithDrew = 2;</code>
   */
  completedWithDrew(2),
  /**
   * <code>completedWithVoluntaryInterruption = 3;</code>
   */
  completedWithVoluntaryInterruption(3),
  /**
   * <code>completedWithAccidentalInterruption = 4;</code>
   */
  completedWithAccidentalInterruption(4),
  /**
   * Holds -1 only as a placeholder: getNumber refuses it, and forNumber(-1) returns null rather
   * than this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>csunknown = 0;</code>
   */
  public static final int csunknown_VALUE = 0;
  /**
   * <code>completedWithWinner = 1;</code>
   */
  public static final int completedWithWinner_VALUE = 1;
  /**
   * <code>completedWithDrew = 2;</code>
   */
  public static final int completedWithDrew_VALUE = 2;
  /**
   * <code>completedWithVoluntaryInterruption = 3;</code>
   */
  public static final int completedWithVoluntaryInterruption_VALUE = 3;
  /**
   * <code>completedWithAccidentalInterruption = 4;</code>
   */
  public static final int completedWithAccidentalInterruption_VALUE = 4;


  @Override
  public final int getNumber() {
    // This guard stops the -1 placeholder from being reported as a real number, so callers must
    // check for UNRECOGNIZED before calling getNumber.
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
  public static PCGameCompletedSubstatus valueOf(int value) {
    return forNumber(value);
  }

  public static PCGameCompletedSubstatus forNumber(int value) {
    switch (value) {
      case 0: return csunknown;
      case 1: return completedWithWinner;
      case 2: return completedWithDrew;
      case 3: return completedWithVoluntaryInterruption;
      case 4: return completedWithAccidentalInterruption;
      // Any other number, including -1 and 5, yields null, so callers must handle a null result.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<PCGameCompletedSubstatus>
  internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
          PCGameCompletedSubstatus> internalValueMap =
          new Internal.EnumLiteMap<PCGameCompletedSubstatus>() {
            @Override
            public PCGameCompletedSubstatus findValueByNumber(int number) {
              return PCGameCompletedSubstatus.forNumber(number);
            }
          };

  public static Internal.EnumVerifier
  internalGetVerifier() {
    return PCGameCompletedSubstatusVerifier.INSTANCE;
  }

  private static final class PCGameCompletedSubstatusVerifier implements
          Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE =
            new PCGameCompletedSubstatusVerifier();
    @Override
    public boolean isInRange(int number) {
      // In range exactly for 0 through 4: isInRange(4) is true, and isInRange(5) is false because
      // forNumber returns null.
      return PCGameCompletedSubstatus.forNumber(number) != null;
    }
  };

  private final int value;

  private PCGameCompletedSubstatus(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:PCGameCompletedSubstatus)
}

/*
 * Maps the four table seats south, west, north and east to the numbers 0 to 3 for protobuf lite,
 * plus an UNRECOGNIZED constant. forNumber is the single lookup: valueOf, the value map and the
 * verifier all delegate to it, so a number counts as valid exactly when forNumber returns
 * non-null.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code com.telvezo.android.cards.gameengine.gamemodel.PCPlayerGameTablePosition}
 */
public enum PCPlayerGameTablePosition
        implements Internal.EnumLite {
    /**
     * <code>south = 0;</code>
     */
    south(0),
    /**
     * <code>west = 1;</code>
     */
    west(1),
    /**
     * <code>north = 2;</code>
     */
    north(2),
    /**
     * <code>east = 3;</code>
     */
    east(3),
    /**
     * UNRECOGNIZED holds -1 but has no _VALUE constant, and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>south = 0;</code>
     */
    public static final int south_VALUE = 0;
    /**
     * <code>west = 1;</code>
     */
    public static final int west_VALUE = 1;
    /**
     * <code>north = 2;</code>
     */
    public static final int north_VALUE = 2;
    /**
     * <code>east = 3;</code>
     */
    public static final int east_VALUE = 3;


    @Override
    public final int getNumber() {
        // getNumber throws for UNRECOGNIZED rather than return -1, so its -1 is never handed out
        // as a field number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PCPlayerGameTablePosition valueOf(int value) {
        return forNumber(value);
    }

    public static PCPlayerGameTablePosition forNumber(int value) {
        switch (value) {
            case 0: return south;
            case 1: return west;
            case 2: return north;
            case 3: return east;
            // Any number outside 0 to 3, such as 7 or -1, yields null rather than UNRECOGNIZED, so
            // callers must check for null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<PCPlayerGameTablePosition>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            PCPlayerGameTablePosition> internalValueMap =
            new Internal.EnumLiteMap<PCPlayerGameTablePosition>() {
                @Override
                public PCPlayerGameTablePosition findValueByNumber(int number) {
                    return PCPlayerGameTablePosition.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return PCPlayerGameTablePositionVerifier.INSTANCE;
    }

    private static final class PCPlayerGameTablePositionVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new PCPlayerGameTablePositionVerifier();
        @Override
        public boolean isInRange(int number) {
            // For example, 3 gives east and is in range, while 4 or -1 gives null and is not.
            return PCPlayerGameTablePosition.forNumber(number) != null;
        }
    };

    /**
     * Each constant's number is fixed by its constructor argument; for south it is 0.
     */
    private final int value;

    private PCPlayerGameTablePosition(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.telvezo.android.cards.gameengine.gamemodel.PCPlayerGameTablePosition)
}

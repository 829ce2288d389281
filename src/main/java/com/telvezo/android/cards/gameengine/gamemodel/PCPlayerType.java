package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf enum {@code PCPlayerType}
 */
public enum PCPlayerType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>automa = 0;</code>
     */
    automa(0),
    /**
     * <code>human = 1;</code>
     */
    human(1),
    /**
     * Stands for a player type number this enum does not list. forNumber never returns it, and
     * getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>automa = 0;</code>
     */
    public static final int automa_VALUE = 0;
    /**
     * <code>human = 1;</code>
     */
    public static final int human_VALUE = 1;


    /**
     * Throws IllegalArgumentException for UNRECOGNIZED; automa gives 0 and human gives 1.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PCPlayerType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PCPlayerType forNumber(int value) {
        // The numbers 0 and 1 are what is stored and exchanged, so they must stay in step with the
        // constructor arguments and the _VALUE constants.
        switch (value) {
            case 0:
                return automa;
            case 1:
                return human;
            default:
                // Unknown numbers, including -1, give null rather than UNRECOGNIZED.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PCPlayerType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            PCPlayerType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PCPlayerType>() {
                public PCPlayerType findValueByNumber(int number) {
                    return PCPlayerType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return PCPlayerTypeVerifier.INSTANCE;
    }

    private static final class PCPlayerTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new PCPlayerTypeVerifier();

        public boolean isInRange(int number) {
            // Only 0 and 1 count as in range, matching forNumber exactly.
            return PCPlayerType.forNumber(number) != null;
        }
    }

    private final int value;

    private PCPlayerType(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:PCPlayerType)
}

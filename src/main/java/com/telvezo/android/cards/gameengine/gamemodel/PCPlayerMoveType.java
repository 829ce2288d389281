/*
 * Defines the kinds of player move as constants of a protobuf-lite enum, each tied to a fixed wire
 * number from 0 to 29, plus UNRECOGNIZED at -1. Lookups from a number to a constant all go through
 * forNumber: the deprecated valueOf, the shared value map and the range verifier each delegate to
 * it. That keeps them in agreement, so an unknown number yields null from the lookups and false
 * from the verifier. Going the other way, getNumber returns the stored number but refuses
 * UNRECOGNIZED. Adding a move means adding the constant, its _VALUE field and a forNumber case
 * together.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf enum {@code PCPlayerMoveType}
 */
public enum PCPlayerMoveType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>attachCardToMeld = 0;</code>
     */
    attachCardToMeld(0),
    /**
     * <code>attachCardReorderingMeld = 1;</code>
     */
    attachCardReorderingMeld(1),
    /**
     * <code>moveCardInMeld = 2;</code>
     */
    moveCardInMeld(2),
    /**
     * <code>moveMeld = 3;</code>
     */
    moveMeld(3),
    /**
     * <code>createNewMeld = 4;</code>
     */
    createNewMeld(4),
    /**
     * <code>discardCardToDiscardPile = 5;</code>
     */
    discardCardToDiscardPile(5),
    /**
     * <code>freeCardFromMeld = 6;</code>
     */
    freeCardFromMeld(6),
    /**
     * <code>passTurnToNextPlayer = 7;</code>
     */
    passTurnToNextPlayer(7),
    /**
     * <code>splitMeldFreeingCard = 8;</code>
     */
    splitMeldFreeingCard(8),
    /**
     * <code>splitMeldInsertingCard = 9;</code>
     */
    splitMeldInsertingCard(9),
    /**
     * <code>takeCardFromDiscardPile = 10;</code>
     */
    takeCardFromDiscardPile(10),
    /**
     * <code>createNewMeldTakginCardFromDiscardPile = 11;</code>
     */
    createNewMeldTakginCardFromDiscardPile(11),
    /**
     * <code>takeCardFromStock = 12;</code>
     */
    takeCardFromStock(12),
    /**
     * <code>takeJokerFromMeld = 13;</code>
     */
    takeJokerFromMeld(13),
    /**
     * <code>takeJokerSplittingMeld = 14;</code>
     */
    takeJokerSplittingMeld(14),
    /**
     * <code>toggleDiscardPileIsOpened = 15;</code>
     */
    toggleDiscardPileIsOpened(15),

    /**
     * <code>openDiscardPileIfClosed = 16;</code>
     */
    openDiscardPileIfClosed(16),
    /**
     * <code>closeDiscardPileIfOpened = 17;</code>
     */
    closeDiscardPileIfOpened(17),
    /**
     * <code>sortSouthHandByColor = 18;</code>
     */
    sortSouthHandByColor(18),
    /**
     * <code>sortSouthHandByValue = 19;</code>
     */
    sortSouthHandByValue(19),
    /**
     * <code>moveCardInHand = 20;</code>
     */
    moveCardInHand(20),
    /**
     * <code>moveCardInRemotePlayerHand = 21;</code>
     */
    moveCardInRemotePlayerHand(21),
    /**
     * <code>moveCardToHand = 22;</code>
     */
    moveCardToHand(22),
    /**
     * <code>assignValueAndColorToJoker = 23;</code>
     */
    assignValueAndColorToJoker(23),
    /**
     * <code>focusScrollViewOnMeld = 24;</code>
     */
    focusScrollViewOnMeld(24),
    /**
     * <code>hideCompletedPokers = 25;</code>
     */
    hideCompletedPokers(25),
    /**
     * <code>replaceAndMoveJokerOrPinellaInMeld = 26;</code>
     */
    replaceAndMoveJokerOrPinellaInMeld(26),
    /**
     * <code>moveJokersAtTheirRightLocationInMeld = 27;</code>
     */
    moveJokersAtTheirRightLocationInMeld(27),
    /**
     * <code>takeSmallStockInHand = 28;</code>
     */
    takeSmallStockInHand(28),
    /**
     * <code>shuffledCardsForNextSmazzataOnline = 29;</code>
     */
    shuffledCardsForNextSmazzataOnline(29),
    /**
     * UNRECOGNIZED holds -1, which no forNumber case returns, so numbers outside 0 to 29 never map
     * to it through the lookups here; it can only be reached by name, and getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    /**
     * The lone semicolon ends the constant list; it is required because fields and methods follow
     * the constants.
     */
    ;

    /**
     * <code>attachCardToMeld = 0;</code>
     */
    public static final int attachCardToMeld_VALUE = 0;
    /**
     * <code>attachCardReorderingMeld = 1;</code>
     */
    public static final int attachCardReorderingMeld_VALUE = 1;
    /**
     * <code>moveCardInMeld = 2;</code>
     */
    public static final int moveCardInMeld_VALUE = 2;
    /**
     * <code>moveMeld = 3;</code>
     */
    public static final int moveMeld_VALUE = 3;
    /**
     * <code>createNewMeld = 4;</code>
     */
    public static final int createNewMeld_VALUE = 4;
    /**
     * <code>discardCardToDiscardPile = 5;</code>
     */
    public static final int discardCardToDiscardPile_VALUE = 5;
    /**
     * <code>freeCardFromMeld = 6;</code>
     */
    public static final int freeCardFromMeld_VALUE = 6;
    /**
     * <code>passTurnToNextPlayer = 7;</code>
     */
    public static final int passTurnToNextPlayer_VALUE = 7;
    /**
     * <code>splitMeldFreeingCard = 8;</code>
     */
    public static final int splitMeldFreeingCard_VALUE = 8;
    /**
     * <code>splitMeldInsertingCard = 9;</code>
     */
    public static final int splitMeldInsertingCard_VALUE = 9;
    /**
     * <code>takeCardFromDiscardPile = 10;</code>
     */
    public static final int takeCardFromDiscardPile_VALUE = 10;
    /**
     * <code>createNewMeldTakginCardFromDiscardPile = 11;</code>
     */
    public static final int createNewMeldTakginCardFromDiscardPile_VALUE = 11;
    /**
     * <code>takeCardFromStock = 12;</code>
     */
    public static final int takeCardFromStock_VALUE = 12;
    /**
     * <code>takeJokerFromMeld = 13;</code>
     */
    public static final int takeJokerFromMeld_VALUE = 13;
    /**
     * <code>takeJokerSplittingMeld = 14;</code>
     */
    public static final int takeJokerSplittingMeld_VALUE = 14;
    /**
     * <code>toggleDiscardPileIsOpened = 15;</code>
     */
    public static final int toggleDiscardPileIsOpened_VALUE = 15;
    /**
     * <code>openDiscardPileIfClosed = 16;</code>
     */
    public static final int openDiscardPileIfClosed_VALUE = 16;
    /**
     * <code>closeDiscardPileIfOpened = 17;</code>
     */
    public static final int closeDiscardPileIfOpened_VALUE = 17;
    /**
     * <code>sortSouthHandByColor = 18;</code>
     */
    public static final int sortSouthHandByColor_VALUE = 18;
    /**
     * <code>sortSouthHandByValue = 19;</code>
     */
    public static final int sortSouthHandByValue_VALUE = 19;
    /**
     * <code>moveCardInHand = 20;</code>
     */
    public static final int moveCardInHand_VALUE = 20;
    /**
     * <code>moveCardInRemotePlayerHand = 21;</code>
     */
    public static final int moveCardInRemotePlayerHand_VALUE = 21;
    /**
     * <code>moveCardToHand = 22;</code>
     */
    public static final int moveCardToHand_VALUE = 22;
    /**
     * <code>assignValueAndColorToJoker = 23;</code>
     */
    public static final int assignValueAndColorToJoker_VALUE = 23;
    /**
     * <code>focusScrollViewOnMeld = 24;</code>
     */
    public static final int focusScrollViewOnMeld_VALUE = 24;
    /**
     * <code>hideCompletedPokers = 25;</code>
     */
    public static final int hideCompletedPokers_VALUE = 25;
    /**
     * <code>replaceAndMoveJokerOrPinellaInMeld = 26;</code>
     */
    public static final int replaceAndMoveJokerOrPinellaInMeld_VALUE = 26;
    /**
     * <code>moveJokersAtTheirRightLocationInMeld = 27;</code>
     */
    public static final int moveJokersAtTheirRightLocationInMeld_VALUE = 27;
    /**
     * <code>takeSmallStockInHand = 28;</code>
     */
    public static final int takeSmallStockInHand_VALUE = 28;
    /**
     * <code>shuffledCardsForNextSmazzataOnline = 29;</code>
     */
    public static final int shuffledCardsForNextSmazzataOnline_VALUE = 29;


    /**
     * Returns the wire number stored at construction, for example 3 for moveMeld and 29 for
     * shuffledCardsForNextSmazzataOnline.
     */
    public final int getNumber() {
        // UNRECOGNIZED is checked first because its stored -1 is not a real wire number and must
        // never be written back out.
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
    public static PCPlayerMoveType valueOf(int value) {
        // Kept only as a deprecated alias, so it behaves exactly like forNumber, including
        // returning null for unknown numbers.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PCPlayerMoveType forNumber(int value) {
        // Each case returns the constant built with the same number, so forNumber(c.getNumber())
        // == c holds for every constant except UNRECOGNIZED; for example forNumber(12) returns
        // takeCardFromStock.
        switch (value) {
            // The cases must stay in step with the constructor arguments and the _VALUE fields; a
            // new constant without a case here is never found by number.
            case 0:
                return attachCardToMeld;
            case 1:
                return attachCardReorderingMeld;
            case 2:
                return moveCardInMeld;
            case 3:
                return moveMeld;
            case 4:
                return createNewMeld;
            case 5:
                return discardCardToDiscardPile;
            case 6:
                return freeCardFromMeld;
            case 7:
                return passTurnToNextPlayer;
            case 8:
                return splitMeldFreeingCard;
            case 9:
                return splitMeldInsertingCard;
            case 10:
                return takeCardFromDiscardPile;
            case 11:
                return createNewMeldTakginCardFromDiscardPile;
            case 12:
                return takeCardFromStock;
            case 13:
                return takeJokerFromMeld;
            case 14:
                return takeJokerSplittingMeld;
            case 15:
                return toggleDiscardPileIsOpened;
            case 16:
                return openDiscardPileIfClosed;
            case 17:
                return closeDiscardPileIfOpened;
            case 18:
                return sortSouthHandByColor;
            case 19:
                return sortSouthHandByValue;
            case 20:
                return moveCardInHand;
            case 21:
                return moveCardInRemotePlayerHand;
            case 22:
                return moveCardToHand;
            case 23:
                return assignValueAndColorToJoker;
            case 24:
                return focusScrollViewOnMeld;
            case 25:
                return hideCompletedPokers;
            case 26:
                return replaceAndMoveJokerOrPinellaInMeld;
            case 27:
                return moveJokersAtTheirRightLocationInMeld;
            case 28:
                return takeSmallStockInHand;
            case 29:
                return shuffledCardsForNextSmazzataOnline;
            // Every other input, such as 30 or -1, lands here.
            default:
                // Returning null rather than UNRECOGNIZED means every caller of forNumber or
                // valueOf must check for null before using the result.
                return null;
        }
    }

    /**
     * Hands out the single shared map rather than a new one per call.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<PCPlayerMoveType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The map has no lookup table of its own; each query is answered by forNumber, so it can never
     * disagree with the switch.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            PCPlayerMoveType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PCPlayerMoveType>() {
                // For example, findValueByNumber(5) yields discardCardToDiscardPile and
                // findValueByNumber(40) yields null.
                public PCPlayerMoveType findValueByNumber(int number) {
                    return PCPlayerMoveType.forNumber(number);
                }
            };

    /**
     * Returns the shared verifier, which reports whether a wire number has a matching constant.
     */
    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return PCPlayerMoveTypeVerifier.INSTANCE;
    }

    /**
     * Stateless, so one instance can be shared by all callers.
     */
    private static final class PCPlayerMoveTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        /**
         * Created once when the nested class is first loaded and never replaced.
         */
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new PCPlayerMoveTypeVerifier();

        /**
         * True exactly for 0 through 29, since those are the only numbers forNumber maps to a
         * non-null constant; -1 is reported as out of range even though UNRECOGNIZED holds it.
         */
        public boolean isInRange(int number) {
            return PCPlayerMoveType.forNumber(number) != null;
        }
    }

    /**
     * Final, so each constant's number is fixed for the life of the program; getNumber hides it
     * for UNRECOGNIZED.
     */
    private final int value;

    /**
     * Called once per constant with the number written beside it in the declaration list.
     */
    private PCPlayerMoveType(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:PCPlayerMoveType)
}

package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read accessors for a player. For optional fields, the has method tells an unset field apart from
 * one holding its default, e.g. eliminated reading false either because it was never set or
 * because it was set to false. gameTableLocation offers both the raw number and the enum, so a
 * number the enum does not list can still be read through getGameTableLocationValue.
 */
public interface PCPlayerOrBuilder extends
        // @@protoc_insertion_point(interface_extends:PCPlayer)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the hand field is set.
     */
    boolean hasHand();

    /**
     * @return The hand.
     */
    PCPlayerHand getHand();

    /**
     * @return Whether the type field is set.
     */
    boolean hasType();

    /**
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * @return The type.
     */
    PCPlayerType getType();

    /**
     * @return A list containing the ownedMelds.
     */
    java.util.List<String>
    getOwnedMeldsList();

    /**
     * @return The count of ownedMelds.
     */
    int getOwnedMeldsCount();

    /**
     * @param index The index of the element to return.
     * @return The ownedMelds at the given index.
     */
    String getOwnedMelds(int index);

    /**
     * @param index The index of the value to return.
     * @return The bytes of the ownedMelds at the given index.
     */
    com.google.protobuf.ByteString
    getOwnedMeldsBytes(int index);

    /**
     * @return Whether the automaRandomStrength field is set.
     */
    boolean hasAutomaRandomStrength();

    /**
     * @return The automaRandomStrength.
     */
    double getAutomaRandomStrength();

    /**
     * @return Whether the gameTableLocation field is set.
     */
    boolean hasGameTableLocation();

    /**
     * @return The enum numeric value on the wire for gameTableLocation.
     */
    int getGameTableLocationValue();

    /**
     * @return The gameTableLocation.
     */
    PCPlayerGameTablePosition getGameTableLocation();

    /**
     * @return Whether the tookSmallStockInHisHand field is set.
     */
    boolean hasTookSmallStockInHisHand();

    /**
     * @return The tookSmallStockInHisHand.
     */
    boolean getTookSmallStockInHisHand();

    /**
     * @return Whether the remoteAutomaStrengh field is set.
     */
    boolean hasRemoteAutomaStrengh();

    /**
     * @return The remoteAutomaStrengh.
     */
    double getRemoteAutomaStrengh();

    /**
     * @return Whether the remoteOnlinePlayerIndex field is set.
     */
    boolean hasRemoteOnlinePlayerIndex();

    /**
     * @return The remoteOnlinePlayerIndex.
     */
    int getRemoteOnlinePlayerIndex();

    /**
     * @return Whether the eliminated field is set.
     */
    boolean hasEliminated();

    /**
     * @return The eliminated.
     */
    boolean getEliminated();

    /**
     * @return Whether the wasAlreadyEliminatedAtMatchBegin field is set.
     */
    boolean hasWasAlreadyEliminatedAtMatchBegin();

    /**
     * @return The wasAlreadyEliminatedAtMatchBegin.
     */
    boolean getWasAlreadyEliminatedAtMatchBegin();

    /**
     * Repeated scores have no has method. An absent field shows up as an empty list, not null.
     */
    java.util.List<PCScoreGamePlayerPoints>
    getScoresList();

    /**
     * Valid indexes run from 0 to getScoresCount() - 1.
     */
    PCScoreGamePlayerPoints getScores(int index);

    /**
     * Always equals the size of the list returned by getScoresList.
     */
    int getScoresCount();

    /**
     * @return Whether the firstCreatedMeldAssignementTime field is set.
     */
    boolean hasFirstCreatedMeldAssignementTime();

    /**
     * @return The firstCreatedMeldAssignementTime.
     */
    long getFirstCreatedMeldAssignementTime();

    /**
     * @return Whether the consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews field is set.
     */
    boolean hasConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews();

    /**
     * @return The consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews.
     */
    int getConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews();

    /**
     * @return Whether the playerID field is set.
     */
    boolean hasPlayerID();

    /**
     * @return The playerID.
     */
    String getPlayerID();

    /**
     * @return The bytes for playerID.
     */
    com.google.protobuf.ByteString
    getPlayerIDBytes();

    /**
     * @return Whether the pTookSmallStockInHandDuringThisTurn field is set.
     */
    boolean hasPTookSmallStockInHandDuringThisTurn();

    /**
     * @return The pTookSmallStockInHandDuringThisTurn.
     */
    boolean getPTookSmallStockInHandDuringThisTurn();

    /**
     * @return Whether the askedToSuspend field is set.
     */
    boolean hasAskedToSuspend();

    /**
     * @return The askedToSuspend.
     */
    boolean getAskedToSuspend();

    /**
     * @return Whether the askedToResumeFromSuspension field is set.
     */
    boolean hasAskedToResumeFromSuspension();

    /**
     * @return The askedToResumeFromSuspension.
     */
    boolean getAskedToResumeFromSuspension();

    /**
     * @return Whether the suspended field is set.
     */
    boolean hasSuspended();

    /**
     * @return The suspended.
     */
    boolean getSuspended();

    /**
     * @return Whether the abandoned field is set.
     */
    boolean hasAbandoned();

    /**
     * @return The abandoned.
     */
    boolean getAbandoned();

    /**
     * @return Whether the acceptedInvite field is set.
     */
    boolean hasAcceptedInvite();

    /**
     * @return The acceptedInvite.
     */
    boolean getAcceptedInvite();

    /**
     * @return Whether the refusedInvite field is set.
     */
    boolean hasRefusedInvite();

    /**
     * @return The refusedInvite.
     */
    boolean getRefusedInvite();

    /**
     * @return Whether the alias field is set.
     */
    boolean hasAlias();

    /**
     * @return The alias.
     */
    String getAlias();

    /**
     * @return The bytes for alias.
     */
    com.google.protobuf.ByteString
    getAliasBytes();

    /**
     * @return Whether the leaderboardPosition field is set.
     */
    boolean hasLeaderboardPosition();

    /**
     * @return The leaderboardPosition.
     */
    int getLeaderboardPosition();
}

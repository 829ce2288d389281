package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;

public final class PCPlayer extends
        com.google.protobuf.GeneratedMessageLite<
                PCPlayer, PCPlayer.Builder> implements
        PCPlayerOrBuilder {
    private PCPlayer() {
        alias_ = "";
        playerID_ = "";
        scores_ = emptyProtobufList();
        ownedMelds_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    private int bitField0_;
    public static final int ALIAS_FIELD_NUMBER = 1;
    private String alias_;

    /**
     * <code>optional string alias = 1;</code>
     */
    @java.lang.Override
    public boolean hasAlias() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string alias = 1;</code>
     */
    @java.lang.Override
    public String getAlias() {
        return alias_;
    }

    /**
     * <code>optional string alias = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAliasBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(alias_);
    }

    /**
     * <code>optional string alias = 1;</code>
     */
    private void setAlias(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        alias_ = value;
    }

    /**
     * <code>optional string alias = 1;</code>
     */
    private void clearAlias() {
        bitField0_ &= ~0x00000001;
        alias_ = getDefaultInstance().getAlias();
    }

    /**
     * <code>optional string alias = 1;</code>
     */
    private void setAliasBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        alias_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;

    /**
     * <code>optional PCPlayerType type = 2;</code>
     */
    @java.lang.Override
    public boolean hasType() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional PCPlayerType type = 2;</code>
     */
    @java.lang.Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>optional PCPlayerType type = 2;</code>
     */
    @java.lang.Override
    public PCPlayerType getType() {
        PCPlayerType result = PCPlayerType.forNumber(type_);
        return result == null ? PCPlayerType.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCPlayerType type = 2;</code>
     */
    private void setTypeValue(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
    }

    /**
     * <code>optional PCPlayerType type = 2;</code>
     */
    private void setType(PCPlayerType value) {
        type_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }

    /**
     * <code>optional PCPlayerType type = 2;</code>
     */
    private void clearType() {
        bitField0_ &= ~0x00000002;
        type_ = 0;
    }

    public static final int GAMETABLELOCATION_FIELD_NUMBER = 3;
    private int gameTableLocation_;

    /**
     * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
     */
    @java.lang.Override
    public boolean hasGameTableLocation() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
     */
    @java.lang.Override
    public int getGameTableLocationValue() {
        return gameTableLocation_;
    }

    /**
     * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
     */
    @java.lang.Override
    public PCPlayerGameTablePosition getGameTableLocation() {
        PCPlayerGameTablePosition result = PCPlayerGameTablePosition.forNumber(gameTableLocation_);
        return result == null ? PCPlayerGameTablePosition.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
     */
    private void setGameTableLocationValue(int value) {
        bitField0_ |= 0x00000004;
        gameTableLocation_ = value;
    }

    /**
     * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
     */
    private void setGameTableLocation(PCPlayerGameTablePosition value) {
        gameTableLocation_ = value.getNumber();
        bitField0_ |= 0x00000004;
    }

    /**
     * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
     */
    private void clearGameTableLocation() {
        bitField0_ &= ~0x00000004;
        gameTableLocation_ = 0;
    }

    public static final int REMOTEONLINEPLAYERINDEX_FIELD_NUMBER = 4;
    private int remoteOnlinePlayerIndex_;

    /**
     * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
     */
    @java.lang.Override
    public boolean hasRemoteOnlinePlayerIndex() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
     */
    @java.lang.Override
    public int getRemoteOnlinePlayerIndex() {
        return remoteOnlinePlayerIndex_;
    }

    /**
     * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
     */
    private void setRemoteOnlinePlayerIndex(int value) {
        bitField0_ |= 0x00000008;
        remoteOnlinePlayerIndex_ = value;
    }

    /**
     * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
     */
    private void clearRemoteOnlinePlayerIndex() {
        bitField0_ &= ~0x00000008;
        remoteOnlinePlayerIndex_ = 0;
    }

    public static final int REFUSEDINVITE_FIELD_NUMBER = 5;
    private boolean refusedInvite_;

    /**
     * <code>optional bool refusedInvite = 5;</code>
     */
    @java.lang.Override
    public boolean hasRefusedInvite() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional bool refusedInvite = 5;</code>
     */
    @java.lang.Override
    public boolean getRefusedInvite() {
        return refusedInvite_;
    }

    /**
     * <code>optional bool refusedInvite = 5;</code>
     */
    private void setRefusedInvite(boolean value) {
        bitField0_ |= 0x00000010;
        refusedInvite_ = value;
    }

    /**
     * <code>optional bool refusedInvite = 5;</code>
     */
    private void clearRefusedInvite() {
        bitField0_ &= ~0x00000010;
        refusedInvite_ = false;
    }

    public static final int ACCEPTEDINVITE_FIELD_NUMBER = 6;
    private boolean acceptedInvite_;

    /**
     * <code>optional bool acceptedInvite = 6;</code>
     */
    @java.lang.Override
    public boolean hasAcceptedInvite() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional bool acceptedInvite = 6;</code>
     */
    @java.lang.Override
    public boolean getAcceptedInvite() {
        return acceptedInvite_;
    }

    /**
     * <code>optional bool acceptedInvite = 6;</code>
     */
    private void setAcceptedInvite(boolean value) {
        bitField0_ |= 0x00000020;
        acceptedInvite_ = value;
    }

    /**
     * <code>optional bool acceptedInvite = 6;</code>
     */
    private void clearAcceptedInvite() {
        bitField0_ &= ~0x00000020;
        acceptedInvite_ = false;
    }

    public static final int SUSPENDED_FIELD_NUMBER = 7;
    private boolean suspended_;

    /**
     * <code>optional bool suspended = 7;</code>
     */
    @java.lang.Override
    public boolean hasSuspended() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>optional bool suspended = 7;</code>
     */
    @java.lang.Override
    public boolean getSuspended() {
        return suspended_;
    }

    /**
     * <code>optional bool suspended = 7;</code>
     */
    private void setSuspended(boolean value) {
        bitField0_ |= 0x00000040;
        suspended_ = value;
    }

    /**
     * <code>optional bool suspended = 7;</code>
     */
    private void clearSuspended() {
        bitField0_ &= ~0x00000040;
        suspended_ = false;
    }

    public static final int ASKEDTOSUSPEND_FIELD_NUMBER = 8;
    private boolean askedToSuspend_;

    /**
     * <code>optional bool askedToSuspend = 8;</code>
     */
    @java.lang.Override
    public boolean hasAskedToSuspend() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * <code>optional bool askedToSuspend = 8;</code>
     */
    @java.lang.Override
    public boolean getAskedToSuspend() {
        return askedToSuspend_;
    }

    /**
     * <code>optional bool askedToSuspend = 8;</code>
     */
    private void setAskedToSuspend(boolean value) {
        bitField0_ |= 0x00000080;
        askedToSuspend_ = value;
    }

    /**
     * <code>optional bool askedToSuspend = 8;</code>
     */
    private void clearAskedToSuspend() {
        bitField0_ &= ~0x00000080;
        askedToSuspend_ = false;
    }

    public static final int ASKEDTORESUMEFROMSUSPENSION_FIELD_NUMBER = 9;
    private boolean askedToResumeFromSuspension_;

    /**
     * <code>optional bool askedToResumeFromSuspension = 9;</code>
     */
    @java.lang.Override
    public boolean hasAskedToResumeFromSuspension() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    /**
     * <code>optional bool askedToResumeFromSuspension = 9;</code>
     */
    @java.lang.Override
    public boolean getAskedToResumeFromSuspension() {
        return askedToResumeFromSuspension_;
    }

    /**
     * <code>optional bool askedToResumeFromSuspension = 9;</code>
     */
    private void setAskedToResumeFromSuspension(boolean value) {
        bitField0_ |= 0x00000100;
        askedToResumeFromSuspension_ = value;
    }

    /**
     * <code>optional bool askedToResumeFromSuspension = 9;</code>
     */
    private void clearAskedToResumeFromSuspension() {
        bitField0_ &= ~0x00000100;
        askedToResumeFromSuspension_ = false;
    }

    public static final int PLAYERID_FIELD_NUMBER = 10;
    private String playerID_;

    /**
     * <code>optional string playerID = 10;</code>
     */
    @java.lang.Override
    public boolean hasPlayerID() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    /**
     * <code>optional string playerID = 10;</code>
     */
    @java.lang.Override
    public String getPlayerID() {
        return playerID_;
    }

    /**
     * <code>optional string playerID = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPlayerIDBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(playerID_);
    }

    /**
     * <code>optional string playerID = 10;</code>
     */
    private void setPlayerID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000200;
        playerID_ = value;
    }

    /**
     * <code>optional string playerID = 10;</code>
     */
    private void clearPlayerID() {
        bitField0_ &= ~0x00000200;
        playerID_ = getDefaultInstance().getPlayerID();
    }

    /**
     * <code>optional string playerID = 10;</code>
     */
    private void setPlayerIDBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        playerID_ = value.toStringUtf8();
        bitField0_ |= 0x00000200;
    }

    public static final int ELIMINATED_FIELD_NUMBER = 11;
    private boolean eliminated_;

    /**
     * <code>optional bool eliminated = 11;</code>
     */
    @java.lang.Override
    public boolean hasEliminated() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * <code>optional bool eliminated = 11;</code>
     */
    @java.lang.Override
    public boolean getEliminated() {
        return eliminated_;
    }

    /**
     * <code>optional bool eliminated = 11;</code>
     */
    private void setEliminated(boolean value) {
        bitField0_ |= 0x00000400;
        eliminated_ = value;
    }

    /**
     * <code>optional bool eliminated = 11;</code>
     */
    private void clearEliminated() {
        bitField0_ &= ~0x00000400;
        eliminated_ = false;
    }

    public static final int ABANDONED_FIELD_NUMBER = 12;
    private boolean abandoned_;

    /**
     * <code>optional bool abandoned = 12;</code>
     */
    @java.lang.Override
    public boolean hasAbandoned() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    /**
     * <code>optional bool abandoned = 12;</code>
     */
    @java.lang.Override
    public boolean getAbandoned() {
        return abandoned_;
    }

    /**
     * <code>optional bool abandoned = 12;</code>
     */
    private void setAbandoned(boolean value) {
        bitField0_ |= 0x00000800;
        abandoned_ = value;
    }

    /**
     * <code>optional bool abandoned = 12;</code>
     */
    private void clearAbandoned() {
        bitField0_ &= ~0x00000800;
        abandoned_ = false;
    }

    public static final int WASALREADYELIMINATEDATMATCHBEGIN_FIELD_NUMBER = 13;
    private boolean wasAlreadyEliminatedAtMatchBegin_;

    /**
     * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
     */
    @java.lang.Override
    public boolean hasWasAlreadyEliminatedAtMatchBegin() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    /**
     * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
     */
    @java.lang.Override
    public boolean getWasAlreadyEliminatedAtMatchBegin() {
        return wasAlreadyEliminatedAtMatchBegin_;
    }

    /**
     * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
     */
    private void setWasAlreadyEliminatedAtMatchBegin(boolean value) {
        bitField0_ |= 0x00001000;
        wasAlreadyEliminatedAtMatchBegin_ = value;
    }

    /**
     * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
     */
    private void clearWasAlreadyEliminatedAtMatchBegin() {
        bitField0_ &= ~0x00001000;
        wasAlreadyEliminatedAtMatchBegin_ = false;
    }

    public static final int CONSECUTIVETURNSCOUNTBEGINNEDWITHJUSTONECARDINHANDUSEFULTOCHECKFORDREWS_FIELD_NUMBER = 14;
    private int consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews_;

    /**
     * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
     */
    @java.lang.Override
    public boolean hasConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    /**
     * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
     */
    @java.lang.Override
    public int getConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews() {
        return consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews_;
    }

    /**
     * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
     */
    private void setConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews(int value) {
        bitField0_ |= 0x00002000;
        consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews_ = value;
    }

    /**
     * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
     */
    private void clearConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews() {
        bitField0_ &= ~0x00002000;
        consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews_ = 0;
    }

    public static final int SCORES_FIELD_NUMBER = 15;
    private com.google.protobuf.Internal.ProtobufList<PCScoreGamePlayerPoints> scores_;

    @java.lang.Override
    public java.util.List<PCScoreGamePlayerPoints> getScoresList() {
        return scores_;
    }

    public java.util.List<? extends PCScoreGamePlayerPointsOrBuilder>
    getScoresOrBuilderList() {
        return scores_;
    }

    @java.lang.Override
    public int getScoresCount() {
        return scores_.size();
    }

    @java.lang.Override
    public PCScoreGamePlayerPoints getScores(int index) {
        return scores_.get(index);
    }

    public PCScoreGamePlayerPointsOrBuilder getScoresOrBuilder(
            int index) {
        return scores_.get(index);
    }

    private void ensureScoresIsMutable() {
        com.google.protobuf.Internal.ProtobufList<PCScoreGamePlayerPoints> tmp = scores_;
        if (!tmp.isModifiable()) {
            scores_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setScores(
            int index, PCScoreGamePlayerPoints value) {
        value.getClass();
        ensureScoresIsMutable();
        scores_.set(index, value);
    }

    private void addScores(PCScoreGamePlayerPoints value) {
        value.getClass();
        ensureScoresIsMutable();
        scores_.add(value);
    }

    private void addScores(
            int index, PCScoreGamePlayerPoints value) {
        value.getClass();
        ensureScoresIsMutable();
        scores_.add(index, value);
    }

    private void addAllScores(
            Iterable<? extends PCScoreGamePlayerPoints> values) {
        ensureScoresIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, scores_);
    }

    private void clearScores() {
        scores_ = emptyProtobufList();
    }

    private void removeScores(int index) {
        ensureScoresIsMutable();
        scores_.remove(index);
    }

    public static final int LEADERBOARDPOSITION_FIELD_NUMBER = 16;
    private int leaderboardPosition_;

    /**
     * <code>optional int32 leaderboardPosition = 16;</code>
     */
    @java.lang.Override
    public boolean hasLeaderboardPosition() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    /**
     * <code>optional int32 leaderboardPosition = 16;</code>
     */
    @java.lang.Override
    public int getLeaderboardPosition() {
        return leaderboardPosition_;
    }

    /**
     * <code>optional int32 leaderboardPosition = 16;</code>
     */
    private void setLeaderboardPosition(int value) {
        bitField0_ |= 0x00004000;
        leaderboardPosition_ = value;
    }

    /**
     * <code>optional int32 leaderboardPosition = 16;</code>
     */
    private void clearLeaderboardPosition() {
        bitField0_ &= ~0x00004000;
        leaderboardPosition_ = 0;
    }

    public static final int AUTOMARANDOMSTRENGTH_FIELD_NUMBER = 17;
    private double automaRandomStrength_;

    /**
     * <code>optional double automaRandomStrength = 17;</code>
     */
    @java.lang.Override
    public boolean hasAutomaRandomStrength() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    /**
     * <code>optional double automaRandomStrength = 17;</code>
     */
    @java.lang.Override
    public double getAutomaRandomStrength() {
        return automaRandomStrength_;
    }

    /**
     * <code>optional double automaRandomStrength = 17;</code>
     */
    private void setAutomaRandomStrength(double value) {
        bitField0_ |= 0x00008000;
        automaRandomStrength_ = value;
    }

    /**
     * <code>optional double automaRandomStrength = 17;</code>
     */
    private void clearAutomaRandomStrength() {
        bitField0_ &= ~0x00008000;
        automaRandomStrength_ = 0D;
    }

    public static final int OWNEDMELDS_FIELD_NUMBER = 18;
    private com.google.protobuf.Internal.ProtobufList<String> ownedMelds_;

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    @java.lang.Override
    public java.util.List<String>
    getOwnedMeldsList() {
        return ownedMelds_;
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    @java.lang.Override
    public int getOwnedMeldsCount() {
        return ownedMelds_.size();
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    @java.lang.Override
    public String getOwnedMelds(int index) {
        return ownedMelds_.get(index);
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getOwnedMeldsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                ownedMelds_.get(index));
    }

    private void ensureOwnedMeldsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = ownedMelds_;
        if (!tmp.isModifiable()) {
            ownedMelds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    private void setOwnedMelds(
            int index, String value) {
        value.getClass();
        ensureOwnedMeldsIsMutable();
        ownedMelds_.set(index, value);
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    private void addOwnedMelds(
            String value) {
        value.getClass();
        ensureOwnedMeldsIsMutable();
        ownedMelds_.add(value);
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    private void addAllOwnedMelds(
            Iterable<String> values) {
        ensureOwnedMeldsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, ownedMelds_);
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    private void clearOwnedMelds() {
        ownedMelds_ = emptyProtobufList();
    }

    /**
     * <code>repeated string ownedMelds = 18;</code>
     */
    private void addOwnedMeldsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureOwnedMeldsIsMutable();
        ownedMelds_.add(value.toStringUtf8());
    }

    public static final int TOOKSMALLSTOCKINHISHAND_FIELD_NUMBER = 19;
    private boolean tookSmallStockInHisHand_;

    /**
     * <code>optional bool tookSmallStockInHisHand = 19;</code>
     */
    @java.lang.Override
    public boolean hasTookSmallStockInHisHand() {
        return ((bitField0_ & 0x00010000) != 0);
    }

    /**
     * <code>optional bool tookSmallStockInHisHand = 19;</code>
     */
    @java.lang.Override
    public boolean getTookSmallStockInHisHand() {
        return tookSmallStockInHisHand_;
    }

    /**
     * <code>optional bool tookSmallStockInHisHand = 19;</code>
     */
    private void setTookSmallStockInHisHand(boolean value) {
        bitField0_ |= 0x00010000;
        tookSmallStockInHisHand_ = value;
    }

    /**
     * <code>optional bool tookSmallStockInHisHand = 19;</code>
     */
    private void clearTookSmallStockInHisHand() {
        bitField0_ &= ~0x00010000;
        tookSmallStockInHisHand_ = false;
    }

    public static final int FIRSTCREATEDMELDASSIGNEMENTTIME_FIELD_NUMBER = 20;
    private long firstCreatedMeldAssignementTime_;

    /**
     * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
     */
    @java.lang.Override
    public boolean hasFirstCreatedMeldAssignementTime() {
        return ((bitField0_ & 0x00020000) != 0);
    }

    /**
     * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
     */
    @java.lang.Override
    public long getFirstCreatedMeldAssignementTime() {
        return firstCreatedMeldAssignementTime_;
    }

    /**
     * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
     */
    private void setFirstCreatedMeldAssignementTime(long value) {
        bitField0_ |= 0x00020000;
        firstCreatedMeldAssignementTime_ = value;
    }

    /**
     * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
     */
    private void clearFirstCreatedMeldAssignementTime() {
        bitField0_ &= ~0x00020000;
        firstCreatedMeldAssignementTime_ = 0L;
    }

    public static final int HAND_FIELD_NUMBER = 21;
    private PCPlayerHand hand_;

    /**
     * <code>optional PCPlayerHand hand = 21;</code>
     */
    @java.lang.Override
    public boolean hasHand() {
        return ((bitField0_ & 0x00040000) != 0);
    }

    /**
     * <code>optional PCPlayerHand hand = 21;</code>
     */
    @java.lang.Override
    public PCPlayerHand getHand() {
        return hand_ == null ? PCPlayerHand.getDefaultInstance() : hand_;
    }

    /**
     * <code>optional PCPlayerHand hand = 21;</code>
     */
    private void setHand(PCPlayerHand value) {
        value.getClass();
        hand_ = value;
        bitField0_ |= 0x00040000;
    }

    /**
     * <code>optional PCPlayerHand hand = 21;</code>
     */
    private void mergeHand(PCPlayerHand value) {
        value.getClass();
        if (hand_ != null &&
                hand_ != PCPlayerHand.getDefaultInstance()) {
            hand_ =
                    PCPlayerHand.newBuilder(hand_).mergeFrom(value).buildPartial();
        } else {
            hand_ = value;
        }
        bitField0_ |= 0x00040000;
    }

    /**
     * <code>optional PCPlayerHand hand = 21;</code>
     */
    private void clearHand() {
        hand_ = null;
        bitField0_ &= ~0x00040000;
    }

    public static final int PTOOKSMALLSTOCKINHANDDURINGTHISTURN_FIELD_NUMBER = 22;
    private boolean pTookSmallStockInHandDuringThisTurn_;

    /**
     * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
     */
    @java.lang.Override
    public boolean hasPTookSmallStockInHandDuringThisTurn() {
        return ((bitField0_ & 0x00080000) != 0);
    }

    /**
     * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
     */
    @java.lang.Override
    public boolean getPTookSmallStockInHandDuringThisTurn() {
        return pTookSmallStockInHandDuringThisTurn_;
    }

    /**
     * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
     */
    private void setPTookSmallStockInHandDuringThisTurn(boolean value) {
        bitField0_ |= 0x00080000;
        pTookSmallStockInHandDuringThisTurn_ = value;
    }

    /**
     * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
     */
    private void clearPTookSmallStockInHandDuringThisTurn() {
        bitField0_ &= ~0x00080000;
        pTookSmallStockInHandDuringThisTurn_ = false;
    }

    public static final int REMOTEAUTOMASTRENGH_FIELD_NUMBER = 23;
    private double remoteAutomaStrengh_;

    /**
     * <code>optional double remoteAutomaStrengh = 23;</code>
     */
    @java.lang.Override
    public boolean hasRemoteAutomaStrengh() {
        return ((bitField0_ & 0x00100000) != 0);
    }

    /**
     * <code>optional double remoteAutomaStrengh = 23;</code>
     */
    @java.lang.Override
    public double getRemoteAutomaStrengh() {
        return remoteAutomaStrengh_;
    }

    /**
     * <code>optional double remoteAutomaStrengh = 23;</code>
     */
    private void setRemoteAutomaStrengh(double value) {
        bitField0_ |= 0x00100000;
        remoteAutomaStrengh_ = value;
    }

    /**
     * <code>optional double remoteAutomaStrengh = 23;</code>
     */
    private void clearRemoteAutomaStrengh() {
        bitField0_ &= ~0x00100000;
        remoteAutomaStrengh_ = 0D;
    }

    public static PCPlayer parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayer parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayer parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayer parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayer parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PCPlayer parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCPlayer parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCPlayer parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCPlayer parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PCPlayer parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCPlayer parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCPlayer parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PCPlayer prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PCPlayer, Builder> implements
            PCPlayerOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string alias = 1;</code>
         */
        @java.lang.Override
        public boolean hasAlias() {
            return instance.hasAlias();
        }

        /**
         * <code>optional string alias = 1;</code>
         */
        @java.lang.Override
        public String getAlias() {
            return instance.getAlias();
        }

        /**
         * <code>optional string alias = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAliasBytes() {
            return instance.getAliasBytes();
        }

        /**
         * <code>optional string alias = 1;</code>
         */
        public Builder setAlias(
                String value) {
            copyOnWrite();
            instance.setAlias(value);
            return this;
        }

        /**
         * <code>optional string alias = 1;</code>
         */
        public Builder clearAlias() {
            copyOnWrite();
            instance.clearAlias();
            return this;
        }

        /**
         * <code>optional string alias = 1;</code>
         */
        public Builder setAliasBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAliasBytes(value);
            return this;
        }

        /**
         * <code>optional PCPlayerType type = 2;</code>
         */
        @java.lang.Override
        public boolean hasType() {
            return instance.hasType();
        }

        /**
         * <code>optional PCPlayerType type = 2;</code>
         */
        @java.lang.Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>optional PCPlayerType type = 2;</code>
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * <code>optional PCPlayerType type = 2;</code>
         */
        @java.lang.Override
        public PCPlayerType getType() {
            return instance.getType();
        }

        /**
         * <code>optional PCPlayerType type = 2;</code>
         */
        public Builder setType(PCPlayerType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>optional PCPlayerType type = 2;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
         */
        @java.lang.Override
        public boolean hasGameTableLocation() {
            return instance.hasGameTableLocation();
        }

        /**
         * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
         */
        @java.lang.Override
        public int getGameTableLocationValue() {
            return instance.getGameTableLocationValue();
        }

        /**
         * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
         */
        public Builder setGameTableLocationValue(int value) {
            copyOnWrite();
            instance.setGameTableLocationValue(value);
            return this;
        }

        /**
         * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
         */
        @java.lang.Override
        public PCPlayerGameTablePosition getGameTableLocation() {
            return instance.getGameTableLocation();
        }

        /**
         * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
         */
        public Builder setGameTableLocation(PCPlayerGameTablePosition value) {
            copyOnWrite();
            instance.setGameTableLocation(value);
            return this;
        }

        /**
         * <code>optional PCPlayerGameTablePosition gameTableLocation = 3;</code>
         */
        public Builder clearGameTableLocation() {
            copyOnWrite();
            instance.clearGameTableLocation();
            return this;
        }

        /**
         * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
         */
        @java.lang.Override
        public boolean hasRemoteOnlinePlayerIndex() {
            return instance.hasRemoteOnlinePlayerIndex();
        }

        /**
         * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
         */
        @java.lang.Override
        public int getRemoteOnlinePlayerIndex() {
            return instance.getRemoteOnlinePlayerIndex();
        }

        /**
         * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
         */
        public Builder setRemoteOnlinePlayerIndex(int value) {
            copyOnWrite();
            instance.setRemoteOnlinePlayerIndex(value);
            return this;
        }

        /**
         * <code>optional int32 remoteOnlinePlayerIndex = 4;</code>
         */
        public Builder clearRemoteOnlinePlayerIndex() {
            copyOnWrite();
            instance.clearRemoteOnlinePlayerIndex();
            return this;
        }

        /**
         * <code>optional bool refusedInvite = 5;</code>
         */
        @java.lang.Override
        public boolean hasRefusedInvite() {
            return instance.hasRefusedInvite();
        }

        /**
         * <code>optional bool refusedInvite = 5;</code>
         */
        @java.lang.Override
        public boolean getRefusedInvite() {
            return instance.getRefusedInvite();
        }

        /**
         * <code>optional bool refusedInvite = 5;</code>
         */
        public Builder setRefusedInvite(boolean value) {
            copyOnWrite();
            instance.setRefusedInvite(value);
            return this;
        }

        /**
         * <code>optional bool refusedInvite = 5;</code>
         */
        public Builder clearRefusedInvite() {
            copyOnWrite();
            instance.clearRefusedInvite();
            return this;
        }

        /**
         * <code>optional bool acceptedInvite = 6;</code>
         */
        @java.lang.Override
        public boolean hasAcceptedInvite() {
            return instance.hasAcceptedInvite();
        }

        /**
         * <code>optional bool acceptedInvite = 6;</code>
         */
        @java.lang.Override
        public boolean getAcceptedInvite() {
            return instance.getAcceptedInvite();
        }

        /**
         * <code>optional bool acceptedInvite = 6;</code>
         */
        public Builder setAcceptedInvite(boolean value) {
            copyOnWrite();
            instance.setAcceptedInvite(value);
            return this;
        }

        /**
         * <code>optional bool acceptedInvite = 6;</code>
         */
        public Builder clearAcceptedInvite() {
            copyOnWrite();
            instance.clearAcceptedInvite();
            return this;
        }

        /**
         * <code>optional bool suspended = 7;</code>
         */
        @java.lang.Override
        public boolean hasSuspended() {
            return instance.hasSuspended();
        }

        /**
         * <code>optional bool suspended = 7;</code>
         */
        @java.lang.Override
        public boolean getSuspended() {
            return instance.getSuspended();
        }

        /**
         * <code>optional bool suspended = 7;</code>
         */
        public Builder setSuspended(boolean value) {
            copyOnWrite();
            instance.setSuspended(value);
            return this;
        }

        /**
         * <code>optional bool suspended = 7;</code>
         */
        public Builder clearSuspended() {
            copyOnWrite();
            instance.clearSuspended();
            return this;
        }

        /**
         * <code>optional bool askedToSuspend = 8;</code>
         */
        @java.lang.Override
        public boolean hasAskedToSuspend() {
            return instance.hasAskedToSuspend();
        }

        /**
         * <code>optional bool askedToSuspend = 8;</code>
         */
        @java.lang.Override
        public boolean getAskedToSuspend() {
            return instance.getAskedToSuspend();
        }

        /**
         * <code>optional bool askedToSuspend = 8;</code>
         */
        public Builder setAskedToSuspend(boolean value) {
            copyOnWrite();
            instance.setAskedToSuspend(value);
            return this;
        }

        /**
         * <code>optional bool askedToSuspend = 8;</code>
         */
        public Builder clearAskedToSuspend() {
            copyOnWrite();
            instance.clearAskedToSuspend();
            return this;
        }

        /**
         * <code>optional bool askedToResumeFromSuspension = 9;</code>
         */
        @java.lang.Override
        public boolean hasAskedToResumeFromSuspension() {
            return instance.hasAskedToResumeFromSuspension();
        }

        /**
         * <code>optional bool askedToResumeFromSuspension = 9;</code>
         */
        @java.lang.Override
        public boolean getAskedToResumeFromSuspension() {
            return instance.getAskedToResumeFromSuspension();
        }

        /**
         * <code>optional bool askedToResumeFromSuspension = 9;</code>
         */
        public Builder setAskedToResumeFromSuspension(boolean value) {
            copyOnWrite();
            instance.setAskedToResumeFromSuspension(value);
            return this;
        }

        /**
         * <code>optional bool askedToResumeFromSuspension = 9;</code>
         */
        public Builder clearAskedToResumeFromSuspension() {
            copyOnWrite();
            instance.clearAskedToResumeFromSuspension();
            return this;
        }

        /**
         * <code>optional string playerID = 10;</code>
         */
        @java.lang.Override
        public boolean hasPlayerID() {
            return instance.hasPlayerID();
        }

        /**
         * <code>optional string playerID = 10;</code>
         */
        @java.lang.Override
        public String getPlayerID() {
            return instance.getPlayerID();
        }

        /**
         * <code>optional string playerID = 10;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPlayerIDBytes() {
            return instance.getPlayerIDBytes();
        }

        /**
         * <code>optional string playerID = 10;</code>
         */
        public Builder setPlayerID(
                String value) {
            copyOnWrite();
            instance.setPlayerID(value);
            return this;
        }

        /**
         * <code>optional string playerID = 10;</code>
         */
        public Builder clearPlayerID() {
            copyOnWrite();
            instance.clearPlayerID();
            return this;
        }

        /**
         * <code>optional string playerID = 10;</code>
         */
        public Builder setPlayerIDBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPlayerIDBytes(value);
            return this;
        }

        /**
         * <code>optional bool eliminated = 11;</code>
         */
        @java.lang.Override
        public boolean hasEliminated() {
            return instance.hasEliminated();
        }

        /**
         * <code>optional bool eliminated = 11;</code>
         */
        @java.lang.Override
        public boolean getEliminated() {
            return instance.getEliminated();
        }

        /**
         * <code>optional bool eliminated = 11;</code>
         */
        public Builder setEliminated(boolean value) {
            copyOnWrite();
            instance.setEliminated(value);
            return this;
        }

        /**
         * <code>optional bool eliminated = 11;</code>
         */
        public Builder clearEliminated() {
            copyOnWrite();
            instance.clearEliminated();
            return this;
        }

        /**
         * <code>optional bool abandoned = 12;</code>
         */
        @java.lang.Override
        public boolean hasAbandoned() {
            return instance.hasAbandoned();
        }

        /**
         * <code>optional bool abandoned = 12;</code>
         */
        @java.lang.Override
        public boolean getAbandoned() {
            return instance.getAbandoned();
        }

        /**
         * <code>optional bool abandoned = 12;</code>
         */
        public Builder setAbandoned(boolean value) {
            copyOnWrite();
            instance.setAbandoned(value);
            return this;
        }

        /**
         * <code>optional bool abandoned = 12;</code>
         */
        public Builder clearAbandoned() {
            copyOnWrite();
            instance.clearAbandoned();
            return this;
        }

        /**
         * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
         */
        @java.lang.Override
        public boolean hasWasAlreadyEliminatedAtMatchBegin() {
            return instance.hasWasAlreadyEliminatedAtMatchBegin();
        }

        /**
         * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
         */
        @java.lang.Override
        public boolean getWasAlreadyEliminatedAtMatchBegin() {
            return instance.getWasAlreadyEliminatedAtMatchBegin();
        }

        /**
         * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
         */
        public Builder setWasAlreadyEliminatedAtMatchBegin(boolean value) {
            copyOnWrite();
            instance.setWasAlreadyEliminatedAtMatchBegin(value);
            return this;
        }

        /**
         * <code>optional bool wasAlreadyEliminatedAtMatchBegin = 13;</code>
         */
        public Builder clearWasAlreadyEliminatedAtMatchBegin() {
            copyOnWrite();
            instance.clearWasAlreadyEliminatedAtMatchBegin();
            return this;
        }

        /**
         * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
         */
        @java.lang.Override
        public boolean hasConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews() {
            return instance.hasConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews();
        }

        /**
         * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
         */
        @java.lang.Override
        public int getConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews() {
            return instance.getConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews();
        }

        /**
         * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
         */
        public Builder setConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews(int value) {
            copyOnWrite();
            instance.setConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews(value);
            return this;
        }

        /**
         * <code>optional int32 consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews = 14;</code>
         */
        public Builder clearConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews() {
            copyOnWrite();
            instance.clearConsecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews();
            return this;
        }

        @java.lang.Override
        public java.util.List<PCScoreGamePlayerPoints> getScoresList() {
            return java.util.Collections.unmodifiableList(
                    instance.getScoresList());
        }

        @java.lang.Override
        public int getScoresCount() {
            return instance.getScoresCount();
        }

        @java.lang.Override
        public PCScoreGamePlayerPoints getScores(int index) {
            return instance.getScores(index);
        }

        public Builder setScores(
                int index, PCScoreGamePlayerPoints value) {
            copyOnWrite();
            instance.setScores(index, value);
            return this;
        }

        public Builder setScores(
                int index, PCScoreGamePlayerPoints.Builder builderForValue) {
            copyOnWrite();
            instance.setScores(index,
                    builderForValue.build());
            return this;
        }

        public Builder addScores(PCScoreGamePlayerPoints value) {
            copyOnWrite();
            instance.addScores(value);
            return this;
        }

        public Builder addScores(
                int index, PCScoreGamePlayerPoints value) {
            copyOnWrite();
            instance.addScores(index, value);
            return this;
        }

        public Builder addScores(
                PCScoreGamePlayerPoints.Builder builderForValue) {
            copyOnWrite();
            instance.addScores(builderForValue.build());
            return this;
        }

        public Builder addScores(
                int index, PCScoreGamePlayerPoints.Builder builderForValue) {
            copyOnWrite();
            instance.addScores(index,
                    builderForValue.build());
            return this;
        }

        public Builder addAllScores(
                Iterable<? extends PCScoreGamePlayerPoints> values) {
            copyOnWrite();
            instance.addAllScores(values);
            return this;
        }

        public Builder clearScores() {
            copyOnWrite();
            instance.clearScores();
            return this;
        }

        public Builder removeScores(int index) {
            copyOnWrite();
            instance.removeScores(index);
            return this;
        }

        /**
         * <code>optional int32 leaderboardPosition = 16;</code>
         */
        @java.lang.Override
        public boolean hasLeaderboardPosition() {
            return instance.hasLeaderboardPosition();
        }

        /**
         * <code>optional int32 leaderboardPosition = 16;</code>
         */
        @java.lang.Override
        public int getLeaderboardPosition() {
            return instance.getLeaderboardPosition();
        }

        /**
         * <code>optional int32 leaderboardPosition = 16;</code>
         */
        public Builder setLeaderboardPosition(int value) {
            copyOnWrite();
            instance.setLeaderboardPosition(value);
            return this;
        }

        /**
         * <code>optional int32 leaderboardPosition = 16;</code>
         */
        public Builder clearLeaderboardPosition() {
            copyOnWrite();
            instance.clearLeaderboardPosition();
            return this;
        }

        /**
         * <code>optional double automaRandomStrength = 17;</code>
         */
        @java.lang.Override
        public boolean hasAutomaRandomStrength() {
            return instance.hasAutomaRandomStrength();
        }

        /**
         * <code>optional double automaRandomStrength = 17;</code>
         */
        @java.lang.Override
        public double getAutomaRandomStrength() {
            return instance.getAutomaRandomStrength();
        }

        /**
         * <code>optional double automaRandomStrength = 17;</code>
         */
        public Builder setAutomaRandomStrength(double value) {
            copyOnWrite();
            instance.setAutomaRandomStrength(value);
            return this;
        }

        /**
         * <code>optional double automaRandomStrength = 17;</code>
         */
        public Builder clearAutomaRandomStrength() {
            copyOnWrite();
            instance.clearAutomaRandomStrength();
            return this;
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        @java.lang.Override
        public java.util.List<String>
        getOwnedMeldsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getOwnedMeldsList());
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        @java.lang.Override
        public int getOwnedMeldsCount() {
            return instance.getOwnedMeldsCount();
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        @java.lang.Override
        public String getOwnedMelds(int index) {
            return instance.getOwnedMelds(index);
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getOwnedMeldsBytes(int index) {
            return instance.getOwnedMeldsBytes(index);
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        public Builder setOwnedMelds(
                int index, String value) {
            copyOnWrite();
            instance.setOwnedMelds(index, value);
            return this;
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        public Builder addOwnedMelds(
                String value) {
            copyOnWrite();
            instance.addOwnedMelds(value);
            return this;
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        public Builder addAllOwnedMelds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllOwnedMelds(values);
            return this;
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        public Builder clearOwnedMelds() {
            copyOnWrite();
            instance.clearOwnedMelds();
            return this;
        }

        /**
         * <code>repeated string ownedMelds = 18;</code>
         */
        public Builder addOwnedMeldsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addOwnedMeldsBytes(value);
            return this;
        }

        /**
         * <code>optional bool tookSmallStockInHisHand = 19;</code>
         */
        @java.lang.Override
        public boolean hasTookSmallStockInHisHand() {
            return instance.hasTookSmallStockInHisHand();
        }

        /**
         * <code>optional bool tookSmallStockInHisHand = 19;</code>
         */
        @java.lang.Override
        public boolean getTookSmallStockInHisHand() {
            return instance.getTookSmallStockInHisHand();
        }

        /**
         * <code>optional bool tookSmallStockInHisHand = 19;</code>
         */
        public Builder setTookSmallStockInHisHand(boolean value) {
            copyOnWrite();
            instance.setTookSmallStockInHisHand(value);
            return this;
        }

        /**
         * <code>optional bool tookSmallStockInHisHand = 19;</code>
         */
        public Builder clearTookSmallStockInHisHand() {
            copyOnWrite();
            instance.clearTookSmallStockInHisHand();
            return this;
        }

        /**
         * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
         */
        @java.lang.Override
        public boolean hasFirstCreatedMeldAssignementTime() {
            return instance.hasFirstCreatedMeldAssignementTime();
        }

        /**
         * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
         */
        @java.lang.Override
        public long getFirstCreatedMeldAssignementTime() {
            return instance.getFirstCreatedMeldAssignementTime();
        }

        /**
         * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
         */
        public Builder setFirstCreatedMeldAssignementTime(long value) {
            copyOnWrite();
            instance.setFirstCreatedMeldAssignementTime(value);
            return this;
        }

        /**
         * <code>optional int64 firstCreatedMeldAssignementTime = 20;</code>
         */
        public Builder clearFirstCreatedMeldAssignementTime() {
            copyOnWrite();
            instance.clearFirstCreatedMeldAssignementTime();
            return this;
        }

        /**
         * <code>optional PCPlayerHand hand = 21;</code>
         */
        @java.lang.Override
        public boolean hasHand() {
            return instance.hasHand();
        }

        /**
         * <code>optional PCPlayerHand hand = 21;</code>
         */
        @java.lang.Override
        public PCPlayerHand getHand() {
            return instance.getHand();
        }

        /**
         * <code>optional PCPlayerHand hand = 21;</code>
         */
        public Builder setHand(PCPlayerHand value) {
            copyOnWrite();
            instance.setHand(value);
            return this;
        }

        /**
         * <code>optional PCPlayerHand hand = 21;</code>
         */
        public Builder setHand(
                PCPlayerHand.Builder builderForValue) {
            copyOnWrite();
            instance.setHand(builderForValue.build());
            return this;
        }

        /**
         * <code>optional PCPlayerHand hand = 21;</code>
         */
        public Builder mergeHand(PCPlayerHand value) {
            copyOnWrite();
            instance.mergeHand(value);
            return this;
        }

        /**
         * <code>optional PCPlayerHand hand = 21;</code>
         */
        public Builder clearHand() {
            copyOnWrite();
            instance.clearHand();
            return this;
        }

        /**
         * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
         */
        @java.lang.Override
        public boolean hasPTookSmallStockInHandDuringThisTurn() {
            return instance.hasPTookSmallStockInHandDuringThisTurn();
        }

        /**
         * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
         */
        @java.lang.Override
        public boolean getPTookSmallStockInHandDuringThisTurn() {
            return instance.getPTookSmallStockInHandDuringThisTurn();
        }

        /**
         * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
         */
        public Builder setPTookSmallStockInHandDuringThisTurn(boolean value) {
            copyOnWrite();
            instance.setPTookSmallStockInHandDuringThisTurn(value);
            return this;
        }

        /**
         * <code>optional bool pTookSmallStockInHandDuringThisTurn = 22;</code>
         */
        public Builder clearPTookSmallStockInHandDuringThisTurn() {
            copyOnWrite();
            instance.clearPTookSmallStockInHandDuringThisTurn();
            return this;
        }

        /**
         * <code>optional double remoteAutomaStrengh = 23;</code>
         */
        @java.lang.Override
        public boolean hasRemoteAutomaStrengh() {
            return instance.hasRemoteAutomaStrengh();
        }

        /**
         * <code>optional double remoteAutomaStrengh = 23;</code>
         */
        @java.lang.Override
        public double getRemoteAutomaStrengh() {
            return instance.getRemoteAutomaStrengh();
        }

        /**
         * <code>optional double remoteAutomaStrengh = 23;</code>
         */
        public Builder setRemoteAutomaStrengh(double value) {
            copyOnWrite();
            instance.setRemoteAutomaStrengh(value);
            return this;
        }

        /**
         * <code>optional double remoteAutomaStrengh = 23;</code>
         */
        public Builder clearRemoteAutomaStrengh() {
            copyOnWrite();
            instance.clearRemoteAutomaStrengh();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCPlayer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "alias_",
                        "type_",
                        "gameTableLocation_",
                        "remoteOnlinePlayerIndex_",
                        "refusedInvite_",
                        "acceptedInvite_",
                        "suspended_",
                        "askedToSuspend_",
                        "askedToResumeFromSuspension_",
                        "playerID_",
                        "eliminated_",
                        "abandoned_",
                        "wasAlreadyEliminatedAtMatchBegin_",
                        "consecutiveTurnsCountBeginnedWithJustOneCardInHandUsefulToCheckForDrews_",
                        "scores_",
                        PCScoreGamePlayerPoints.class,
                        "leaderboardPosition_",
                        "automaRandomStrength_",
                        "ownedMelds_",
                        "tookSmallStockInHisHand_",
                        "firstCreatedMeldAssignementTime_",
                        "hand_",
                        "pTookSmallStockInHandDuringThisTurn_",
                        "remoteAutomaStrengh_",
                };
                String info =
                        "\u0000\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u0002\u0000\u0001\u1208\u0000" +
                                "\u0002\u100c\u0001\u0003\u100c\u0002\u0004\u1004\u0003\u0005\u1007\u0004\u0006" +
                                "\u1007\u0005\u0007\u1007\u0006\b\u1007\u0007\t\u1007\b\n\u1208\t\u000b" +
                                "\u1007\n\f\u1007\u000b\r\u1007\f\u000e\u1004\r\u000f\u001b\u0010" +
                                "\u1004\u000e\u0011\u1000\u000f\u0012\u021a\u0013\u1007\u0010\u0014\u1002" +
                                "\u0011\u0015\u1009\u0012\u0016\u1007\u0013\u0017\u1000\u0014";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PCPlayer> parser = PARSER;
                if (parser == null) {
                    synchronized (PCPlayer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCPlayer>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final PCPlayer DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PCPlayer();
        GeneratedMessageLite.registerDefaultInstance(
                PCPlayer.class, DEFAULT_INSTANCE);
    }

    public static PCPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PCPlayer> PARSER;

    public static com.google.protobuf.Parser<PCPlayer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

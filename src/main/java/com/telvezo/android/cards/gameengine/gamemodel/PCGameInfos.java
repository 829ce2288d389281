package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf type {@code PCGameInfos}
 */
public final class PCGameInfos extends
        com.google.protobuf.GeneratedMessageLite<
                PCGameInfos, PCGameInfos.Builder> implements
        PCGameInfosOrBuilder {
    private PCGameInfos() {
    }

    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    /**
     * <code>optional PCGameStatus status = 1;</code>
     */
    @java.lang.Override
    public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional PCGameStatus status = 1;</code>
     */
    @java.lang.Override
    public int getStatusValue() {
        return status_;
    }

    /**
     * <code>optional PCGameStatus status = 1;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus getStatus() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus result = com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus.forNumber(status_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameStatus status = 1;</code>
     */
    private void setStatusValue(int value) {
        bitField0_ |= 0x00000001;
        status_ = value;
    }

    /**
     * <code>optional PCGameStatus status = 1;</code>
     */
    private void setStatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus value) {
        status_ = value.getNumber();
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>optional PCGameStatus status = 1;</code>
     */
    private void clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = 0;
    }

    public static final int SUBSTATUS_FIELD_NUMBER = 2;
    private int substatus_;

    /**
     * <code>optional PCGameSubstatus substatus = 2;</code>
     */
    @java.lang.Override
    public boolean hasSubstatus() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional PCGameSubstatus substatus = 2;</code>
     */
    @java.lang.Override
    public int getSubstatusValue() {
        return substatus_;
    }

    /**
     * <code>optional PCGameSubstatus substatus = 2;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus getSubstatus() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus result = com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus.forNumber(substatus_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameSubstatus substatus = 2;</code>
     */
    private void setSubstatusValue(int value) {
        bitField0_ |= 0x00000002;
        substatus_ = value;
    }

    /**
     * <code>optional PCGameSubstatus substatus = 2;</code>
     */
    private void setSubstatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus value) {
        substatus_ = value.getNumber();
        bitField0_ |= 0x00000002;
    }

    /**
     * <code>optional PCGameSubstatus substatus = 2;</code>
     */
    private void clearSubstatus() {
        bitField0_ = (bitField0_ & ~0x00000002);
        substatus_ = 0;
    }

    public static final int COMPLETEDSUBSTATUS_FIELD_NUMBER = 3;
    private int completedSubstatus_;

    /**
     * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
     */
    @java.lang.Override
    public boolean hasCompletedSubstatus() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
     */
    @java.lang.Override
    public int getCompletedSubstatusValue() {
        return completedSubstatus_;
    }

    /**
     * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus getCompletedSubstatus() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus result = com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus.forNumber(completedSubstatus_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
     */
    private void setCompletedSubstatusValue(int value) {
        bitField0_ |= 0x00000004;
        completedSubstatus_ = value;
    }

    /**
     * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
     */
    private void setCompletedSubstatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus value) {
        completedSubstatus_ = value.getNumber();
        bitField0_ |= 0x00000004;
    }

    /**
     * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
     */
    private void clearCompletedSubstatus() {
        bitField0_ = (bitField0_ & ~0x00000004);
        completedSubstatus_ = 0;
    }

    public static final int MODE_FIELD_NUMBER = 4;
    private int mode_;

    /**
     * <code>optional PCGameMode mode = 4;</code>
     */
    @java.lang.Override
    public boolean hasMode() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional PCGameMode mode = 4;</code>
     */
    @java.lang.Override
    public int getModeValue() {
        return mode_;
    }

    /**
     * <code>optional PCGameMode mode = 4;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameMode getMode() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameMode result = com.telvezo.android.cards.gameengine.gamemodel.PCGameMode.forNumber(mode_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameMode.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameMode mode = 4;</code>
     */
    private void setModeValue(int value) {
        bitField0_ |= 0x00000008;
        mode_ = value;
    }

    /**
     * <code>optional PCGameMode mode = 4;</code>
     */
    private void setMode(com.telvezo.android.cards.gameengine.gamemodel.PCGameMode value) {
        mode_ = value.getNumber();
        bitField0_ |= 0x00000008;
    }

    /**
     * <code>optional PCGameMode mode = 4;</code>
     */
    private void clearMode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        mode_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 5;
    private int type_;

    /**
     * <code>optional PCGameType type = 5;</code>
     */
    @java.lang.Override
    public boolean hasType() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional PCGameType type = 5;</code>
     */
    @java.lang.Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>optional PCGameType type = 5;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameType getType() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameType result = com.telvezo.android.cards.gameengine.gamemodel.PCGameType.forNumber(type_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameType.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameType type = 5;</code>
     */
    private void setTypeValue(int value) {
        bitField0_ |= 0x00000010;
        type_ = value;
    }

    /**
     * <code>optional PCGameType type = 5;</code>
     */
    private void setType(com.telvezo.android.cards.gameengine.gamemodel.PCGameType value) {
        type_ = value.getNumber();
        bitField0_ |= 0x00000010;
    }

    /**
     * <code>optional PCGameType type = 5;</code>
     */
    private void clearType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        type_ = 0;
    }

    public static final int ISRESTORING_FIELD_NUMBER = 6;
    private boolean isRestoring_;

    /**
     * <code>optional bool isRestoring = 6;</code>
     */
    @java.lang.Override
    public boolean hasIsRestoring() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional bool isRestoring = 6;</code>
     */
    @java.lang.Override
    public boolean getIsRestoring() {
        return isRestoring_;
    }

    /**
     * <code>optional bool isRestoring = 6;</code>
     */
    private void setIsRestoring(boolean value) {
        bitField0_ |= 0x00000020;
        isRestoring_ = value;
    }

    /**
     * <code>optional bool isRestoring = 6;</code>
     */
    private void clearIsRestoring() {
        bitField0_ = (bitField0_ & ~0x00000020);
        isRestoring_ = false;
    }

    public static final int APPBUILDVERSIONNUMBER_FIELD_NUMBER = 7;
    private int appBuildVersionNumber_;

    /**
     * <code>optional int32 appBuildVersionNumber = 7;</code>
     */
    @java.lang.Override
    public boolean hasAppBuildVersionNumber() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>optional int32 appBuildVersionNumber = 7;</code>
     */
    @java.lang.Override
    public int getAppBuildVersionNumber() {
        return appBuildVersionNumber_;
    }

    /**
     * <code>optional int32 appBuildVersionNumber = 7;</code>
     */
    private void setAppBuildVersionNumber(int value) {
        bitField0_ |= 0x00000040;
        appBuildVersionNumber_ = value;
    }

    /**
     * <code>optional int32 appBuildVersionNumber = 7;</code>
     */
    private void clearAppBuildVersionNumber() {
        bitField0_ = (bitField0_ & ~0x00000040);
        appBuildVersionNumber_ = 0;
    }

    public static final int PREVIOUSSTATUS_FIELD_NUMBER = 8;
    private int previousStatus_;

    /**
     * <code>optional PCGameStatus previousStatus = 8;</code>
     */
    @java.lang.Override
    public boolean hasPreviousStatus() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * <code>optional PCGameStatus previousStatus = 8;</code>
     */
    @java.lang.Override
    public int getPreviousStatusValue() {
        return previousStatus_;
    }

    /**
     * <code>optional PCGameStatus previousStatus = 8;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus getPreviousStatus() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus result = com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus.forNumber(previousStatus_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameStatus previousStatus = 8;</code>
     */
    private void setPreviousStatusValue(int value) {
        bitField0_ |= 0x00000080;
        previousStatus_ = value;
    }

    /**
     * <code>optional PCGameStatus previousStatus = 8;</code>
     */
    private void setPreviousStatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus value) {
        previousStatus_ = value.getNumber();
        bitField0_ |= 0x00000080;
    }

    /**
     * <code>optional PCGameStatus previousStatus = 8;</code>
     */
    private void clearPreviousStatus() {
        bitField0_ = (bitField0_ & ~0x00000080);
        previousStatus_ = 0;
    }

    public static final int PREVIOUSSUBSTATUS_FIELD_NUMBER = 9;
    private int previousSubstatus_;

    /**
     * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
     */
    @java.lang.Override
    public boolean hasPreviousSubstatus() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    /**
     * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
     */
    @java.lang.Override
    public int getPreviousSubstatusValue() {
        return previousSubstatus_;
    }

    /**
     * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus getPreviousSubstatus() {
        com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus result = com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus.forNumber(previousSubstatus_);
        return result == null ? com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus.UNRECOGNIZED : result;
    }

    /**
     * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
     */
    private void setPreviousSubstatusValue(int value) {
        bitField0_ |= 0x00000100;
        previousSubstatus_ = value;
    }

    /**
     * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
     */
    private void setPreviousSubstatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus value) {
        previousSubstatus_ = value.getNumber();
        bitField0_ |= 0x00000100;
    }

    /**
     * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
     */
    private void clearPreviousSubstatus() {
        bitField0_ = (bitField0_ & ~0x00000100);
        previousSubstatus_ = 0;
    }

    public static final int VERSION_FIELD_NUMBER = 10;
    private long version_;

    /**
     * <code>optional int64 version = 10;</code>
     */
    @java.lang.Override
    public boolean hasVersion() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    /**
     * <code>optional int64 version = 10;</code>
     */
    @java.lang.Override
    public long getVersion() {
        return version_;
    }

    /**
     * <code>optional int64 version = 10;</code>
     */
    private void setVersion(long value) {
        bitField0_ |= 0x00000200;
        version_ = value;
    }

    /**
     * <code>optional int64 version = 10;</code>
     */
    private void clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000200);
        version_ = 0L;
    }

    public static final int REFUSEDPREVIOUSINVITATIONWHILETHISOFFLINEGAMEISINPROGRESS_FIELD_NUMBER = 11;
    private boolean refusedPreviousInvitationWhileThisOfflineGameIsInProgress_;

    /**
     * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
     */
    @java.lang.Override
    public boolean hasRefusedPreviousInvitationWhileThisOfflineGameIsInProgress() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
     */
    @java.lang.Override
    public boolean getRefusedPreviousInvitationWhileThisOfflineGameIsInProgress() {
        return refusedPreviousInvitationWhileThisOfflineGameIsInProgress_;
    }

    /**
     * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
     */
    private void setRefusedPreviousInvitationWhileThisOfflineGameIsInProgress(boolean value) {
        bitField0_ |= 0x00000400;
        refusedPreviousInvitationWhileThisOfflineGameIsInProgress_ = value;
    }

    /**
     * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
     */
    private void clearRefusedPreviousInvitationWhileThisOfflineGameIsInProgress() {
        bitField0_ = (bitField0_ & ~0x00000400);
        refusedPreviousInvitationWhileThisOfflineGameIsInProgress_ = false;
    }

    public static final int REFUSEDPREVIOUSRESUMEFROMSUSPENSIONWHILETHISOFFLINEGAMEISINPROGRESS_FIELD_NUMBER = 12;
    private boolean refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress_;

    /**
     * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
     */
    @java.lang.Override
    public boolean hasRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    /**
     * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
     */
    @java.lang.Override
    public boolean getRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress() {
        return refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress_;
    }

    /**
     * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
     */
    private void setRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress(boolean value) {
        bitField0_ |= 0x00000800;
        refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress_ = value;
    }

    /**
     * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
     */
    private void clearRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress() {
        bitField0_ = (bitField0_ & ~0x00000800);
        refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress_ = false;
    }

    public static final int SMAZZATA_FIELD_NUMBER = 13;
    private int smazzata_;

    /**
     * <code>optional int32 smazzata = 13;</code>
     */
    @java.lang.Override
    public boolean hasSmazzata() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    /**
     * <code>optional int32 smazzata = 13;</code>
     */
    @java.lang.Override
    public int getSmazzata() {
        return smazzata_;
    }

    /**
     * <code>optional int32 smazzata = 13;</code>
     */
    private void setSmazzata(int value) {
        bitField0_ |= 0x00001000;
        smazzata_ = value;
    }

    /**
     * <code>optional int32 smazzata = 13;</code>
     */
    private void clearSmazzata() {
        bitField0_ = (bitField0_ & ~0x00001000);
        smazzata_ = 0;
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PCGameInfos}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos, Builder> implements
            com.telvezo.android.cards.gameengine.gamemodel.PCGameInfosOrBuilder {
        // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional PCGameStatus status = 1;</code>
         */
        @java.lang.Override
        public boolean hasStatus() {
            return instance.hasStatus();
        }

        /**
         * <code>optional PCGameStatus status = 1;</code>
         */
        @java.lang.Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }

        /**
         * <code>optional PCGameStatus status = 1;</code>
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }

        /**
         * <code>optional PCGameStatus status = 1;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>optional PCGameStatus status = 1;</code>
         */
        public Builder setStatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>optional PCGameStatus status = 1;</code>
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        /**
         * <code>optional PCGameSubstatus substatus = 2;</code>
         */
        @java.lang.Override
        public boolean hasSubstatus() {
            return instance.hasSubstatus();
        }

        /**
         * <code>optional PCGameSubstatus substatus = 2;</code>
         */
        @java.lang.Override
        public int getSubstatusValue() {
            return instance.getSubstatusValue();
        }

        /**
         * <code>optional PCGameSubstatus substatus = 2;</code>
         */
        public Builder setSubstatusValue(int value) {
            copyOnWrite();
            instance.setSubstatusValue(value);
            return this;
        }

        /**
         * <code>optional PCGameSubstatus substatus = 2;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus getSubstatus() {
            return instance.getSubstatus();
        }

        /**
         * <code>optional PCGameSubstatus substatus = 2;</code>
         */
        public Builder setSubstatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus value) {
            copyOnWrite();
            instance.setSubstatus(value);
            return this;
        }

        /**
         * <code>optional PCGameSubstatus substatus = 2;</code>
         */
        public Builder clearSubstatus() {
            copyOnWrite();
            instance.clearSubstatus();
            return this;
        }

        /**
         * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
         */
        @java.lang.Override
        public boolean hasCompletedSubstatus() {
            return instance.hasCompletedSubstatus();
        }

        /**
         * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
         */
        @java.lang.Override
        public int getCompletedSubstatusValue() {
            return instance.getCompletedSubstatusValue();
        }

        /**
         * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
         */
        public Builder setCompletedSubstatusValue(int value) {
            copyOnWrite();
            instance.setCompletedSubstatusValue(value);
            return this;
        }

        /**
         * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus getCompletedSubstatus() {
            return instance.getCompletedSubstatus();
        }

        /**
         * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
         */
        public Builder setCompletedSubstatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameCompletedSubstatus value) {
            copyOnWrite();
            instance.setCompletedSubstatus(value);
            return this;
        }

        /**
         * <code>optional PCGameCompletedSubstatus completedSubstatus = 3;</code>
         */
        public Builder clearCompletedSubstatus() {
            copyOnWrite();
            instance.clearCompletedSubstatus();
            return this;
        }

        /**
         * <code>optional PCGameMode mode = 4;</code>
         */
        @java.lang.Override
        public boolean hasMode() {
            return instance.hasMode();
        }

        /**
         * <code>optional PCGameMode mode = 4;</code>
         */
        @java.lang.Override
        public int getModeValue() {
            return instance.getModeValue();
        }

        /**
         * <code>optional PCGameMode mode = 4;</code>
         */
        public Builder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }

        /**
         * <code>optional PCGameMode mode = 4;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameMode getMode() {
            return instance.getMode();
        }

        /**
         * <code>optional PCGameMode mode = 4;</code>
         */
        public Builder setMode(com.telvezo.android.cards.gameengine.gamemodel.PCGameMode value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }

        /**
         * <code>optional PCGameMode mode = 4;</code>
         */
        public Builder clearMode() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }

        /**
         * <code>optional PCGameType type = 5;</code>
         */
        @java.lang.Override
        public boolean hasType() {
            return instance.hasType();
        }

        /**
         * <code>optional PCGameType type = 5;</code>
         */
        @java.lang.Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>optional PCGameType type = 5;</code>
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * <code>optional PCGameType type = 5;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameType getType() {
            return instance.getType();
        }

        /**
         * <code>optional PCGameType type = 5;</code>
         */
        public Builder setType(com.telvezo.android.cards.gameengine.gamemodel.PCGameType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>optional PCGameType type = 5;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>optional bool isRestoring = 6;</code>
         */
        @java.lang.Override
        public boolean hasIsRestoring() {
            return instance.hasIsRestoring();
        }

        /**
         * <code>optional bool isRestoring = 6;</code>
         */
        @java.lang.Override
        public boolean getIsRestoring() {
            return instance.getIsRestoring();
        }

        /**
         * <code>optional bool isRestoring = 6;</code>
         */
        public Builder setIsRestoring(boolean value) {
            copyOnWrite();
            instance.setIsRestoring(value);
            return this;
        }

        /**
         * <code>optional bool isRestoring = 6;</code>
         */
        public Builder clearIsRestoring() {
            copyOnWrite();
            instance.clearIsRestoring();
            return this;
        }

        /**
         * <code>optional int32 appBuildVersionNumber = 7;</code>
         */
        @java.lang.Override
        public boolean hasAppBuildVersionNumber() {
            return instance.hasAppBuildVersionNumber();
        }

        /**
         * <code>optional int32 appBuildVersionNumber = 7;</code>
         */
        @java.lang.Override
        public int getAppBuildVersionNumber() {
            return instance.getAppBuildVersionNumber();
        }

        /**
         * <code>optional int32 appBuildVersionNumber = 7;</code>
         */
        public Builder setAppBuildVersionNumber(int value) {
            copyOnWrite();
            instance.setAppBuildVersionNumber(value);
            return this;
        }

        /**
         * <code>optional int32 appBuildVersionNumber = 7;</code>
         */
        public Builder clearAppBuildVersionNumber() {
            copyOnWrite();
            instance.clearAppBuildVersionNumber();
            return this;
        }

        /**
         * <code>optional PCGameStatus previousStatus = 8;</code>
         */
        @java.lang.Override
        public boolean hasPreviousStatus() {
            return instance.hasPreviousStatus();
        }

        /**
         * <code>optional PCGameStatus previousStatus = 8;</code>
         */
        @java.lang.Override
        public int getPreviousStatusValue() {
            return instance.getPreviousStatusValue();
        }

        /**
         * <code>optional PCGameStatus previousStatus = 8;</code>
         */
        public Builder setPreviousStatusValue(int value) {
            copyOnWrite();
            instance.setPreviousStatusValue(value);
            return this;
        }

        /**
         * <code>optional PCGameStatus previousStatus = 8;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus getPreviousStatus() {
            return instance.getPreviousStatus();
        }

        /**
         * <code>optional PCGameStatus previousStatus = 8;</code>
         */
        public Builder setPreviousStatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameStatus value) {
            copyOnWrite();
            instance.setPreviousStatus(value);
            return this;
        }

        /**
         * <code>optional PCGameStatus previousStatus = 8;</code>
         */
        public Builder clearPreviousStatus() {
            copyOnWrite();
            instance.clearPreviousStatus();
            return this;
        }

        /**
         * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
         */
        @java.lang.Override
        public boolean hasPreviousSubstatus() {
            return instance.hasPreviousSubstatus();
        }

        /**
         * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
         */
        @java.lang.Override
        public int getPreviousSubstatusValue() {
            return instance.getPreviousSubstatusValue();
        }

        /**
         * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
         */
        public Builder setPreviousSubstatusValue(int value) {
            copyOnWrite();
            instance.setPreviousSubstatusValue(value);
            return this;
        }

        /**
         * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
         */
        @java.lang.Override
        public com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus getPreviousSubstatus() {
            return instance.getPreviousSubstatus();
        }

        /**
         * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
         */
        public Builder setPreviousSubstatus(com.telvezo.android.cards.gameengine.gamemodel.PCGameSubstatus value) {
            copyOnWrite();
            instance.setPreviousSubstatus(value);
            return this;
        }

        /**
         * <code>optional PCGameSubstatus previousSubstatus = 9;</code>
         */
        public Builder clearPreviousSubstatus() {
            copyOnWrite();
            instance.clearPreviousSubstatus();
            return this;
        }

        /**
         * <code>optional int64 version = 10;</code>
         */
        @java.lang.Override
        public boolean hasVersion() {
            return instance.hasVersion();
        }

        /**
         * <code>optional int64 version = 10;</code>
         */
        @java.lang.Override
        public long getVersion() {
            return instance.getVersion();
        }

        /**
         * <code>optional int64 version = 10;</code>
         */
        public Builder setVersion(long value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        /**
         * <code>optional int64 version = 10;</code>
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        /**
         * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
         */
        @java.lang.Override
        public boolean hasRefusedPreviousInvitationWhileThisOfflineGameIsInProgress() {
            return instance.hasRefusedPreviousInvitationWhileThisOfflineGameIsInProgress();
        }

        /**
         * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
         */
        @java.lang.Override
        public boolean getRefusedPreviousInvitationWhileThisOfflineGameIsInProgress() {
            return instance.getRefusedPreviousInvitationWhileThisOfflineGameIsInProgress();
        }

        /**
         * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
         */
        public Builder setRefusedPreviousInvitationWhileThisOfflineGameIsInProgress(boolean value) {
            copyOnWrite();
            instance.setRefusedPreviousInvitationWhileThisOfflineGameIsInProgress(value);
            return this;
        }

        /**
         * <code>optional bool refusedPreviousInvitationWhileThisOfflineGameIsInProgress = 11;</code>
         */
        public Builder clearRefusedPreviousInvitationWhileThisOfflineGameIsInProgress() {
            copyOnWrite();
            instance.clearRefusedPreviousInvitationWhileThisOfflineGameIsInProgress();
            return this;
        }

        /**
         * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
         */
        @java.lang.Override
        public boolean hasRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress() {
            return instance.hasRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress();
        }

        /**
         * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
         */
        @java.lang.Override
        public boolean getRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress() {
            return instance.getRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress();
        }

        /**
         * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
         */
        public Builder setRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress(boolean value) {
            copyOnWrite();
            instance.setRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress(value);
            return this;
        }

        /**
         * <code>optional bool refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress = 12;</code>
         */
        public Builder clearRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress() {
            copyOnWrite();
            instance.clearRefusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress();
            return this;
        }

        /**
         * <code>optional int32 smazzata = 13;</code>
         */
        @java.lang.Override
        public boolean hasSmazzata() {
            return instance.hasSmazzata();
        }

        /**
         * <code>optional int32 smazzata = 13;</code>
         */
        @java.lang.Override
        public int getSmazzata() {
            return instance.getSmazzata();
        }

        /**
         * <code>optional int32 smazzata = 13;</code>
         */
        public Builder setSmazzata(int value) {
            copyOnWrite();
            instance.setSmazzata(value);
            return this;
        }

        /**
         * <code>optional int32 smazzata = 13;</code>
         */
        public Builder clearSmazzata() {
            copyOnWrite();
            instance.clearSmazzata();
            return this;
        }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "status_",
                        "substatus_",
                        "completedSubstatus_",
                        "mode_",
                        "type_",
                        "isRestoring_",
                        "appBuildVersionNumber_",
                        "previousStatus_",
                        "previousSubstatus_",
                        "version_",
                        "refusedPreviousInvitationWhileThisOfflineGameIsInProgress_",
                        "refusedPreviousResumeFromSuspensionWhileThisOfflineGameIsInProgress_",
                        "smazzata_",
                };
                String info =
                        "\u0000\r\u0000\u0001\u0001\r\r\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100c\u0001" +
                                "\u0003\u100c\u0002\u0004\u100c\u0003\u0005\u100c\u0004\u0006\u1007\u0005\u0007\u1004\u0006" +
                                "\b\u100c\u0007\t\u100c\b\n\u1002\t\u000b\u1007\n\f\u1007\u000b\r\u1004\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos> parser = PARSER;
                if (parser == null) {
                    synchronized (com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos>(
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


    private static final com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos DEFAULT_INSTANCE;

    static {
        PCGameInfos defaultInstance = new PCGameInfos();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PCGameInfos.class, defaultInstance);
    }

    public static com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos> PARSER;

    public static com.google.protobuf.Parser<com.telvezo.android.cards.gameengine.gamemodel.PCGameInfos> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

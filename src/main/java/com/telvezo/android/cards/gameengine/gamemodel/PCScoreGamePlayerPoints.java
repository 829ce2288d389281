package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf type {@code PCScoreGamePlayerPoints}
 */
@SuppressWarnings("all")
public final class PCScoreGamePlayerPoints extends
        com.google.protobuf.GeneratedMessageLite<
                PCScoreGamePlayerPoints, PCScoreGamePlayerPoints.Builder> implements
        // @@protoc_insertion_point(message_implements:PCScoreGamePlayerPoints)
        PCScoreGamePlayerPointsOrBuilder {
    private PCScoreGamePlayerPoints() {
    }

    private int bitField0_;
    public static final int HANDPOINTS_FIELD_NUMBER = 1;
    private int handPoints_;
    /**
     * <code>optional int32 handPoints = 1;</code>
     * @return Whether the handPoints field is set.
     */
    @Override
    public boolean hasHandPoints() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 handPoints = 1;</code>
     * @return The handPoints.
     */
    @Override
    public int getHandPoints() {
        return handPoints_;
    }
    /**
     * <code>optional int32 handPoints = 1;</code>
     * @param value The handPoints to set.
     */
    private void setHandPoints(int value) {
        bitField0_ |= 0x00000001;
        handPoints_ = value;
    }
    /**
     * <code>optional int32 handPoints = 1;</code>
     */
    private void clearHandPoints() {
        bitField0_ = (bitField0_ & ~0x00000001);
        handPoints_ = 0;
    }

    public static final int POINTS_FIELD_NUMBER = 2;
    private int points_;
    /**
     * <code>optional int32 points = 2;</code>
     * @return Whether the points field is set.
     */
    @Override
    public boolean hasPoints() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 points = 2;</code>
     * @return The points.
     */
    @Override
    public int getPoints() {
        return points_;
    }
    /**
     * <code>optional int32 points = 2;</code>
     * @param value The points to set.
     */
    private void setPoints(int value) {
        bitField0_ |= 0x00000002;
        points_ = value;
    }
    /**
     * <code>optional int32 points = 2;</code>
     */
    private void clearPoints() {
        bitField0_ = (bitField0_ & ~0x00000002);
        points_ = 0;
    }

    public static final int CARDSINHANDUIDS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<String> cardsInHandUIDS_ =
            emptyProtobufList();
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @return A list containing the cardsInHandUIDS.
     */
    @Override
    public java.util.List<String>
    getCardsInHandUIDSList() {
        return cardsInHandUIDS_;
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @return The count of cardsInHandUIDS.
     */
    @Override
    public int getCardsInHandUIDSCount() {
        return cardsInHandUIDS_.size();
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @param index The index of the element to return.
     * @return The cardsInHandUIDS at the given index.
     */
    @Override
    public String getCardsInHandUIDS(int index) {
        return cardsInHandUIDS_.get(index);
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the cardsInHandUIDS at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
    getCardsInHandUIDSBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                cardsInHandUIDS_.get(index));
    }
    private void ensureCardsInHandUIDSIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp =
                cardsInHandUIDS_;
        if (!tmp.isModifiable()) {
            cardsInHandUIDS_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @param index The index to set the value at.
     * @param value The cardsInHandUIDS to set.
     */
    private void setCardsInHandUIDS(
            int index, String value) {
        value.getClass();
        ensureCardsInHandUIDSIsMutable();
        cardsInHandUIDS_.set(index, value);
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @param value The cardsInHandUIDS to add.
     */
    private void addCardsInHandUIDS(
            String value) {
        value.getClass();
        ensureCardsInHandUIDSIsMutable();
        cardsInHandUIDS_.add(value);
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @param values The cardsInHandUIDS to add.
     */
    private void addAllCardsInHandUIDS(
            Iterable<String> values) {
        ensureCardsInHandUIDSIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, cardsInHandUIDS_);
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     */
    private void clearCardsInHandUIDS() {
        cardsInHandUIDS_ = emptyProtobufList();
    }
    /**
     * <code>repeated string cardsInHandUIDS = 3;</code>
     * @param value The bytes of the cardsInHandUIDS to add.
     */
    private void addCardsInHandUIDSBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureCardsInHandUIDSIsMutable();
        cardsInHandUIDS_.add(value.toStringUtf8());
    }

    public static final int REENTER_FIELD_NUMBER = 4;
    private boolean reenter_;
    /**
     * <code>optional bool reenter = 4;</code>
     * @return Whether the reenter field is set.
     */
    @Override
    public boolean hasReenter() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional bool reenter = 4;</code>
     * @return The reenter.
     */
    @Override
    public boolean getReenter() {
        return reenter_;
    }
    /**
     * <code>optional bool reenter = 4;</code>
     * @param value The reenter to set.
     */
    private void setReenter(boolean value) {
        bitField0_ |= 0x00000004;
        reenter_ = value;
    }
    /**
     * <code>optional bool reenter = 4;</code>
     */
    private void clearReenter() {
        bitField0_ = (bitField0_ & ~0x00000004);
        reenter_ = false;
    }

    public static PCScoreGamePlayerPoints parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCScoreGamePlayerPoints parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PCScoreGamePlayerPoints parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PCScoreGamePlayerPoints parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PCScoreGamePlayerPoints parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PCScoreGamePlayerPoints parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PCScoreGamePlayerPoints prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PCScoreGamePlayerPoints}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PCScoreGamePlayerPoints, Builder> implements
            // @@protoc_insertion_point(builder_implements:PCScoreGamePlayerPoints)
            PCScoreGamePlayerPointsOrBuilder {
        // Construct using PCScoreGamePlayerPoints.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional int32 handPoints = 1;</code>
         * @return Whether the handPoints field is set.
         */
        @Override
        public boolean hasHandPoints() {
            return instance.hasHandPoints();
        }
        /**
         * <code>optional int32 handPoints = 1;</code>
         * @return The handPoints.
         */
        @Override
        public int getHandPoints() {
            return instance.getHandPoints();
        }
        /**
         * <code>optional int32 handPoints = 1;</code>
         * @param value The handPoints to set.
         * @return This builder for chaining.
         */
        public Builder setHandPoints(int value) {
            copyOnWrite();
            instance.setHandPoints(value);
            return this;
        }
        /**
         * <code>optional int32 handPoints = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearHandPoints() {
            copyOnWrite();
            instance.clearHandPoints();
            return this;
        }

        /**
         * <code>optional int32 points = 2;</code>
         * @return Whether the points field is set.
         */
        @Override
        public boolean hasPoints() {
            return instance.hasPoints();
        }
        /**
         * <code>optional int32 points = 2;</code>
         * @return The points.
         */
        @Override
        public int getPoints() {
            return instance.getPoints();
        }
        /**
         * <code>optional int32 points = 2;</code>
         * @param value The points to set.
         * @return This builder for chaining.
         */
        public Builder setPoints(int value) {
            copyOnWrite();
            instance.setPoints(value);
            return this;
        }
        /**
         * <code>optional int32 points = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearPoints() {
            copyOnWrite();
            instance.clearPoints();
            return this;
        }

        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @return A list containing the cardsInHandUIDS.
         */
        @Override
        public java.util.List<String>
        getCardsInHandUIDSList() {
            return java.util.Collections.unmodifiableList(
                    instance.getCardsInHandUIDSList());
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @return The count of cardsInHandUIDS.
         */
        @Override
        public int getCardsInHandUIDSCount() {
            return instance.getCardsInHandUIDSCount();
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @param index The index of the element to return.
         * @return The cardsInHandUIDS at the given index.
         */
        @Override
        public String getCardsInHandUIDS(int index) {
            return instance.getCardsInHandUIDS(index);
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @param index The index of the value to return.
         * @return The bytes of the cardsInHandUIDS at the given index.
         */
        @Override
        public com.google.protobuf.ByteString
        getCardsInHandUIDSBytes(int index) {
            return instance.getCardsInHandUIDSBytes(index);
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @param index The index to set the value at.
         * @param value The cardsInHandUIDS to set.
         * @return This builder for chaining.
         */
        public Builder setCardsInHandUIDS(
                int index, String value) {
            copyOnWrite();
            instance.setCardsInHandUIDS(index, value);
            return this;
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @param value The cardsInHandUIDS to add.
         * @return This builder for chaining.
         */
        public Builder addCardsInHandUIDS(
                String value) {
            copyOnWrite();
            instance.addCardsInHandUIDS(value);
            return this;
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @param values The cardsInHandUIDS to add.
         * @return This builder for chaining.
         */
        public Builder addAllCardsInHandUIDS(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllCardsInHandUIDS(values);
            return this;
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCardsInHandUIDS() {
            copyOnWrite();
            instance.clearCardsInHandUIDS();
            return this;
        }
        /**
         * <code>repeated string cardsInHandUIDS = 3;</code>
         * @param value The bytes of the cardsInHandUIDS to add.
         * @return This builder for chaining.
         */
        public Builder addCardsInHandUIDSBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addCardsInHandUIDSBytes(value);
            return this;
        }

        /**
         * <code>optional bool reenter = 4;</code>
         * @return Whether the reenter field is set.
         */
        @Override
        public boolean hasReenter() {
            return instance.hasReenter();
        }
        /**
         * <code>optional bool reenter = 4;</code>
         * @return The reenter.
         */
        @Override
        public boolean getReenter() {
            return instance.getReenter();
        }
        /**
         * <code>optional bool reenter = 4;</code>
         * @param value The reenter to set.
         * @return This builder for chaining.
         */
        public Builder setReenter(boolean value) {
            copyOnWrite();
            instance.setReenter(value);
            return this;
        }
        /**
         * <code>optional bool reenter = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearReenter() {
            copyOnWrite();
            instance.clearReenter();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:PCScoreGamePlayerPoints)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCScoreGamePlayerPoints();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "handPoints_",
                        "points_",
                        "cardsInHandUIDS_",
                        "reenter_",
                };
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1004\u0000" +
                                "\u0002\u1004\u0001\u0003\u021a\u0004\u1007\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PCScoreGamePlayerPoints> parser = PARSER;
                if (parser == null) {
                    synchronized (PCScoreGamePlayerPoints.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCScoreGamePlayerPoints>(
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


    // @@protoc_insertion_point(class_scope:PCScoreGamePlayerPoints)
    private static final PCScoreGamePlayerPoints DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PCScoreGamePlayerPoints();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PCScoreGamePlayerPoints.class, DEFAULT_INSTANCE);
    }

    public static PCScoreGamePlayerPoints getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PCScoreGamePlayerPoints> PARSER;

    public static com.google.protobuf.Parser<PCScoreGamePlayerPoints> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

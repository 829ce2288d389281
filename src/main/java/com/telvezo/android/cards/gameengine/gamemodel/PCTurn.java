package com.telvezo.android.cards.gameengine.gamemodel;

public final class PCTurn extends
        com.google.protobuf.GeneratedMessageLite<
                PCTurn, PCTurn.Builder> implements
        PCTurnOrBuilder {
  private PCTurn() {
    playerID_ = "";
    moves_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int UID_FIELD_NUMBER = 1;
  private int uID_;
  /**
   * <code>optional int32 UID = 1;</code>
   * @return Whether the uID field is set.
   */
  @java.lang.Override
  public boolean hasUID() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int32 UID = 1;</code>
   * @return The uID.
   */
  @java.lang.Override
  public int getUID() {
    return uID_;
  }
  /**
   * <code>optional int32 UID = 1;</code>
   * @param value The uID to set.
   */
  private void setUID(int value) {
    bitField0_ |= 0x00000001;
    uID_ = value;
  }
  /**
   * <code>optional int32 UID = 1;</code>
   */
  private void clearUID() {
    bitField0_ = (bitField0_ & ~0x00000001);
    uID_ = 0;
  }

  public static final int PLAYERID_FIELD_NUMBER = 2;
  private java.lang.String playerID_;
  /**
   * <code>optional string playerID = 2;</code>
   * @return Whether the playerID field is set.
   */
  @java.lang.Override
  public boolean hasPlayerID() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string playerID = 2;</code>
   * @return The playerID.
   */
  @java.lang.Override
  public java.lang.String getPlayerID() {
    return playerID_;
  }
  /**
   * <code>optional string playerID = 2;</code>
   * @return The bytes for playerID.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPlayerIDBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(playerID_);
  }
  /**
   * <code>optional string playerID = 2;</code>
   * @param value The playerID to set.
   */
  private void setPlayerID(
      java.lang.String value) {
    value.getClass();
    bitField0_ |= 0x00000002;
    playerID_ = value;
  }
  /**
   * <code>optional string playerID = 2;</code>
   */
  private void clearPlayerID() {
    bitField0_ = (bitField0_ & ~0x00000002);
    playerID_ = getDefaultInstance().getPlayerID();
  }
  /**
   * <code>optional string playerID = 2;</code>
   * @param value The bytes for playerID to set.
   */
  private void setPlayerIDBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    playerID_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int NUMBEROFCARDSINPLAYERHANDATTURNBEGIN_FIELD_NUMBER = 3;
  private int numberOfCardsInPlayerHandAtTurnBegin_;
  /**
   * <pre>
   * Number of cards in the player's hand at the beginning of the turn
   * </pre>
   *
   * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
   * @return Whether the numberOfCardsInPlayerHandAtTurnBegin field is set.
   */
  @java.lang.Override
  public boolean hasNumberOfCardsInPlayerHandAtTurnBegin() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * Number of cards in the player's hand at the beginning of the turn
   * </pre>
   *
   * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
   * @return The numberOfCardsInPlayerHandAtTurnBegin.
   */
  @java.lang.Override
  public int getNumberOfCardsInPlayerHandAtTurnBegin() {
    return numberOfCardsInPlayerHandAtTurnBegin_;
  }
  /**
   * <pre>
   * Number of cards in the player's hand at the beginning of the turn
   * </pre>
   *
   * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
   * @param value The numberOfCardsInPlayerHandAtTurnBegin to set.
   */
  private void setNumberOfCardsInPlayerHandAtTurnBegin(int value) {
    bitField0_ |= 0x00000004;
    numberOfCardsInPlayerHandAtTurnBegin_ = value;
  }
  /**
   * <pre>
   * Number of cards in the player's hand at the beginning of the turn
   * </pre>
   *
   * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
   */
  private void clearNumberOfCardsInPlayerHandAtTurnBegin() {
    bitField0_ = (bitField0_ & ~0x00000004);
    numberOfCardsInPlayerHandAtTurnBegin_ = 0;
  }

  public static final int NUMBEROFPLAYERCREATEDMELDSATTURNBEGIN_FIELD_NUMBER = 4;
  private int numberOfPlayerCreatedMeldsAtTurnBegin_;
  /**
   * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
   * @return Whether the numberOfPlayerCreatedMeldsAtTurnBegin field is set.
   */
  @java.lang.Override
  public boolean hasNumberOfPlayerCreatedMeldsAtTurnBegin() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
   * @return The numberOfPlayerCreatedMeldsAtTurnBegin.
   */
  @java.lang.Override
  public int getNumberOfPlayerCreatedMeldsAtTurnBegin() {
    return numberOfPlayerCreatedMeldsAtTurnBegin_;
  }
  /**
   * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
   * @param value The numberOfPlayerCreatedMeldsAtTurnBegin to set.
   */
  private void setNumberOfPlayerCreatedMeldsAtTurnBegin(int value) {
    bitField0_ |= 0x00000008;
    numberOfPlayerCreatedMeldsAtTurnBegin_ = value;
  }
  /**
   * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
   */
  private void clearNumberOfPlayerCreatedMeldsAtTurnBegin() {
    bitField0_ = (bitField0_ & ~0x00000008);
    numberOfPlayerCreatedMeldsAtTurnBegin_ = 0;
  }

  public static final int FIRSTTURNPLAYEDAFTERDEALINGCARDS_FIELD_NUMBER = 5;
  private boolean firstTurnPlayedAfterDealingCards_;
  /**
   * <pre>
   * Whether this turn has been the first turn after the dealing of the cards
   * </pre>
   *
   * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
   * @return Whether the firstTurnPlayedAfterDealingCards field is set.
   */
  @java.lang.Override
  public boolean hasFirstTurnPlayedAfterDealingCards() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <pre>
   * Whether this turn has been the first turn after the dealing of the cards
   * </pre>
   *
   * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
   * @return The firstTurnPlayedAfterDealingCards.
   */
  @java.lang.Override
  public boolean getFirstTurnPlayedAfterDealingCards() {
    return firstTurnPlayedAfterDealingCards_;
  }
  /**
   * <pre>
   * Whether this turn has been the first turn after the dealing of the cards
   * </pre>
   *
   * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
   * @param value The firstTurnPlayedAfterDealingCards to set.
   */
  private void setFirstTurnPlayedAfterDealingCards(boolean value) {
    bitField0_ |= 0x00000010;
    firstTurnPlayedAfterDealingCards_ = value;
  }
  /**
   * <pre>
   * Whether this turn has been the first turn after the dealing of the cards
   * </pre>
   *
   * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
   */
  private void clearFirstTurnPlayedAfterDealingCards() {
    bitField0_ = (bitField0_ & ~0x00000010);
    firstTurnPlayedAfterDealingCards_ = false;
  }

  public static final int MOVES_FIELD_NUMBER = 6;
  private com.google.protobuf.Internal.ProtobufList<PCPlayerMove> moves_;
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  @java.lang.Override
  public java.util.List<PCPlayerMove> getMovesList() {
    return moves_;
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  public java.util.List<? extends PCPlayerMoveOrBuilder>
      getMovesOrBuilderList() {
    return moves_;
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  @java.lang.Override
  public int getMovesCount() {
    return moves_.size();
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  @java.lang.Override
  public PCPlayerMove getMoves(int index) {
    return moves_.get(index);
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  public PCPlayerMoveOrBuilder getMovesOrBuilder(
      int index) {
    return moves_.get(index);
  }
  private void ensureMovesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<PCPlayerMove> tmp = moves_;
    if (!tmp.isModifiable()) {
      moves_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  private void setMoves(
      int index, PCPlayerMove value) {
    value.getClass();
    ensureMovesIsMutable();
    moves_.set(index, value);
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  private void addMoves(PCPlayerMove value) {
    value.getClass();
    ensureMovesIsMutable();
    moves_.add(value);
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  private void addMoves(
      int index, PCPlayerMove value) {
    value.getClass();
    ensureMovesIsMutable();
    moves_.add(index, value);
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  private void addAllMoves(
      java.lang.Iterable<? extends PCPlayerMove> values) {
    ensureMovesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, moves_);
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  private void clearMoves() {
    moves_ = emptyProtobufList();
  }
  /**
   * <code>repeated PCPlayerMove moves = 6;</code>
   */
  private void removeMoves(
      int index) {
    ensureMovesIsMutable();
    moves_.remove(index);
  }

  public static PCTurn parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCTurn parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCTurn parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCTurn parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCTurn parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCTurn parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCTurn parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCTurn parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCTurn parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PCTurn parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCTurn parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCTurn parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PCTurn prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PCTurn, Builder> implements
      PCTurnOrBuilder {
    // Construct using PCTurn.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional int32 UID = 1;</code>
     * @return Whether the uID field is set.
     */
    @java.lang.Override
    public boolean hasUID() {
      return instance.hasUID();
    }
    /**
     * <code>optional int32 UID = 1;</code>
     * @return The uID.
     */
    @java.lang.Override
    public int getUID() {
      return instance.getUID();
    }
    /**
     * <code>optional int32 UID = 1;</code>
     * @param value The uID to set.
     * @return This builder for chaining.
     */
    public Builder setUID(int value) {
      copyOnWrite();
      instance.setUID(value);
      return this;
    }
    /**
     * <code>optional int32 UID = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUID() {
      copyOnWrite();
      instance.clearUID();
      return this;
    }

    /**
     * <code>optional string playerID = 2;</code>
     * @return Whether the playerID field is set.
     */
    @java.lang.Override
    public boolean hasPlayerID() {
      return instance.hasPlayerID();
    }
    /**
     * <code>optional string playerID = 2;</code>
     * @return The playerID.
     */
    @java.lang.Override
    public java.lang.String getPlayerID() {
      return instance.getPlayerID();
    }
    /**
     * <code>optional string playerID = 2;</code>
     * @return The bytes for playerID.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPlayerIDBytes() {
      return instance.getPlayerIDBytes();
    }
    /**
     * <code>optional string playerID = 2;</code>
     * @param value The playerID to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerID(
        java.lang.String value) {
      copyOnWrite();
      instance.setPlayerID(value);
      return this;
    }
    /**
     * <code>optional string playerID = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayerID() {
      copyOnWrite();
      instance.clearPlayerID();
      return this;
    }
    /**
     * <code>optional string playerID = 2;</code>
     * @param value The bytes for playerID to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerIDBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPlayerIDBytes(value);
      return this;
    }

    /**
     * <pre>
     * Number of cards in the player's hand at the beginning of the turn
     * </pre>
     *
     * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
     * @return Whether the numberOfCardsInPlayerHandAtTurnBegin field is set.
     */
    @java.lang.Override
    public boolean hasNumberOfCardsInPlayerHandAtTurnBegin() {
      return instance.hasNumberOfCardsInPlayerHandAtTurnBegin();
    }
    /**
     * <pre>
     * Number of cards in the player's hand at the beginning of the turn
     * </pre>
     *
     * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
     * @return The numberOfCardsInPlayerHandAtTurnBegin.
     */
    @java.lang.Override
    public int getNumberOfCardsInPlayerHandAtTurnBegin() {
      return instance.getNumberOfCardsInPlayerHandAtTurnBegin();
    }
    /**
     * <pre>
     * Number of cards in the player's hand at the beginning of the turn
     * </pre>
     *
     * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
     * @param value The numberOfCardsInPlayerHandAtTurnBegin to set.
     * @return This builder for chaining.
     */
    public Builder setNumberOfCardsInPlayerHandAtTurnBegin(int value) {
      copyOnWrite();
      instance.setNumberOfCardsInPlayerHandAtTurnBegin(value);
      return this;
    }
    /**
     * <pre>
     * Number of cards in the player's hand at the beginning of the turn
     * </pre>
     *
     * <code>optional int32 numberOfCardsInPlayerHandAtTurnBegin = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumberOfCardsInPlayerHandAtTurnBegin() {
      copyOnWrite();
      instance.clearNumberOfCardsInPlayerHandAtTurnBegin();
      return this;
    }

    /**
     * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
     * @return Whether the numberOfPlayerCreatedMeldsAtTurnBegin field is set.
     */
    @java.lang.Override
    public boolean hasNumberOfPlayerCreatedMeldsAtTurnBegin() {
      return instance.hasNumberOfPlayerCreatedMeldsAtTurnBegin();
    }
    /**
     * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
     * @return The numberOfPlayerCreatedMeldsAtTurnBegin.
     */
    @java.lang.Override
    public int getNumberOfPlayerCreatedMeldsAtTurnBegin() {
      return instance.getNumberOfPlayerCreatedMeldsAtTurnBegin();
    }
    /**
     * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
     * @param value The numberOfPlayerCreatedMeldsAtTurnBegin to set.
     * @return This builder for chaining.
     */
    public Builder setNumberOfPlayerCreatedMeldsAtTurnBegin(int value) {
      copyOnWrite();
      instance.setNumberOfPlayerCreatedMeldsAtTurnBegin(value);
      return this;
    }
    /**
     * <code>optional int32 numberOfPlayerCreatedMeldsAtTurnBegin = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearNumberOfPlayerCreatedMeldsAtTurnBegin() {
      copyOnWrite();
      instance.clearNumberOfPlayerCreatedMeldsAtTurnBegin();
      return this;
    }

    /**
     * <pre>
     * Whether this turn has been the first turn after the dealing of the cards
     * </pre>
     *
     * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
     * @return Whether the firstTurnPlayedAfterDealingCards field is set.
     */
    @java.lang.Override
    public boolean hasFirstTurnPlayedAfterDealingCards() {
      return instance.hasFirstTurnPlayedAfterDealingCards();
    }
    /**
     * <pre>
     * Whether this turn has been the first turn after the dealing of the cards
     * </pre>
     *
     * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
     * @return The firstTurnPlayedAfterDealingCards.
     */
    @java.lang.Override
    public boolean getFirstTurnPlayedAfterDealingCards() {
      return instance.getFirstTurnPlayedAfterDealingCards();
    }
    /**
     * <pre>
     * Whether this turn has been the first turn after the dealing of the cards
     * </pre>
     *
     * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
     * @param value The firstTurnPlayedAfterDealingCards to set.
     * @return This builder for chaining.
     */
    public Builder setFirstTurnPlayedAfterDealingCards(boolean value) {
      copyOnWrite();
      instance.setFirstTurnPlayedAfterDealingCards(value);
      return this;
    }
    /**
     * <pre>
     * Whether this turn has been the first turn after the dealing of the cards
     * </pre>
     *
     * <code>optional bool firstTurnPlayedAfterDealingCards = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirstTurnPlayedAfterDealingCards() {
      copyOnWrite();
      instance.clearFirstTurnPlayedAfterDealingCards();
      return this;
    }

    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    @java.lang.Override
    public java.util.List<PCPlayerMove> getMovesList() {
      return java.util.Collections.unmodifiableList(
          instance.getMovesList());
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    @java.lang.Override
    public int getMovesCount() {
      return instance.getMovesCount();
    }/**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    @java.lang.Override
    public PCPlayerMove getMoves(int index) {
      return instance.getMoves(index);
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder setMoves(
        int index, PCPlayerMove value) {
      copyOnWrite();
      instance.setMoves(index, value);
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder setMoves(
        int index, PCPlayerMove.Builder builderForValue) {
      copyOnWrite();
      instance.setMoves(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder addMoves(PCPlayerMove value) {
      copyOnWrite();
      instance.addMoves(value);
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder addMoves(
        int index, PCPlayerMove value) {
      copyOnWrite();
      instance.addMoves(index, value);
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder addMoves(
        PCPlayerMove.Builder builderForValue) {
      copyOnWrite();
      instance.addMoves(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder addMoves(
        int index, PCPlayerMove.Builder builderForValue) {
      copyOnWrite();
      instance.addMoves(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder addAllMoves(
        java.lang.Iterable<? extends PCPlayerMove> values) {
      copyOnWrite();
      instance.addAllMoves(values);
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder clearMoves() {
      copyOnWrite();
      instance.clearMoves();
      return this;
    }
    /**
     * <code>repeated PCPlayerMove moves = 6;</code>
     */
    public Builder removeMoves(int index) {
      copyOnWrite();
      instance.removeMoves(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PCTurn();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "uID_",
            "playerID_",
            "numberOfCardsInPlayerHandAtTurnBegin_",
            "numberOfPlayerCreatedMeldsAtTurnBegin_",
            "firstTurnPlayedAfterDealingCards_",
            "moves_",
            PCPlayerMove.class,
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u1004\u0000" +
              "\u0002\u1208\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1007\u0004\u0006" +
              "\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PCTurn> parser = PARSER;
        if (parser == null) {
          synchronized (PCTurn.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PCTurn>(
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


  private static final PCTurn DEFAULT_INSTANCE;
  static {
    PCTurn defaultInstance = new PCTurn();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PCTurn.class, defaultInstance);
  }

  public static PCTurn getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCTurn> PARSER;

  public static com.google.protobuf.Parser<PCTurn> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

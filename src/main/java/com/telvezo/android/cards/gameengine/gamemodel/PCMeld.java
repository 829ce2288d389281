package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf type {@code PCMeld}
 */
public final class PCMeld extends
    com.google.protobuf.GeneratedMessageLite<
        PCMeld, PCMeld.Builder> implements
    PCMeldOrBuilder {
  private PCMeld() {
    uuid_ = "";
    cards_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int UUID_FIELD_NUMBER = 1;
  private java.lang.String uuid_;
  /**
   * <code>optional string uuid = 1;</code>
   */
  @java.lang.Override
  public boolean hasUuid() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string uuid = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getUuid() {
    return uuid_;
  }
  /**
   * <code>optional string uuid = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUuidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * <code>optional string uuid = 1;</code>
   */
  private void setUuid(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    uuid_ = value;
  }
  /**
   * <code>optional string uuid = 1;</code>
   */
  private void clearUuid() {
    bitField0_ = (bitField0_ & ~0x00000001);
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * <code>optional string uuid = 1;</code>
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int CARDS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<PCCard> cards_;
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  @java.lang.Override
  public java.util.List<PCCard> getCardsList() {
    return cards_;
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  public java.util.List<? extends PCCardOrBuilder> 
      getCardsOrBuilderList() {
    return cards_;
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  @java.lang.Override
  public int getCardsCount() {
    return cards_.size();
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  @java.lang.Override
  public PCCard getCards(int index) {
    return cards_.get(index);
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  public PCCardOrBuilder getCardsOrBuilder(
      int index) {
    return cards_.get(index);
  }
  private void ensureCardsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<PCCard> tmp = cards_;
    if (!tmp.isModifiable()) {
      cards_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  private void setCards(
      int index, PCCard value) {
    value.getClass();
  ensureCardsIsMutable();
    cards_.set(index, value);
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  private void addCards(PCCard value) {
    value.getClass();
  ensureCardsIsMutable();
    cards_.add(value);
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  private void addCards(
      int index, PCCard value) {
    value.getClass();
  ensureCardsIsMutable();
    cards_.add(index, value);
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  private void addAllCards(
      java.lang.Iterable<? extends PCCard> values) {
    ensureCardsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, cards_);
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  private void clearCards() {
    cards_ = emptyProtobufList();
  }
  /**
   * <code>repeated PCCard cards = 2;</code>
   */
  private void removeCards(int index) {
    ensureCardsIsMutable();
    cards_.remove(index);
  }

  public static final int HIDDEN_FIELD_NUMBER = 3;
  private boolean hidden_;
  /**
   * <code>optional bool hidden = 3;</code>
   */
  @java.lang.Override
  public boolean hasHidden() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional bool hidden = 3;</code>
   */
  @java.lang.Override
  public boolean getHidden() {
    return hidden_;
  }
  /**
   * <code>optional bool hidden = 3;</code>
   */
  private void setHidden(boolean value) {
    bitField0_ |= 0x00000002;
    hidden_ = value;
  }
  /**
   * <code>optional bool hidden = 3;</code>
   */
  private void clearHidden() {
    bitField0_ = (bitField0_ & ~0x00000002);
    hidden_ = false;
  }

  public static final int TEMPORARY_FIELD_NUMBER = 4;
  private boolean temporary_;
  /**
   * <code>optional bool temporary = 4;</code>
   */
  @java.lang.Override
  public boolean hasTemporary() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional bool temporary = 4;</code>
   */
  @java.lang.Override
  public boolean getTemporary() {
    return temporary_;
  }
  /**
   * <code>optional bool temporary = 4;</code>
   */
  private void setTemporary(boolean value) {
    bitField0_ |= 0x00000004;
    temporary_ = value;
  }
  /**
   * <code>optional bool temporary = 4;</code>
   */
  private void clearTemporary() {
    bitField0_ = (bitField0_ & ~0x00000004);
    temporary_ = false;
  }

  public static final int ISBROKENMELD_FIELD_NUMBER = 5;
  private boolean isBrokenMeld_;
  /**
   * <code>optional bool isBrokenMeld = 5;</code>
   */
  @java.lang.Override
  public boolean hasIsBrokenMeld() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional bool isBrokenMeld = 5;</code>
   */
  @java.lang.Override
  public boolean getIsBrokenMeld() {
    return isBrokenMeld_;
  }
  /**
   * <code>optional bool isBrokenMeld = 5;</code>
   */
  private void setIsBrokenMeld(boolean value) {
    bitField0_ |= 0x00000008;
    isBrokenMeld_ = value;
  }
  /**
   * <code>optional bool isBrokenMeld = 5;</code>
   */
  private void clearIsBrokenMeld() {
    bitField0_ = (bitField0_ & ~0x00000008);
    isBrokenMeld_ = false;
  }

  public static final int CREATEDORMODIFIEDINAPREVIOUSTURNBYNONSOUTHPLAYER_FIELD_NUMBER = 6;
  private boolean createdOrModifiedInAPreviousTurnByNonSouthPlayer_;
  /**
   * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
   */
  @java.lang.Override
  public boolean hasCreatedOrModifiedInAPreviousTurnByNonSouthPlayer() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
   */
  @java.lang.Override
  public boolean getCreatedOrModifiedInAPreviousTurnByNonSouthPlayer() {
    return createdOrModifiedInAPreviousTurnByNonSouthPlayer_;
  }
  /**
   * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
   */
  private void setCreatedOrModifiedInAPreviousTurnByNonSouthPlayer(boolean value) {
    bitField0_ |= 0x00000010;
    createdOrModifiedInAPreviousTurnByNonSouthPlayer_ = value;
  }
  /**
   * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
   */
  private void clearCreatedOrModifiedInAPreviousTurnByNonSouthPlayer() {
    bitField0_ = (bitField0_ & ~0x00000010);
    createdOrModifiedInAPreviousTurnByNonSouthPlayer_ = false;
  }

  public static final int MELDMODFICATIONTIME_FIELD_NUMBER = 7;
  private long meldModficationTime_;
  /**
   * <code>optional int64 meldModficationTime = 7;</code>
   */
  @java.lang.Override
  public boolean hasMeldModficationTime() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional int64 meldModficationTime = 7;</code>
   */
  @java.lang.Override
  public long getMeldModficationTime() {
    return meldModficationTime_;
  }
  /**
   * <code>optional int64 meldModficationTime = 7;</code>
   */
  private void setMeldModficationTime(long value) {
    bitField0_ |= 0x00000020;
    meldModficationTime_ = value;
  }
  /**
   * <code>optional int64 meldModficationTime = 7;</code>
   */
  private void clearMeldModficationTime() {
    bitField0_ = (bitField0_ & ~0x00000020);
    meldModficationTime_ = 0L;
  }

  public static PCMeld parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCMeld parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCMeld parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCMeld parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCMeld parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCMeld parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCMeld parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCMeld parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCMeld parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PCMeld parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCMeld parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCMeld parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PCMeld prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PCMeld}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PCMeld, Builder> implements
      PCMeldOrBuilder {
    // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCMeld.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string uuid = 1;</code>
     */
    @java.lang.Override
    public boolean hasUuid() {
      return instance.hasUuid();
    }
    /**
     * <code>optional string uuid = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return instance.getUuid();
    }
    /**
     * <code>optional string uuid = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return instance.getUuidBytes();
    }
    /**
     * <code>optional string uuid = 1;</code>
     */
    public Builder setUuid(
        java.lang.String value) {
      copyOnWrite();
      instance.setUuid(value);
      return this;
    }
    /**
     * <code>optional string uuid = 1;</code>
     */
    public Builder clearUuid() {
      copyOnWrite();
      instance.clearUuid();
      return this;
    }
    /**
     * <code>optional string uuid = 1;</code>
     */
    public Builder setUuidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUuidBytes(value);
      return this;
    }

    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    @java.lang.Override
    public java.util.List<PCCard> getCardsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCardsList());
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    @java.lang.Override
    public int getCardsCount() {
      return instance.getCardsCount();
    }/**
     * <code>repeated PCCard cards = 2;</code>
     */
    @java.lang.Override
    public PCCard getCards(int index) {
      return instance.getCards(index);
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder setCards(
        int index, PCCard value) {
      copyOnWrite();
      instance.setCards(index, value);
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder setCards(
        int index, PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.setCards(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder addCards(PCCard value) {
      copyOnWrite();
      instance.addCards(value);
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder addCards(
        int index, PCCard value) {
      copyOnWrite();
      instance.addCards(index, value);
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder addCards(
        PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCards(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder addCards(
        int index, PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCards(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder addAllCards(
        java.lang.Iterable<? extends PCCard> values) {
      copyOnWrite();
      instance.addAllCards(values);
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder clearCards() {
      copyOnWrite();
      instance.clearCards();
      return this;
    }
    /**
     * <code>repeated PCCard cards = 2;</code>
     */
    public Builder removeCards(int index) {
      copyOnWrite();
      instance.removeCards(index);
      return this;
    }

    /**
     * <code>optional bool hidden = 3;</code>
     */
    @java.lang.Override
    public boolean hasHidden() {
      return instance.hasHidden();
    }
    /**
     * <code>optional bool hidden = 3;</code>
     */
    @java.lang.Override
    public boolean getHidden() {
      return instance.getHidden();
    }
    /**
     * <code>optional bool hidden = 3;</code>
     */
    public Builder setHidden(boolean value) {
      copyOnWrite();
      instance.setHidden(value);
      return this;
    }
    /**
     * <code>optional bool hidden = 3;</code>
     */
    public Builder clearHidden() {
      copyOnWrite();
      instance.clearHidden();
      return this;
    }

    /**
     * <code>optional bool temporary = 4;</code>
     */
    @java.lang.Override
    public boolean hasTemporary() {
      return instance.hasTemporary();
    }
    /**
     * <code>optional bool temporary = 4;</code>
     */
    @java.lang.Override
    public boolean getTemporary() {
      return instance.getTemporary();
    }
    /**
     * <code>optional bool temporary = 4;</code>
     */
    public Builder setTemporary(boolean value) {
      copyOnWrite();
      instance.setTemporary(value);
      return this;
    }
    /**
     * <code>optional bool temporary = 4;</code>
     */
    public Builder clearTemporary() {
      copyOnWrite();
      instance.clearTemporary();
      return this;
    }

    /**
     * <code>optional bool isBrokenMeld = 5;</code>
     */
    @java.lang.Override
    public boolean hasIsBrokenMeld() {
      return instance.hasIsBrokenMeld();
    }
    /**
     * <code>optional bool isBrokenMeld = 5;</code>
     */
    @java.lang.Override
    public boolean getIsBrokenMeld() {
      return instance.getIsBrokenMeld();
    }
    /**
     * <code>optional bool isBrokenMeld = 5;</code>
     */
    public Builder setIsBrokenMeld(boolean value) {
      copyOnWrite();
      instance.setIsBrokenMeld(value);
      return this;
    }
    /**
     * <code>optional bool isBrokenMeld = 5;</code>
     */
    public Builder clearIsBrokenMeld() {
      copyOnWrite();
      instance.clearIsBrokenMeld();
      return this;
    }

    /**
     * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
     */
    @java.lang.Override
    public boolean hasCreatedOrModifiedInAPreviousTurnByNonSouthPlayer() {
      return instance.hasCreatedOrModifiedInAPreviousTurnByNonSouthPlayer();
    }
    /**
     * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
     */
    @java.lang.Override
    public boolean getCreatedOrModifiedInAPreviousTurnByNonSouthPlayer() {
      return instance.getCreatedOrModifiedInAPreviousTurnByNonSouthPlayer();
    }
    /**
     * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
     */
    public Builder setCreatedOrModifiedInAPreviousTurnByNonSouthPlayer(boolean value) {
      copyOnWrite();
      instance.setCreatedOrModifiedInAPreviousTurnByNonSouthPlayer(value);
      return this;
    }
    /**
     * <code>optional bool createdOrModifiedInAPreviousTurnByNonSouthPlayer = 6;</code>
     */
    public Builder clearCreatedOrModifiedInAPreviousTurnByNonSouthPlayer() {
      copyOnWrite();
      instance.clearCreatedOrModifiedInAPreviousTurnByNonSouthPlayer();
      return this;
    }

    /**
     * <code>optional int64 meldModficationTime = 7;</code>
     */
    @java.lang.Override
    public boolean hasMeldModficationTime() {
      return instance.hasMeldModficationTime();
    }
    /**
     * <code>optional int64 meldModficationTime = 7;</code>
     */
    @java.lang.Override
    public long getMeldModficationTime() {
      return instance.getMeldModficationTime();
    }
    /**
     * <code>optional int64 meldModficationTime = 7;</code>
     */
    public Builder setMeldModficationTime(long value) {
      copyOnWrite();
      instance.setMeldModficationTime(value);
      return this;
    }
    /**
     * <code>optional int64 meldModficationTime = 7;</code>
     */
    public Builder clearMeldModficationTime() {
      copyOnWrite();
      instance.clearMeldModficationTime();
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
        return new PCMeld();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "uuid_",
            "cards_",
            PCCard.class,
            "hidden_",
            "temporary_",
            "isBrokenMeld_",
            "createdOrModifiedInAPreviousTurnByNonSouthPlayer_",
            "meldModficationTime_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1208\u0000" +
              "\u0002\u001b\u0003\u1007\u0001\u0004\u1007\u0002\u0005\u1007\u0003\u0006\u1007" +
              "\u0004\u0007\u1002\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PCMeld> parser = PARSER;
        if (parser == null) {
          synchronized (PCMeld.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PCMeld>(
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


  private static final PCMeld DEFAULT_INSTANCE;
  static {
    PCMeld defaultInstance = new PCMeld();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PCMeld.class, defaultInstance);
  }

  public static PCMeld getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCMeld> PARSER;

  public static com.google.protobuf.Parser<PCMeld> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

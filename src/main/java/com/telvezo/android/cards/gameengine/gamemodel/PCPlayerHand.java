package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Protobuf type {@code PCPlayerHand}
 */
public  final class PCPlayerHand extends
        com.google.protobuf.GeneratedMessageLite<
                PCPlayerHand, PCPlayerHand.Builder> implements
        // @@protoc_insertion_point(message_implements:PCPlayerHand)
        PCPlayerHandOrBuilder {
  private PCPlayerHand() {
    cards_ = emptyProtobufList();
  }
  public static final int CARDS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<PCCard> cards_;
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  @java.lang.Override
  public java.util.List<PCCard> getCardsList() {
    return cards_;
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  public java.util.List<? extends PCCardOrBuilder>
      getCardsOrBuilderList() {
    return cards_;
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  @java.lang.Override
  public int getCardsCount() {
    return cards_.size();
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  @java.lang.Override
  public PCCard getCards(int index) {
    return cards_.get(index);
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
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
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void setCards(
      int index, PCCard value) {
    value.getClass();
    ensureCardsIsMutable();
    cards_.set(index, value);
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void addCards(PCCard value) {
    value.getClass();
    ensureCardsIsMutable();
    cards_.add(value);
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void addCards(
      int index, PCCard value) {
    value.getClass();
    ensureCardsIsMutable();
    cards_.add(index, value);
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void addAllCards(
      java.lang.Iterable<? extends PCCard> values) {
    ensureCardsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, cards_);
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void clearCards() {
    cards_ = emptyProtobufList();
  }
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void removeCards(
      int index) {
    ensureCardsIsMutable();
    cards_.remove(index);
  }

  public static PCPlayerHand parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCPlayerHand parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCPlayerHand parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCPlayerHand parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCPlayerHand parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCPlayerHand parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCPlayerHand parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCPlayerHand parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCPlayerHand parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PCPlayerHand parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCPlayerHand parseFrom(
          com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCPlayerHand parseFrom(
          com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PCPlayerHand prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PCPlayerHand}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PCPlayerHand, Builder> implements
      // @@protoc_insertion_point(builder_implements:PCPlayerHand)
      PCPlayerHandOrBuilder {
    // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCPlayerHand.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    @java.lang.Override
    public java.util.List<PCCard> getCardsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCardsList());
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    @java.lang.Override
    public int getCardsCount() {
      return instance.getCardsCount();
    }/**
     * <code>repeated .PCCard cards = 1;</code>
     */
    @java.lang.Override
    public PCCard getCards(int index) {
      return instance.getCards(index);
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder setCards(
        int index, PCCard value) {
      copyOnWrite();
      instance.setCards(index, value);
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder setCards(
        int index, PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.setCards(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(PCCard value) {
      copyOnWrite();
      instance.addCards(value);
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(
        int index, PCCard value) {
      copyOnWrite();
      instance.addCards(index, value);
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(
        PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCards(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(
        int index, PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCards(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addAllCards(
        java.lang.Iterable<? extends PCCard> values) {
      copyOnWrite();
      instance.addAllCards(values);
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder clearCards() {
      copyOnWrite();
      instance.clearCards();
      return this;
    }
    /**
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder removeCards(int index) {
      copyOnWrite();
      instance.removeCards(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:PCPlayerHand)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PCPlayerHand();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "cards_",
            PCCard.class,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PCPlayerHand> parser = PARSER;
        if (parser == null) {
          synchronized (PCPlayerHand.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PCPlayerHand>(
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


  // @@protoc_insertion_point(class_scope:PCPlayerHand)
  private static final PCPlayerHand DEFAULT_INSTANCE;
  static {
    PCPlayerHand defaultInstance = new PCPlayerHand();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PCPlayerHand.class, defaultInstance);
  }

  public static PCPlayerHand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCPlayerHand> PARSER;

  public static com.google.protobuf.Parser<PCPlayerHand> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class PCDiscardPile extends GeneratedMessageLite<PCDiscardPile, PCDiscardPile.Builder> implements PCDiscardPileOrBuilder {
  private PCDiscardPile() {
  }
  private int bitField0_;
  public static final int CARDS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<PCCard> cards_ = emptyProtobufList();
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  @java.lang.Override
  public List<PCCard> getCardsList() {
    return cards_;
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  public List<? extends PCCardOrBuilder>
      getCardsOrBuilderList() {
    return cards_;
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  @java.lang.Override
  public int getCardsCount() {
    return cards_.size();
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  @java.lang.Override
  public PCCard getCards(int index) {
    return cards_.get(index);
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  public PCCardOrBuilder getCardsOrBuilder(
      int index) {
    return cards_.get(index);
  }
  private void ensureCardsIsMutable() {
    Internal.ProtobufList<PCCard> tmp = cards_;
    if (!tmp.isModifiable()) {
      cards_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void setCards(
      int index, PCCard value) {
    value.getClass();
  ensureCardsIsMutable();
    cards_.set(index, value);
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void addCards(PCCard value) {
    value.getClass();
  ensureCardsIsMutable();
    cards_.add(value);
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void addCards(
      int index, PCCard value) {
    value.getClass();
  ensureCardsIsMutable();
    cards_.add(index, value);
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void addAllCards(
      Iterable<? extends PCCard> values) {
    ensureCardsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, cards_);
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void clearCards() {
    cards_ = emptyProtobufList();
  }
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  private void removeCards(int index) {
    ensureCardsIsMutable();
    cards_.remove(index);
  }

  public static final int ISOPENED_FIELD_NUMBER = 2;
  private boolean isOpened_;
  /**
   * <code>bool isOpened = 2;</code>
   */
  @java.lang.Override
  public boolean hasIsOpened() {
    return ((bitField0_ & 1) != 0);
  }
  /**
   * <code>bool isOpened = 2;</code>
   */
  @java.lang.Override
  public boolean getIsOpened() {
    return isOpened_;
  }
  /**
   * <code>bool isOpened = 2;</code>
   */
  private void setIsOpened(boolean value) {
    bitField0_ |= 1;
    isOpened_ = value;
  }
  /**
   * <code>bool isOpened = 2;</code>
   */
  private void clearIsOpened() {
    bitField0_ = (bitField0_ & ~1);
    isOpened_ = false;
  }

  public static PCDiscardPile parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static PCDiscardPile parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCDiscardPile parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static PCDiscardPile parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCDiscardPile parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static PCDiscardPile parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCDiscardPile parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static PCDiscardPile parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCDiscardPile parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PCDiscardPile parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCDiscardPile parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static PCDiscardPile parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PCDiscardPile prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PCDiscardPile}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  PCDiscardPile, Builder> implements
          PCDiscardPileOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    @java.lang.Override
    public List<PCCard> getCardsList() {
      return java.util.Collections.unmodifiableList(
              instance.getCardsList());
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    @java.lang.Override
    public int getCardsCount() {
      return instance.getCardsCount();
    }/**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    @java.lang.Override
    public PCCard getCards(int index) {
      return instance.getCards(index);
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder setCards(
            int index, PCCard value) {
      copyOnWrite();
      instance.setCards(index, value);
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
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
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(PCCard value) {
      copyOnWrite();
      instance.addCards(value);
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(
            int index, PCCard value) {
      copyOnWrite();
      instance.addCards(index, value);
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(
            PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCards(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addCards(
            int index, PCCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCards(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder addAllCards(
            Iterable<? extends PCCard> values) {
      copyOnWrite();
      instance.addAllCards(values);
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder clearCards() {
      copyOnWrite();
      instance.clearCards();
      return this;
    }
    /**
     * <pre>
     *gruppo di carte che servono per costruire i melds
     * </pre>
     *
     * <code>repeated .PCCard cards = 1;</code>
     */
    public Builder removeCards(int index) {
      copyOnWrite();
      instance.removeCards(index);
      return this;
    }

    /**
     * <code>bool isOpened = 2;</code>
     */
    @java.lang.Override
    public boolean hasIsOpened() {
      return instance.hasIsOpened();
    }
    /**
     * <code>bool isOpened = 2;</code>
     */
    @java.lang.Override
    public boolean getIsOpened() {
      return instance.getIsOpened();
    }
    /**
     * <code>bool isOpened = 2;</code>
     */
    public Builder setIsOpened(boolean value) {
      copyOnWrite();
      instance.setIsOpened(value);
      return this;
    }
    /**
     * <code>bool isOpened = 2;</code>
     */
    public Builder clearIsOpened() {
      copyOnWrite();
      instance.clearIsOpened();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:PCDiscardPile)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PCDiscardPile();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "bitField0_",
                "cards_",
                PCCard.class,
                "isOpened_",
        };
        String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1007" +
                        "\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PCDiscardPile> parser = PARSER;
        if (parser == null) {
          synchronized (PCDiscardPile.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<PCDiscardPile>(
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


  // @@protoc_insertion_point(class_scope:PCDiscardPile)
  private static final PCDiscardPile DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new PCDiscardPile();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            PCDiscardPile.class, DEFAULT_INSTANCE);
  }

  public static PCDiscardPile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCDiscardPile> PARSER;

  public static com.google.protobuf.Parser<PCDiscardPile> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

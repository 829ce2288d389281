package com.telvezo.android.cards.gameengine.gamemodel;

public final class PCTeam extends com.google.protobuf.GeneratedMessageLite<
    PCTeam, PCTeam.Builder> implements
    PCTeamOrBuilder {
  private PCTeam() {
    uuid_ = "";
    players_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    scores_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int UUID_FIELD_NUMBER = 1;
  private java.lang.String uuid_;
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  @java.lang.Override
  public boolean hasUuid() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getUuid() {
    return uuid_;
  }
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUuidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  private void setUuid(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    uuid_ = value;
  }
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  private void clearUuid() {
    bitField0_ = (bitField0_ & ~0x00000001);
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int PLAYERS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> players_;
  /**
   * <code>repeated string players = 2;</code>
   */
  @java.lang.Override
  public java.util.List<java.lang.String>
      getPlayersList() {
    return players_;
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  @java.lang.Override
  public int getPlayersCount() {
    return players_.size();
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getPlayers(int index) {
    return players_.get(index);
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPlayersBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        players_.get(index));
  }
  private void ensurePlayersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = players_;
    if (!tmp.isModifiable()) {
      players_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  private void setPlayers(
      int index, java.lang.String value) {
    value.getClass();
  ensurePlayersIsMutable();
    players_.set(index, value);
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  private void addPlayers(
      java.lang.String value) {
    value.getClass();
  ensurePlayersIsMutable();
    players_.add(value);
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  private void addAllPlayers(
      java.lang.Iterable<java.lang.String> values) {
    ensurePlayersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, players_);
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  private void clearPlayers() {
    players_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  }
  /**
   * <code>repeated string players = 2;</code>
   */
  private void addPlayersBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    ensurePlayersIsMutable();
    players_.add(value.toStringUtf8());
  }

  private static final class AbandonersReplacedByAutomaDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<java.lang.String, java.lang.String>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");
  }
  public static final int ABANDONERSREPLACEDBYAUTOMA_FIELD_NUMBER = 3;
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.String> abandonersReplacedByAutoma_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetAbandonersReplacedByAutoma() {
    return abandonersReplacedByAutoma_;
  }
  private com.google.protobuf.MapFieldLite<String, String>
  internalGetMutableAbandonersReplacedByAutoma() {
    if (!abandonersReplacedByAutoma_.isMutable()) {
      abandonersReplacedByAutoma_ = abandonersReplacedByAutoma_.mutableCopy();
    }
    return abandonersReplacedByAutoma_;
  }
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  @java.lang.Override
  public int getAbandonersReplacedByAutomaCount() {
    return internalGetAbandonersReplacedByAutoma().size();
  }
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  @java.lang.Override
  public boolean containsAbandonersReplacedByAutoma(
      java.lang.String key) {
    key.getClass();
    return internalGetAbandonersReplacedByAutoma().containsKey(key);
  }
  /**
   * Use {@link #getAbandonersReplacedByAutomaMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getAbandonersReplacedByAutoma() {
    return getAbandonersReplacedByAutomaMap();
  }
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  @java.lang.Override

  public java.util.Map<java.lang.String, java.lang.String> getAbandonersReplacedByAutomaMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetAbandonersReplacedByAutoma());
  }
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  @java.lang.Override

  public java.lang.String getAbandonersReplacedByAutomaOrDefault(
      java.lang.String key,
      java.lang.String defaultValue) {
    key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetAbandonersReplacedByAutoma();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  @java.lang.Override

  public java.lang.String getAbandonersReplacedByAutomaOrThrow(
      java.lang.String key) {
    key.getClass();
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetAbandonersReplacedByAutoma();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  private java.util.Map<java.lang.String, java.lang.String>
  getMutableAbandonersReplacedByAutomaMap() {
    return internalGetMutableAbandonersReplacedByAutoma();
  }

  public static final int SCORES_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<PCScoreGameTeamPoints> scores_;
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  @java.lang.Override
  public java.util.List<PCScoreGameTeamPoints> getScoresList() {
    return scores_;
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  public java.util.List<? extends PCScoreGameTeamPointsOrBuilder>
      getScoresOrBuilderList() {
    return scores_;
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  @java.lang.Override
  public int getScoresCount() {
    return scores_.size();
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  @java.lang.Override
  public PCScoreGameTeamPoints getScores(int index) {
    return scores_.get(index);
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  public PCScoreGameTeamPointsOrBuilder getScoresOrBuilder(
      int index) {
    return scores_.get(index);
  }
  private void ensureScoresIsMutable() {
    com.google.protobuf.Internal.ProtobufList<PCScoreGameTeamPoints> tmp = scores_;
    if (!tmp.isModifiable()) {
      scores_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  private void setScores(
      int index, PCScoreGameTeamPoints value) {
    value.getClass();
  ensureScoresIsMutable();
    scores_.set(index, value);
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  private void addScores(PCScoreGameTeamPoints value) {
    value.getClass();
  ensureScoresIsMutable();
    scores_.add(value);
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  private void addScores(
      int index, PCScoreGameTeamPoints value) {
    value.getClass();
  ensureScoresIsMutable();
    scores_.add(index, value);
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  private void addAllScores(
      java.lang.Iterable<? extends PCScoreGameTeamPoints> values) {
    ensureScoresIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, scores_);
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  private void clearScores() {
    scores_ = emptyProtobufList();
  }
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  private void removeScores(int index) {
    ensureScoresIsMutable();
    scores_.remove(index);
  }

  public static PCTeam parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCTeam parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCTeam parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCTeam parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCTeam parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCTeam parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCTeam parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCTeam parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PCTeam parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PCTeam parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCTeam parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCTeam parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PCTeam prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.telvezo.android.cards.gameengine.gamemodel.PCTeam}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PCTeam, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.telvezo.android.cards.gameengine.gamemodel.PCTeam)
      PCTeamOrBuilder {
    // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCTeam.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Identifies a single team
     * </pre>
     *
     * <code>optional string uuid = 1;</code>
     */
    @java.lang.Override
    public boolean hasUuid() {
      return instance.hasUuid();
    }
    /**
     * <pre>
     * Identifies a single team
     * </pre>
     *
     * <code>optional string uuid = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return instance.getUuid();
    }
    /**
     * <pre>
     * Identifies a single team
     * </pre>
     *
     * <code>optional string uuid = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return instance.getUuidBytes();
    }
    /**
     * <pre>
     * Identifies a single team
     * </pre>
     *
     * <code>optional string uuid = 1;</code>
     */
    public Builder setUuid(
        java.lang.String value) {
      copyOnWrite();
      instance.setUuid(value);
      return this;
    }
    /**
     * <pre>
     * Identifies a single team
     * </pre>
     *
     * <code>optional string uuid = 1;</code>
     */
    public Builder clearUuid() {
      copyOnWrite();
      instance.clearUuid();
      return this;
    }
    /**
     * <pre>
     * Identifies a single team
     * </pre>
     *
     * <code>optional string uuid = 1;</code>
     */
    public Builder setUuidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUuidBytes(value);
      return this;
    }

    /**
     * <code>repeated string players = 2;</code>
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getPlayersList() {
      return java.util.Collections.unmodifiableList(
          instance.getPlayersList());
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    @java.lang.Override
    public int getPlayersCount() {
      return instance.getPlayersCount();
    }    /**
     * <code>repeated string players = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getPlayers(int index) {
      return instance.getPlayers(index);
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPlayersBytes(int index) {
      return instance.getPlayersBytes(index);
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    public Builder setPlayers(
        int index, java.lang.String value) {
      copyOnWrite();
      instance.setPlayers(index, value);
      return this;
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    public Builder addPlayers(
        java.lang.String value) {
      copyOnWrite();
      instance.addPlayers(value);
      return this;
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    public Builder addAllPlayers(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllPlayers(values);
      return this;
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    public Builder clearPlayers() {
      copyOnWrite();
      instance.clearPlayers();
      return this;
    }
    /**
     * <code>repeated string players = 2;</code>
     */
    public Builder addPlayersBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addPlayersBytes(value);
      return this;
    }


    /**
     * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
     */
    @java.lang.Override
    public int getAbandonersReplacedByAutomaCount() {
      return instance.getAbandonersReplacedByAutomaMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
     */
    @java.lang.Override
    public boolean containsAbandonersReplacedByAutoma(
        java.lang.String key) {
      key.getClass();
      return instance.getAbandonersReplacedByAutomaMap().containsKey(key);
    }
    public Builder clearAbandonersReplacedByAutoma() {
      copyOnWrite();
      instance.getMutableAbandonersReplacedByAutomaMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
     */

    public Builder removeAbandonersReplacedByAutoma(
        java.lang.String key) {
      key.getClass();
      copyOnWrite();
      instance.getMutableAbandonersReplacedByAutomaMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getAbandonersReplacedByAutomaMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getAbandonersReplacedByAutoma() {
      return getAbandonersReplacedByAutomaMap();
    }
    /**
     * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getAbandonersReplacedByAutomaMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getAbandonersReplacedByAutomaMap());
    }
    /**
     * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getAbandonersReplacedByAutomaOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getAbandonersReplacedByAutomaMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
     */
    @java.lang.Override

    public java.lang.String getAbandonersReplacedByAutomaOrThrow(
        java.lang.String key) {
      key.getClass();
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getAbandonersReplacedByAutomaMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder putAbandonersReplacedByAutoma(
        java.lang.String key,
        java.lang.String value) {
      key.getClass();
      value.getClass();
      copyOnWrite();
      instance.getMutableAbandonersReplacedByAutomaMap().put(key, value);
      return this;
    }
    public Builder putAllAbandonersReplacedByAutoma(
        java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      instance.getMutableAbandonersReplacedByAutomaMap().putAll(values);
      return this;
    }

    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    @java.lang.Override
    public java.util.List<PCScoreGameTeamPoints> getScoresList() {
      return java.util.Collections.unmodifiableList(
          instance.getScoresList());
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    @java.lang.Override
    public int getScoresCount() {
      return instance.getScoresCount();
    }/**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    @java.lang.Override
    public PCScoreGameTeamPoints getScores(int index) {
      return instance.getScores(index);
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder setScores(
        int index, PCScoreGameTeamPoints value) {
      copyOnWrite();
      instance.setScores(index, value);
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder setScores(
        int index, PCScoreGameTeamPoints.Builder builderForValue) {
      copyOnWrite();
      instance.setScores(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder addScores(PCScoreGameTeamPoints value) {
      copyOnWrite();
      instance.addScores(value);
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder addScores(
        int index, PCScoreGameTeamPoints value) {
      copyOnWrite();
      instance.addScores(index, value);
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder addScores(
        PCScoreGameTeamPoints.Builder builderForValue) {
      copyOnWrite();
      instance.addScores(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder addScores(
        int index, PCScoreGameTeamPoints.Builder builderForValue) {
      copyOnWrite();
      instance.addScores(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder addAllScores(
        java.lang.Iterable<? extends PCScoreGameTeamPoints> values) {
      copyOnWrite();
      instance.addAllScores(values);
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder clearScores() {
      copyOnWrite();
      instance.clearScores();
      return this;
    }
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
     */
    public Builder removeScores(int index) {
      copyOnWrite();
      instance.removeScores(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.telvezo.android.cards.gameengine.gamemodel.PCTeam)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PCTeam();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "uuid_",
            "players_",
            "abandonersReplacedByAutoma_",
            AbandonersReplacedByAutomaDefaultEntryHolder.defaultEntry,
            "scores_",
            PCScoreGameTeamPoints.class,
          };
          java.lang.String info =
              "\0\u0004\0\u0001\u0001\u0004\u0004\u0001\u0002\0\u0001\u1208\0" +
              "\u0002\u021a\u00032\u0004\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PCTeam> parser = PARSER;
        if (parser == null) {
          synchronized (PCTeam.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PCTeam>(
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


  // @@protoc_insertion_point(class_scope:com.telvezo.android.cards.gameengine.gamemodel.PCTeam)
  private static final PCTeam DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PCTeam();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PCTeam.class, DEFAULT_INSTANCE);
  }

  public static PCTeam getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCTeam> PARSER;

  public static com.google.protobuf.Parser<PCTeam> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

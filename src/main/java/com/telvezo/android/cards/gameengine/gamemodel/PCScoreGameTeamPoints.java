package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code PCScoreGameTeamPoints}
 */
public final class PCScoreGameTeamPoints extends
    com.google.protobuf.GeneratedMessageLite<
        PCScoreGameTeamPoints, PCScoreGameTeamPoints.Builder> implements
    // @@protoc_insertion_point(message_implements:PCScoreGameTeamPoints)
    PCScoreGameTeamPointsOrBuilder {
  private PCScoreGameTeamPoints() {
    teamMeldsPoints_ = emptyIntList();
    teamMeldsCardsUIDS_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int TEAMMELDSPOINTS_FIELD_NUMBER = 1;
  private int teamMeldsPointsMemoizedSerializedSize = -1;
  private com.google.protobuf.Internal.IntList teamMeldsPoints_;
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   * @return A list containing the teamMeldsPoints.
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getTeamMeldsPointsList() {
    return teamMeldsPoints_;
  }
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   * @return The count of teamMeldsPoints.
   */
  @java.lang.Override
  public int getTeamMeldsPointsCount() {
    return teamMeldsPoints_.size();
  }
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   * @param index The index of the element to return.
   * @return The teamMeldsPoints at the given index.
   */
  @java.lang.Override
  public int getTeamMeldsPoints(int index) {
    return teamMeldsPoints_.getInt(index);
  }
  private void ensureTeamMeldsPointsIsMutable() {
    com.google.protobuf.Internal.IntList tmp = teamMeldsPoints_;
    if (!tmp.isModifiable()) {
      teamMeldsPoints_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   * @param index The index to set the value at.
   * @param value The teamMeldsPoints to set.
   */
  private void setTeamMeldsPoints(
      int index, int value) {
    ensureTeamMeldsPointsIsMutable();
    teamMeldsPoints_.setInt(index, value);
  }
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   * @param value The teamMeldsPoints to add.
   */
  private void addTeamMeldsPoints(int value) {
    ensureTeamMeldsPointsIsMutable();
    teamMeldsPoints_.addInt(value);
  }
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   * @param values The teamMeldsPoints to add.
   */
  private void addAllTeamMeldsPoints(
      java.lang.Iterable<? extends java.lang.Integer> values) {
    ensureTeamMeldsPointsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, teamMeldsPoints_);
  }
  /**
   * <code>repeated int32 teamMeldsPoints = 1;</code>
   */
  private void clearTeamMeldsPoints() {
    teamMeldsPoints_ = emptyIntList();
  }

  public static final int TEAMMELDSCARDSUIDS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS> teamMeldsCardsUIDS_;
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  @java.lang.Override
  public java.util.List<com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS> getTeamMeldsCardsUIDSList() {
    return teamMeldsCardsUIDS_;
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  public java.util.List<? extends com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDSOrBuilder> 
      getTeamMeldsCardsUIDSOrBuilderList() {
    return teamMeldsCardsUIDS_;
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  @java.lang.Override
  public int getTeamMeldsCardsUIDSCount() {
    return teamMeldsCardsUIDS_.size();
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  @java.lang.Override
  public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS getTeamMeldsCardsUIDS(int index) {
    return teamMeldsCardsUIDS_.get(index);
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDSOrBuilder getTeamMeldsCardsUIDSOrBuilder(
      int index) {
    return teamMeldsCardsUIDS_.get(index);
  }
  private void ensureTeamMeldsCardsUIDSIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS> tmp = teamMeldsCardsUIDS_;
    if (!tmp.isModifiable()) {
      teamMeldsCardsUIDS_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  private void setTeamMeldsCardsUIDS(
      int index, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS value) {
    value.getClass();
  ensureTeamMeldsCardsUIDSIsMutable();
    teamMeldsCardsUIDS_.set(index, value);
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  private void addTeamMeldsCardsUIDS(com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS value) {
    value.getClass();
  ensureTeamMeldsCardsUIDSIsMutable();
    teamMeldsCardsUIDS_.add(value);
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  private void addTeamMeldsCardsUIDS(
      int index, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS value) {
    value.getClass();
  ensureTeamMeldsCardsUIDSIsMutable();
    teamMeldsCardsUIDS_.add(index, value);
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  private void addAllTeamMeldsCardsUIDS(
      java.lang.Iterable<? extends com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS> values) {
    ensureTeamMeldsCardsUIDSIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, teamMeldsCardsUIDS_);
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  private void clearTeamMeldsCardsUIDS() {
    teamMeldsCardsUIDS_ = emptyProtobufList();
  }
  /**
   * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
   */
  private void removeTeamMeldsCardsUIDS(
      int index) {
    ensureTeamMeldsCardsUIDSIsMutable();
    teamMeldsCardsUIDS_.remove(index);
  }

  public static final int TEAMBONUSMALUS_FIELD_NUMBER = 3;
  private int teamBonusMalus_;
  /**
   * <code>optional int32 teamBonusMalus = 3;</code>
   * @return Whether the teamBonusMalus field is set.
   */
  @java.lang.Override
  public boolean hasTeamBonusMalus() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int32 teamBonusMalus = 3;</code>
   * @return The teamBonusMalus.
   */
  @java.lang.Override
  public int getTeamBonusMalus() {
    return teamBonusMalus_;
  }
  /**
   * <code>optional int32 teamBonusMalus = 3;</code>
   * @param value The teamBonusMalus to set.
   */
  private void setTeamBonusMalus(int value) {
    bitField0_ |= 0x00000001;
    teamBonusMalus_ = value;
  }
  /**
   * <code>optional int32 teamBonusMalus = 3;</code>
   */
  private void clearTeamBonusMalus() {
    bitField0_ = (bitField0_ & ~0x00000001);
    teamBonusMalus_ = 0;
  }

  public static final int VICTORYPOINTS_FIELD_NUMBER = 4;
  private int victoryPoints_;
  /**
   * <code>optional int32 victoryPoints = 4;</code>
   * @return Whether the victoryPoints field is set.
   */
  @java.lang.Override
  public boolean hasVictoryPoints() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 victoryPoints = 4;</code>
   * @return The victoryPoints.
   */
  @java.lang.Override
  public int getVictoryPoints() {
    return victoryPoints_;
  }
  /**
   * <code>optional int32 victoryPoints = 4;</code>
   * @param value The victoryPoints to set.
   */
  private void setVictoryPoints(int value) {
    bitField0_ |= 0x00000002;
    victoryPoints_ = value;
  }
  /**
   * <code>optional int32 victoryPoints = 4;</code>
   */
  private void clearVictoryPoints() {
    bitField0_ = (bitField0_ & ~0x00000002);
    victoryPoints_ = 0;
  }

  public static final int VICTORYPOINTSDELTA_FIELD_NUMBER = 5;
  private int victoryPointsDelta_;
  /**
   * <code>optional int32 victoryPointsDelta = 5;</code>
   * @return Whether the victoryPointsDelta field is set.
   */
  @java.lang.Override
  public boolean hasVictoryPointsDelta() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 victoryPointsDelta = 5;</code>
   * @return The victoryPointsDelta.
   */
  @java.lang.Override
  public int getVictoryPointsDelta() {
    return victoryPointsDelta_;
  }
  /**
   * <code>optional int32 victoryPointsDelta = 5;</code>
   * @param value The victoryPointsDelta to set.
   */
  private void setVictoryPointsDelta(int value) {
    bitField0_ |= 0x00000004;
    victoryPointsDelta_ = value;
  }
  /**
   * <code>optional int32 victoryPointsDelta = 5;</code>
   */
  private void clearVictoryPointsDelta() {
    bitField0_ = (bitField0_ & ~0x00000004);
    victoryPointsDelta_ = 0;
  }

  public static final int PLAYERSSCORESNEW_FIELD_NUMBER = 6;
  private static final class PlayersScoresNewDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints.getDefaultInstance());
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> playersScoresNew_ =
      com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints>
  internalGetPlayersScoresNew() {
    return playersScoresNew_;
  }
  private com.google.protobuf.MapFieldLite<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints>
  internalGetMutablePlayersScoresNew() {
    if (!playersScoresNew_.isMutable()) {
      playersScoresNew_ = playersScoresNew_.mutableCopy();
    }
    return playersScoresNew_;
  }
  @java.lang.Override
  public int getPlayersScoresNewCount() {
    return internalGetPlayersScoresNew().size();
  }
  /**
   * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
   */
  @java.lang.Override
  public boolean containsPlayersScoresNew(
      java.lang.String key) {
    if (key == null) { throw new java.lang.NullPointerException(); }
    return internalGetPlayersScoresNew().containsKey(key);
  }

  /**
   * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
   */
  @java.lang.Deprecated
  @java.lang.Override
  public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> getPlayersScoresNew() {
    return getPlayersScoresNewMap();
  }
  /**
   * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> getPlayersScoresNewMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetPlayersScoresNew());
  }
  /**
   * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
   */
  @java.lang.Override
  public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints getPlayersScoresNewOrDefault(
      java.lang.String key,
      com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints defaultValue) {
    if (key == null) { throw new java.lang.NullPointerException(); }
    java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> map =
        internalGetPlayersScoresNew();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
   */
  @java.lang.Override
  public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints getPlayersScoresNewOrThrow(
      java.lang.String key) {
    if (key == null) { throw new java.lang.NullPointerException(); }
    java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> map =
        internalGetPlayersScoresNew();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  private java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints>
  getMutablePlayersScoresNewMap() {
    return internalGetMutablePlayersScoresNew();
  }

  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PCScoreGameTeamPoints}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints, Builder> implements
      // @@protoc_insertion_point(builder_implements:PCScoreGameTeamPoints)
      com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsOrBuilder {
    // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @return A list containing the teamMeldsPoints.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getTeamMeldsPointsList() {
      return java.util.Collections.unmodifiableList(
          instance.getTeamMeldsPointsList());
    }
    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @return The count of teamMeldsPoints.
     */
    @java.lang.Override
    public int getTeamMeldsPointsCount() {
      return instance.getTeamMeldsPointsCount();
    }
    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @param index The index of the element to return.
     * @return The teamMeldsPoints at the given index.
     */
    @java.lang.Override
    public int getTeamMeldsPoints(int index) {
      return instance.getTeamMeldsPoints(index);
    }
    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @param index The index to set the value at.
     * @param value The teamMeldsPoints to set.
     * @return This builder for chaining.
     */
    public Builder setTeamMeldsPoints(
        int index, int value) {
      copyOnWrite();
      instance.setTeamMeldsPoints(index, value);
      return this;
    }
    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @param value The teamMeldsPoints to add.
     * @return This builder for chaining.
     */
    public Builder addTeamMeldsPoints(int value) {
      copyOnWrite();
      instance.addTeamMeldsPoints(value);
      return this;
    }
    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @param values The teamMeldsPoints to add.
     * @return This builder for chaining.
     */
    public Builder addAllTeamMeldsPoints(
        java.lang.Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllTeamMeldsPoints(values);
      return this;
    }
    /**
     * <code>repeated int32 teamMeldsPoints = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTeamMeldsPoints() {
      copyOnWrite();
      instance.clearTeamMeldsPoints();
      return this;
    }

    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS> getTeamMeldsCardsUIDSList() {
      return java.util.Collections.unmodifiableList(
          instance.getTeamMeldsCardsUIDSList());
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    @java.lang.Override
    public int getTeamMeldsCardsUIDSCount() {
      return instance.getTeamMeldsCardsUIDSCount();
    }/**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS getTeamMeldsCardsUIDS(int index) {
      return instance.getTeamMeldsCardsUIDS(index);
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder setTeamMeldsCardsUIDS(
        int index, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS value) {
      copyOnWrite();
    instance.setTeamMeldsCardsUIDS(index, value);
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder setTeamMeldsCardsUIDS(
        int index, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS.Builder builderForValue) {
      copyOnWrite();
    instance.setTeamMeldsCardsUIDS(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder addTeamMeldsCardsUIDS(com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS value) {
      copyOnWrite();
    instance.addTeamMeldsCardsUIDS(value);
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder addTeamMeldsCardsUIDS(
        int index, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS value) {
      copyOnWrite();
    instance.addTeamMeldsCardsUIDS(index, value);
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder addTeamMeldsCardsUIDS(
        com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS.Builder builderForValue) {
      copyOnWrite();
    instance.addTeamMeldsCardsUIDS(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder addTeamMeldsCardsUIDS(
        int index, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS.Builder builderForValue) {
      copyOnWrite();
    instance.addTeamMeldsCardsUIDS(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder addAllTeamMeldsCardsUIDS(
        java.lang.Iterable<? extends com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS> values) {
      copyOnWrite();
    instance.addAllTeamMeldsCardsUIDS(values);
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder clearTeamMeldsCardsUIDS() {
      copyOnWrite();
    instance.clearTeamMeldsCardsUIDS();
      return this;
    }
    /**
     * <code>repeated .PCScoreGameTeamPointsCardUIDS teamMeldsCardsUIDS = 2;</code>
     */
    public Builder removeTeamMeldsCardsUIDS(int index) {
      copyOnWrite();
    instance.removeTeamMeldsCardsUIDS(index);
      return this;
    }

    /**
     * <code>optional int32 teamBonusMalus = 3;</code>
     * @return Whether the teamBonusMalus field is set.
     */
    @java.lang.Override
    public boolean hasTeamBonusMalus() {
      return instance.hasTeamBonusMalus();
    }
    /**
     * <code>optional int32 teamBonusMalus = 3;</code>
     * @return The teamBonusMalus.
     */
    @java.lang.Override
    public int getTeamBonusMalus() {
      return instance.getTeamBonusMalus();
    }
    /**
     * <code>optional int32 teamBonusMalus = 3;</code>
     * @param value The teamBonusMalus to set.
     * @return This builder for chaining.
     */
    public Builder setTeamBonusMalus(int value) {
      copyOnWrite();
      instance.setTeamBonusMalus(value);
      return this;
    }
    /**
     * <code>optional int32 teamBonusMalus = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTeamBonusMalus() {
      copyOnWrite();
      instance.clearTeamBonusMalus();
      return this;
    }

    /**
     * <code>optional int32 victoryPoints = 4;</code>
     * @return Whether the victoryPoints field is set.
     */
    @java.lang.Override
    public boolean hasVictoryPoints() {
      return instance.hasVictoryPoints();
    }
    /**
     * <code>optional int32 victoryPoints = 4;</code>
     * @return The victoryPoints.
     */
    @java.lang.Override
    public int getVictoryPoints() {
      return instance.getVictoryPoints();
    }
    /**
     * <code>optional int32 victoryPoints = 4;</code>
     * @param value The victoryPoints to set.
     * @return This builder for chaining.
     */
    public Builder setVictoryPoints(int value) {
      copyOnWrite();
      instance.setVictoryPoints(value);
      return this;
    }
    /**
     * <code>optional int32 victoryPoints = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearVictoryPoints() {
      copyOnWrite();
      instance.clearVictoryPoints();
      return this;
    }

    /**
     * <code>optional int32 victoryPointsDelta = 5;</code>
     * @return Whether the victoryPointsDelta field is set.
     */
    @java.lang.Override
    public boolean hasVictoryPointsDelta() {
      return instance.hasVictoryPointsDelta();
    }
    /**
     * <code>optional int32 victoryPointsDelta = 5;</code>
     * @return The victoryPointsDelta.
     */
    @java.lang.Override
    public int getVictoryPointsDelta() {
      return instance.getVictoryPointsDelta();
    }
    /**
     * <code>optional int32 victoryPointsDelta = 5;</code>
     * @param value The victoryPointsDelta to set.
     * @return This builder for chaining.
     */
    public Builder setVictoryPointsDelta(int value) {
      copyOnWrite();
      instance.setVictoryPointsDelta(value);
      return this;
    }
    /**
     * <code>optional int32 victoryPointsDelta = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearVictoryPointsDelta() {
      copyOnWrite();
      instance.clearVictoryPointsDelta();
      return this;
    }

    @java.lang.Override
    public int getPlayersScoresNewCount() {
      return instance.getPlayersScoresNewMap().size();
    }
    /**
     * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
     */

    @java.lang.Override
    public boolean containsPlayersScoresNew(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      return instance.getPlayersScoresNewMap().containsKey(key);
    }

    public Builder clearPlayersScoresNew() {
      copyOnWrite();
      instance.getMutablePlayersScoresNewMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
     */

    public Builder removePlayersScoresNew(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      copyOnWrite();
      instance.getMutablePlayersScoresNewMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getPlayersScoresNewMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> getPlayersScoresNew() {
      return getPlayersScoresNewMap();
    }
    /**
     * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> getPlayersScoresNewMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getPlayersScoresNewMap());
    }
    /**
     * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
     */

    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints getPlayersScoresNewOrDefault(
        java.lang.String key,
        com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints defaultValue) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> map =
          instance.getPlayersScoresNewMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
     */

    @java.lang.Override
    public com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints getPlayersScoresNewOrThrow(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> map =
          instance.getPlayersScoresNewMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putPlayersScoresNew(
        java.lang.String key,
        com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints value) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      if (value == null) { throw new java.lang.NullPointerException(); }
      copyOnWrite();
      instance.getMutablePlayersScoresNewMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, .PCScoreGameTeamPlayerPoints&gt; playersScoresNew = 6;</code>
     */

    public Builder putAllPlayersScoresNew(
        java.util.Map<java.lang.String, com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPlayerPoints> values) {
      copyOnWrite();
      instance.getMutablePlayersScoresNewMap().putAll(values);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:PCScoreGameTeamPoints)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "teamMeldsPoints_",
            "teamMeldsCardsUIDS_",
            com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPointsCardUIDS.class,
            "teamBonusMalus_",
            "victoryPoints_",
            "victoryPointsDelta_",
            "playersScoresNew_",
            PlayersScoresNewDefaultEntryHolder.defaultEntry,
          };
          String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0001\u0002\u0000\u0001'\u0002\u001b" +
              "\u0003\u1004\u0000\u0004\u1004\u0001\u0005\u1004\u0002\u00062";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints> parser = PARSER;
        if (parser == null) {
          synchronized (com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints>(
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


  // @@protoc_insertion_point(class_scope:PCScoreGameTeamPoints)
  private static final com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    PCScoreGameTeamPoints defaultInstance = new PCScoreGameTeamPoints();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PCScoreGameTeamPoints.class, defaultInstance);
  }

  public static com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCScoreGameTeamPoints> PARSER;

  public static com.google.protobuf.Parser<PCScoreGameTeamPoints> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

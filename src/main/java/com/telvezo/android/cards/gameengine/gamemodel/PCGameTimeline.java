package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class PCGameTimeline extends GeneratedMessageLite<
    PCGameTimeline, PCGameTimeline.Builder> implements
    // @@protoc_insertion_point(message_implements:PCGameTimeline)
    PCGameTimelineOrBuilder {
  private PCGameTimeline() {
    history_ = emptyProtobufList();
    protobuffedHhistory_ = emptyProtobufList();
    undoPreviousMovesIndexes_ = emptyIntList();
  }
  private int bitField0_;
  public static final int HISTORY_FIELD_NUMBER = 1;
  private Internal.ProtobufList<PCGame> history_;
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  @java.lang.Override
  public java.util.List<PCGame> getHistoryList() {
    return history_;
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  public java.util.List<? extends PCGameOrBuilder> 
      getHistoryOrBuilderList() {
    return history_;
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  @java.lang.Override
  public int getHistoryCount() {
    return history_.size();
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  @java.lang.Override
  public PCGame getHistory(int index) {
    return history_.get(index);
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  public PCGameOrBuilder getHistoryOrBuilder(
      int index) {
    return history_.get(index);
  }
  private void ensureHistoryIsMutable() {
    Internal.ProtobufList<PCGame> tmp = history_;
    if (!tmp.isModifiable()) {
      history_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  private void setHistory(
      int index, PCGame value) {
    value.getClass();
  ensureHistoryIsMutable();
    history_.set(index, value);
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  private void addHistory(PCGame value) {
    value.getClass();
  ensureHistoryIsMutable();
    history_.add(value);
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  private void addHistory(
      int index, PCGame value) {
    value.getClass();
  ensureHistoryIsMutable();
    history_.add(index, value);
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  private void addAllHistory(
      Iterable<? extends PCGame> values) {
    ensureHistoryIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, history_);
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  private void clearHistory() {
    history_ = emptyProtobufList();
  }
  /**
   * <code>repeated .PCGame history = 1;</code>
   */
  private void removeHistory(int index) {
    ensureHistoryIsMutable();
    history_.remove(index);
  }

  public static final int PROTOBUFFEDHHISTORY_FIELD_NUMBER = 2;
  private Internal.ProtobufList<com.google.protobuf.ByteString> protobuffedHhistory_;
  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  @java.lang.Override
  public java.util.List<com.google.protobuf.ByteString>
      getProtobuffedHhistoryList() {
    return protobuffedHhistory_;
  }
  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  @java.lang.Override
  public int getProtobuffedHhistoryCount() {
    return protobuffedHhistory_.size();
  }
  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getProtobuffedHhistory(int index) {
    return protobuffedHhistory_.get(index);
  }
  private void ensureProtobuffedHhistoryIsMutable() {
    Internal.ProtobufList<com.google.protobuf.ByteString> tmp = protobuffedHhistory_;
    if (!tmp.isModifiable()) {
      protobuffedHhistory_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  private void setProtobuffedHhistory(
      int index, com.google.protobuf.ByteString value) {
    value.getClass();
  ensureProtobuffedHhistoryIsMutable();
    protobuffedHhistory_.set(index, value);
  }
  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  private void addProtobuffedHhistory(com.google.protobuf.ByteString value) {
    value.getClass();
  ensureProtobuffedHhistoryIsMutable();
    protobuffedHhistory_.add(value);
  }
  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  private void addAllProtobuffedHhistory(
      Iterable<? extends com.google.protobuf.ByteString> values) {
    ensureProtobuffedHhistoryIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, protobuffedHhistory_);
  }
  /**
   * <code>repeated bytes protobuffedHhistory = 2;</code>
   */
  private void clearProtobuffedHhistory() {
    protobuffedHhistory_ = emptyProtobufList();
  }

  public static final int LASTGAME_FIELD_NUMBER = 3;
  private PCGame lastGame_;
  /**
   * <code>optional .PCGame lastGame = 3;</code>
   */
  @java.lang.Override
  public boolean hasLastGame() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .PCGame lastGame = 3;</code>
   */
  @java.lang.Override
  public PCGame getLastGame() {
    return lastGame_ == null ? PCGame.getDefaultInstance() : lastGame_;
  }
  /**
   * <code>optional .PCGame lastGame = 3;</code>
   */
  private void setLastGame(PCGame value) {
    value.getClass();
  lastGame_ = value;
  bitField0_ |= 0x00000001;
    }
  /**
   * <code>optional .PCGame lastGame = 3;</code>
   */
  private void mergeLastGame(PCGame value) {
    value.getClass();
  if (lastGame_ != null &&
        lastGame_ != PCGame.getDefaultInstance()) {
      lastGame_ =
        PCGame.newBuilder(lastGame_).mergeFrom(value).buildPartial();
    } else {
      lastGame_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>optional .PCGame lastGame = 3;</code>
   */
  private void clearLastGame() {  lastGame_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int TURNBEGININDEX_FIELD_NUMBER = 4;
  private int turnBeginIndex_;
  /**
   * <code>optional int32 turnBeginIndex = 4;</code>
   */
  @java.lang.Override
  public boolean hasTurnBeginIndex() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 turnBeginIndex = 4;</code>
   */
  @java.lang.Override
  public int getTurnBeginIndex() {
    return turnBeginIndex_;
  }
  /**
   * <code>optional int32 turnBeginIndex = 4;</code>
   */
  private void setTurnBeginIndex(int value) {
    bitField0_ |= 0x00000002;
    turnBeginIndex_ = value;
  }
  /**
   * <code>optional int32 turnBeginIndex = 4;</code>
   */
  private void clearTurnBeginIndex() {
    bitField0_ = (bitField0_ & ~0x00000002);
    turnBeginIndex_ = 0;
  }

  public static final int UNDOTOTURNBEGININDEX_FIELD_NUMBER = 5;
  private int undoToTurnBeginIndex_;
  /**
   * <code>optional int32 undoToTurnBeginIndex = 5;</code>
   */
  @java.lang.Override
  public boolean hasUndoToTurnBeginIndex() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 undoToTurnBeginIndex = 5;</code>
   */
  @java.lang.Override
  public int getUndoToTurnBeginIndex() {
    return undoToTurnBeginIndex_;
  }
  /**
   * <code>optional int32 undoToTurnBeginIndex = 5;</code>
   */
  private void setUndoToTurnBeginIndex(int value) {
    bitField0_ |= 0x00000004;
    undoToTurnBeginIndex_ = value;
  }
  /**
   * <code>optional int32 undoToTurnBeginIndex = 5;</code>
   */
  private void clearUndoToTurnBeginIndex() {
    bitField0_ = (bitField0_ & ~0x00000004);
    undoToTurnBeginIndex_ = 0;
  }

  public static final int PREVIOUSTURNBEGININDEX_FIELD_NUMBER = 6;
  private int previousTurnBeginIndex_;
  /**
   * <code>optional int32 previousTurnBeginIndex = 6;</code>
   */
  @java.lang.Override
  public boolean hasPreviousTurnBeginIndex() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional int32 previousTurnBeginIndex = 6;</code>
   */
  @java.lang.Override
  public int getPreviousTurnBeginIndex() {
    return previousTurnBeginIndex_;
  }
  /**
   * <code>optional int32 previousTurnBeginIndex = 6;</code>
   */
  private void setPreviousTurnBeginIndex(int value) {
    bitField0_ |= 0x00000008;
    previousTurnBeginIndex_ = value;
  }
  /**
   * <code>optional int32 previousTurnBeginIndex = 6;</code>
   */
  private void clearPreviousTurnBeginIndex() {
    bitField0_ = (bitField0_ & ~0x00000008);
    previousTurnBeginIndex_ = 0;
  }

  public static final int UNDOPREVIOUSMOVESINDEXES_FIELD_NUMBER = 7;
  private Internal.IntList undoPreviousMovesIndexes_;
  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   * @return A list containing the undoPreviousMovesIndexes.
   */
  @java.lang.Override
  public java.util.List<java.lang.Integer>
      getUndoPreviousMovesIndexesList() {
    return undoPreviousMovesIndexes_;
  }
  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   * @return The count of undoPreviousMovesIndexes.
   */
  @java.lang.Override
  public int getUndoPreviousMovesIndexesCount() {
    return undoPreviousMovesIndexes_.size();
  }
  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   * @param index The index of the element to return.
   * @return The undoPreviousMovesIndexes at the given index.
   */
  @java.lang.Override
  public int getUndoPreviousMovesIndexes(int index) {
    return undoPreviousMovesIndexes_.getInt(index);
  }
  private int undoPreviousMovesIndexesMemoizedSerializedSize = -1;
  private void ensureUndoPreviousMovesIndexesIsMutable() {
    Internal.IntList tmp = undoPreviousMovesIndexes_;
    if (!tmp.isModifiable()) {
      undoPreviousMovesIndexes_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   * @param index The index to set the value at.
   * @param value The undoPreviousMovesIndexes to set.
   */
  private void setUndoPreviousMovesIndexes(
      int index, int value) {
    ensureUndoPreviousMovesIndexesIsMutable();
    undoPreviousMovesIndexes_.setInt(index, value);
  }
  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   * @param value The undoPreviousMovesIndexes to add.
   */
  private void addUndoPreviousMovesIndexes(int value) {
    ensureUndoPreviousMovesIndexesIsMutable();
    undoPreviousMovesIndexes_.addInt(value);
  }
  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   * @param values The undoPreviousMovesIndexes to add.
   */
  private void addAllUndoPreviousMovesIndexes(
      Iterable<? extends java.lang.Integer> values) {
    ensureUndoPreviousMovesIndexesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, undoPreviousMovesIndexes_);
  }
  /**
   * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
   */
  private void clearUndoPreviousMovesIndexes() {
    undoPreviousMovesIndexes_ = emptyIntList();
  }

  public static final int LASTUPDATEDGAMEVERSIONNUMBER_FIELD_NUMBER = 8;
  private long lastUpdatedGameVersionNumber_;
  /**
   * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
   */
  @java.lang.Override
  public boolean hasLastUpdatedGameVersionNumber() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
   */
  @java.lang.Override
  public long getLastUpdatedGameVersionNumber() {
    return lastUpdatedGameVersionNumber_;
  }
  /**
   * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
   */
  private void setLastUpdatedGameVersionNumber(long value) {
    bitField0_ |= 0x00000010;
    lastUpdatedGameVersionNumber_ = value;
  }
  /**
   * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
   */
  private void clearLastUpdatedGameVersionNumber() {
    bitField0_ = (bitField0_ & ~0x00000010);
    lastUpdatedGameVersionNumber_ = 0L;
  }

  public static final int SETTINGSREPOSITORYFORCONTACTSUPPORT_FIELD_NUMBER = 9;
  private static final class SettingsRepositoryForContactSupportDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, java.lang.String> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<java.lang.String, java.lang.String>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.String> settingsRepositoryForContactSupport_ =
      com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetSettingsRepositoryForContactSupport() {
    return settingsRepositoryForContactSupport_;
  }
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
  internalGetMutableSettingsRepositoryForContactSupport() {
    if (!settingsRepositoryForContactSupport_.isMutable()) {
      settingsRepositoryForContactSupport_ =
          settingsRepositoryForContactSupport_.mutableCopy();
    }
    return settingsRepositoryForContactSupport_;
  }
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
   */
  @java.lang.Override
  public int getSettingsRepositoryForContactSupportCount() {
    return internalGetSettingsRepositoryForContactSupport().size();
  }
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
   */
  @java.lang.Override
  public boolean containsSettingsRepositoryForContactSupport(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetSettingsRepositoryForContactSupport().containsKey(key);
  }
  /**
   * Use {@link #getSettingsRepositoryForContactSupportMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getSettingsRepositoryForContactSupport() {
    return getSettingsRepositoryForContactSupportMap();
  }
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, java.lang.String> getSettingsRepositoryForContactSupportMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetSettingsRepositoryForContactSupport());
  }
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
   */
  @java.lang.Override
  public java.lang.String getSettingsRepositoryForContactSupportOrDefault(
      java.lang.String key,
      java.lang.String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetSettingsRepositoryForContactSupport();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
   */
  @java.lang.Override
  public java.lang.String getSettingsRepositoryForContactSupportOrThrow(
      java.lang.String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<java.lang.String, java.lang.String> map =
        internalGetSettingsRepositoryForContactSupport();
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  private java.util.Map<java.lang.String, java.lang.String>
  getMutableSettingsRepositoryForContactSupportMap() {
    return
          internalGetMutableSettingsRepositoryForContactSupport();
    }

  public static PCGameTimeline parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCGameTimeline parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCGameTimeline parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCGameTimeline parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCGameTimeline parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PCGameTimeline parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PCGameTimeline parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCGameTimeline parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCGameTimeline parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PCGameTimeline parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PCGameTimeline parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PCGameTimeline parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PCGameTimeline prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PCGameTimeline}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PCGameTimeline, Builder> implements
      // @@protoc_insertion_point(builder_implements:PCGameTimeline)
      PCGameTimelineOrBuilder {
    // Construct using PCGameTimeline.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    @java.lang.Override
    public java.util.List<PCGame> getHistoryList() {
      return java.util.Collections.unmodifiableList(
          instance.getHistoryList());
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    @java.lang.Override
    public int getHistoryCount() {
      return instance.getHistoryCount();
    }/**
     * <code>repeated .PCGame history = 1;</code>
     */
    @java.lang.Override
    public PCGame getHistory(int index) {
      return instance.getHistory(index);
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder setHistory(
        int index, PCGame value) {
      copyOnWrite();
      instance.setHistory(index, value);
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder setHistory(
        int index, PCGame.Builder builderForValue) {
      copyOnWrite();
      instance.setHistory(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder addHistory(PCGame value) {
      copyOnWrite();
      instance.addHistory(value);
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder addHistory(
        int index, PCGame value) {
      copyOnWrite();
      instance.addHistory(index, value);
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder addHistory(
        PCGame.Builder builderForValue) {
      copyOnWrite();
      instance.addHistory(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder addHistory(
        int index, PCGame.Builder builderForValue) {
      copyOnWrite();
      instance.addHistory(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder addAllHistory(
        Iterable<? extends PCGame> values) {
      copyOnWrite();
      instance.addAllHistory(values);
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder clearHistory() {
      copyOnWrite();
      instance.clearHistory();
      return this;
    }
    /**
     * <code>repeated .PCGame history = 1;</code>
     */
    public Builder removeHistory(int index) {
      copyOnWrite();
      instance.removeHistory(index);
      return this;
    }

    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.protobuf.ByteString>
        getProtobuffedHhistoryList() {
      return java.util.Collections.unmodifiableList(
          instance.getProtobuffedHhistoryList());
    }
    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    @java.lang.Override
    public int getProtobuffedHhistoryCount() {
      return instance.getProtobuffedHhistoryCount();
    }
    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getProtobuffedHhistory(int index) {
      return instance.getProtobuffedHhistory(index);
    }
    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    public Builder setProtobuffedHhistory(
        int index, com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setProtobuffedHhistory(index, value);
      return this;
    }
    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    public Builder addProtobuffedHhistory(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addProtobuffedHhistory(value);
      return this;
    }
    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    public Builder addAllProtobuffedHhistory(
        Iterable<? extends com.google.protobuf.ByteString> values) {
      copyOnWrite();
      instance.addAllProtobuffedHhistory(values);
      return this;
    }
    /**
     * <code>repeated bytes protobuffedHhistory = 2;</code>
     */
    public Builder clearProtobuffedHhistory() {
      copyOnWrite();
      instance.clearProtobuffedHhistory();
      return this;
    }

    /**
     * <code>optional .PCGame lastGame = 3;</code>
     */
    @java.lang.Override
    public boolean hasLastGame() {
      return instance.hasLastGame();
    }
    /**
     * <code>optional .PCGame lastGame = 3;</code>
     */
    @java.lang.Override
    public PCGame getLastGame() {
      return instance.getLastGame();
    }
    /**
     * <code>optional .PCGame lastGame = 3;</code>
     */
    public Builder setLastGame(PCGame value) {
      copyOnWrite();
      instance.setLastGame(value);
      return this;
      }
    /**
     * <code>optional .PCGame lastGame = 3;</code>
     */
    public Builder setLastGame(
        PCGame.Builder builderForValue) {
      copyOnWrite();
      instance.setLastGame(builderForValue.build());
      return this;
    }
    /**
     * <code>optional .PCGame lastGame = 3;</code>
     */
    public Builder mergeLastGame(PCGame value) {
      copyOnWrite();
      instance.mergeLastGame(value);
      return this;
    }
    /**
     * <code>optional .PCGame lastGame = 3;</code>
     */
    public Builder clearLastGame() {  copyOnWrite();
      instance.clearLastGame();
      return this;
    }

    /**
     * <code>optional int32 turnBeginIndex = 4;</code>
     */
    @java.lang.Override
    public boolean hasTurnBeginIndex() {
      return instance.hasTurnBeginIndex();
    }
    /**
     * <code>optional int32 turnBeginIndex = 4;</code>
     */
    @java.lang.Override
    public int getTurnBeginIndex() {
      return instance.getTurnBeginIndex();
    }
    /**
     * <code>optional int32 turnBeginIndex = 4;</code>
     */
    public Builder setTurnBeginIndex(int value) {
      copyOnWrite();
      instance.setTurnBeginIndex(value);
      return this;
    }
    /**
     * <code>optional int32 turnBeginIndex = 4;</code>
     */
    public Builder clearTurnBeginIndex() {
      copyOnWrite();
      instance.clearTurnBeginIndex();
      return this;
    }

    /**
     * <code>optional int32 undoToTurnBeginIndex = 5;</code>
     */
    @java.lang.Override
    public boolean hasUndoToTurnBeginIndex() {
      return instance.hasUndoToTurnBeginIndex();
    }
    /**
     * <code>optional int32 undoToTurnBeginIndex = 5;</code>
     */
    @java.lang.Override
    public int getUndoToTurnBeginIndex() {
      return instance.getUndoToTurnBeginIndex();
    }
    /**
     * <code>optional int32 undoToTurnBeginIndex = 5;</code>
     */
    public Builder setUndoToTurnBeginIndex(int value) {
      copyOnWrite();
      instance.setUndoToTurnBeginIndex(value);
      return this;
    }
    /**
     * <code>optional int32 undoToTurnBeginIndex = 5;</code>
     */
    public Builder clearUndoToTurnBeginIndex() {
      copyOnWrite();
      instance.clearUndoToTurnBeginIndex();
      return this;
    }

    /**
     * <code>optional int32 previousTurnBeginIndex = 6;</code>
     */
    @java.lang.Override
    public boolean hasPreviousTurnBeginIndex() {
      return instance.hasPreviousTurnBeginIndex();
    }
    /**
     * <code>optional int32 previousTurnBeginIndex = 6;</code>
     */
    @java.lang.Override
    public int getPreviousTurnBeginIndex() {
      return instance.getPreviousTurnBeginIndex();
    }
    /**
     * <code>optional int32 previousTurnBeginIndex = 6;</code>
     */
    public Builder setPreviousTurnBeginIndex(int value) {
      copyOnWrite();
      instance.setPreviousTurnBeginIndex(value);
      return this;
    }
    /**
     * <code>optional int32 previousTurnBeginIndex = 6;</code>
     */
    public Builder clearPreviousTurnBeginIndex() {
      copyOnWrite();
      instance.clearPreviousTurnBeginIndex();
      return this;
    }

    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @return A list containing the undoPreviousMovesIndexes.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getUndoPreviousMovesIndexesList() {
      return java.util.Collections.unmodifiableList(
          instance.getUndoPreviousMovesIndexesList());
    }
    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @return The count of undoPreviousMovesIndexes.
     */
    @java.lang.Override
    public int getUndoPreviousMovesIndexesCount() {
      return instance.getUndoPreviousMovesIndexesCount();
    }
    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @param index The index of the element to return.
     * @return The undoPreviousMovesIndexes at the given index.
     */
    @java.lang.Override
    public int getUndoPreviousMovesIndexes(int index) {
      return instance.getUndoPreviousMovesIndexes(index);
    }
    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @param index The index to set the value at.
     * @param value The undoPreviousMovesIndexes to set.
     * @return This builder for chaining.
     */
    public Builder setUndoPreviousMovesIndexes(
        int index, int value) {
      copyOnWrite();
      instance.setUndoPreviousMovesIndexes(index, value);
      return this;
    }
    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @param value The undoPreviousMovesIndexes to add.
     * @return This builder for chaining.
     */
    public Builder addUndoPreviousMovesIndexes(int value) {
      copyOnWrite();
      instance.addUndoPreviousMovesIndexes(value);
      return this;
    }
    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @param values The undoPreviousMovesIndexes to add.
     * @return This builder for chaining.
     */
    public Builder addAllUndoPreviousMovesIndexes(
        Iterable<? extends java.lang.Integer> values) {
      copyOnWrite();
      instance.addAllUndoPreviousMovesIndexes(values);
      return this;
    }
    /**
     * <code>repeated int32 undoPreviousMovesIndexes = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearUndoPreviousMovesIndexes() {
      copyOnWrite();
      instance.clearUndoPreviousMovesIndexes();
      return this;
    }

    /**
     * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
     */
    @java.lang.Override
    public boolean hasLastUpdatedGameVersionNumber() {
      return instance.hasLastUpdatedGameVersionNumber();
    }
    /**
     * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
     */
    @java.lang.Override
    public long getLastUpdatedGameVersionNumber() {
      return instance.getLastUpdatedGameVersionNumber();
    }
    /**
     * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
     */
    public Builder setLastUpdatedGameVersionNumber(long value) {
      copyOnWrite();
      instance.setLastUpdatedGameVersionNumber(value);
      return this;
    }
    /**
     * <code>optional uint64 lastUpdatedGameVersionNumber = 8;</code>
     */
    public Builder clearLastUpdatedGameVersionNumber() {
      copyOnWrite();
      instance.clearLastUpdatedGameVersionNumber();
      return this;
    }


    @java.lang.Override
    public int getSettingsRepositoryForContactSupportCount() {
      return instance.getSettingsRepositoryForContactSupportMap().size();
    }
    @java.lang.Override
    public boolean containsSettingsRepositoryForContactSupport(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      return instance.getSettingsRepositoryForContactSupportMap()
          .containsKey(key);
    }

    public Builder clearSettingsRepositoryForContactSupport() {
      copyOnWrite();
      instance.getMutableSettingsRepositoryForContactSupportMap().clear();
      return this;
    }

    public Builder removeSettingsRepositoryForContactSupport(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableSettingsRepositoryForContactSupportMap().remove(key);
      return this;
    }
    /**
     * Use {@link #getSettingsRepositoryForContactSupportMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getSettingsRepositoryForContactSupport() {
      return getSettingsRepositoryForContactSupportMap();
    }
    /**
     * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getSettingsRepositoryForContactSupportMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getSettingsRepositoryForContactSupportMap());
    }
    /**
     * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
     */

    @java.lang.Override
    public java.lang.String getSettingsRepositoryForContactSupportOrDefault(
        java.lang.String key,
        java.lang.String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getSettingsRepositoryForContactSupportMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport = 9;</code>
     */

    @java.lang.Override
    public java.lang.String getSettingsRepositoryForContactSupportOrThrow(
        java.lang.String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getSettingsRepositoryForContactSupportMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putSettingsRepositoryForContactSupport(
        java.lang.String key,
        java.lang.String value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableSettingsRepositoryForContactSupportMap().put(key, value);
      return this;
    }

    public Builder putAllSettingsRepositoryForContactSupport(
        java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      instance.getMutableSettingsRepositoryForContactSupportMap().putAll(values);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:PCGameTimeline)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PCGameTimeline();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "history_",
            PCGame.class,
            "protobuffedHhistory_",
            "lastGame_",
            "turnBeginIndex_",
            "undoToTurnBeginIndex_",
            "previousTurnBeginIndex_",
            "undoPreviousMovesIndexes_",
            "lastUpdatedGameVersionNumber_",
            "settingsRepositoryForContactSupport_",
            SettingsRepositoryForContactSupportDefaultEntryHolder.defaultEntry,
          };
          String info =
              "\u0000\t\u0000\u0001\u0001\t\t\u0001\u0003\u0000\u0001\u001b\u0002\u001c\u0003\u1009" +
              "\u0000\u0004\u1004\u0001\u0005\u1004\u0002\u0006\u1004\u0003\u0007\'\b\u1002\u0004" +
              "\t2";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PCGameTimeline> parser = PARSER;
        if (parser == null) {
          synchronized (PCGameTimeline.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PCGameTimeline>(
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


  // @@protoc_insertion_point(class_scope:PCGameTimeline)
  private static final PCGameTimeline DEFAULT_INSTANCE;
  static {
    PCGameTimeline defaultInstance = new PCGameTimeline();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PCGameTimeline.class, defaultInstance);
  }

  public static PCGameTimeline getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PCGameTimeline> PARSER;

  public static com.google.protobuf.Parser<PCGameTimeline> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

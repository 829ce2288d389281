package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read access shared by the message and its builder. An unset optional field still returns 0, or
 * the default message for lastGame, so call the has method first wherever 0 is a meaningful index
 * or version. The OrThrow map getter throws when the key is missing. Where absence is expected,
 * use the OrDefault form, whose default may be null. The indexed getters of the repeated fields
 * throw when the index is out of range.
 */
public interface PCGameTimelineOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport;</code>
   */
  int getSettingsRepositoryForContactSupportCount();
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport;</code>
   */
  boolean containsSettingsRepositoryForContactSupport(
      java.lang.String key);
  /**
   * Use {@link #getSettingsRepositoryForContactSupportMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getSettingsRepositoryForContactSupport();
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport;</code>
   */
  java.util.Map<java.lang.String, java.lang.String>
  getSettingsRepositoryForContactSupportMap();
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport;</code>
   */

  /* nullable */
java.lang.String getSettingsRepositoryForContactSupportOrDefault(
      java.lang.String key,
      /* nullable */
java.lang.String defaultValue);
  /**
   * <code>map&lt;string, string&gt; settingsRepositoryForContactSupport;</code>
   */

  java.lang.String getSettingsRepositoryForContactSupportOrThrow(
      java.lang.String key);

  /**
   * <code>optional int32 turnBeginIndex;</code>
   */
  boolean hasTurnBeginIndex();
  /**
   * <code>optional int32 turnBeginIndex;</code>
   */
  int getTurnBeginIndex();

  /**
   * <code>optional int32 undoToTurnBeginIndex;</code>
   */
  boolean hasUndoToTurnBeginIndex();
  /**
   * <code>optional int32 undoToTurnBeginIndex;</code>
   */
  int getUndoToTurnBeginIndex();

  /**
   * <code>repeated int32 undoPreviousMovesIndexes;</code>
   */
  java.util.List<java.lang.Integer> getUndoPreviousMovesIndexesList();
  /**
   * <code>repeated int32 undoPreviousMovesIndexes;</code>
   */
  int getUndoPreviousMovesIndexesCount();
  /**
   * <code>repeated int32 undoPreviousMovesIndexes;</code>
   */
  int getUndoPreviousMovesIndexes(int index);

  /**
   * <code>optional int64 lastUpdatedGameVersionNumber;</code>
   */
  boolean hasLastUpdatedGameVersionNumber();
  /**
   * <code>optional int64 lastUpdatedGameVersionNumber;</code>
   */
  long getLastUpdatedGameVersionNumber();

  /**
   * <code>optional PCGame lastGame;</code>
   */
  boolean hasLastGame();
  /**
   * <code>optional PCGame lastGame;</code>
   */
  PCGame getLastGame();

  /**
   * <code>repeated PCGame history;</code>
   */
  java.util.List<PCGame> 
      getHistoryList();
  /**
   * <code>repeated PCGame history;</code>
   */
  PCGame getHistory(int index);
  /**
   * <code>repeated PCGame history;</code>
   */
  int getHistoryCount();

  /**
   * <code>repeated bytes protobuffedHhistory;</code>
   */
  java.util.List<com.google.protobuf.ByteString> getProtobuffedHhistoryList();
  /**
   * <code>repeated bytes protobuffedHhistory;</code>
   */
  int getProtobuffedHhistoryCount();
  /**
   * <code>repeated bytes protobuffedHhistory;</code>
   */
  com.google.protobuf.ByteString getProtobuffedHhistory(int index);

  /**
   * <code>optional int32 previousTurnBeginIndex;</code>
   */
  boolean hasPreviousTurnBeginIndex();
  /**
   * <code>optional int32 previousTurnBeginIndex;</code>
   */
  int getPreviousTurnBeginIndex();
}

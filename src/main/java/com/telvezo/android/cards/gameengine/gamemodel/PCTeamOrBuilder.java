package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Both PCTeam and its Builder implement this, so readers written against it accept a finished team
 * or one still being built. Use hasUuid to tell an unset uuid from one set to the default, since
 * getUuid returns the same value in both cases. Every map method taking a key throws
 * NullPointerException on a null key, and the OrThrow lookup throws IllegalArgumentException when
 * the key is absent. The returned map is read-only.
 */
public interface PCTeamOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.telvezo.android.cards.gameengine.gamemodel.PCTeam)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  boolean hasUuid();
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  java.lang.String getUuid();
  /**
   * <pre>
   * Identifies a single team
   * </pre>
   *
   * <code>optional string uuid = 1;</code>
   */
  com.google.protobuf.ByteString
      getUuidBytes();

  /**
   * <code>repeated string players = 2;</code>
   */
  java.util.List<java.lang.String>
      getPlayersList();
  /**
   * <code>repeated string players = 2;</code>
   */
  int getPlayersCount();
  /**
   * <code>repeated string players = 2;</code>
   */
  java.lang.String getPlayers(int index);
  /**
   * <code>repeated string players = 2;</code>
   */
  com.google.protobuf.ByteString
      getPlayersBytes(int index);

  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  int getAbandonersReplacedByAutomaCount();
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  boolean containsAbandonersReplacedByAutoma(
      java.lang.String key);
  /**
   * Use {@link #getAbandonersReplacedByAutomaMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getAbandonersReplacedByAutoma();
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  java.util.Map<java.lang.String, java.lang.String>
  getAbandonersReplacedByAutomaMap();
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  java.lang.String getAbandonersReplacedByAutomaOrDefault(
      java.lang.String key,
      java.lang.String defaultValue);
  /**
   * <code>map&lt;string, string&gt; abandonersReplacedByAutoma = 3;</code>
   */
  java.lang.String getAbandonersReplacedByAutomaOrThrow(
      java.lang.String key);

  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  java.util.List<PCScoreGameTeamPoints> 
      getScoresList();
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  PCScoreGameTeamPoints getScores(int index);
  /**
   * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCScoreGameTeamPoints scores = 4;</code>
   */
  int getScoresCount();
}

/*
 * Two repeated fields are read by list, index and count. Three optional integers are read through
 * has and get pairs. One string-keyed map of player points is read through count, contains,
 * whole-map and single-key lookups.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read accessors of a team's score, implemented by both PCScoreGameTeamPoints and its Builder.
 */
public interface PCScoreGameTeamPointsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCScoreGameTeamPoints)
    com.google.protobuf.MessageLiteOrBuilder {

  java.util.List<java.lang.Integer> getTeamMeldsPointsList();
  int getTeamMeldsPointsCount();
  int getTeamMeldsPoints(int index);

  java.util.List<PCScoreGameTeamPointsCardUIDS> getTeamMeldsCardsUIDSList();
  PCScoreGameTeamPointsCardUIDS getTeamMeldsCardsUIDS(int index);
  int getTeamMeldsCardsUIDSCount();

  boolean hasTeamBonusMalus();
  int getTeamBonusMalus();

  boolean hasVictoryPoints();
  int getVictoryPoints();

  boolean hasVictoryPointsDelta();
  int getVictoryPointsDelta();

  int getPlayersScoresNewCount();
  boolean containsPlayersScoresNew(java.lang.String key);
  /**
   * Use {@link #getPlayersScoresNewMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, PCScoreGameTeamPlayerPoints> getPlayersScoresNew();
  java.util.Map<java.lang.String, PCScoreGameTeamPlayerPoints> getPlayersScoresNewMap();
  /**
   * Returns defaultValue when the key is absent, so a caller can skip a separate
   * containsPlayersScoresNew check.
   */
  PCScoreGameTeamPlayerPoints getPlayersScoresNewOrDefault(
      java.lang.String key, PCScoreGameTeamPlayerPoints defaultValue);
  /**
   * Unlike the OrDefault form, an absent key throws instead of returning a value.
   */
  PCScoreGameTeamPlayerPoints getPlayersScoresNewOrThrow(java.lang.String key);
}

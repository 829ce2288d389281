package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read accessors of a player's score, implemented by both PCScoreGamePlayerPoints and its Builder.
 */
public interface PCScoreGamePlayerPointsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCScoreGamePlayerPoints)
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasHandPoints();
  int getHandPoints();

  boolean hasPoints();
  int getPoints();

  java.util.List<java.lang.String> getCardsInHandUIDSList();
  int getCardsInHandUIDSCount();
  java.lang.String getCardsInHandUIDS(int index);
  com.google.protobuf.ByteString getCardsInHandUIDSBytes(int index);

  boolean hasReenter();
  boolean getReenter();
}

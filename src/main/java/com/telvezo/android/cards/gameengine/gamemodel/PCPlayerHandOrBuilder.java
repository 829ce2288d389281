package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read-only view of the hand's cards, implemented by both PCPlayerHand and its Builder.
 */
public interface PCPlayerHandOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCPlayerHand)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  java.util.List<PCCard>
      getCardsList();
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  PCCard getCards(int index);
  /**
   * <code>repeated .PCCard cards = 1;</code>
   */
  int getCardsCount();
}

package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by PCDiscardPile and its Builder. Since isOpened has hasIsOpened, an
 * explicit false can be told apart from a field that was never set.
 */
public interface PCDiscardPileOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCDiscardPile)
        MessageLiteOrBuilder {

  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  List<PCCard> 
      getCardsList();
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  PCCard getCards(int index);
  /**
   * <pre>
   *gruppo di carte che servono per costruire i melds
   * </pre>
   *
   * <code>repeated .PCCard cards = 1;</code>
   */
  int getCardsCount();

  /**
   * <code>bool isOpened = 2;</code>
   */
  boolean hasIsOpened();
  /**
   * <code>bool isOpened = 2;</code>
   */
  boolean getIsOpened();
}

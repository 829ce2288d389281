/*
 * Each optional scalar field pairs a has method, true only when the field was set, with a getter
 * that returns the field's default when it was not. The repeated cards field is read as a whole
 * list, by index or by its count.
 */
package com.telvezo.android.cards.gameengine.gamemodel;

/**
 * Read accessors of a meld, implemented by both PCMeld and its Builder.
 */
public interface PCMeldOrBuilder extends
    // @@protoc_insertion_point(interface_extends:PCMeld)
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasUuid();
  java.lang.String getUuid();
  com.google.protobuf.ByteString getUuidBytes();

  java.util.List<PCCard> getCardsList();
  PCCard getCards(int index);
  int getCardsCount();

  boolean hasHidden();
  boolean getHidden();

  boolean hasTemporary();
  boolean getTemporary();

  boolean hasIsBrokenMeld();
  boolean getIsBrokenMeld();

  boolean hasCreatedOrModifiedInAPreviousTurnByNonSouthPlayer();
  boolean getCreatedOrModifiedInAPreviousTurnByNonSouthPlayer();

  boolean hasMeldModficationTime();
  long getMeldModficationTime();
}

package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by PCPack and its Builder. The Builder's list getters wrap the lists as
 * unmodifiable. Indexed getters throw for an index outside 0 to count minus one. The Bytes getter
 * returns the UTF-8 encoding of that string.
 */
public interface PCPackOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.telvezo.android.cards.gameengine.gamemodel.PCPack)
        MessageLiteOrBuilder {

    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    List<PCCard>
    getCardsList();
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    PCCard getCards(int index);
    /**
     * <code>repeated .com.telvezo.android.cards.gameengine.gamemodel.PCCard cards = 1;</code>
     */
    int getCardsCount();

    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    List<String>
    getJokersAndPinellasUIDSList();
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    int getJokersAndPinellasUIDSCount();
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    String getJokersAndPinellasUIDS(int index);
    /**
     * <code>repeated string jokersAndPinellasUIDS = 2;</code>
     */
    ByteString
    getJokersAndPinellasUIDSBytes(int index);
}

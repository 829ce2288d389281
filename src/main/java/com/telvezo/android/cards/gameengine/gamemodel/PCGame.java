package com.telvezo.android.cards.gameengine.gamemodel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * <p>Protobuf type {@code PCGame}</p>
 */
public final class PCGame extends
        GeneratedMessageLite<PCGame, PCGame.Builder> implements
        PCGameOrBuilder {
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PCGame, PCGame.Builder> implements
            PCGameOrBuilder {
        // Construct using com.telvezo.android.cards.gameengine.gamemodel.PCGame.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string matchID = 1;</code>
         *
         * @return Whether the matchID field is set.
         */
        @java.lang.Override
        public boolean hasMatchID() {
            return instance.hasMatchID();
        }

        /**
         * <code>string matchID = 1;</code>
         *
         * @return The matchID.
         */
        @java.lang.Override
        public String getMatchID() {
            return instance.getMatchID();
        }

        /**
         * <code>string matchID = 1;</code>
         *
         * @return The bytes for matchID.
         */
        @java.lang.Override
        public ByteString
        getMatchIDBytes() {
            return instance.getMatchIDBytes();
        }

        /**
         * <code>string matchID = 1;</code>
         *
         * @param value The matchID to set.
         * @return This builder for chaining.
         */
        public Builder setMatchID(
                String value) {
            copyOnWrite();
            instance.setMatchID(value);
            return this;
        }

        /**
         * <code>string matchID = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMatchID() {
            copyOnWrite();
            instance.clearMatchID();
            return this;
        }

        /**
         * <code>string matchID = 1;</code>
         *
         * @param value The bytes for matchID to set.
         * @return This builder for chaining.
         */
        public Builder setMatchIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMatchIDBytes(value);
            return this;
        }

        /**
         * <code>string remoteMatchID = 2;</code>
         *
         * @return Whether the remoteMatchID field is set.
         */
        @java.lang.Override
        public boolean hasRemoteMatchID() {
            return instance.hasRemoteMatchID();
        }

        /**
         * <code>string remoteMatchID = 2;</code>
         *
         * @return The remoteMatchID.
         */
        @java.lang.Override
        public String getRemoteMatchID() {
            return instance.getRemoteMatchID();
        }

        /**
         * <code>string remoteMatchID = 2;</code>
         *
         * @return The bytes for remoteMatchID.
         */
        @java.lang.Override
        public ByteString
        getRemoteMatchIDBytes() {
            return instance.getRemoteMatchIDBytes();
        }

        /**
         * <code>string remoteMatchID = 2;</code>
         *
         * @param value The remoteMatchID to set.
         * @return This builder for chaining.
         */
        public Builder setRemoteMatchID(
                String value) {
            copyOnWrite();
            instance.setRemoteMatchID(value);
            return this;
        }

        /**
         * <code>string remoteMatchID = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRemoteMatchID() {
            copyOnWrite();
            instance.clearRemoteMatchID();
            return this;
        }

        /**
         * <code>string remoteMatchID = 2;</code>
         *
         * @param value The bytes for remoteMatchID to set.
         * @return This builder for chaining.
         */
        public Builder setRemoteMatchIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRemoteMatchIDBytes(value);
            return this;
        }

        /**
         * <code>PCGameInfos infos = 3;</code>
         *
         * @return Whether the infos field is set.
         */
        @java.lang.Override
        public boolean hasInfos() {
            return instance.hasInfos();
        }

        /**
         * <code>PCGameInfos infos = 3;</code>
         *
         * @return The infos.
         */
        @java.lang.Override
        public PCGameInfos getInfos() {
            return instance.getInfos();
        }

        /**
         * <code>PCGameInfos infos = 3;</code>
         */
        public Builder setInfos(PCGameInfos value) {
            copyOnWrite();
            instance.setInfos(value);
            return this;
        }

        /**
         * <code>PCGameInfos infos = 3;</code>
         */
        public Builder setInfos(
                PCGameInfos.Builder builderForValue) {
            copyOnWrite();
            instance.setInfos(builderForValue.build());
            return this;
        }

        /**
         * <code>PCGameInfos infos = 3;</code>
         */
        public Builder mergeInfos(PCGameInfos value) {
            copyOnWrite();
            instance.mergeInfos(value);
            return this;
        }

        /**
         * <code>PCGameInfos infos = 3;</code>
         */
        public Builder clearInfos() {
            copyOnWrite();
            instance.clearInfos();
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        @java.lang.Override
        public List<PCPlayer> getPlayersList() {
            return Collections.unmodifiableList(
                    instance.getPlayersList());
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        @java.lang.Override
        public int getPlayersCount() {
            return instance.getPlayersCount();
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        @java.lang.Override
        public PCPlayer getPlayers(int index) {
            return instance.getPlayers(index);
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder setPlayers(
                int index, PCPlayer value) {
            copyOnWrite();
            instance.setPlayers(index, value);
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder setPlayers(
                int index, PCPlayer.Builder builderForValue) {
            copyOnWrite();
            instance.setPlayers(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder addPlayers(PCPlayer value) {
            copyOnWrite();
            instance.addPlayers(value);
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder addPlayers(
                int index, PCPlayer value) {
            copyOnWrite();
            instance.addPlayers(index, value);
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder addPlayers(
                PCPlayer.Builder builderForValue) {
            copyOnWrite();
            instance.addPlayers(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder addPlayers(
                int index, PCPlayer.Builder builderForValue) {
            copyOnWrite();
            instance.addPlayers(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder addAllPlayers(
                Iterable<? extends PCPlayer> values) {
            copyOnWrite();
            instance.addAllPlayers(values);
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder clearPlayers() {
            copyOnWrite();
            instance.clearPlayers();
            return this;
        }

        /**
         * <code>repeated PCPlayer players = 4;</code>
         */
        public Builder removePlayers(int index) {
            copyOnWrite();
            instance.removePlayers(index);
            return this;
        }

        /**
         * <code>int32 dealerIndex = 5;</code>
         *
         * @return Whether the dealerIndex field is set.
         */
        @java.lang.Override
        public boolean hasDealerIndex() {
            return instance.hasDealerIndex();
        }

        /**
         * <code>int32 dealerIndex = 5;</code>
         *
         * @return The dealerIndex.
         */
        @java.lang.Override
        public int getDealerIndex() {
            return instance.getDealerIndex();
        }

        /**
         * <code>int32 dealerIndex = 5;</code>
         *
         * @param value The dealerIndex to set.
         * @return This builder for chaining.
         */
        public Builder setDealerIndex(int value) {
            copyOnWrite();
            instance.setDealerIndex(value);
            return this;
        }

        /**
         * <code>int32 dealerIndex = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDealerIndex() {
            copyOnWrite();
            instance.clearDealerIndex();
            return this;
        }

        /**
         * <code>int32 firstDealerIndexOnline = 6;</code>
         *
         * @return Whether the firstDealerIndexOnline field is set.
         */
        @java.lang.Override
        public boolean hasFirstDealerIndexOnline() {
            return instance.hasFirstDealerIndexOnline();
        }

        /**
         * <code>int32 firstDealerIndexOnline = 6;</code>
         *
         * @return The firstDealerIndexOnline.
         */
        @java.lang.Override
        public int getFirstDealerIndexOnline() {
            return instance.getFirstDealerIndexOnline();
        }

        /**
         * <code>int32 firstDealerIndexOnline = 6;</code>
         *
         * @param value The firstDealerIndexOnline to set.
         * @return This builder for chaining.
         */
        public Builder setFirstDealerIndexOnline(int value) {
            copyOnWrite();
            instance.setFirstDealerIndexOnline(value);
            return this;
        }

        /**
         * <code>int32 firstDealerIndexOnline = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFirstDealerIndexOnline() {
            copyOnWrite();
            instance.clearFirstDealerIndexOnline();
            return this;
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @return A list containing the shuffledCardsIDsOnline.
         */
        @java.lang.Override
        public List<String>
        getShuffledCardsIDsOnlineList() {
            return Collections.unmodifiableList(
                    instance.getShuffledCardsIDsOnlineList());
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @return The count of shuffledCardsIDsOnline.
         */
        @java.lang.Override
        public int getShuffledCardsIDsOnlineCount() {
            return instance.getShuffledCardsIDsOnlineCount();
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @param index The index of the element to return.
         * @return The shuffledCardsIDsOnline at the given index.
         */
        @java.lang.Override
        public String getShuffledCardsIDsOnline(int index) {
            return instance.getShuffledCardsIDsOnline(index);
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the shuffledCardsIDsOnline at the given index.
         */
        @java.lang.Override
        public ByteString
        getShuffledCardsIDsOnlineBytes(int index) {
            return instance.getShuffledCardsIDsOnlineBytes(index);
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @param index The index to set the value at.
         * @param value The shuffledCardsIDsOnline to set.
         * @return This builder for chaining.
         */
        public Builder setShuffledCardsIDsOnline(
                int index, String value) {
            copyOnWrite();
            instance.setShuffledCardsIDsOnline(index, value);
            return this;
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @param value The shuffledCardsIDsOnline to add.
         * @return This builder for chaining.
         */
        public Builder addShuffledCardsIDsOnline(
                String value) {
            copyOnWrite();
            instance.addShuffledCardsIDsOnline(value);
            return this;
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @param values The shuffledCardsIDsOnline to add.
         * @return This builder for chaining.
         */
        public Builder addAllShuffledCardsIDsOnline(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllShuffledCardsIDsOnline(values);
            return this;
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShuffledCardsIDsOnline() {
            copyOnWrite();
            instance.clearShuffledCardsIDsOnline();
            return this;
        }

        /**
         * <code>repeated string shuffledCardsIDsOnline = 7;</code>
         *
         * @param value The bytes of the shuffledCardsIDsOnline to add.
         * @return This builder for chaining.
         */
        public Builder addShuffledCardsIDsOnlineBytes(
                ByteString value) {
            copyOnWrite();
            instance.addShuffledCardsIDsOnlineBytes(value);
            return this;
        }

        /**
         * <code>bool inviteMatchOnline = 8;</code>
         *
         * @return Whether the inviteMatchOnline field is set.
         */
        @java.lang.Override
        public boolean hasInviteMatchOnline() {
            return instance.hasInviteMatchOnline();
        }

        /**
         * <code>bool inviteMatchOnline = 8;</code>
         *
         * @return The inviteMatchOnline.
         */
        @java.lang.Override
        public boolean getInviteMatchOnline() {
            return instance.getInviteMatchOnline();
        }

        /**
         * <code>bool inviteMatchOnline = 8;</code>
         *
         * @param value The inviteMatchOnline to set.
         * @return This builder for chaining.
         */
        public Builder setInviteMatchOnline(boolean value) {
            copyOnWrite();
            instance.setInviteMatchOnline(value);
            return this;
        }

        /**
         * <code>bool inviteMatchOnline = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInviteMatchOnline() {
            copyOnWrite();
            instance.clearInviteMatchOnline();
            return this;
        }

        /**
         * <code>int32 currentPlayerIndex = 9;</code>
         *
         * @return Whether the currentPlayerIndex field is set.
         */
        @java.lang.Override
        public boolean hasCurrentPlayerIndex() {
            return instance.hasCurrentPlayerIndex();
        }

        /**
         * <code>int32 currentPlayerIndex = 9;</code>
         *
         * @return The currentPlayerIndex.
         */
        @java.lang.Override
        public int getCurrentPlayerIndex() {
            return instance.getCurrentPlayerIndex();
        }

        /**
         * <code>int32 currentPlayerIndex = 9;</code>
         *
         * @param value The currentPlayerIndex to set.
         * @return This builder for chaining.
         */
        public Builder setCurrentPlayerIndex(int value) {
            copyOnWrite();
            instance.setCurrentPlayerIndex(value);
            return this;
        }

        /**
         * <code>int32 currentPlayerIndex = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCurrentPlayerIndex() {
            copyOnWrite();
            instance.clearCurrentPlayerIndex();
            return this;
        }

        /**
         * <code>int32 previousPlayerIndex = 10;</code>
         *
         * @return Whether the previousPlayerIndex field is set.
         */
        @java.lang.Override
        public boolean hasPreviousPlayerIndex() {
            return instance.hasPreviousPlayerIndex();
        }

        /**
         * <code>int32 previousPlayerIndex = 10;</code>
         *
         * @return The previousPlayerIndex.
         */
        @java.lang.Override
        public int getPreviousPlayerIndex() {
            return instance.getPreviousPlayerIndex();
        }

        /**
         * <code>int32 previousPlayerIndex = 10;</code>
         *
         * @param value The previousPlayerIndex to set.
         * @return This builder for chaining.
         */
        public Builder setPreviousPlayerIndex(int value) {
            copyOnWrite();
            instance.setPreviousPlayerIndex(value);
            return this;
        }

        /**
         * <code>int32 previousPlayerIndex = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPreviousPlayerIndex() {
            copyOnWrite();
            instance.clearPreviousPlayerIndex();
            return this;
        }

        /**
         * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 11;</code>
         *
         * @return Whether the playerIndexThatCompletedMatchOfScoreGame field is
         * set.
         */
        @java.lang.Override
        public boolean hasPlayerIndexThatCompletedMatchOfScoreGame() {
            return instance.hasPlayerIndexThatCompletedMatchOfScoreGame();
        }

        /**
         * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 11;</code>
         *
         * @return The playerIndexThatCompletedMatchOfScoreGame.
         */
        @java.lang.Override
        public int getPlayerIndexThatCompletedMatchOfScoreGame() {
            return instance.getPlayerIndexThatCompletedMatchOfScoreGame();
        }

        /**
         * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 11;</code>
         *
         * @param value The playerIndexThatCompletedMatchOfScoreGame to set.
         * @return This builder for chaining.
         */
        public Builder setPlayerIndexThatCompletedMatchOfScoreGame(int value) {
            copyOnWrite();
            instance.setPlayerIndexThatCompletedMatchOfScoreGame(value);
            return this;
        }

        /**
         * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPlayerIndexThatCompletedMatchOfScoreGame() {
            copyOnWrite();
            instance.clearPlayerIndexThatCompletedMatchOfScoreGame();
            return this;
        }

        /**
         * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
         *
         * @return Whether the movingMeldAroundDoNotUpdateMeldOwnership field is
         * set.
         */
        @java.lang.Override
        public boolean hasMovingMeldAroundDoNotUpdateMeldOwnership() {
            return instance.hasMovingMeldAroundDoNotUpdateMeldOwnership();
        }

        /**
         * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
         *
         * @return The movingMeldAroundDoNotUpdateMeldOwnership.
         */
        @java.lang.Override
        public boolean getMovingMeldAroundDoNotUpdateMeldOwnership() {
            return instance.getMovingMeldAroundDoNotUpdateMeldOwnership();
        }

        /**
         * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
         *
         * @param value The movingMeldAroundDoNotUpdateMeldOwnership to set.
         * @return This builder for chaining.
         */
        public Builder setMovingMeldAroundDoNotUpdateMeldOwnership(boolean value) {
            copyOnWrite();
            instance.setMovingMeldAroundDoNotUpdateMeldOwnership(value);
            return this;
        }

        /**
         * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMovingMeldAroundDoNotUpdateMeldOwnership() {
            copyOnWrite();
            instance.clearMovingMeldAroundDoNotUpdateMeldOwnership();
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        @java.lang.Override
        public List<PCTurn> getTurnsList() {
            return Collections.unmodifiableList(
                    instance.getTurnsList());
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        @java.lang.Override
        public int getTurnsCount() {
            return instance.getTurnsCount();
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        @java.lang.Override
        public PCTurn getTurns(int index) {
            return instance.getTurns(index);
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder setTurns(
                int index, PCTurn value) {
            copyOnWrite();
            instance.setTurns(index, value);
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder setTurns(
                int index, PCTurn.Builder builderForValue) {
            copyOnWrite();
            instance.setTurns(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder addTurns(PCTurn value) {
            copyOnWrite();
            instance.addTurns(value);
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder addTurns(
                int index, PCTurn value) {
            copyOnWrite();
            instance.addTurns(index, value);
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder addTurns(
                PCTurn.Builder builderForValue) {
            copyOnWrite();
            instance.addTurns(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder addTurns(
                int index, PCTurn.Builder builderForValue) {
            copyOnWrite();
            instance.addTurns(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder addAllTurns(
                Iterable<? extends PCTurn> values) {
            copyOnWrite();
            instance.addAllTurns(values);
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder clearTurns() {
            copyOnWrite();
            instance.clearTurns();
            return this;
        }

        /**
         * <code>repeated PCTurn turns = 13;</code>
         */
        public Builder removeTurns(int index) {
            copyOnWrite();
            instance.removeTurns(index);
            return this;
        }

        /**
         * <code>PCPack pack = 14;</code>
         *
         * @return Whether the pack field is set.
         */
        @java.lang.Override
        public boolean hasPack() {
            return instance.hasPack();
        }

        /**
         * <code>PCPack pack = 14;</code>
         *
         * @return The pack.
         */
        @java.lang.Override
        public PCPack getPack() {
            return instance.getPack();
        }

        /**
         * <code>PCPack pack = 14;</code>
         */
        public Builder setPack(PCPack value) {
            copyOnWrite();
            instance.setPack(value);
            return this;
        }

        /**
         * <code>PCPack pack = 14;</code>
         */
        public Builder setPack(
                PCPack.Builder builderForValue) {
            copyOnWrite();
            instance.setPack(builderForValue.build());
            return this;
        }

        /**
         * <code>PCPack pack = 14;</code>
         */
        public Builder mergePack(PCPack value) {
            copyOnWrite();
            instance.mergePack(value);
            return this;
        }

        /**
         * <code>PCPack pack = 14;</code>
         */
        public Builder clearPack() {
            copyOnWrite();
            instance.clearPack();
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        @java.lang.Override
        public List<PCSmallStock> getSmallStocksList() {
            return Collections.unmodifiableList(
                    instance.getSmallStocksList());
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        @java.lang.Override
        public int getSmallStocksCount() {
            return instance.getSmallStocksCount();
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        @java.lang.Override
        public PCSmallStock getSmallStocks(int index) {
            return instance.getSmallStocks(index);
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder setSmallStocks(
                int index, PCSmallStock value) {
            copyOnWrite();
            instance.setSmallStocks(index, value);
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder setSmallStocks(
                int index, PCSmallStock.Builder builderForValue) {
            copyOnWrite();
            instance.setSmallStocks(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder addSmallStocks(PCSmallStock value) {
            copyOnWrite();
            instance.addSmallStocks(value);
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder addSmallStocks(
                int index, PCSmallStock value) {
            copyOnWrite();
            instance.addSmallStocks(index, value);
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder addSmallStocks(
                PCSmallStock.Builder builderForValue) {
            copyOnWrite();
            instance.addSmallStocks(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder addSmallStocks(
                int index, PCSmallStock.Builder builderForValue) {
            copyOnWrite();
            instance.addSmallStocks(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder addAllSmallStocks(
                Iterable<? extends PCSmallStock> values) {
            copyOnWrite();
            instance.addAllSmallStocks(values);
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder clearSmallStocks() {
            copyOnWrite();
            instance.clearSmallStocks();
            return this;
        }

        /**
         * <code>repeated PCSmallStock small_stocks = 15;</code>
         */
        public Builder removeSmallStocks(int index) {
            copyOnWrite();
            instance.removeSmallStocks(index);
            return this;
        }

        /**
         * <code>PCDiscardPile discardPile = 16;</code>
         *
         * @return Whether the discardPile field is set.
         */
        @java.lang.Override
        public boolean hasDiscardPile() {
            return instance.hasDiscardPile();
        }

        /**
         * <code>PCDiscardPile discardPile = 16;</code>
         *
         * @return The discardPile.
         */
        @java.lang.Override
        public PCDiscardPile getDiscardPile() {
            return instance.getDiscardPile();
        }

        /**
         * <code>PCDiscardPile discardPile = 16;</code>
         */
        public Builder setDiscardPile(PCDiscardPile value) {
            copyOnWrite();
            instance.setDiscardPile(value);
            return this;
        }

        /**
         * <code>PCDiscardPile discardPile = 16;</code>
         */
        public Builder setDiscardPile(
                PCDiscardPile.Builder builderForValue) {
            copyOnWrite();
            instance.setDiscardPile(builderForValue.build());
            return this;
        }

        /**
         * <code>PCDiscardPile discardPile = 16;</code>
         */
        public Builder mergeDiscardPile(PCDiscardPile value) {
            copyOnWrite();
            instance.mergeDiscardPile(value);
            return this;
        }

        /**
         * <code>PCDiscardPile discardPile = 16;</code>
         */
        public Builder clearDiscardPile() {
            copyOnWrite();
            instance.clearDiscardPile();
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        @java.lang.Override
        public List<PCTeam> getTeamsList() {
            return Collections.unmodifiableList(
                    instance.getTeamsList());
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        @java.lang.Override
        public int getTeamsCount() {
            return instance.getTeamsCount();
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        @java.lang.Override
        public PCTeam getTeams(int index) {
            return instance.getTeams(index);
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder setTeams(
                int index, PCTeam value) {
            copyOnWrite();
            instance.setTeams(index, value);
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder setTeams(
                int index, PCTeam.Builder builderForValue) {
            copyOnWrite();
            instance.setTeams(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder addTeams(PCTeam value) {
            copyOnWrite();
            instance.addTeams(value);
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder addTeams(
                int index, PCTeam value) {
            copyOnWrite();
            instance.addTeams(index, value);
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder addTeams(
                PCTeam.Builder builderForValue) {
            copyOnWrite();
            instance.addTeams(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder addTeams(
                int index, PCTeam.Builder builderForValue) {
            copyOnWrite();
            instance.addTeams(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder addAllTeams(
                Iterable<? extends PCTeam> values) {
            copyOnWrite();
            instance.addAllTeams(values);
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder clearTeams() {
            copyOnWrite();
            instance.clearTeams();
            return this;
        }

        /**
         * <code>repeated PCTeam teams = 17;</code>
         */
        public Builder removeTeams(int index) {
            copyOnWrite();
            instance.removeTeams(index);
            return this;
        }

        /**
         * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
         * </code>
         *
         * @return Whether the lastOtherPlayerExecutedMoveType field is set.
         */
        @java.lang.Override
        public boolean hasLastOtherPlayerExecutedMoveType() {
            return instance.hasLastOtherPlayerExecutedMoveType();
        }

        /**
         * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
         * </code>
         *
         * @return The enum numeric value on the wire for
         * lastOtherPlayerExecutedMoveType.
         */
        @java.lang.Override
        public int getLastOtherPlayerExecutedMoveTypeValue() {
            return instance.getLastOtherPlayerExecutedMoveTypeValue();
        }

        /**
         * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
         * </code>
         *
         * @param value The enum numeric value on the wire for
         *              lastOtherPlayerExecutedMoveType to set.
         * @return This builder for chaining.
         */
        public Builder setLastOtherPlayerExecutedMoveTypeValue(int value) {
            copyOnWrite();
            instance.setLastOtherPlayerExecutedMoveTypeValue(value);
            return this;
        }

        /**
         * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
         * </code>
         *
         * @return The lastOtherPlayerExecutedMoveType.
         */
        @java.lang.Override
        public PCPlayerMoveType getLastOtherPlayerExecutedMoveType() {
            return instance.getLastOtherPlayerExecutedMoveType();
        }

        /**
         * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
         * </code>
         *
         * @param value The lastOtherPlayerExecutedMoveType to set.
         * @return This builder for chaining.
         */
        public Builder setLastOtherPlayerExecutedMoveType(PCPlayerMoveType value) {
            copyOnWrite();
            instance.setLastOtherPlayerExecutedMoveType(value);
            return this;
        }

        /**
         * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
         * </code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastOtherPlayerExecutedMoveType() {
            copyOnWrite();
            instance.clearLastOtherPlayerExecutedMoveType();
            return this;
        }

        /**
         * <code>string focusOnMeldContainingCardUID = 19;</code>
         *
         * @return Whether the focusOnMeldContainingCardUID field is set.
         */
        @java.lang.Override
        public boolean hasFocusOnMeldContainingCardUID() {
            return instance.hasFocusOnMeldContainingCardUID();
        }

        /**
         * <code>string focusOnMeldContainingCardUID = 19;</code>
         *
         * @return The focusOnMeldContainingCardUID.
         */
        @java.lang.Override
        public String getFocusOnMeldContainingCardUID() {
            return instance.getFocusOnMeldContainingCardUID();
        }

        /**
         * <code>string focusOnMeldContainingCardUID = 19;</code>
         *
         * @return The bytes for focusOnMeldContainingCardUID.
         */
        @java.lang.Override
        public ByteString
        getFocusOnMeldContainingCardUIDBytes() {
            return instance.getFocusOnMeldContainingCardUIDBytes();
        }

        /**
         * <code>string focusOnMeldContainingCardUID = 19;</code>
         *
         * @param value The focusOnMeldContainingCardUID to set.
         * @return This builder for chaining.
         */
        public Builder setFocusOnMeldContainingCardUID(
                String value) {
            copyOnWrite();
            instance.setFocusOnMeldContainingCardUID(value);
            return this;
        }

        /**
         * <code>string focusOnMeldContainingCardUID = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFocusOnMeldContainingCardUID() {
            copyOnWrite();
            instance.clearFocusOnMeldContainingCardUID();
            return this;
        }

        /**
         * <code>string focusOnMeldContainingCardUID = 19;</code>
         *
         * @param value The bytes for focusOnMeldContainingCardUID to set.
         * @return This builder for chaining.
         */
        public Builder setFocusOnMeldContainingCardUIDBytes(
                ByteString value) {
            copyOnWrite();
            instance.setFocusOnMeldContainingCardUIDBytes(value);
            return this;
        }

        /**
         * <code>int32 focusScrollViewOnMeldMeldAtIndex = 20;</code>
         *
         * @return Whether the focusScrollViewOnMeldMeldAtIndex field is set.
         */
        @java.lang.Override
        public boolean hasFocusScrollViewOnMeldMeldAtIndex() {
            return instance.hasFocusScrollViewOnMeldMeldAtIndex();
        }

        /**
         * <code>int32 focusScrollViewOnMeldMeldAtIndex = 20;</code>
         *
         * @return The focusScrollViewOnMeldMeldAtIndex.
         */
        @java.lang.Override
        public int getFocusScrollViewOnMeldMeldAtIndex() {
            return instance.getFocusScrollViewOnMeldMeldAtIndex();
        }

        /**
         * <code>int32 focusScrollViewOnMeldMeldAtIndex = 20;</code>
         *
         * @param value The focusScrollViewOnMeldMeldAtIndex to set.
         * @return This builder for chaining.
         */
        public Builder setFocusScrollViewOnMeldMeldAtIndex(int value) {
            copyOnWrite();
            instance.setFocusScrollViewOnMeldMeldAtIndex(value);
            return this;
        }

        /**
         * <code>int32 focusScrollViewOnMeldMeldAtIndex = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFocusScrollViewOnMeldMeldAtIndex() {
            copyOnWrite();
            instance.clearFocusScrollViewOnMeldMeldAtIndex();
            return this;
        }

        /**
         * <code>int64 startTime = 21;</code>
         *
         * @return Whether the startTime field is set.
         */
        @java.lang.Override
        public boolean hasStartTime() {
            return instance.hasStartTime();
        }

        /**
         * <code>int64 startTime = 21;</code>
         *
         * @return The startTime.
         */
        @java.lang.Override
        public long getStartTime() {
            return instance.getStartTime();
        }

        /**
         * <code>int64 startTime = 21;</code>
         *
         * @param value The startTime to set.
         * @return This builder for chaining.
         */
        public Builder setStartTime(long value) {
            copyOnWrite();
            instance.setStartTime(value);
            return this;
        }

        /**
         * <code>int64 startTime = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartTime() {
            copyOnWrite();
            instance.clearStartTime();
            return this;
        }

        /**
         * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
         *
         * @return Whether the internalMeldsLocations field is set.
         */
        @java.lang.Override
        public boolean hasInternalMeldsLocations() {
            return instance.hasInternalMeldsLocations();
        }

        /**
         * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
         *
         * @return The internalMeldsLocations.
         */
        @java.lang.Override
        public PCMeldsLocations getInternalMeldsLocations() {
            return instance.getInternalMeldsLocations();
        }

        /**
         * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
         */
        public Builder setInternalMeldsLocations(PCMeldsLocations value) {
            copyOnWrite();
            instance.setInternalMeldsLocations(value);
            return this;
        }

        /**
         * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
         */
        public Builder setInternalMeldsLocations(
                PCMeldsLocations.Builder builderForValue) {
            copyOnWrite();
            instance.setInternalMeldsLocations(builderForValue.build());
            return this;
        }

        /**
         * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
         */
        public Builder mergeInternalMeldsLocations(PCMeldsLocations value) {
            copyOnWrite();
            instance.mergeInternalMeldsLocations(value);
            return this;
        }

        /**
         * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
         */
        public Builder clearInternalMeldsLocations() {
            copyOnWrite();
            instance.clearInternalMeldsLocations();
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        @java.lang.Override
        public List<PCMeld> getMeldsList() {
            return Collections.unmodifiableList(
                    instance.getMeldsList());
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        @java.lang.Override
        public int getMeldsCount() {
            return instance.getMeldsCount();
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        @java.lang.Override
        public PCMeld getMelds(int index) {
            return instance.getMelds(index);
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder setMelds(
                int index, PCMeld value) {
            copyOnWrite();
            instance.setMelds(index, value);
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder setMelds(
                int index, PCMeld.Builder builderForValue) {
            copyOnWrite();
            instance.setMelds(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder addMelds(PCMeld value) {
            copyOnWrite();
            instance.addMelds(value);
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder addMelds(
                int index, PCMeld value) {
            copyOnWrite();
            instance.addMelds(index, value);
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder addMelds(
                PCMeld.Builder builderForValue) {
            copyOnWrite();
            instance.addMelds(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder addMelds(
                int index, PCMeld.Builder builderForValue) {
            copyOnWrite();
            instance.addMelds(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder addAllMelds(
                Iterable<? extends PCMeld> values) {
            copyOnWrite();
            instance.addAllMelds(values);
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder clearMelds() {
            copyOnWrite();
            instance.clearMelds();
            return this;
        }

        /**
         * <code>repeated PCMeld melds = 23;</code>
         */
        public Builder removeMelds(int index) {
            copyOnWrite();
            instance.removeMelds(index);
            return this;
        }

        /**
         * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
         *
         * @return Whether the localSideLastProcessedRemoteCommandIndex field is
         * set.
         */
        @java.lang.Override
        public boolean hasLocalSideLastProcessedRemoteCommandIndex() {
            return instance.hasLocalSideLastProcessedRemoteCommandIndex();
        }

        /**
         * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
         *
         * @return The localSideLastProcessedRemoteCommandIndex.
         */
        @java.lang.Override
        public int getLocalSideLastProcessedRemoteCommandIndex() {
            return instance.getLocalSideLastProcessedRemoteCommandIndex();
        }

        /**
         * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
         *
         * @param value The localSideLastProcessedRemoteCommandIndex to set.
         * @return This builder for chaining.
         */
        public Builder setLocalSideLastProcessedRemoteCommandIndex(int value) {
            copyOnWrite();
            instance.setLocalSideLastProcessedRemoteCommandIndex(value);
            return this;
        }

        /**
         * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLocalSideLastProcessedRemoteCommandIndex() {
            copyOnWrite();
            instance.clearLocalSideLastProcessedRemoteCommandIndex();
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        @java.lang.Override
        public List<PCMeld> getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndList() {
            return Collections.unmodifiableList(
                    instance.getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndList());
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        @java.lang.Override
        public int getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndCount() {
            return instance.getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndCount();
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        @java.lang.Override
        public PCMeld getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(int index) {
            return instance.getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(index);
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder setTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
                int index, PCMeld value) {
            copyOnWrite();
            instance.setTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(index, value);
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder setTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
                int index, PCMeld.Builder builderForValue) {
            copyOnWrite();
            instance.setTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(PCMeld value) {
            copyOnWrite();
            instance.addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(value);
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
                int index, PCMeld value) {
            copyOnWrite();
            instance.addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(index, value);
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
                PCMeld.Builder builderForValue) {
            copyOnWrite();
            instance.addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
                int index, PCMeld.Builder builderForValue) {
            copyOnWrite();
            instance.addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(index, builderForValue.build());
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder addAllTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
                Iterable<? extends PCMeld> values) {
            copyOnWrite();
            instance.addAllTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(values);
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder clearTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd() {
            copyOnWrite();
            instance.clearTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd();
            return this;
        }

        /**
         * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
         */
        public Builder removeTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(int index) {
            copyOnWrite();
            instance.removeTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(index);
            return this;
        }

        /**
         * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
         *
         * @return Whether the smallStockCanBeTakenInHandByCurrentPlayer field is
         * set.
         */
        @java.lang.Override
        public boolean hasSmallStockCanBeTakenInHandByCurrentPlayer() {
            return instance.hasSmallStockCanBeTakenInHandByCurrentPlayer();
        }

        /**
         * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
         *
         * @return The smallStockCanBeTakenInHandByCurrentPlayer.
         */
        @java.lang.Override
        public boolean getSmallStockCanBeTakenInHandByCurrentPlayer() {
            return instance.getSmallStockCanBeTakenInHandByCurrentPlayer();
        }

        /**
         * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
         *
         * @param value The smallStockCanBeTakenInHandByCurrentPlayer to set.
         * @return This builder for chaining.
         */
        public Builder setSmallStockCanBeTakenInHandByCurrentPlayer(boolean value) {
            copyOnWrite();
            instance.setSmallStockCanBeTakenInHandByCurrentPlayer(value);
            return this;
        }

        /**
         * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSmallStockCanBeTakenInHandByCurrentPlayer() {
            copyOnWrite();
            instance.clearSmallStockCanBeTakenInHandByCurrentPlayer();
            return this;
        }

        /**
         * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
         *
         * @return Whether the remoteMatchWasDeletedFromServer field is set.
         */
        @java.lang.Override
        public boolean hasRemoteMatchWasDeletedFromServer() {
            return instance.hasRemoteMatchWasDeletedFromServer();
        }

        /**
         * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
         *
         * @return The remoteMatchWasDeletedFromServer.
         */
        @java.lang.Override
        public boolean getRemoteMatchWasDeletedFromServer() {
            return instance.getRemoteMatchWasDeletedFromServer();
        }

        /**
         * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
         *
         * @param value The remoteMatchWasDeletedFromServer to set.
         * @return This builder for chaining.
         */
        public Builder setRemoteMatchWasDeletedFromServer(boolean value) {
            copyOnWrite();
            instance.setRemoteMatchWasDeletedFromServer(value);
            return this;
        }

        /**
         * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRemoteMatchWasDeletedFromServer() {
            copyOnWrite();
            instance.clearRemoteMatchWasDeletedFromServer();
            return this;
        }
    }

    public static final int MATCHID_FIELD_NUMBER = 1;
    public static final int REMOTEMATCHID_FIELD_NUMBER = 2;
    public static final int INFOS_FIELD_NUMBER = 3;
    public static final int PLAYERS_FIELD_NUMBER = 4;
    public static final int DEALERINDEX_FIELD_NUMBER = 5;
    public static final int FIRSTDEALERINDEXONLINE_FIELD_NUMBER = 6;
    public static final int SHUFFLEDCARDSIDSONLINE_FIELD_NUMBER = 7;
    public static final int INVITEMATCHONLINE_FIELD_NUMBER = 8;
    public static final int CURRENTPLAYERINDEX_FIELD_NUMBER = 9;
    public static final int PREVIOUSPLAYERINDEX_FIELD_NUMBER = 10;
    public static final int PLAYERINDEXTHATCOMPLETEDMATCHOFSCOREGAME_FIELD_NUMBER
            = 11;
    public static final int MOVINGMELDAROUNDDONOTUPDATEMELDOWNERSHIP_FIELD_NUMBER
            = 12;
    public static final int TURNS_FIELD_NUMBER = 13;
    public static final int PACK_FIELD_NUMBER = 14;
    public static final int SMALLSTOCKS_FIELD_NUMBER = 15;
    public static final int DISCARDPILE_FIELD_NUMBER = 16;
    public static final int TEAMS_FIELD_NUMBER = 17;
    public static final int LASTOTHERPLAYEREXECUTEDMOVETYPE_FIELD_NUMBER = 18;
    public static final int FOCUSONMELDCONTAININGCARDUID_FIELD_NUMBER = 19;
    public static final int FOCUSSCROLLVIEWONMELDMELDATINDEX_FIELD_NUMBER = 20;
    public static final int STARTTIME_FIELD_NUMBER = 21;
    public static final int INTERNALMELDSLOCATIONS_FIELD_NUMBER = 22;
    public static final int MELDS_FIELD_NUMBER = 23;
    public static final int LOCALSIDELASTPROCESSEDREMOTECOMMANDINDEX_FIELD_NUMBER
            = 24;
    public static final int
            TEMPORARYSNAPSHOTOFMELDSCREATEDDURINGCURRENTPLAYEROPENINGTURNBEFORETAKINGJOKERFROMMELDNEEDINGTOBEPROTECTEDFROMMANIPULATIONTILLPLAYERTURNEND_FIELD_NUMBER
            = 25;
    public static final int
            SMALLSTOCKCANBETAKENINHANDBYCURRENTPLAYER_FIELD_NUMBER = 26;
    public static final int REMOTEMATCHWASDELETEDFROMSERVER_FIELD_NUMBER = 27;
    private static final PCGame DEFAULT_INSTANCE;
    private static volatile Parser<PCGame> PARSER;

    static {
        PCGame defaultInstance = new PCGame();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PCGame.class, defaultInstance);
    }

    private int bitField0_;
    private String matchID_;
    private String remoteMatchID_;
    private PCGameInfos infos_;
    private Internal.ProtobufList<PCPlayer> players_;
    private int dealerIndex_;
    private int firstDealerIndexOnline_;
    private Internal.ProtobufList<String> shuffledCardsIDsOnline_;
    private boolean inviteMatchOnline_;
    private int currentPlayerIndex_;
    private int previousPlayerIndex_;
    private int playerIndexThatCompletedMatchOfScoreGame_;
    private boolean movingMeldAroundDoNotUpdateMeldOwnership_;
    private Internal.ProtobufList<PCTurn> turns_;
    private PCPack pack_;
    private Internal.ProtobufList<PCSmallStock> smallStocks_;
    private PCDiscardPile discardPile_;
    private Internal.ProtobufList<PCTeam> teams_;
    private int lastOtherPlayerExecutedMoveType_;
    private String focusOnMeldContainingCardUID_;
    private int focusScrollViewOnMeldMeldAtIndex_;
    private long startTime_;
    private PCMeldsLocations internalMeldsLocations_;
    private Internal.ProtobufList<PCMeld> melds_;
    private int localSideLastProcessedRemoteCommandIndex_;
    private Internal.ProtobufList<PCMeld> temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_;
    private boolean smallStockCanBeTakenInHandByCurrentPlayer_;
    private boolean remoteMatchWasDeletedFromServer_;

    private PCGame() {
        matchID_ = "";
        remoteMatchID_ = "";
        players_ = emptyProtobufList();
        shuffledCardsIDsOnline_ = GeneratedMessageLite.emptyProtobufList();
        turns_ = emptyProtobufList();
        smallStocks_ = emptyProtobufList();
        teams_ = emptyProtobufList();
        focusOnMeldContainingCardUID_ = "";
        melds_ = emptyProtobufList();
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_
                = emptyProtobufList();
    }

    public static PCGame parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PCGame parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCGame parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PCGame parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCGame parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PCGame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PCGame parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCGame parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCGame parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PCGame parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PCGame parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PCGame parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PCGame prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PCGame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PCGame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>string matchID = 1;</code>
     *
     * @return Whether the matchID field is set.
     */
    @java.lang.Override
    public boolean hasMatchID() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>string matchID = 1;</code>
     *
     * @return The matchID.
     */
    @java.lang.Override
    public String getMatchID() {
        return matchID_;
    }

    /**
     * <code>string matchID = 1;</code>
     *
     * @return The bytes for matchID.
     */
    @java.lang.Override
    public ByteString
    getMatchIDBytes() {
        return ByteString.copyFromUtf8(matchID_);
    }

    private void setMatchID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        matchID_ = value;
    }

    private void clearMatchID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        matchID_ = getDefaultInstance().getMatchID();
    }

    /**
     * <code>string matchID = 1;</code>
     *
     * @param value The bytes for matchID to set.
     */
    private void setMatchIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        matchID_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>string remoteMatchID = 2;</code>
     *
     * @return Whether the remoteMatchID field is set.
     */
    @java.lang.Override
    public boolean hasRemoteMatchID() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>string remoteMatchID = 2;</code>
     *
     * @return The remoteMatchID.
     */
    @java.lang.Override
    public String getRemoteMatchID() {
        return remoteMatchID_;
    }

    /**
     * <code>string remoteMatchID = 2;</code>
     *
     * @return The bytes for remoteMatchID.
     */
    @java.lang.Override
    public ByteString
    getRemoteMatchIDBytes() {
        return ByteString.copyFromUtf8(remoteMatchID_);
    }

    private void setRemoteMatchID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        remoteMatchID_ = value;
    }

    private void clearRemoteMatchID() {
        bitField0_ = (bitField0_ & ~0x00000002);
        remoteMatchID_ = getDefaultInstance().getRemoteMatchID();
    }

    /**
     * <code>string remoteMatchID = 2;</code>
     *
     * @param value The bytes for remoteMatchID to set.
     */
    private void setRemoteMatchIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        remoteMatchID_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    /**
     * <code>PCGameInfos infos = 3;</code>
     *
     * @return Whether the infos field is set.
     */
    @java.lang.Override
    public boolean hasInfos() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>PCGameInfos infos = 3;</code>
     *
     * @return The infos.
     */
    @java.lang.Override
    public PCGameInfos getInfos() {
        PCGameInfos result = infos_;
        return (result == null) ? PCGameInfos.getDefaultInstance() : result;
    }

    private void setInfos(PCGameInfos value) {
        value.getClass();
        infos_ = value;
        bitField0_ |= 0x00000004;
    }

    private void mergeInfos(PCGameInfos value) {
        value.getClass();
        PCGameInfos currentInfos_ = infos_;
        if (currentInfos_ != null &&
                currentInfos_ != PCGameInfos.getDefaultInstance()) {
            currentInfos_ =
                    PCGameInfos.newBuilder(currentInfos_).mergeFrom(value).buildPartial();
        } else {
            currentInfos_ = value;
        }
        infos_ = currentInfos_;
        bitField0_ |= 0x00000004;
    }

    private void clearInfos() {
        infos_ = null;
        bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * <code>repeated PCPlayer players = 4;</code>
     */
    @java.lang.Override
    public List<PCPlayer> getPlayersList() {
        return players_;
    }

    public List<? extends PCPlayerOrBuilder>
    getPlayersOrBuilderList() {
        return players_;
    }

    /**
     * <code>repeated PCPlayer players = 4;</code>
     */
    @java.lang.Override
    public int getPlayersCount() {
        return players_.size();
    }

    /**
     * <code>repeated PCPlayer players = 4;</code>
     */
    @java.lang.Override
    public PCPlayer getPlayers(int index) {
        return players_.get(index);
    }

    public PCPlayerOrBuilder getPlayersOrBuilder(
            int index) {
        return players_.get(index);
    }

    private void ensurePlayersIsMutable() {
        Internal.ProtobufList<PCPlayer> tmp = players_;
        if (!tmp.isModifiable()) {
            players_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPlayers(
            int index, PCPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.set(index, value);
    }

    private void addPlayers(PCPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(value);
    }

    private void addPlayers(
            int index, PCPlayer value) {
        value.getClass();
        ensurePlayersIsMutable();
        players_.add(index, value);
    }

    private void addAllPlayers(
            Iterable<? extends PCPlayer> values) {
        ensurePlayersIsMutable();
        AbstractMessageLite.addAll(
                values, players_);
    }

    private void clearPlayers() {
        players_ = emptyProtobufList();
    }

    private void removePlayers(int index) {
        ensurePlayersIsMutable();
        players_.remove(index);
    }

    /**
     * <code>int32 dealerIndex = 5;</code>
     *
     * @return Whether the dealerIndex field is set.
     */
    @java.lang.Override
    public boolean hasDealerIndex() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>int32 dealerIndex = 5;</code>
     *
     * @return The dealerIndex.
     */
    @java.lang.Override
    public int getDealerIndex() {
        return dealerIndex_;
    }

    private void setDealerIndex(int value) {
        bitField0_ |= 0x00000008;
        dealerIndex_ = value;
    }

    private void clearDealerIndex() {
        bitField0_ = (bitField0_ & ~0x00000008);
        dealerIndex_ = 0;
    }

    /**
     * <code>int32 firstDealerIndexOnline = 6;</code>
     *
     * @return Whether the firstDealerIndexOnline field is set.
     */
    @java.lang.Override
    public boolean hasFirstDealerIndexOnline() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>int32 firstDealerIndexOnline = 6;</code>
     *
     * @return The firstDealerIndexOnline.
     */
    @java.lang.Override
    public int getFirstDealerIndexOnline() {
        return firstDealerIndexOnline_;
    }

    private void setFirstDealerIndexOnline(int value) {
        bitField0_ |= 0x00000010;
        firstDealerIndexOnline_ = value;
    }

    private void clearFirstDealerIndexOnline() {
        bitField0_ = (bitField0_ & ~0x00000010);
        firstDealerIndexOnline_ = 0;
    }

    /**
     * <code>repeated string shuffledCardsIDsOnline = 7;</code>
     *
     * @return A list containing the shuffledCardsIDsOnline.
     */
    @java.lang.Override
    public List<String>
    getShuffledCardsIDsOnlineList() {
        return shuffledCardsIDsOnline_;
    }

    /**
     * <code>repeated string shuffledCardsIDsOnline = 7;</code>
     *
     * @return The count of shuffledCardsIDsOnline.
     */
    @java.lang.Override
    public int getShuffledCardsIDsOnlineCount() {
        return shuffledCardsIDsOnline_.size();
    }

    /**
     * <code>repeated string shuffledCardsIDsOnline = 7;</code>
     *
     * @param index The index of the element to return.
     * @return The shuffledCardsIDsOnline at the given index.
     */
    @java.lang.Override
    public String getShuffledCardsIDsOnline(int index) {
        return shuffledCardsIDsOnline_.get(index);
    }

    /**
     * <code>repeated string shuffledCardsIDsOnline = 7;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the shuffledCardsIDsOnline at the given index.
     */
    @java.lang.Override
    public ByteString
    getShuffledCardsIDsOnlineBytes(int index) {
        return ByteString.copyFromUtf8(
                shuffledCardsIDsOnline_.get(index));
    }

    private void ensureShuffledCardsIDsOnlineIsMutable() {
        Internal.ProtobufList<String> tmp =
                shuffledCardsIDsOnline_;
        if (!tmp.isModifiable()) {
            shuffledCardsIDsOnline_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setShuffledCardsIDsOnline(
            int index, String value) {
        value.getClass();
        ensureShuffledCardsIDsOnlineIsMutable();
        shuffledCardsIDsOnline_.set(index, value);
    }

    private void addShuffledCardsIDsOnline(
            String value) {
        value.getClass();
        ensureShuffledCardsIDsOnlineIsMutable();
        shuffledCardsIDsOnline_.add(value);
    }

    private void addAllShuffledCardsIDsOnline(
            Iterable<String> values) {
        ensureShuffledCardsIDsOnlineIsMutable();
        AbstractMessageLite.addAll(
                values, shuffledCardsIDsOnline_);
    }

    private void clearShuffledCardsIDsOnline() {
        shuffledCardsIDsOnline_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addShuffledCardsIDsOnlineBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureShuffledCardsIDsOnlineIsMutable();
        shuffledCardsIDsOnline_.add(value.toStringUtf8());
    }

    /**
     * <code>bool inviteMatchOnline = 8;</code>
     *
     * @return Whether the inviteMatchOnline field is set.
     */
    @java.lang.Override
    public boolean hasInviteMatchOnline() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>bool inviteMatchOnline = 8;</code>
     *
     * @return The inviteMatchOnline.
     */
    @java.lang.Override
    public boolean getInviteMatchOnline() {
        return inviteMatchOnline_;
    }

    /**
     * <code>bool inviteMatchOnline = 8;</code>
     *
     * @param value The inviteMatchOnline to set.
     */
    private void setInviteMatchOnline(boolean value) {
        bitField0_ |= 0x00000020;
        inviteMatchOnline_ = value;
    }

    /**
     * <code>bool inviteMatchOnline = 8;</code>
     */
    private void clearInviteMatchOnline() {
        bitField0_ = (bitField0_ & ~0x00000020);
        inviteMatchOnline_ = false;
    }

    /**
     * <code>int32 currentPlayerIndex = 9;</code>
     *
     * @return Whether the currentPlayerIndex field is set.
     */
    @java.lang.Override
    public boolean hasCurrentPlayerIndex() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>int32 currentPlayerIndex = 9;</code>
     *
     * @return The currentPlayerIndex.
     */
    @java.lang.Override
    public int getCurrentPlayerIndex() {
        return currentPlayerIndex_;
    }

    private void setCurrentPlayerIndex(int value) {
        bitField0_ |= 0x00000040;
        currentPlayerIndex_ = value;
    }

    private void clearCurrentPlayerIndex() {
        bitField0_ = (bitField0_ & ~0x00000040);
        currentPlayerIndex_ = 0;
    }

    /**
     * <code>int32 previousPlayerIndex = 10;</code>
     *
     * @return Whether the previousPlayerIndex field is set.
     */
    @java.lang.Override
    public boolean hasPreviousPlayerIndex() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * <code>int32 previousPlayerIndex = 10;</code>
     *
     * @return The previousPlayerIndex.
     */
    @java.lang.Override
    public int getPreviousPlayerIndex() {
        return previousPlayerIndex_;
    }

    private void setPreviousPlayerIndex(int value) {
        bitField0_ |= 0x00000080;
        previousPlayerIndex_ = value;
    }

    private void clearPreviousPlayerIndex() {
        bitField0_ = (bitField0_ & ~0x00000080);
        previousPlayerIndex_ = 0;
    }

    /**
     * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 11;</code>
     *
     * @return Whether the playerIndexThatCompletedMatchOfScoreGame field is
     * set.
     */
    @java.lang.Override
    public boolean hasPlayerIndexThatCompletedMatchOfScoreGame() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    /**
     * <code>int32 playerIndexThatCompletedMatchOfScoreGame = 11;</code>
     *
     * @return The playerIndexThatCompletedMatchOfScoreGame.
     */
    @java.lang.Override
    public int getPlayerIndexThatCompletedMatchOfScoreGame() {
        return playerIndexThatCompletedMatchOfScoreGame_;
    }

    private void setPlayerIndexThatCompletedMatchOfScoreGame(int value) {
        bitField0_ |= 0x00000100;
        playerIndexThatCompletedMatchOfScoreGame_ = value;
    }

    private void clearPlayerIndexThatCompletedMatchOfScoreGame() {
        bitField0_ = (bitField0_ & ~0x00000100);
        playerIndexThatCompletedMatchOfScoreGame_ = 0;
    }

    /**
     * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
     *
     * @return Whether the movingMeldAroundDoNotUpdateMeldOwnership field is
     * set.
     */
    @java.lang.Override
    public boolean hasMovingMeldAroundDoNotUpdateMeldOwnership() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    /**
     * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
     *
     * @return The movingMeldAroundDoNotUpdateMeldOwnership.
     */
    @java.lang.Override
    public boolean getMovingMeldAroundDoNotUpdateMeldOwnership() {
        return movingMeldAroundDoNotUpdateMeldOwnership_;
    }

    /**
     * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
     *
     * @param value The movingMeldAroundDoNotUpdateMeldOwnership to set.
     */
    private void setMovingMeldAroundDoNotUpdateMeldOwnership(boolean value) {
        bitField0_ |= 0x00000200;
        movingMeldAroundDoNotUpdateMeldOwnership_ = value;
    }

    /**
     * <code>bool movingMeldAroundDoNotUpdateMeldOwnership = 12;</code>
     */
    private void clearMovingMeldAroundDoNotUpdateMeldOwnership() {
        bitField0_ = (bitField0_ & ~0x00000200);
        movingMeldAroundDoNotUpdateMeldOwnership_ = false;
    }

    /**
     * <code>repeated PCTurn turns = 13;</code>
     */
    @java.lang.Override
    public List<PCTurn> getTurnsList() {
        return turns_;
    }

    public List<? extends PCTurnOrBuilder>
    getTurnsOrBuilderList() {
        return turns_;
    }

    /**
     * <code>repeated PCTurn turns = 13;</code>
     */
    @java.lang.Override
    public int getTurnsCount() {
        return turns_.size();
    }

    /**
     * <code>repeated PCTurn turns = 13;</code>
     */
    @java.lang.Override
    public PCTurn getTurns(int index) {
        return turns_.get(index);
    }

    public PCTurnOrBuilder getTurnsOrBuilder(
            int index) {
        return turns_.get(index);
    }

    private void ensureTurnsIsMutable() {
        Internal.ProtobufList<PCTurn> tmp = turns_;
        if (!tmp.isModifiable()) {
            turns_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTurns(
            int index, PCTurn value) {
        value.getClass();
        ensureTurnsIsMutable();
        turns_.set(index, value);
    }

    private void addTurns(PCTurn value) {
        value.getClass();
        ensureTurnsIsMutable();
        turns_.add(value);
    }

    private void addTurns(
            int index, PCTurn value) {
        value.getClass();
        ensureTurnsIsMutable();
        turns_.add(index, value);
    }

    private void addAllTurns(
            Iterable<? extends PCTurn> values) {
        ensureTurnsIsMutable();
        AbstractMessageLite.addAll(
                values, turns_);
    }

    private void clearTurns() {
        turns_ = emptyProtobufList();
    }

    private void removeTurns(int index) {
        ensureTurnsIsMutable();
        turns_.remove(index);
    }

    /**
     * <code>PCPack pack = 14;</code>
     *
     * @return Whether the pack field is set.
     */
    @java.lang.Override
    public boolean hasPack() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * <code>PCPack pack = 14;</code>
     *
     * @return The pack.
     */
    @java.lang.Override
    public PCPack getPack() {
        PCPack result = pack_;
        return (result == null) ? PCPack.getDefaultInstance() : result;
    }

    private void setPack(PCPack value) {
        value.getClass();
        pack_ = value;
        bitField0_ |= 0x00000400;
    }

    private void mergePack(PCPack value) {
        value.getClass();
        PCPack currentPack_ = pack_;
        if (currentPack_ != null &&
                currentPack_ != PCPack.getDefaultInstance()) {
            currentPack_ =
                    PCPack.newBuilder(currentPack_).mergeFrom(value).buildPartial();
        } else {
            currentPack_ = value;
        }
        pack_ = currentPack_;
        bitField0_ |= 0x00000400;
    }

    private void clearPack() {
        pack_ = null;
        bitField0_ = (bitField0_ & ~0x00000400);
    }

    /**
     * <code>repeated PCSmallStock small_stocks = 15;</code>
     */
    @java.lang.Override
    public List<PCSmallStock> getSmallStocksList() {
        return smallStocks_;
    }

    public List<? extends PCSmallStockOrBuilder>
    getSmallStocksOrBuilderList() {
        return smallStocks_;
    }

    /**
     * <code>repeated PCSmallStock small_stocks = 15;</code>
     */
    @java.lang.Override
    public int getSmallStocksCount() {
        return smallStocks_.size();
    }

    /**
     * <code>repeated PCSmallStock small_stocks = 15;</code>
     */
    @java.lang.Override
    public PCSmallStock getSmallStocks(int index) {
        return smallStocks_.get(index);
    }

    public PCSmallStockOrBuilder getSmallStocksOrBuilder(
            int index) {
        return smallStocks_.get(index);
    }

    private void ensureSmallStocksIsMutable() {
        Internal.ProtobufList<PCSmallStock> tmp = smallStocks_;
        if (!tmp.isModifiable()) {
            smallStocks_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSmallStocks(
            int index, PCSmallStock value) {
        value.getClass();
        ensureSmallStocksIsMutable();
        smallStocks_.set(index, value);
    }

    private void addSmallStocks(PCSmallStock value) {
        value.getClass();
        ensureSmallStocksIsMutable();
        smallStocks_.add(value);
    }

    private void addSmallStocks(
            int index, PCSmallStock value) {
        value.getClass();
        ensureSmallStocksIsMutable();
        smallStocks_.add(index, value);
    }

    private void addAllSmallStocks(
            Iterable<? extends PCSmallStock> values) {
        ensureSmallStocksIsMutable();
        AbstractMessageLite.addAll(
                values, smallStocks_);
    }

    private void clearSmallStocks() {
        smallStocks_ = emptyProtobufList();
    }

    private void removeSmallStocks(int index) {
        ensureSmallStocksIsMutable();
        smallStocks_.remove(index);
    }

    /**
     * <code>PCDiscardPile discardPile = 16;</code>
     *
     * @return Whether the discardPile field is set.
     */
    @java.lang.Override
    public boolean hasDiscardPile() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    /**
     * <code>PCDiscardPile discardPile = 16;</code>
     *
     * @return The discardPile.
     */
    @java.lang.Override
    public PCDiscardPile getDiscardPile() {
        PCDiscardPile result = discardPile_;
        return (result == null) ? PCDiscardPile.getDefaultInstance() : result;
    }

    private void setDiscardPile(PCDiscardPile value) {
        value.getClass();
        discardPile_ = value;
        bitField0_ |= 0x00000800;
    }

    private void mergeDiscardPile(PCDiscardPile value) {
        value.getClass();
        PCDiscardPile currentDiscardPile_ = discardPile_;
        if (currentDiscardPile_ != null &&
                currentDiscardPile_ != PCDiscardPile.getDefaultInstance()) {
            currentDiscardPile_ =
                    PCDiscardPile.newBuilder(currentDiscardPile_).mergeFrom(value).buildPartial();
        } else {
            currentDiscardPile_ = value;
        }
        discardPile_ = currentDiscardPile_;
        bitField0_ |= 0x00000800;
    }

    private void clearDiscardPile() {
        discardPile_ = null;
        bitField0_ = (bitField0_ & ~0x00000800);
    }

    /**
     * <code>repeated PCTeam teams = 17;</code>
     */
    @java.lang.Override
    public List<PCTeam> getTeamsList() {
        return teams_;
    }

    public List<? extends PCTeamOrBuilder>
    getTeamsOrBuilderList() {
        return teams_;
    }

    /**
     * <code>repeated PCTeam teams = 17;</code>
     */
    @java.lang.Override
    public int getTeamsCount() {
        return teams_.size();
    }

    /**
     * <code>repeated PCTeam teams = 17;</code>
     */
    @java.lang.Override
    public PCTeam getTeams(int index) {
        return teams_.get(index);
    }

    public PCTeamOrBuilder getTeamsOrBuilder(
            int index) {
        return teams_.get(index);
    }

    private void ensureTeamsIsMutable() {
        Internal.ProtobufList<PCTeam> tmp = teams_;
        if (!tmp.isModifiable()) {
            teams_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTeams(
            int index, PCTeam value) {
        value.getClass();
        ensureTeamsIsMutable();
        teams_.set(index, value);
    }

    private void addTeams(PCTeam value) {
        value.getClass();
        ensureTeamsIsMutable();
        teams_.add(value);
    }

    private void addTeams(
            int index, PCTeam value) {
        value.getClass();
        ensureTeamsIsMutable();
        teams_.add(index, value);
    }

    private void addAllTeams(
            Iterable<? extends PCTeam> values) {
        ensureTeamsIsMutable();
        AbstractMessageLite.addAll(
                values, teams_);
    }

    private void clearTeams() {
        teams_ = emptyProtobufList();
    }

    private void removeTeams(int index) {
        ensureTeamsIsMutable();
        teams_.remove(index);
    }

    /**
     * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
     * </code>
     *
     * @return Whether the lastOtherPlayerExecutedMoveType field is set.
     */
    @java.lang.Override
    public boolean hasLastOtherPlayerExecutedMoveType() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    /**
     * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
     * </code>
     *
     * @return The enum numeric value on the wire for
     * lastOtherPlayerExecutedMoveType.
     */
    @java.lang.Override
    public int getLastOtherPlayerExecutedMoveTypeValue() {
        return lastOtherPlayerExecutedMoveType_;
    }

    /**
     * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
     * </code>
     *
     * @return The lastOtherPlayerExecutedMoveType.
     */
    @java.lang.Override
    public PCPlayerMoveType getLastOtherPlayerExecutedMoveType() {
        PCPlayerMoveType result =
                PCPlayerMoveType.forNumber(lastOtherPlayerExecutedMoveType_);
        return result == null ? PCPlayerMoveType.UNRECOGNIZED : result;
    }

    /**
     * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
     * </code>
     *
     * @param value The enum numeric value on the wire for
     *              lastOtherPlayerExecutedMoveType to set.
     */
    private void setLastOtherPlayerExecutedMoveTypeValue(int value) {
        bitField0_ |= 0x00001000;
        lastOtherPlayerExecutedMoveType_ = value;
    }

    /**
     * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
     * </code>
     *
     * @param value The lastOtherPlayerExecutedMoveType to set.
     */
    private void setLastOtherPlayerExecutedMoveType(PCPlayerMoveType value) {
        lastOtherPlayerExecutedMoveType_ = value.getNumber();
        bitField0_ |= 0x00001000;
    }

    /**
     * <code>PCPlayerMoveType lastOtherPlayerExecutedMoveType = 18;
     * </code>
     */
    private void clearLastOtherPlayerExecutedMoveType() {
        bitField0_ = (bitField0_ & ~0x00001000);
        lastOtherPlayerExecutedMoveType_ = 0;
    }

    /**
     * <code>string focusOnMeldContainingCardUID = 19;</code>
     *
     * @return Whether the focusOnMeldContainingCardUID field is set.
     */
    @java.lang.Override
    public boolean hasFocusOnMeldContainingCardUID() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    /**
     * <code>string focusOnMeldContainingCardUID = 19;</code>
     *
     * @return The focusOnMeldContainingCardUID.
     */
    @java.lang.Override
    public String getFocusOnMeldContainingCardUID() {
        return focusOnMeldContainingCardUID_;
    }

    /**
     * <code>string focusOnMeldContainingCardUID = 19;</code>
     *
     * @return The bytes for focusOnMeldContainingCardUID.
     */
    @java.lang.Override
    public ByteString
    getFocusOnMeldContainingCardUIDBytes() {
        return ByteString.copyFromUtf8(focusOnMeldContainingCardUID_);
    }

    /**
     * <code>string focusOnMeldContainingCardUID = 19;</code>
     *
     * @param value The focusOnMeldContainingCardUID to set.
     */
    private void setFocusOnMeldContainingCardUID(
            String value) {
        value.getClass();
        bitField0_ |= 0x00002000;
        focusOnMeldContainingCardUID_ = value;
    }

    /**
     * <code>string focusOnMeldContainingCardUID = 19;</code>
     */
    private void clearFocusOnMeldContainingCardUID() {
        bitField0_ = (bitField0_ & ~0x00002000);
        focusOnMeldContainingCardUID_ = getDefaultInstance().getFocusOnMeldContainingCardUID();
    }

    /**
     * <code>string focusOnMeldContainingCardUID = 19;</code>
     *
     * @param value The bytes for focusOnMeldContainingCardUID to set.
     */
    private void setFocusOnMeldContainingCardUIDBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        focusOnMeldContainingCardUID_ = value.toStringUtf8();
        bitField0_ |= 0x00002000;
    }

    /**
     * <code>int32 focusScrollViewOnMeldMeldAtIndex = 20;</code>
     *
     * @return Whether the focusScrollViewOnMeldMeldAtIndex field is set.
     */
    @java.lang.Override
    public boolean hasFocusScrollViewOnMeldMeldAtIndex() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    /**
     * <code>int32 focusScrollViewOnMeldMeldAtIndex = 20;</code>
     *
     * @return The focusScrollViewOnMeldMeldAtIndex.
     */
    @java.lang.Override
    public int getFocusScrollViewOnMeldMeldAtIndex() {
        return focusScrollViewOnMeldMeldAtIndex_;
    }

    private void setFocusScrollViewOnMeldMeldAtIndex(int value) {
        bitField0_ |= 0x00004000;
        focusScrollViewOnMeldMeldAtIndex_ = value;
    }

    private void clearFocusScrollViewOnMeldMeldAtIndex() {
        bitField0_ = (bitField0_ & ~0x00004000);
        focusScrollViewOnMeldMeldAtIndex_ = 0;
    }

    /**
     * <code>int64 startTime = 21;</code>
     *
     * @return Whether the startTime field is set.
     */
    @java.lang.Override
    public boolean hasStartTime() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    /**
     * <code>int64 startTime = 21;</code>
     *
     * @return The startTime.
     */
    @java.lang.Override
    public long getStartTime() {
        return startTime_;
    }

    private void setStartTime(long value) {
        bitField0_ |= 0x00008000;
        startTime_ = value;
    }

    private void clearStartTime() {
        bitField0_ = (bitField0_ & ~0x00008000);
        startTime_ = 0L;
    }

    /**
     * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
     *
     * @return Whether the internalMeldsLocations field is set.
     */
    @java.lang.Override
    public boolean hasInternalMeldsLocations() {
        return ((bitField0_ & 0x00010000) != 0);
    }

    /**
     * <code>PCMeldsLocations internalMeldsLocations = 22;</code>
     *
     * @return The internalMeldsLocations.
     */
    @java.lang.Override
    public PCMeldsLocations getInternalMeldsLocations() {
        PCMeldsLocations result = internalMeldsLocations_;
        return (result == null) ? PCMeldsLocations.getDefaultInstance() : result;
    }

    private void setInternalMeldsLocations(PCMeldsLocations value) {
        value.getClass();
        internalMeldsLocations_ = value;
        bitField0_ |= 0x00010000;
    }

    private void mergeInternalMeldsLocations(PCMeldsLocations value) {
        value.getClass();
        PCMeldsLocations currentInternalMeldsLocations_ = internalMeldsLocations_;
        if (currentInternalMeldsLocations_ != null &&
                currentInternalMeldsLocations_ != PCMeldsLocations.getDefaultInstance()) {
            currentInternalMeldsLocations_ =
                    PCMeldsLocations.newBuilder(currentInternalMeldsLocations_).mergeFrom(value).buildPartial();
        } else {
            currentInternalMeldsLocations_ = value;
        }
        internalMeldsLocations_ = currentInternalMeldsLocations_;
        bitField0_ |= 0x00010000;
    }

    private void clearInternalMeldsLocations() {
        internalMeldsLocations_ = null;
        bitField0_ = (bitField0_ & ~0x00010000);
    }

    /**
     * <code>repeated PCMeld melds = 23;</code>
     */
    @java.lang.Override
    public List<PCMeld> getMeldsList() {
        return melds_;
    }

    public List<? extends PCMeldOrBuilder>
    getMeldsOrBuilderList() {
        return melds_;
    }

    /**
     * <code>repeated PCMeld melds = 23;</code>
     */
    @java.lang.Override
    public int getMeldsCount() {
        return melds_.size();
    }

    /**
     * <code>repeated PCMeld melds = 23;</code>
     */
    @java.lang.Override
    public PCMeld getMelds(int index) {
        return melds_.get(index);
    }

    public PCMeldOrBuilder getMeldsOrBuilder(
            int index) {
        return melds_.get(index);
    }

    private void ensureMeldsIsMutable() {
        Internal.ProtobufList<PCMeld> tmp = melds_;
        if (!tmp.isModifiable()) {
            melds_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMelds(
            int index, PCMeld value) {
        value.getClass();
        ensureMeldsIsMutable();
        melds_.set(index, value);
    }

    private void addMelds(PCMeld value) {
        value.getClass();
        ensureMeldsIsMutable();
        melds_.add(value);
    }

    private void addMelds(
            int index, PCMeld value) {
        value.getClass();
        ensureMeldsIsMutable();
        melds_.add(index, value);
    }

    private void addAllMelds(
            Iterable<? extends PCMeld> values) {
        ensureMeldsIsMutable();
        AbstractMessageLite.addAll(
                values, melds_);
    }

    private void clearMelds() {
        melds_ = emptyProtobufList();
    }

    private void removeMelds(int index) {
        ensureMeldsIsMutable();
        melds_.remove(index);
    }

    /**
     * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
     *
     * @return Whether the localSideLastProcessedRemoteCommandIndex field is
     * set.
     */
    @java.lang.Override
    public boolean hasLocalSideLastProcessedRemoteCommandIndex() {
        return ((bitField0_ & 0x00020000) != 0);
    }

    /**
     * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
     *
     * @return The localSideLastProcessedRemoteCommandIndex.
     */
    @java.lang.Override
    public int getLocalSideLastProcessedRemoteCommandIndex() {
        return localSideLastProcessedRemoteCommandIndex_;
    }

    /**
     * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
     *
     * @param value The localSideLastProcessedRemoteCommandIndex to set.
     */
    private void setLocalSideLastProcessedRemoteCommandIndex(int value) {
        bitField0_ |= 0x00020000;
        localSideLastProcessedRemoteCommandIndex_ = value;
    }

    /**
     * <code>int32 localSideLastProcessedRemoteCommandIndex = 24;</code>
     */
    private void clearLocalSideLastProcessedRemoteCommandIndex() {
        bitField0_ = (bitField0_ & ~0x00020000);
        localSideLastProcessedRemoteCommandIndex_ = 0;
    }

    /**
     * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
     */
    @java.lang.Override
    public List<PCMeld> getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndList() {
        return temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_;
    }

    /**
     * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
     */
    public List<? extends PCMeldOrBuilder>
    getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndOrBuilderList() {
        return temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_;
    }

    /**
     * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
     */
    @java.lang.Override
    public int getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndCount() {
        return temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.size();
    }

    /**
     * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
     */
    @java.lang.Override
    public PCMeld getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(int index) {
        return temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.get(index);
    }

    /**
     * <code>repeated PCMeld temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd = 25;</code>
     */
    public PCMeldOrBuilder getTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndOrBuilder(
            int index) {
        return temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.get(index);
    }

    private void ensureTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndIsMutable() {
        Internal.ProtobufList<PCMeld> tmp =
                temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_;
        if (!tmp.isModifiable()) {
            temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
            int index, PCMeld value) {
        value.getClass();
        ensureTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndIsMutable();
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.set(index, value);
    }

    private void addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
            PCMeld value) {
        value.getClass();
        ensureTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndIsMutable();
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.add(value);
    }

    private void addTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
            int index, PCMeld value) {
        value.getClass();
        ensureTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndIsMutable();
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.add(index, value);
    }

    private void addAllTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(
            Iterable<? extends PCMeld> values) {
        ensureTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndIsMutable();
        AbstractMessageLite.addAll(
                values, temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_);
    }

    private void clearTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd() {
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_ = emptyProtobufList();
    }

    private void removeTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd(int index) {
        ensureTemporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEndIsMutable();
        temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_.remove(index);
    }

    /**
     * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
     *
     * @return Whether the smallStockCanBeTakenInHandByCurrentPlayer field is
     * set.
     */
    @java.lang.Override
    public boolean hasSmallStockCanBeTakenInHandByCurrentPlayer() {
        return ((bitField0_ & 0x00040000) != 0);
    }

    /**
     * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
     *
     * @return The smallStockCanBeTakenInHandByCurrentPlayer.
     */
    @java.lang.Override
    public boolean getSmallStockCanBeTakenInHandByCurrentPlayer() {
        return smallStockCanBeTakenInHandByCurrentPlayer_;
    }

    /**
     * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
     *
     * @param value The smallStockCanBeTakenInHandByCurrentPlayer to set.
     */
    private void setSmallStockCanBeTakenInHandByCurrentPlayer(boolean value) {
        bitField0_ |= 0x00040000;
        smallStockCanBeTakenInHandByCurrentPlayer_ = value;
    }

    /**
     * <code>bool smallStockCanBeTakenInHandByCurrentPlayer = 26;</code>
     */
    private void clearSmallStockCanBeTakenInHandByCurrentPlayer() {
        bitField0_ = (bitField0_ & ~0x00040000);
        smallStockCanBeTakenInHandByCurrentPlayer_ = false;
    }

    /**
     * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
     *
     * @return Whether the remoteMatchWasDeletedFromServer field is set.
     */
    @java.lang.Override
    public boolean hasRemoteMatchWasDeletedFromServer() {
        return ((bitField0_ & 0x00080000) != 0);
    }

    /**
     * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
     *
     * @return The remoteMatchWasDeletedFromServer.
     */
    @java.lang.Override
    public boolean getRemoteMatchWasDeletedFromServer() {
        return remoteMatchWasDeletedFromServer_;
    }

    /**
     * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
     *
     * @param value The remoteMatchWasDeletedFromServer to set.
     */
    private void setRemoteMatchWasDeletedFromServer(boolean value) {
        bitField0_ |= 0x00080000;
        remoteMatchWasDeletedFromServer_ = value;
    }

    /**
     * <code>bool remoteMatchWasDeletedFromServer = 27;</code>
     */
    private void clearRemoteMatchWasDeletedFromServer() {
        bitField0_ = (bitField0_ & ~0x00080000);
        remoteMatchWasDeletedFromServer_ = false;
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PCGame();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "matchID_",
                        "remoteMatchID_",
                        "infos_",
                        "players_",
                        PCPlayer.class,
                        "dealerIndex_",
                        "firstDealerIndexOnline_",
                        "shuffledCardsIDsOnline_",
                        "inviteMatchOnline_",
                        "currentPlayerIndex_",
                        "previousPlayerIndex_",
                        "playerIndexThatCompletedMatchOfScoreGame_",
                        "movingMeldAroundDoNotUpdateMeldOwnership_",
                        "turns_",
                        PCTurn.class,
                        "pack_",
                        "smallStocks_",
                        PCSmallStock.class,
                        "discardPile_",
                        "teams_",
                        PCTeam.class,
                        "lastOtherPlayerExecutedMoveType_",
                        "focusOnMeldContainingCardUID_",
                        "focusScrollViewOnMeldMeldAtIndex_",
                        "startTime_",
                        "internalMeldsLocations_",
                        "melds_",
                        PCMeld.class,
                        "localSideLastProcessedRemoteCommandIndex_",
                        "temporarySnapshotOfMeldsCreatedDuringCurrentPlayerOpeningTurnBeforeTakingJokerFromMeldNeedingToBeProtectedFromManipulationTillPlayerTurnEnd_",
                        PCMeld.class,
                        "smallStockCanBeTakenInHandByCurrentPlayer_",
                        "remoteMatchWasDeletedFromServer_",
                };
                String info =
                        "\u0000\u001b\u0000\u0001\u0001\u001b\u001b\u0000\u0007" +
                                "\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1009\u0002\u0004\u001b\u0005" +
                                "\u1004\u0003\u0006\u1004\u0004\u0007\u021a\b\u1007\u0005\t\u1004\u0006\n\u1004\u0007" +
                                "\u000b\u1004\b\f\u1007\t\r\u001b\u000e\u1009\n\u000f\u001b\u0010\u1009\u000b" +
                                "\u0011\u001b\u0012\u100c\f\u0013\u1208\r\u0014\u1004\u000e\u0015\u1002\u000f" +
                                "\u0016\u1009\u0010\u0017\u001b\u0018\u1004\u0011\u0019\u001b\u001a\u1007\u0012" +
                                "\u001b\u1007\u0013";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PCGame> parser = PARSER;
                if (parser == null) {
                    synchronized (PCGame.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PCGame>(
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
}

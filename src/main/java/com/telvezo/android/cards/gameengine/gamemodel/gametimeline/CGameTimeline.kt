/*
 * Keeps a bounded history of game snapshots with the current game and serves turn-level and
 * move-level undo. Each update() checks the version, stores the game as current and appends a copy
 * of it. It then records history indexes for the turn start, the undo-to-turn-start target and a
 * stack of undoable moves. The undo methods cut history back to one of those indexes and restore a
 * copy of the snapshot there. The whole state round-trips through the PCGameTimeline protobuf,
 * where null indexes are left unset.
 */
package com.telvezo.android.cards.gameengine.gamemodel.gametimeline

import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.PCGameTimeline
import com.telvezo.android.cards.utils.olog

class CGameTimeline {

    /**
     * Current game, written only through synchedLastGame so the stored version number stays in
     * step with it.
     */
    private var lastGame: CGame? = null
    /**
     * Snapshots, oldest first, capped at 50 by reudceHistoryIfNecessary; every index field below
     * points into this list and is shifted when its front is trimmed.
     */
    private var history: MutableList<CGame> = mutableListOf()

    private var turnBeginIndex: Int? = null
    /**
     * Farthest point undoneToTurnBegin can return to; it is reset at each turn start and after a
     * stock or small-stock take, so those states cannot be undone past.
     */
    private var undoToTurnBeginIndex: Int? = null
    private var previousTurnBeginIndex: Int? = null
    /**
     * Stack of history indexes, one per undoable move, whose top is the snapshot of the latest
     * such move; it is cleared whenever the turn-begin undo target is reset.
     */
    private var undoPreviousMovesIndexes: MutableList<Int> = mutableListOf()

    /**
     * Starts at 0 rather than null, so the first update is still checked against it; updates
     * carrying a version below it are dropped.
     */
    private var lastUpdatedGameVersionNumber: Long? = 0

    var settingsRepositoryForContactSupport: Map<String, String> = emptyMap()

    val historySize: Int
        get() {
          return this.history.size
        }
    /**
     * The history list is new but holds the same CGame objects, while lastGame goes through its
     * copy(); the index stack is copied so undos on either timeline do not disturb the other.
     */
    fun semiShallowCopy(): CGameTimeline {
        val copy = CGameTimeline()
        copy.history = this.history.toMutableList()
        copy.lastGame = this.lastGame?.copy()
        copy.turnBeginIndex = this.turnBeginIndex
        copy.undoToTurnBeginIndex = this.undoToTurnBeginIndex
        copy.previousTurnBeginIndex = this.previousTurnBeginIndex
        copy.undoPreviousMovesIndexes = this.undoPreviousMovesIndexes.toMutableList()
        copy.lastUpdatedGameVersionNumber = this.lastUpdatedGameVersionNumber
        copy.settingsRepositoryForContactSupport = this.settingsRepositoryForContactSupport
        return copy
    }

    companion object {

        fun fromProtobuf(input: ByteArray): CGameTimeline {
            val pgameTimeline = PCGameTimeline.newBuilder().mergeFrom(input).build()
            val gameTimeline = CGameTimeline()
            gameTimeline.history = pgameTimeline.historyList.map {
                CGame.fromProtobuf(it)
            }.toMutableList()
            // Optional fields absent from the message keep their defaults: null for the indexes
            // and lastGame, 0 for the version number.
            if (pgameTimeline.hasLastGame()) {
                gameTimeline.lastGame = CGame.fromProtobuf(pgameTimeline.lastGame)
            }
            if (pgameTimeline.hasTurnBeginIndex()) {
                gameTimeline.turnBeginIndex = pgameTimeline.turnBeginIndex
            }
            if (pgameTimeline.hasUndoToTurnBeginIndex()) {
                gameTimeline.undoToTurnBeginIndex = pgameTimeline.undoToTurnBeginIndex
            }
            if (pgameTimeline.hasPreviousTurnBeginIndex()) {
                gameTimeline.previousTurnBeginIndex = pgameTimeline.previousTurnBeginIndex
            }
            if (pgameTimeline.hasLastUpdatedGameVersionNumber()) {
                gameTimeline.lastUpdatedGameVersionNumber = pgameTimeline.lastUpdatedGameVersionNumber
            }
            gameTimeline.settingsRepositoryForContactSupport = pgameTimeline.settingsRepositoryForContactSupportMap
            gameTimeline.undoPreviousMovesIndexes = pgameTimeline.undoPreviousMovesIndexesList.toMutableList()
            return gameTimeline
        }
    }

    fun toProtobufByteArray(): ByteArray {
        return toProtobuf().toByteArray()
    }

    /**
     * Null fields are skipped rather than written, so fromProtobuf sees them as absent and
     * restores them as null.
     */
    fun toProtobuf(): PCGameTimeline {
        val iterator = PCGameTimeline.newBuilder()
        iterator.addAllHistory(history.map { it.toProtobuf() })
        lastGame?.let { iterator.setLastGame(it.toProtobuf()) }
        turnBeginIndex?.let { iterator.setTurnBeginIndex(it) }
        undoToTurnBeginIndex?.let { iterator.setUndoToTurnBeginIndex(it) }
        previousTurnBeginIndex?.let { iterator.setPreviousTurnBeginIndex(it) }
        lastUpdatedGameVersionNumber?.let { iterator.setLastUpdatedGameVersionNumber(it) }
        iterator.putAllSettingsRepositoryForContactSupport(settingsRepositoryForContactSupport)
        iterator.addAllUndoPreviousMovesIndexes(undoPreviousMovesIndexes)
        return iterator.build()
    }


    //region debug utilities +

    val debugCount: Int
        get() =  historySize

    /**
     * Only replaces the current game (and with it lastUpdatedGameVersionNumber); history and all
     * indexes stay as they are, and an out-of-range frame does nothing.
     */
    fun debugGoto(frame: Int) {
        val cgame = this.debugGetGame(frame)
        if (cgame != null) {
            synchedLastGame = cgame.copy()
        }
    }

    fun debugGetGame(frame: Int): CGame? {

        if (this.historySize == 0) {
            return null
        } else if (frame < 0) {
            return null
        } else if (frame >= this.historySize) {
            return null
        } else {
            return eventualHistoryElement(frame)
        }
    }

    /**
     * Keeps entries 0..afterIndex, for example size 10 with afterIndex 6 removes 3; an afterIndex
     * at or past the end removes nothing, and stored indexes are not adjusted.
     */
    fun debugRemoveFrames(afterIndex: Int) {
        repeat(times = historySize - (afterIndex + 1)) {
            history.removeLast()
        }
    }

    //endregion debug utilities -

    private var synchedLastGame: CGame?
        get() {
            return lastGame
        }

        /**
         * A null game or a game without a version resets the version number to 0, which lets any
         * later update pass the age check.
         */
        private set(inEventualGame) {
            lastGame = inEventualGame
            lastUpdatedGameVersionNumber = inEventualGame?.infos?.version ?: 0
        }

    var eventualGame: CGame?
        get() {
            return this.synchedLastGame
        }
        private set(inEventualGame) {
            this.synchedLastGame = inEventualGame
        }

    /**
     * Called after the new snapshot is appended, so the target is the state just stored.
     */
    private fun setupUndoToTurnBeginIndex() {
        undoToTurnBeginIndex = historyEndIndex
        undoPreviousMovesIndexes.clear()
    }

    fun update(game: CGame,
               markAsTurnBegin: Boolean = false,
               markAsFirstTurnAfterCardDistribution: Boolean = false,
               justExecutedTakeCardFromStockMove: Boolean = false,
               justExecutedTakeCardsFromDiscardPile: Boolean = false,
               justExecutedTakeSmallStockInHandMove: Boolean = false,
               justExecutedAMoveNotRequiringToIncreaseTheModelVersion: Boolean = false,
               executedUndoableMove: Boolean = false,
               reduceTimelineSizeAtMatchCompletedInScoreGame: Boolean = false,
               restoringOnlineGame: Boolean = false) {


        //SANITY CHECK: ignore updates carrying an older version than the last applied one (unless restoring)
        val eventualLastUpdatedGameVersionNumber = this.lastUpdatedGameVersionNumber
        val eventualGameInfosVersion = game.infos.version
        // Equal versions pass, and restoring games skip the check; for example stored 7 rejects an
        // incoming 6 but accepts 7.
        if ((eventualLastUpdatedGameVersionNumber != null) && (eventualGameInfosVersion != null) && !game.infos.isRestoring) {
            val lastUpdatedGameVersionNumber = eventualLastUpdatedGameVersionNumber
            val gameInfosVersion = eventualGameInfosVersion
            if (lastUpdatedGameVersionNumber > gameInfosVersion) {
                olog("We are trying to update the model with an old version one lastUpdatedGameVersionNumber=$lastUpdatedGameVersionNumber game.infos.version=$gameInfosVersion")
                olog("We are trying to update the model with an old version one lastUpdatedGameVersionNumber=$lastUpdatedGameVersionNumber game.infos.version=$gameInfosVersion")
                olog("We are trying to update the model with an old version one lastUpdatedGameVersionNumber=$lastUpdatedGameVersionNumber game.infos.version=$gameInfosVersion")
                return
            }
        }

        if (!justExecutedAMoveNotRequiringToIncreaseTheModelVersion) {
            // Runs before storing, so both the current game and its history copy carry the raised
            // version that becomes lastUpdatedGameVersionNumber.
            game.infos.increaseVersion()
        }

        // sync with last game
        this.eventualGame = game

        // append current game in history
        this.historyAppend(game.copy())

        if (justExecutedTakeCardFromStockMove || justExecutedTakeSmallStockInHandMove) {
            this.setupUndoToTurnBeginIndex()
        }

        if (markAsTurnBegin) {
            // On the first turn after distribution there is no earlier turn to remember, so the
            // previous turn start is cleared instead of taking the old one.
            if (markAsFirstTurnAfterCardDistribution) {
                previousTurnBeginIndex = null
            } else {
                previousTurnBeginIndex = turnBeginIndex
            }
            turnBeginIndex = historyEndIndex

            setupUndoToTurnBeginIndex()
        }

        // Runs after setupUndoToTurnBeginIndex, so a move that also starts a turn becomes the only
        // entry of the fresh stack.
        if (executedUndoableMove) {
            undoPreviousMovesIndexes.add(historyEndIndex)
        }

    }

    fun undoneToPreviousMove(): Boolean {

        if (undoPreviousMovesIndexes.size == 0) {
            return false
        }

        // The top is the current move's own snapshot, so it is popped and the new top is the state
        // to return to; the pop stays even when false is returned below.
        undoPreviousMovesIndexes.removeLast()

        if (undoPreviousMovesIndexes.size == 0) {
            return undoneToTurnBegin()
        } else {

            // Example: stack [12, 15, 18] with history ending at 18 pops 18, drops entries 16..18
            // and restores a copy of entry 15, leaving [12, 15] for the next undo.
            val lastAvailableUndoMoveIndex = undoPreviousMovesIndexes.last()

            val eventualLastAvailableUndoMoveGame = eventualHistoryElement(lastAvailableUndoMoveIndex)
            if (eventualLastAvailableUndoMoveGame != null) {
                historyRemoveSubrange((lastAvailableUndoMoveIndex + 1)..historyEndIndex)
                eventualGame = eventualLastAvailableUndoMoveGame.copy()
                return true
            } else {
                return false
            }

        }



    }

    fun undoneToTurnBegin(): Boolean {

        val eventualTurnBeginIndex = undoToTurnBeginIndex
        // Requires at least one snapshot after the target; a target shifted below 0 by trimming
        // makes the lookup return null and the undo fail.
        if ((eventualTurnBeginIndex != null) && (eventualTurnBeginIndex < historyEndIndex)) {
            val eventualGameAtTurnBegin = eventualHistoryElement(eventualTurnBeginIndex)
            if (eventualGameAtTurnBegin != null) {
                // Example: target 10 with history ending at 14 removes 11..14; restoring the copy
                // also lowers lastUpdatedGameVersionNumber to that snapshot's version.
                historyRemoveSubrange((eventualTurnBeginIndex + 1)..historyEndIndex)
                undoPreviousMovesIndexes.clear()
                eventualGame = eventualGameAtTurnBegin.copy()
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Returns the stored snapshot itself, not a copy, or null when no turn start is set or it was
     * trimmed out of history.
     */
    fun gameAtTurnBegin(): CGame? {
        val eventualGameAtTurnBegin = turnBeginIndex?.let { trivialUnwrap ->
            eventualHistoryElement(trivialUnwrap)
        }
        return eventualGameAtTurnBegin
    }

    private val historyEndIndex: Int
        get() {
            // -1 when history is empty.
            return history.lastIndex
        }

    private fun historyAppend(game: CGame) {
        this.history.add(game)
        this.reudceHistoryIfNecessary()
    }

    // keeps at most 50 history entries, shifting the stored indexes accordingly
    private fun reudceHistoryIfNecessary() {
        // Example: 51 entries removes 1 from the front and lowers every stored index by 1, so an
        // index that was 0 becomes -1 and no longer resolves.
        if (history.size > 50) {

            val howManyEntriesShouldBeRemoved = history.size - 50

            turnBeginIndex = turnBeginIndex?.let {(it - howManyEntriesShouldBeRemoved) }
            undoToTurnBeginIndex = undoToTurnBeginIndex?.let {(it - howManyEntriesShouldBeRemoved) }
            previousTurnBeginIndex = previousTurnBeginIndex?.let {(it - howManyEntriesShouldBeRemoved) }
            undoPreviousMovesIndexes = undoPreviousMovesIndexes.map {(it - howManyEntriesShouldBeRemoved) }.toMutableList()

            repeat(times = howManyEntriesShouldBeRemoved) {
                history.removeAt(0)
            }
            // Asks the runtime to collect the dropped snapshots now.
            System.gc()
        }
    }

    private fun eventualHistoryElement(index: Int): CGame? {
        return history.getOrNull(index)
    }

    private fun historyRemoveSubrange(range: IntRange) {
        // Removes at range.first each time because later entries shift down; for 11..14 that is
        // four removals at 11, and a range with first above last removes nothing.
        repeat(times = range.last - range.first + 1) {
            history.removeAt(range.first)
        }
    }

    // UTILITIES FOR UI TO DEBUG FRAMES +

    fun debugDescription(): String {

        val turnBeginIndex = this.turnBeginIndex
        val undoToTurnBeginIndex = this.undoToTurnBeginIndex
        val previousTurnBeginIndex = this.previousTurnBeginIndex
        val undoPreviousMovesIndexes = this.undoPreviousMovesIndexes
        val lastUpdatedGameVersionNumber = this.lastUpdatedGameVersionNumber
        val lastGameInfosVersion = this.lastGame?.infos?.version
        val historyCount = this.history.count()

        var debugDescription =
            "TIMELINE:" + "\n" +
                    " turnBeginIndex=" + turnBeginIndex + "\n" +
                    " undoToTurnBeginIndex=" + undoToTurnBeginIndex + "\n" +
                    " previousTurnBeginIndex=" + previousTurnBeginIndex + "\n" +
                    " undoPreviousMovesIndexes=" + undoPreviousMovesIndexes + "\n" +
                    " lastUpdatedGameVersionNumber=" + lastUpdatedGameVersionNumber + "\n" +
                    " lastGame.infos.version=" + lastGameInfosVersion + "\n" +
                    " history.size=" + historyCount + "\n"

        // Each entry's text is appended as the snapshot's own debugDescription returns it, with no
        // separator added here.
        this.history.forEachIndexed { index, cgame ->
            debugDescription += " history[" + index.toString() + "]=" + cgame.debugDescription()
        }

        return debugDescription

    }

    // UTILITIES FOR UI TO DEBUG FRAMES -

}

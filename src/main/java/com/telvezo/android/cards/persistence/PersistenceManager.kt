/*
 * Saves the current local game to a Room database and restores it later, along with some of its
 * settings. persistCurrentGame copies the game and its timeline and returns at once. An IO
 * coroutine then stores the timeline as gzipped protobuf in a PersistedGame row, and can also
 * store setting rows. The two suspending loaders run the same query, keyed by owner, mode and
 * type. They use a result only when exactly one row comes back. Each loader launches its work on
 * the shared IO scope, joins it, and reads back a local variable that the job set.
 */
package com.telvezo.android.cards.persistence

import android.database.sqlite.SQLiteBlobTooBigException
import androidx.room.Room
import com.telvezo.android.cards.App
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.persistence.room.PersistenceDatabase
import com.telvezo.android.cards.persistence.room.entities.PersistedGame
import com.telvezo.android.cards.persistence.room.entities.PersistedSetting
import com.telvezo.android.cards.startupmanager.modules.ModConstants
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.SettingsModelSectionItem
import com.telvezo.android.cards.utils.gzipped
import com.telvezo.android.cards.utils.ungzippedToByteArray
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PersistenceManager {
    const val OWNER_USER = "user"
    const val OWNER_SNAPSHOTTER = "snapshotter"

    /**
     * All database calls run here, off the caller's thread. The jobs are not tied to any caller's
     * lifecycle, so a save that persistCurrentGame starts keeps running after it returns.
     */
    private val dbCallsScope = CoroutineScope(Dispatchers.IO)
    internal val db =
        Room.databaseBuilder(
            context = App.context,
            klass = PersistenceDatabase::class.java,
            name = "game-persistence-model",
        )
            .build()

    /**
     * The debug flag wipes every table once, the first time this object is used, before any load
     * or save can run.
     */
    init {
        if (ModConstants.debugDestroyPersistedGameDatabaseAtStartup) {
            db.clearAllTables()
        }
    }

    suspend fun restoredPreviousGame(
        owner: String = OWNER_USER,
        gameMode: CGameMode,
        gameType: CGameType,
    ): Boolean {
        var restored = false
        // Because the caller joins this job, restored is read only after the job has finished
        // writing it.
        val job = dbCallsScope.launch {
            try {
                val restoredGame =
                    db.persistenceModelPersistedGameDao()
                        .loadEventualPersistedGame(
                            owner = owner,
                            gameMode = gameMode.gameMode,
                            gameType = gameType.gameType,
                            suspendedStatus = CGameStatus.suspended.gameStatus,
                            playingStatus = CGameStatus.playing.gameStatus,
                        )
                // Both zero rows and several rows mean nothing is restored. For example, two
                // matching rows make this return false.
                if (restoredGame.size == 1) {
                    val restoredGame = restoredGame.first()
                    val status = CGameStatus.fromString(restoredGame.gameStatus)
                    // Only a playing or suspended row is restored; any other status leaves
                    // restored false.
                    when (status) {
                        CGameStatus.playing, CGameStatus.suspended -> {
                            // Settings are applied before the timeline is handed to GameManager.
                            // This runs on the same IO coroutine.
                            restoreSettingsAtGameRestoreIfPossible(owner, gameMode, gameType)
                            val timeline =
                                CGameTimeline.fromProtobuf(
                                    restoredGame.gameData.ungzippedToByteArray(),
                                )
                            GameManager.restoreTimeline(timeline)

                            restored = true
                        }
                        else -> {}
                    }
                }
            } catch (_: SQLiteBlobTooBigException) {
                // a game too large to load counts as no game
            }
        }

        job.join()
        return restored
    }

    /**
     * Runs the same query as restoredPreviousGame but returns the raw row. It does not decode it
     * or touch GameManager. It returns null when there is no single match or the blob is too
     * large.
     */
    suspend fun loadLastPersistedGameForSupport(
        owner: String = OWNER_USER,
        gameMode: CGameMode,
        gameType: CGameType,
    ): PersistedGame? {
        var persistedGame: PersistedGame? = null
        val job = dbCallsScope.launch {
            try {
                val restoredGame =
                    db.persistenceModelPersistedGameDao()
                        .loadEventualPersistedGame(
                            owner = owner,
                            gameMode = gameMode.gameMode,
                            gameType = gameType.gameType,
                            suspendedStatus = CGameStatus.suspended.gameStatus,
                            playingStatus = CGameStatus.playing.gameStatus,
                        )
                if (restoredGame.size == 1) {
                    persistedGame = restoredGame.first()
                }
            } catch (_: SQLiteBlobTooBigException) {
                // a game too large to load counts as no game
            }
        }

        job.join()
        return persistedGame
    }

    /**
     * Returns at once, and completion runs on the IO thread after the inserts. When there is no
     * current game, or the game is online, nothing is written and completion is never called.
     */
    fun persistCurrentGame(
        owner: String = OWNER_USER,
        startingANewGamePersistSettingsToo: Boolean = false,
        completion: () -> Unit = {},
    ) {
        // The game and timeline copies are taken on the calling thread before the launch. The
        // coroutine therefore serializes that moment's state, even if the live game moves on.
        GameManager.eventualGame?.copy()?.let { game ->
            if (game.infos.isOnlineGame) {
                return@persistCurrentGame
            }

            if (game.infos.isOnlineGame) {
            }

            val timeline = GameManager.gameTimeline.semiShallowCopy()

            dbCallsScope.launch {
                val persistedGame =
                    PersistedGame(
                        owner = owner,
                        gameMode = game.infos.mode.gameMode,
                        gameType = game.infos.type.gameType,
                        upsertDate = Date().time,
                        gameStatus = game.infos.status.gameStatus,
                        gameSubtatus = game.infos.substatus.substatus,
                        gameCompletedSubtatus = game.infos.completedSubstatus.completedsubstatus,
                        gameData = timeline.toProtobufByteArray().gzipped(),
                    )
                db.persistenceModelPersistedGameDao().insert(persistedGame)
                // Settings are saved only when the caller says a new game is starting, so later
                // saves keep the settings snapshot taken then.
                if (startingANewGamePersistSettingsToo) {
                    persistGameInProgressSettings(
                        owner,
                        game.infos.mode,
                        game.infos.type,
                    )
                }
                completion()
            }
        }
    }

    /**
     * Called from inside restoredPreviousGame's coroutine. Stored keys that no longer exist in
     * Settings.settingsItems are skipped.
     */
    private fun restoreSettingsAtGameRestoreIfPossible(
        owner: String,
        gameMode: CGameMode,
        gameType: CGameType,
    ) {
        val persistedSettings =
            db.persistenceModelSettingsDao()
                .loadEventualPersistedSettings(
                    owner = owner,
                    gameMode = gameMode.gameMode,
                    gameType = gameType.gameType,
                )
        for (persistedSetting in persistedSettings) {
            Settings.settingsItems[persistedSetting.key]?.let {
                it.value = persistedSetting.value!!
            }
        }
    }

    private fun persistGameInProgressSettings(
        owner: String,
        gameMode: CGameMode,
        gameType: CGameType,
    ) {
        // Online games get no setting snapshot, which matches the online check in
        // persistCurrentGame.
        if (gameMode == CGameMode.online) return

        // Keeps only settings whose editableWhen is none of the three listed values. These are the
        // ones whose value is tied to a game in progress, so they are stored per owner, mode and
        // type.
        val gameInProgressEditableSettings =
            Settings.settingsItems.filter { setting ->
                val editableWhen =
                    SettingsModelSectionItem.EditableWhen.fromString(setting.value.editableWhen)
                editableWhen != SettingsModelSectionItem.EditableWhen.NEVER &&
                    editableWhen != SettingsModelSectionItem.EditableWhen.ALWAYS &&
                    editableWhen != SettingsModelSectionItem.EditableWhen.NO_GAME_OR_OFFLINE_GAME_IS_IN_PROGRESS
            }

        // Each kept setting is written as its own row, so a setting's value is restored by its
        // key.
        for (itemToPersist in gameInProgressEditableSettings) {
            val persistedItem =
                PersistedSetting(
                    owner = owner,
                    gameMode = gameMode.gameMode,
                    gameType = gameType.gameType,
                    key = itemToPersist.key,
                    value = itemToPersist.value.value,
                )
            db.persistenceModelSettingsDao().insert(persistedItem)
        }
    }
}

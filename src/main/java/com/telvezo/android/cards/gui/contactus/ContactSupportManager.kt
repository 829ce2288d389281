/*
 * Lets a player exchange saved game timelines with a support server. One dialog fetches a game by
 * support ID and installs it, another uploads the current game with a note, and a silent path
 * uploads offline games without any UI. Uploads turn the timeline into protobuf bytes, gzip them
 * and hex-encode the result; downloads undo that chain in reverse order. Each request runs on
 * Dispatchers.IO in a new CoroutineScope and switches to Dispatchers.Main to show toasts and
 * change game state. A CoroutineExceptionHandler reports failures that escape the coroutine.
 * Shared state is read from and written to GameManager (game, gameTimeline, eventualGame) and
 * Settings.
 */
package com.telvezo.android.cards.gui.contactus

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.gametimeline.CGameTimeline
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.onmd_android_automatical_crashing_offline_games_collection
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.decodeHex
import com.telvezo.android.cards.utils.gzipped
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.toHexString
import com.telvezo.android.cards.utils.ungzippedToByteArray
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContactSupportManager {

    /**
     * Hides the soft keyboard attached to the field's window. Both dialogs call it from their
     * buttons so the keyboard does not stay on screen after the dialog closes.
     */
    private fun closeKeyboardIfOpened(context: Context, txt: EditText) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            txt.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Asks for a support ID and passes the dialog's field to collectInput when Load is pressed. It
     * refuses with a toast only when eventualGame is non-null and the current game is marked in
     * progress, so a running game is not overwritten.
     */
    fun loadEventualGameFromSupport(context: Context) {
        if (GameManager.eventualGame != null && GameManager.game.infos.gameIsInProgress) {
            Toast.makeText(context, localized(R.string.A_Game_Is_Already_In_Progress), Toast.LENGTH_SHORT).show()
            return
        }
        val builder = AlertDialog.Builder(context)
        val txt = EditText(context)
        builder.apply {
            setTitle(localized(R.string.ContactSupport_EnterSupportID))
            setView(txt)

            // The field is placed in a vertical LinearLayout, and this container is the view the
            // dialog finally shows.
            val container = LinearLayout(context)
            container.orientation = LinearLayout.VERTICAL
            container.addView(txt)
            setView(container)

            // The text is read inside the click handler, so whatever the user has typed when Load
            // is pressed is used.
            setPositiveButton(localized(R.string.ContactSupport_Load), { _, _ -> collectInput(context, txt) })
            setNegativeButton(localized(R.string.ContactSupport_Cancel), { dialog, _ ->
                closeKeyboardIfOpened(context, txt)
                dialog.cancel()
            })
            show()
        }
    }

    /**
     * Trims the ID and closes the keyboard. A blank entry such as "   " trims to "" and ends here
     * silently with no request. Otherwise the server call runs off the main thread and its reply
     * is handled on Main.
     */
    private fun collectInput(context: Context, txt: EditText) {
        val id = txt.text.toString().trim()
        closeKeyboardIfOpened(context, txt)

        if (id.isNotEmpty()) {
            Toast.makeText(
                context,
                localized(R.string.ContactSupport_InProgress),
                Toast.LENGTH_SHORT
            ).show()

            val service = ModCardsServer.contactSupportService

            // Runs for exceptions that escape the coroutine, such as a network failure inside
            // loadGameFromSupport. It may run on an IO thread, so the toast is posted to the main
            // Looper.
            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                Handler(Looper.getMainLooper()).post({
                    Toast.makeText(
                        context,
                        localized(R.string.Load_Game_From_Support_Failed),
                        Toast.LENGTH_SHORT
                    ).show()
                })
            }

            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val result = service.loadGameFromSupport(id)
                withContext(Dispatchers.Main) {
                    try {
                        // Four checks must pass in turn: HTTP success, a non-null body, the body's
                        // success flag, and hex data longer than one character. Any failed check
                        // shows the same failure toast.
                        if (result.isSuccessful) {
                            if (result.body() != null) {
                                if (result.body()!!.success) {
                                    val hex = result.body()!!.hexgamedata
                                    // A hex string of zero or one characters is treated as
                                    // carrying no game.
                                    if (hex.length > 1) {
                                        // Reverses the upload encoding: hex to gzip bytes, then to
                                        // raw protobuf bytes, which fromProtobuf parses.
                                        val bytes = hex.decodeHex().ungzippedToByteArray()
                                        val timeline = CGameTimeline.fromProtobuf(bytes)
                                        // Replaces the loaded timeline and persists it. This runs
                                        // on Main, the same thread as the rest of the UI-facing
                                        // game state.
                                        GameManager.debugAssignLoadedTimelineAndAndPersist(timeline)
                                        Toast.makeText(
                                            context,
                                            localized(R.string.Game_Loaded_Succesfully),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            context,
                                            localized(R.string.Load_Game_From_Support_Failed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        localized(R.string.Load_Game_From_Support_Failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    localized(R.string.Load_Game_From_Support_Failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                localized(R.string.Load_Game_From_Support_Failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(
                            context,
                            localized(R.string.Load_Game_From_Support_Failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Uploads the current timeline with notes and device and game details. When context is null,
     * as on the silent path, no toast is shown. Every outcome ends by calling completion,
     * including missing notes, HTTP or body failure, a thrown exception and success, so callers
     * can always continue from it.
     */
    private fun sendGameToSupport(
        notes: String,
        discreetMode: Boolean,
        context: Context?,
        completion: () -> Unit
    ) {
        // Empty notes stop the upload before any network or serialization work.
        if (notes.isNotEmpty()) {
            val service = ModCardsServer.contactSupportService

            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                if (context != null) {
                    Handler(Looper.getMainLooper()).post({
                        Toast.makeText(
                            context,
                            localized(R.string.Send_Game_To_Support_Failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    })
                }
                completion()
            }

            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // A new random UUID is sent as the first field of each upload.
                val tempUUID = UUID.randomUUID().toString()

                val build_model = Build.MODEL
                val build_manufacturer = Build.MANUFACTURER
                val telvezo_matchID: String = GameManager.game.matchID
                val telvezo_playerID: String = ModLoginPlayerOnTelvezoServer.playerID
                val onmadeserver_gamemode =
                    GameManager.game.infos.mode.getOnmadeserverGameMode()
                val onmadeserver_gameType =
                    GameManager.game.infos.type.onmadeserverGameTyoe
                // Combines the release name with the SDK level; for example, release "14" with SDK
                // 34 gives "14 (34)".
                val android_version = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

                // The server receives the discreet flag as the string "1" or "0". The interactive
                // dialog passes false; the silent path passes true.
                val discreet = if (discreetMode) {
                    "1"
                } else {
                    "0"
                }

                // The settings map is attached to the value returned by semiShallowCopy, not to
                // GameManager.gameTimeline directly.
                val timeline = GameManager.gameTimeline.semiShallowCopy()
                timeline.settingsRepositoryForContactSupport = Settings.toMapForSupport()

                // Uses the same protobuf, gzip and hex chain that collectInput reverses when
                // loading.
                val hexStoreGame = timeline.toProtobufByteArray().gzipped().toHexString()

                // Arguments are positional, so their order must match the service method's
                // parameters.
                val result = service.writeGameToSupport(
                    tempUUID,
                    notes,
                    CurrGame.gameID(),
                    telvezo_matchID,
                    telvezo_playerID,
                    build_model!!,
                    build_manufacturer!!,
                    onmadeserver_gamemode,
                    onmadeserver_gameType,
                    "android",
                    android_version,
                    "1.1.160-brit (198)",
                    discreet,
                    hexStoreGame
                )
                withContext(Dispatchers.Main) {
                    try {
                        if (result.isSuccessful) {
                            val body = result.body()
                            // The upload counts as successful only when the body exists and
                            // success is exactly true.
                            if (body != null && body.success == true) {
                                if (context != null) {
                                    Toast.makeText(
                                        context,
                                        localized(R.string.Game_Sent_To_Support),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                completion()
                            } else {
                                if (context != null) {
                                    Toast.makeText(
                                        context,
                                        localized(R.string.Send_Game_To_Support_Failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                completion()
                            }
                        } else {
                            if (context != null) {
                                Toast.makeText(
                                    context,
                                    localized(R.string.Send_Game_To_Support_Failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            completion()
                        }
                    } catch (e: Throwable) {
                        if (context != null) {
                            Toast.makeText(
                                context,
                                localized(R.string.Send_Game_To_Support_Failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        completion()
                    }
                }
            }
        } else {
            // Tells the interactive user why nothing was sent; the silent path gets no toast
            // because its context is null.
            if (context != null) {
                Toast.makeText(
                    context,
                    localized(R.string.No_Game_Sent_Missing_Notes),
                    Toast.LENGTH_SHORT
                ).show()
            }
            completion()
        }
    }

    /**
     * Requires an eventualGame; without one it shows a toast and opens no dialog. Otherwise it
     * collects a note and uploads it in non-discreet mode with an empty completion.
     */
    fun sendEventualGameToSupport(context: Context) {
        if (GameManager.eventualGame == null) {
            Toast.makeText(
                context,
                localized(R.string.No_Game_To_Send_To_Support),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val builder = AlertDialog.Builder(context)
        val txt = EditText(context)
        builder.apply {
            setTitle(localized(R.string.ContactSupport_EnterNote))
            setView(txt)

            val container = LinearLayout(context)
            container.orientation = LinearLayout.VERTICAL
            container.addView(txt)
            setView(container)

            // The note is trimmed first, so a note of only spaces counts as missing and triggers
            // the missing-notes toast.
            setPositiveButton(localized(R.string.ContactSupport_Send), { _, _ ->
                sendGameToSupport(txt.text.toString().trim(), false, context, {})
                closeKeyboardIfOpened(context, txt)
            })
            setNegativeButton(localized(R.string.ContactSupport_Cancel), { dialog, _ ->
                closeKeyboardIfOpened(context, txt)
                dialog.cancel()
            })
            show()
        }
    }

    /**
     * Uploads the offline game in the background, using reason as the notes. completion runs
     * immediately when there is no game, when the game is online, or when the collection setting
     * is false. Otherwise sendGameToSupport calls it, which also covers an empty reason.
     */
    fun silentlySendOfflineEventualGameToSupportIfNecessary(
        reason: String,
        completion: () -> Unit
    ) {
        if (GameManager.eventualGame == null) {
            completion()
            return
        } else if (GameManager.eventualGame?.infos?.isOnlineGame == true) {
            completion()
            return
        }

        // Automatic collection is skipped when this setting reads false.
        if (Settings.onmd_android_automatical_crashing_offline_games_collection == false) {
            completion()
            return
        }

        // A null context means no toasts on any path, and true selects discreet mode.
        sendGameToSupport(reason, true, null, completion)
    }
}

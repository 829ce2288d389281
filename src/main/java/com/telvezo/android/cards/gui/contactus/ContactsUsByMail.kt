/*
 * Opens an email chooser addressed to support, with a subject tagged with the game id, an editable
 * prompt for the player, and a block of device and player details. contactUs and
 * contactUsAfterCrash differ only in the prompt and the crashed flag, and both delegate to
 * commonContactUs. commonContactUs builds the intent and body, sets the body on an IO coroutine
 * and posts the chooser launch to the main looper. settingsData and
 * fillBodyWithLastEventualGameData format settings and the last offline game state as text.
 */
package com.telvezo.android.cards.gui.contactus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.persistence.PersistenceManager
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ContactsUsByMail {

    companion object {

        /**
         * The blank lines after the prompt leave room for the player to type. crashed is false, so
         * no crash marker is added.
         */
        fun contactUs(activity: Activity, context: Context) {
            commonContactUs(
                    activity,
                    context,
                    """${localized("Please Write Your Request Here")}:
                     
                     
                     
                     
                     
                """.trimIndent(),
                    false
            )
        }

        /**
         * Passing true adds the "++ CRASHED ++" marker to the subject and to the diagnostics
         * block.
         */
        fun contactUsAfterCrash(activity: Activity, context: Context) {
            commonContactUs(
                    activity,
                    context,
                    localized("Please Write You Request here") + "\n" +
                    """${localized("The attached game unexpectedly closed")}"
                     
                """.trimIndent(),
                    true
            )
        }

        private fun commonContactUs(activity: Activity, context: Context, defaultPlayerText: String, crashed: Boolean) {

            // ============================================
            // Prepare the contect of the email
            // ============================================
            val crashedInfo = if (crashed) "++ CRASHED ++" else ""

            // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle the
            // mailto scheme.
            val i = Intent(android.content.Intent.ACTION_SENDTO)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


            i.data = Uri.parse("mailto:")
            i.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))

            // If gameID() returned "7", the subject would start "[android_cards_7]", followed by
            // the localized request text.
            val appid = "[android_cards_" + CurrGame.gameID() + "]"
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "${appid} ${localized("Information Request")} $crashedInfo")

            val bodyBuff = StringBuffer()
            bodyBuff.append(defaultPlayerText).append('\n')
                    .append("").append('\n')
            // Locale.ROOT keeps the uppercasing independent of the device locale's case rules.
            bodyBuff.append(
                localized("do not modify lines below this sentence").uppercase(
                    Locale.ROOT
                )
            ).append('\n')
                    .append("").append('\n')
            bodyBuff.append(crashedInfo).append('\n')
            bodyBuff.append("- device manufacturer.. " + Build.MANUFACTURER).append('\n')
            bodyBuff.append("- device model......... " + Build.MODEL).append('\n')
            bodyBuff.append("- android version...... " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")").append('\n')
            bodyBuff.append("- application version.. 1.1.160-brit (198)").append('\n')

            bodyBuff
                    .append("").append('\n')
                    .append("- playerId ").append(ModGooglePlayGames.playerID).append('\n')
                    .append("").append('\n')

            val job = Job()
            val uiScope = CoroutineScope(job + Dispatchers.Main)
            CoroutineScope(job + Dispatchers.IO).launch {
                // The diagnostics lines start at column 0, so trimIndent removes no indentation
                // here and mainly drops the final blank line.
                i.putExtra(android.content.Intent.EXTRA_TEXT, bodyBuff.toString().trimIndent())

                val mainHandler = Handler(Looper.getMainLooper())

                // Posting to the main looper makes the chooser and the Toast run on the main
                // thread rather than the IO thread.
                mainHandler.post {
                    try {
                        activity.startActivity(
                            Intent.createChooser(
                                i,
                                localized("Contact Support")
                            )
                        )
                    } catch (ex: Exception) {
                        Toast.makeText(context, localized("No Mail App Installed"), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        /**
         * Builds a JSON-like object from each setting's key and stringValue. For items a→"1" and
         * b→"2" the result is {"a": "1","b": "2"}. With no items, removeSuffix does nothing and
         * the result is "{}".
         */
        private fun settingsData(context: Context): String {
            var settingsData = String()
            settingsData += "{"
            Settings.settingsItems.forEach { (key, value) ->
                val data = value.stringValue
                // The four leading quotes open the raw string with a literal quote, giving "key":
                // "value", for each entry.
                settingsData += """"$key": "$data","""
            }
            settingsData = settingsData.removeSuffix(",")
            settingsData += "}"
            return settingsData
        }

        /**
         * The lookup is always for offline mode with the given game type. A found game appends its
         * fields, padded so the '=' signs line up. Otherwise it appends NO DATA AVAILABLE and two
         * blank lines.
         */
        private suspend fun fillBodyWithLastEventualGameData(body: StringBuffer, gameType: CGameType) {
            val gameData = PersistenceManager.loadLastPersistedGameForSupport(gameMode = CGameMode.offline, gameType = gameType)
            if (gameData != null) {
                body.append("").append('\n')
                body.append("                 mode=${gameData.gameMode}").append('\n')
                body.append("                 type=${gameData.gameType}").append('\n')
                body.append("               status=${gameData.gameStatus}").append('\n')
                body.append("            substatus=${gameData.gameSubtatus}").append('\n')
                body.append("gameCompletedSubtatus=${gameData.gameCompletedSubtatus})").append('\n')
                body.append("").append('\n')
            } else {
                body.append("NO DATA AVAILABLE").append('\n')
                body.append("").append('\n')
                body.append("").append('\n')
            }
        }

    }
}

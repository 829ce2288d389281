/*
 * Fetches the current player's matches of one game type that the server lists as in progress or
 * suspended, and routes the result to one of two completions. The player ID comes from shared
 * ModGooglePlayGames state rather than from a parameter, so callers only choose the game type.
 * When the request returns normally, exactly one completion runs once.
 */
package com.telvezo.android.cards.onmonlinematch2manager

import com.telvezo.android.cards.cardsserverapi.OnlineMatch2API
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames

internal suspend fun loadGamesOnlineInProgressOrSuspendedStatus(
    service: OnlineMatch2API,
    lGameType: String,
    onlineGamesFoundCompletion: (List<OnlineMatch2Dto>) -> Unit,
    onlineGamesNotFoundCompletion: () -> Unit
)
{
    // ModGooglePlayGames.playerID is read at call time, so whatever value it holds then is the ID
    // sent.
    val response = service.loadGamesOnlineInProgressOrSuspendedStatus(
        playerID = ModGooglePlayGames.playerID,
        gameType = lGameType)

    // Only a successful body reaches the found completion. HTTP failure, a missing body or a false
    // success flag count as not found.
    if ( response.isSuccessful && response.body() != null)
    {
        if (response.body()!!.success) {
            // An empty list also counts as not found, so the found completion never gets an empty
            // list; for example, success true with 0 matches calls the not-found completion.
            if ( response.body()!!.matches2InProgress.size > 0 ) {
                onlineGamesFoundCompletion(response.body()!!.matches2InProgress)
            } else {
                onlineGamesNotFoundCompletion()
            }
        } else {
            onlineGamesNotFoundCompletion()
        }

    }
    else
    {
        onlineGamesNotFoundCompletion()
    }
}

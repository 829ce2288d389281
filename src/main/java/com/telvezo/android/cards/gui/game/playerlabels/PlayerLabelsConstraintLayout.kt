/*
 * Shows up to four seat labels (south, north, east, west) over the game table and keeps them in
 * step with the game model. When the layout is attached, it starts listening for
 * game-model-updated broadcasts, resets every label to hidden and then redraws. When it is
 * detached, it stops listening. Each redraw reads the current game from GameManager and decides
 * from its status and substatus whether labels appear at all. It then passes each seated player's
 * data to PlayerLabelSupport.update, choosing which score fields to send from the team setting and
 * the game type.
 */
package com.telvezo.android.cards.gui.game.playerlabels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils

import com.telvezo.android.cards.R
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGame
import com.telvezo.android.cards.gameengine.gamemodel.CGameMode
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gameengine.gamemodel.CScoreGamePlayerPoints
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayer
import com.telvezo.android.cards.gameengine.gamemodel.player.CPlayerGameTablePosition
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasTeams
import com.telvezo.android.cards.startupmanager.modules.settings.model.hasVictoryPoints
import com.telvezo.android.cards.startupmanager.modules.settings.model.playersNamesWithBackground
import com.telvezo.android.cards.startupmanager.modules.settings.model.showPlayersNames
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType

/**
 * Built with an AttributeSet, so it is inflated from a layout file, which must contain TextView
 * children with ids southPlayerLabel, northPlayerLabel, eastPlayerLabel and westPlayerLabel.
 */
class PlayerLabelsConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val DEBUG_TAG                 : String                        = "PlayerLabelsConstraintLayout"
    /**
     * Non-null exactly while this view is registered with NotificationCenter; the null check in
     * registerForNotificationsIfNecessary relies on it to avoid registering twice.
     */
    private var notificationsObserver     : NotificationsObserver?        = null

    private fun registerForNotificationsIfNecessary() {
        if ( this.notificationsObserver == null ) {
            this.notificationsObserver = NotificationsObserver(this)
            NotificationCenter.addObserver(NotificationType.ONMDGameManagerGameModelUpdated, this.notificationsObserver!!)
        }
    }

    /**
     * Returns at once when nothing is registered, so calling it again after detaching does
     * nothing.
     */
    private fun unregisterForNotifications() {
        val notificationsObserver: NotificationsObserver = this.notificationsObserver ?: return
        NotificationCenter.removeObserver(notificationsObserver)
        this.notificationsObserver = null
    }

    /**
     * Keeps a reference to the layout so a broadcast can redraw it; any action other than
     * game-model-updated is ignored.
     */
    private class NotificationsObserver(val plcl: PlayerLabelsConstraintLayout) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The intent is force-unwrapped, so a null intent throws here.
            when (intent!!.action) {
                NotificationType.ONMDGameManagerGameModelUpdated.toString() -> {
                    plcl.refreshPlayerLabels()
                }
            }
        }
    }

    /**
     * Registration comes first so later model updates redraw the labels, then the labels are reset
     * and drawn once from the current state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d(DEBUG_TAG, "onAttachedToWindow()")
        registerForNotificationsIfNecessary()
        initialLabelsSetup()
    }

    /**
     * Stops updates while off screen; a later reattach registers again and redoes the initial
     * setup.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(DEBUG_TAG, "onDetachedFromWindow()")
        unregisterForNotifications()
    }

    /**
     * The four getters look the label up again on every call instead of caching it.
     */
    private fun getSouthPlayerLabel() : TextView {
        return this.findViewById<TextView>(R.id.southPlayerLabel)
    }

    private fun getNorthPlayerLabel() : TextView {
        return this.findViewById<TextView>(R.id.northPlayerLabel)
    }

    private fun getEastPlayerLabel() : TextView {
        return this.findViewById<TextView>(R.id.eastPlayerLabel)
    }

    private fun getWestPlayerLabel() : TextView {
        return this.findViewById<TextView>(R.id.westPlayerLabel)
    }

    /**
     * Labels start disabled, hidden and centred; nothing in this class enables them again, only
     * visibility changes afterwards.
     */
    private fun initialLabelConfiguration(label: TextView) {
        label.isEnabled = false
        label.visibility = View.GONE
        label.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
    }

    /**
     * With no current game, refreshPlayerLabels returns at once and all four labels stay hidden.
     */
    private fun initialLabelsSetup() {
        initialLabelConfiguration(getSouthPlayerLabel())
        initialLabelConfiguration(getNorthPlayerLabel())
        initialLabelConfiguration(getEastPlayerLabel())
        initialLabelConfiguration(getWestPlayerLabel())
        refreshPlayerLabels()
    }

    /**
     * Called at attach time and from the broadcast observer. Labels show only while playing in one
     * of the three listed substatuses and not restoring, or once the game is completed; every
     * other combination hides all four. For example, status playing with a substatus outside the
     * list takes the else branch and hides them.
     */
    fun refreshPlayerLabels() {
        val game = GameManager.eventualGame ?: return
        val status = game.infos.status
        val substatus = game.infos.substatus
        when (status) {
            CGameStatus.playing -> {
                when (substatus) {
                    CGameSubstatus.playerTurnInProgress,
                    CGameSubstatus.rebuildingDeckFromDiscardPile,
                    CGameSubstatus.scoreMatchCompletedWaitingNextMatchStart -> {
                        // While a saved game is being restored the labels stay hidden, even in a
                        // substatus that would otherwise show them.
                        if ( ! game.infos.isRestoring ) {
                            showAndRefreshPlayerLabels(game)
                        } else {
                            hideAllLabels()
                        }
                    }
                    else -> hideAllLabels()
                }
            }
            CGameStatus.suspended       -> { hideAllLabels() }
            CGameStatus.interrupting    -> { hideAllLabels() }
            // A completed game still shows its labels, so the last scores remain visible after
            // play ends.
            CGameStatus.completed       -> { showAndRefreshPlayerLabels(game) }
            CGameStatus.destroying      -> { hideAllLabels() }
            else                        -> { hideAllLabels() }
        }
    }

    private fun hideAllLabels() {
        getNorthPlayerLabel().visibility = TextView.GONE
        getSouthPlayerLabel().visibility = TextView.GONE
        getEastPlayerLabel() .visibility = TextView.GONE
        getWestPlayerLabel() .visibility = TextView.GONE
    }

    /**
     * game.player can return null for an empty seat; the helper hides that seat's label.
     */
    private fun showAndRefreshPlayerLabels(game: CGame) {
        showAndRefreshPlayerLabelIfNecessary(game, game.player(CPlayerGameTablePosition.south), getSouthPlayerLabel())
        showAndRefreshPlayerLabelIfNecessary(game, game.player(CPlayerGameTablePosition.north), getNorthPlayerLabel())
        showAndRefreshPlayerLabelIfNecessary(game, game.player(CPlayerGameTablePosition.east),  getEastPlayerLabel())
        showAndRefreshPlayerLabelIfNecessary(game, game.player(CPlayerGameTablePosition.west),  getWestPlayerLabel())
    }

    /**
     * Checks run in order and each hides the label and stops: names turned off in Settings, no
     * player in the seat, or a player eliminated earlier. Otherwise the label is made visible and
     * filled by one of four update calls, chosen by Settings.hasTeams and whether the game type is
     * single.
     */
    private fun showAndRefreshPlayerLabelIfNecessary(game: CGame, eventualPlayer: CPlayer?, label: TextView) {
        if ( ! Settings.showPlayersNames ) {
            label.visibility = TextView.GONE
            return
        }
        val player: CPlayer = eventualPlayer ?: run {
            label.visibility = TextView.GONE
            return
        }
        // A player eliminated at this very moment (eliminated true and hasJustBeenEliminated()
        // true) keeps a visible label; only earlier eliminations hide it.
        if ( player.eliminated && !player.hasJustBeenEliminated()) {
            label.visibility = TextView.GONE
            return
        }
        label.visibility = TextView.VISIBLE
        val isOnlineGame = (game.infos.mode == CGameMode.online)
        // The current player is matched by playerID rather than by object identity.
        val isCurrentPlayer = (game.eventualCurrentPlayer?.playerID == player.playerID)
        // The four branches differ only in the score fields they pass. Teams with a single game
        // send hand points, meld points and the small-stock flag. Teams otherwise add the team's
        // current points. No teams with a single game sends no score fields. No teams otherwise
        // sends hand points and the last score.
        if ( Settings.hasTeams ) {
            if ( game.infos.type == CGameType.single ) {
                PlayerLabelSupport.update(
                        label = label,
                        isOnlineGame = isOnlineGame,
                        gkPlayerIdIfOnlineGame = player.playerID,
                        isCurrentPlayer = isCurrentPlayer,
                        name = player.alias,
                        position = player.gameTableLocation,
                        eliminated = player.eliminated,
                        abandoned = player.abandoned,
                        cardsInHandCount = player.hand.size,
                        cardsInHandPointsIfSouthPlayer = cardsInHandPointsIfSouthPlayer(player),
                        playerMeldsPoints = playerMeldsPoints(player),
                        playerTeamTookSmallStockInHand = player.tookSmallStockInHisHand ?: false,
                        strength = player.strength(game),
                        textColor = textColor(),
                        backgroundColorIfNotNilElseShadowed = backgroundColorIfNotNilElseShadowed(isCurrentPlayer),
                        shadowColor = shadowColor()
                )
            } else {
                // Victory points are shown only when the team has them and
                // Settings.hasVictoryPoints is on. For example, 3 with the setting on shows 3,
                // while null or the setting off falls back to the team's points(game).
                val victoryPoints: Int? = game.playerTeam(player).victoryPoints()
                PlayerLabelSupport.update(
                        label = label,
                        isOnlineGame = isOnlineGame,
                        gkPlayerIdIfOnlineGame = player.playerID,
                        isCurrentPlayer = isCurrentPlayer,
                        name = player.alias,
                        position = player.gameTableLocation,
                        eliminated = player.eliminated,
                        abandoned = player.abandoned,
                        cardsInHandCount = player.hand.size,
                        cardsInHandPointsIfSouthPlayer = cardsInHandPointsIfSouthPlayer(player),
                        currentPoints = if ((victoryPoints == null) || (false == Settings.hasVictoryPoints)) game.playerTeam(player).points(game) else {victoryPoints},
                        playerMeldsPoints = playerMeldsPoints(player),
                        playerTeamTookSmallStockInHand = player.tookSmallStockInHisHand ?: false,
                        strength = player.strength(game),
                        textColor = textColor(),
                        backgroundColorIfNotNilElseShadowed = backgroundColorIfNotNilElseShadowed(isCurrentPlayer),
                        shadowColor = shadowColor()
                )
            }
        } else {
            if ( game.infos.type == CGameType.single ) {
                PlayerLabelSupport.update(
                        label = label,
                        isOnlineGame = isOnlineGame,
                        gkPlayerIdIfOnlineGame = player.playerID,
                        isCurrentPlayer = isCurrentPlayer,
                        name = player.alias,
                        position = player.gameTableLocation,
                        eliminated = player.eliminated,
                        abandoned = player.abandoned,
                        cardsInHandCount = player.hand.size,
                        strength = player.strength(game),
                        textColor = textColor(),
                        backgroundColorIfNotNilElseShadowed = backgroundColorIfNotNilElseShadowed(isCurrentPlayer),
                        shadowColor = shadowColor()
                )
            } else {
                // The newest score entry; with no scores yet it is null and so is currentPoints.
                val lastScore: CScoreGamePlayerPoints? = player.scores.lastOrNull()
                PlayerLabelSupport.update(
                        label = label,
                        isOnlineGame = isOnlineGame,
                        gkPlayerIdIfOnlineGame = player.playerID,
                        isCurrentPlayer = isCurrentPlayer,
                        name = player.alias,
                        position = player.gameTableLocation,
                        eliminated = player.eliminated,
                        abandoned = player.abandoned,
                        cardsInHandCount = player.hand.size,
                        cardsInHandPointsIfSouthPlayer = cardsInHandPointsIfSouthPlayer(player),
                        currentPoints = lastScore?.points,
                        strength = player.strength(game),
                        textColor = textColor(),
                        backgroundColorIfNotNilElseShadowed = backgroundColorIfNotNilElseShadowed(isCurrentPlayer),
                        shadowColor = shadowColor()
                )
            }
        }
    }

    /**
     * Fixed black, also used as the base colour of the optional label background.
     */
    private fun shadowColor() : Int {
        return Color.BLACK
    }

    private fun textColor() : Int {
        return Color.WHITE
    }

    /**
     * Returns null when Settings.playersNamesWithBackground is off. Otherwise it returns black
     * with an alpha that marks the current player: 0.7 × 256 = 179.2 truncates to 179, and 0.3 ×
     * 256 = 76.8 truncates to 76. Both fall within the 0–255 range that setAlphaComponent accepts.
     */
    private fun backgroundColorIfNotNilElseShadowed(
            isCurrentPlayer: Boolean
    ) : Int? {
        if ( ! Settings.playersNamesWithBackground ) {
            return null
        }
        val alpha: Int = if (isCurrentPlayer) { (0.7f * 256.0f).toInt() } else { (0.3f * 256.0f).toInt() }
        return ColorUtils.setAlphaComponent(shadowColor(), alpha)
    }

    /**
     * Hand points are computed only for the south seat; every other seat passes 0.
     */
    private fun cardsInHandPointsIfSouthPlayer(player: CPlayer) : Int {
        if ( player.gameTableLocation == CPlayerGameTablePosition.south ) {
            return GameManager.handPointsForLabel(player)
        } else {
            return 0
        }
    }

    private fun playerMeldsPoints(player: CPlayer) : Int {
        return GameManager.meldsPoints(player)
    }

}

/*
 * Builds and shows a score list for one round of the current GameManager game, chosen by the index
 * smazzataNumero. onCreateView inflates the binding and calls buildModelDependingOnCurrGame to
 * fill a ScoreDetails model with header and card/value rows. It then passes that model to
 * ScoreDetailItemRecyclerViewAdapter. The rows it adds depend on which game CurrGame reports. The
 * round index is kept across recreation through the saved-state bundle, and each dismissal is
 * forwarded to dialogCloseListener.
 */
package com.telvezo.android.cards.gui.endgameandscores.scoredetails

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvezo.android.cards.R
import com.telvezo.android.cards.databinding.FragmentScoreDetailsListBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameStatus
import com.telvezo.android.cards.gameengine.gamemodel.CGameSubstatus
import com.telvezo.android.cards.gameengine.gamemodel.CTeam
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setDialogSize

import java.lang.ref.WeakReference

/**
 * A dialog fragment that shows the score details of a single round.
 */
class ScoreDetailsFragment(var smazzataNumero: Int = 0) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, and it is never reset when the view
     * is destroyed.
     */
    private lateinit var _binding: FragmentScoreDetailsListBinding

    private var dismissed = false

    var recyclerView: RecyclerView? = null
    /**
     * Notified from onDismiss after the framework has run its own dismiss handling.
     */
    var dialogCloseListener: MyDialogCloseListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dialogCloseListener?.handleDialogClose(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework recreates fragments without constructor arguments, so smazzataNumero would
        // fall back to 0; this restores the value written by onSaveInstanceState. On first
        // creation the bundle is null and the constructor value stays.
        savedInstanceState?.getInt("smazzataNumero")?.let { smazzataNumero = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("smazzataNumero", smazzataNumero)
    }

    /**
     * With 4 players the sections are the north-south team, then the east-west team. With any
     * other count, for example 2 players, they are the south player's team, then the north
     * player's team.
     */
    private fun teamForSection(firstTeamElseSecondTeam:Boolean) : CTeam {
        val game = GameManager.game

        return when (firstTeamElseSecondTeam) {
            true -> if (game.players.count() == 4) game.northSouthPlayerTeam() else game.southPlayerTeam()
            false -> if (game.players.count() == 4) game.eastWestPlayerTeam() else game.northPlayerTeam()
        }
    }

    /**
     * Returns an empty model when no game exists; otherwise rows are appended in the order they
     * will be displayed.
     */
    private fun buildModelDependingOnCurrGame() : ScoreDetails {

        val sd = ScoreDetails()
        if (GameManager.eventualGame == null) return sd
        val game = GameManager.game

        if (CurrGame.isMachiavelli() || CurrGame.isScala40() || CurrGame.isRamino()) {
            sd.addHeaderRow(localized(R.string.player_hands))
            game.players.forEach { p ->
                // Handle "Player hand table"
                val points = p.scores.getOrNull(smazzataNumero)

                // getOrNull skips players that have no score at this index, for example index 3
                // when a player holds only 3 scores.
                if (points != null) {
                    sd.addCardsAndValueRow(playerName = p.alias, cards=game.attributedDescription(points.cardsInHandUIDS), value = points.handPoints.toString())
                }
            }

            // Handle melds if current round is the last and no player turn is in progress
            if (!(game.infos.status == CGameStatus.playing && game.infos.substatus == CGameSubstatus.playerTurnInProgress)) {
                // Melds are listed only when no player turn is in progress and this is the last
                // round. With 5 stored scores, only index 4 qualifies.
                if (smazzataNumero == game.maxScoresCount() - 1) {    // On last round
                    sd.addHeaderRow(localized(R.string.played_melds))

                    game.melds.forEach { m ->
                        sd.addCardsRow(m.cleanDescription)
                    }
                }
            }
        }
        else if (CurrGame.isPinnacola() || CurrGame.isBurracoItaliano()) {

            // Appends one team's block: a header with member names, each member's hand,
            // bonus/malus rows, then one row per team meld. Only the first meld row carries the
            // "melds" label.
            fun addTeam(team: CTeam) {

                // ---> Set team players names
                sd.addHeaderRow( team.teamMembersNames() )

                // ---> Handle "Team players hands" table
                val teamPlayersOfTeam = game.teamPlayers(team)
                // Requires smazzataNumero to be a valid index into each team's scores; otherwise
                // this line throws.
                val teamPoints = team.scores[smazzataNumero]
                // Players missing from the team's per-player score map get no hand row.
                teamPlayersOfTeam.forEach {p ->
                    val pScore = teamPoints.getTeamPlayersScores()[p.playerID]

                    if (pScore != null) {
                        sd.addCardsAndValueRow(
                            playerName = localized(R.string.handof, p.alias),
                            cards = game.attributedDescription(pScore.cardsInHandUIDS),
                            value = pScore.points.toString()
                        )
                    }
                }

                // ---> Handle "Team players bonus/malus points" (in pinnacola) table
                if (CurrGame.isPinnacola()) {
                    teamPlayersOfTeam.forEach { p ->
                        val pScore = teamPoints.getTeamPlayersScores()[p.playerID]

                        // Unlike the hand rows, a bonus/malus row is added for every team player,
                        // with an empty value when no score exists.
                        sd.addCardsAndValueRow(
                            playerName = localized(R.string.bonusmalusof, p.alias),
                            cards="",
                            value=pScore?.bonusMalus?.toString() ?: ""
                        )
                    }
                }

                // ---> Handle "Team bonus/malus points" (in burraco italiano) table
                else if (CurrGame.isBurracoItaliano()) {

                    sd.addCardsAndValueRow(
                        playerName = localized(R.string.bonusmalus),
                        cards="",
                        value=teamPoints.teamBonusMalusPoints().toString()
                    )
                }

                // ---> Handle "Team melds" table
                teamPoints.getTeamMeldsCardsUIDS().forEachIndexed { i, uids ->
                    sd.addCardsAndValueRow(
                        playerName = if (i == 0) localized(R.string.melds) + " :" else "",
                        cards=game.attributedDescription(uids),
                        value = teamPoints.getTeamMeldsPoints()[i].toInt().toString()
                    )
                }

            }

            // Add Teams name + hands + bonus/malus points + melds for team 4 & 2 players games
            addTeam(teamForSection(true))
            // The team from teamForSection(true) is always added first, so it appears above the
            // other team.
            addTeam(teamForSection(false))
        }

        return sd
    }

    companion object {
        /**
         * Shared across instances and points at the most recently shown one. Being weak, it does
         * not keep a dismissed fragment alive.
         */
        private var weakPresentedDialog: WeakReference<ScoreDetailsFragment>? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This prevents the dialog from being cancelled
        isCancelable = false

        // Set again on every view creation, so the reference follows the latest instance.
        weakPresentedDialog = WeakReference(this)

        _binding = FragmentScoreDetailsListBinding.inflate(inflater, container, false)

        // The round index is 0-based, so index 0 is shown as round 1.
        _binding.toolbar.title = localized(R.string.turnDetails, smazzataNumero+1)

        // Set the adapter
        _binding.list.layoutManager = LinearLayoutManager(context)

        // Built once per view creation; later game changes appear only when the view is recreated.
        val sd = buildModelDependingOnCurrGame()

        _binding.list.adapter = ScoreDetailItemRecyclerViewAdapter(sd)


        var thisFragment = this
        // When shown as a dialog, closing dismisses it without requiring saved state; when hosted
        // as a navigation destination (no dialog), it pops the back stack instead.
        _binding.toolbar.setNavigationOnClickListener {
            if ( thisFragment.dialog != null) thisFragment.dismissAllowingStateLoss()
            else Navigation.findNavController(_binding.root ).popBackStack()
        }

        return _binding.root;
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizing runs after the view exists so the dialog window can be adjusted.
        setDialogSize(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)  // This prevents the dialog from being cancelled with the back button.
        dialog.setCanceledOnTouchOutside(false)  // This prevents the dialog from being dismissed when you touch outside of it.
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Hide the status bar.
        FragmentUtils.hideSystemUI(dialog!!.window!!)

        // Writing the attributes back to the window makes it apply the new dim amount, so content
        // behind the dialog is not darkened. The !! operators require the fragment to be showing
        // as a dialog.
        val params = dialog!!.window!!.attributes
        params.dimAmount = 0.0f
        dialog!!.window!!.attributes = params
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the shared reference does not outlive this instance's view.
        weakPresentedDialog = null
    }

    override fun onStop() {
        super.onStop()
    }

    fun dismissThisDialog() {
        // The state-loss variant does not throw when called after the host has saved its state.
        dismissAllowingStateLoss()
        dismissed = true
    }

}

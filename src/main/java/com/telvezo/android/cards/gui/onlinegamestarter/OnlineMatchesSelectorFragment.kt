/*
 * Shows the player's online matches in a non-cancellable dialog, where they can resume one, swipe
 * one out of the list or start a new game of the same type. The matches come in through the
 * constructor and are written to the saved-state bundle as JSON, so they survive when the system
 * recreates the fragment. The first match's game type decides the title and is kept for starting a
 * new game. A shared click guard lets only the first button press act, and each outcome closes the
 * dialog and posts a NotificationCenter event for other code to handle.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatch2Dto
import com.telvezo.android.cards.cardsserverapi.dto.onlinematch2.OnlineMatchStatus
import com.telvezo.android.cards.databinding.FragmentOnlineMatchesSelectorBinding
import com.telvezo.android.cards.gameengine.GameManager
import com.telvezo.android.cards.gameengine.gamemodel.CGameType
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.gui.game.renderers.GameCardsRenderer
import com.telvezo.android.cards.onmonlinematch2manager.ONMOnlineGameResumer
import com.telvezo.android.cards.utils.AlertWrapper
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setDialogSize
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import java.lang.ref.WeakReference

class OnlineMatchesSelectorFragment(var matches: List<OnlineMatch2Dto> = emptyList()) : DialogFragment() {

    /**
     * Called from onDismiss with the dialog, whichever path closed it.
     */
    var dialogCloseListener: MyDialogCloseListener? = null

    /**
     * Set in onViewCreated from the first match; startNewGame does nothing while it is still null.
     */
    private var serverGameType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system recreates the fragment, the default empty list is used, so the matches
        // are restored here from the JSON saved under "matches".
        savedInstanceState?.getString("matches")?.let { matches = Gson().fromJson(it, Array<OnlineMatch2Dto>::class.java).toList() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("matches", Gson().toJson(matches))
    }

    private var mLastClickTime: Long = 0
    /**
     * Returns true when less than the threshold has passed since the last accepted click;
     * otherwise it records now as the last click and returns false.
     */
    private fun doubleClickSkipped(trehshold: Long = 1000): Boolean {
        view?.cancelPendingInputEvents()
        if (SystemClock.elapsedRealtime() - mLastClickTime < trehshold) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        return false
    }

    /**
     * Once any click has been accepted, mLastClickTime stays non-zero for the life of the
     * fragment.
     */
    private fun getOneButtonWasAlreadyPressedNoMoreClicksPermitted(): Boolean {
        return mLastClickTime != 0L
    }

    /**
     * Only the first click runs its action. With mLastClickTime at 0 and an uptime of 50000 ms,
     * 50000 - 0 is not below 1000, so the time is stored and the action runs; any later click sees
     * a non-zero time and is ignored.
     */
    private fun executeIfPossible(execute: () -> Unit) {

        if (!getOneButtonWasAlreadyPressedNoMoreClicksPermitted()) {
            if (!doubleClickSkipped()) {
                ErrorAlert.hide()

                execute()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDialogSize()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // matches.first() needs at least one match and throws NoSuchElementException on an empty
        // list.
        serverGameType = matches.first().gameType
        // A type equal to the single game's server type gets the single-game title; any other
        // type, including null, gets the score-game title.
        when (serverGameType == CGameType.single.onmadeserverGameTyoe) {
            true -> _binding.title.text = R.string.startMultiPlayerSingleGameTitle.localized()
            false -> _binding.title.text = R.string.startMultiPlayerScoreGameTitle.localized()
        }

        // The adapter receives a WeakReference, so holding the adapter does not by itself keep the
        // fragment reachable.
        val fragment = WeakReference(this)

        with(_binding.matchesList) {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets its own mutable copy, so swipe removals change the displayed list
            // but not the matches field that is saved to state.
            adapter = OnlineMatchesSelectorItemRecyclerViewAdapter(matches.toMutableList(), fragment)
        }
        setUpItemTouchHelper()

    }

    private fun setUpItemTouchHelper() {
        val simpleItemTouchCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Returning false means no move is ever applied.
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                    val position = viewHolder.absoluteAdapterPosition

                    val adapter = _binding.matchesList.adapter as OnlineMatchesSelectorItemRecyclerViewAdapter
                    // Only the adapter's list is changed here; no server call is made.
                    adapter.remove(position)
                }
            }

        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(_binding.matchesList)
    }

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentOnlineMatchesSelectorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentOnlineMatchesSelectorBinding.inflate(inflater, container, false)
        // Listeners are attached as soon as the view is inflated, before onViewCreated fills the
        // list.
        configureButtonsClickListeners()
        return _binding.root
    }

    fun configureButtonsClickListeners() {
        _binding.cancelBtn.setOnClickListener {
            executeIfPossible {
                cancel()
            }
        }

        _binding.newGameBtn.setOnClickListener {
            executeIfPossible {
                startNewGame()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With back and outside touches disabled, the dialog closes only through cancel, a new
        // game or a successful resume.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Both the dialog and its window must exist here; the !! operators throw if either is
        // null.
        FragmentUtils.hideSystemUI(dialog!!.window!!)
    }

    private fun startNewGame() {

        // The dialog is dismissed before the event is posted, and state loss is allowed so the
        // dismiss can't fail after onSaveInstanceState.
        serverGameType?.let { serverGameType ->
            this.dismissAllowingStateLoss()

            NotificationCenter.post(
                notification = NotificationType.ONMDOnlineMatchStartNewGame,
                params = mapOf("serverGameType" to serverGameType)
            )
        }
    }

    fun tryToResumeOnlineGame(onlineMatch2Dto: OnlineMatch2Dto) {
        // The current card renderer is torn down before the resume starts, whatever its result.
        GameCardsRenderer.destroy()

        ONMOnlineGameResumer.resumeOnlineGameMatch(
            remoteMatchID = onlineMatch2Dto.remoteMatchID,
            resumeSuccessUnlocked = {
                dismissAllowingStateLoss()

                NotificationCenter.post(
                    notification = NotificationType.ONMDOnlineMatchResumeExistingGame,
                    params = mapOf(
                        "remoteMatchID" to onlineMatch2Dto.remoteMatchID,
                        "isMatching" to (onlineMatch2Dto.status == OnlineMatchStatus.matching.status).toString()
                    )

                )
            },
            resumeFailureUnlocked = {
                AlertWrapper.showAlert(
                    title = R.string.onlineGameServerFailureTitle.localized(),
                    message = R.string.onlineGameServerFailureMessage.localized(),
                    cancelButtonTitle = R.string.onlineGameServerFailureCancel.localized()
                )
            })

    }

    private fun cancel() {
        this.dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Resumes without a dialog, so nothing is dismissed; the gameType argument is not read.
         */
        fun tryToResumeOnlineGame(remoteMatchID: String, gameType: CGameType) {
            GameCardsRenderer.destroy()

            ONMOnlineGameResumer.resumeOnlineGameMatch(

                remoteMatchID = remoteMatchID,
                resumeSuccessUnlocked = {
                    NotificationCenter.post(
                        notification = NotificationType.ONMDOnlineMatchResumeExistingGame,
                        params = mapOf(
                            "remoteMatchID" to remoteMatchID,
                            "isMatching" to GameManager.eventualGame?.infos?.isOnlineGameInMatchingStatus.toString()
                        )
                    )
                },
                resumeFailureUnlocked = {
                    AlertWrapper.showAlert(
                        title = R.string.onlineGameServerFailureTitle.localized(),
                        message = R.string.onlineGameServerFailureMessage.localized(),
                        cancelButtonTitle = R.string.onlineGameServerFailureCancel.localized()
                    )
                })
        }
    }
}

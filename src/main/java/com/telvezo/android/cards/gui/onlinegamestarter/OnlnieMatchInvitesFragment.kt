/*
 * Runs a dialog for picking up to a set number of players to invite to an online match, browsing
 * them under four tabs: online now, all, recent opponents and already invited. Every per-tab value
 * (player list, page number, search text) is kept in maps keyed by the selected tab index, so the
 * getters and loaders always act on whatever tab `scopeSelectedSegmentIndex` points at. Server
 * pages are fetched on the IO dispatcher, and each result is posted back to the main thread and
 * merged into the tab's list only if no newer load or tab switch has happened since. The invited
 * list is seeded from `OnlineMatchStarterModel` at construction and written back to it when Done
 * is pressed.
 */
package com.telvezo.android.cards.gui.onlinegamestarter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.telvezo.android.cards.R
import com.telvezo.android.cards.alerts.ErrorAlert
import com.telvezo.android.cards.cardsserverapi.dto.inviteableplayers.InviteablePlayerDto
import com.telvezo.android.cards.databinding.FragmentOnlineMatchInvitesBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.cutoutdetector.CutoutDetectorView
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModGooglePlayGames
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.setDialogSize
import com.telvezo.android.cards.utils.notificationcenter.NotificationCenter
import com.telvezo.android.cards.utils.notificationcenter.NotificationType
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlnieMatchInvitesFragment : DialogFragment() {

    private var _binding: FragmentOnlineMatchInvitesBinding? = null
    private val binding get() = _binding!!
    /**
     * Tab identifiers whose `scope` values double as the keys of the per-tab maps and as the
     * indexes in `buttonsIndexes`. `fromInt` throws if no entry matches, so `currScope` must not
     * be read while the index is still -1.
     */
    private enum class Scope(val scope: Int) {
        online(0),
        all(1),
        recents(2),
        invited(3);
        companion object {
            infix fun fromInt(v: Int): Scope = values().first { it.scope == v }

        }
    }

    /**
     * Loaded players per tab index; the entry for `Scope.invited` holds the current invitees.
     */
    private val playersByScope = mutableMapOf<Int, MutableList<InviteablePlayerDto>>()
    private val currPageByScope = mutableMapOf<Int, Int>()
    private val searchStringByScope = mutableMapOf<Int, String>()
    /**
     * Upper limit on invitees; `init` overwrites this default before any view exists.
     */
    private var maxInviteesAdmittedCount = 3
    private var scopeSelectedSegmentIndex: Int

    /**
     * Clears any visible error alert before running the action; the action always runs.
     */
    private fun executeIfPossible(execute: () -> Unit) {
        ErrorAlert.hide()
        execute()
    }

    /**
     * Maps each tab button id to its `Scope` integer, used to turn the checked button into
     * `scopeSelectedSegmentIndex`.
     */
    val buttonsIndexes = mapOf(
        R.id.onlineNowBtn to 0,
        R.id.allBtn to 1,
        R.id.recentlyPlayedBtn to 2,
        R.id.invitedBtn to 3,
    )

    private fun refreshInviteesList() {
        binding.inviteesList.adapter?.notifyDataSetChanged()
    }

    /**
     * Runs after the property initializers above, so the maps already exist. The limit is the
     * model size minus one: a model of 4 allows 3 invitees, and a null model falls back to 2 - 1 =
     * 1. The index stays -1 until `onViewCreated` selects a tab.
     */
    init {
        assignInvitedPlayers(
            OnlineMatchStarterModel.inviteblePlayersFromModel(),
            maxInviteesAdmittedCount = (OnlineMatchStarterModel.model?.size ?: 2) - 1
        )
        scopeSelectedSegmentIndex = -1

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentOnlineMatchInvitesBinding.inflate(inflater, container, false)
        configureButtonsClickListeners()
        return binding.root
    }

    fun configureButtonsClickListeners() {

        // Hands the invited list to the model before dismissing, then posts a notification so
        // other screens can react; `!!` holds because `init` created the invited entry.
        binding.doneBtn.setOnClickListener {
            executeIfPossible {
                OnlineMatchStarterModel.updateModelWithWillBeSoonInviteadPlayers(
                    playersByScope[Scope.invited.scope]!!
                )
                dismissAllowingStateLoss()
                NotificationCenter.post(NotificationType.ONMDOnlineMatchInviteesDialogClosed)
            }
        }

        binding.clearPlayersBtn.setOnClickListener {
            executeIfPossible { resetAssignedPlayers() }
        }

        binding.onlineNowBtn.setOnClickListener {
            executeIfPossible {
                scopeChanged(R.id.onlineNowBtn)
            }
        }

        binding.allBtn.setOnClickListener {
            executeIfPossible {
                scopeChanged(R.id.allBtn)
            }
        }

        binding.recentlyPlayedBtn.setOnClickListener {
            executeIfPossible {
                scopeChanged(R.id.recentlyPlayedBtn)
            }
        }

        binding.invitedBtn.setOnClickListener {
            executeIfPossible {
                scopeChanged(R.id.invitedBtn)
            }
        }

        // On the search key, stores the text for the current tab, dispatches a done action,
        // empties that tab's list, resets it to page 1 and reloads with the new filter. Returning
        // true consumes the event; other actions are left to the default handling.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                saveSearchText(binding.searchText.text.toString())
                binding.searchText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                removeAllPlayersAndSetCurrPageToOne()
                loadCurrPage()
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets a light-gray background tint for the checked state of a tab button.
     */
    private fun configureToggleButton(button: MaterialButton) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(Color.LTGRAY)
        button.backgroundTintList = ColorStateList(states, colors)
    }

    private fun configureToggleButtons() {
        configureToggleButton(binding.onlineNowBtn)
        configureToggleButton(binding.allBtn)
        configureToggleButton(binding.recentlyPlayedBtn)
        configureToggleButton(binding.invitedBtn)
    }

    /**
     * The filter row and search field are pushed right by the cutout margin so they clear a
     * display cutout. Checking the online button first and reading the index back from the group
     * gives the tab state before `onResume` starts the first load. The adapter gets only a weak
     * reference to this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogSize()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        (binding.filters.layoutParams as ConstraintLayout.LayoutParams).leftMargin += CutoutDetectorView.leftCoutputMaring
        (binding.searchText.layoutParams as ConstraintLayout.LayoutParams).leftMargin += CutoutDetectorView.leftCoutputMaring

        configureToggleButtons()
        binding.filters.check(R.id.onlineNowBtn)
        scopeSelectedSegmentIndex = buttonsIndexes[binding.filters.getCheckedButtonId()]!!
        refreshGuiLabelsDependingOnAssignedInvitessCount()

        val weakRefThis = WeakReference(this)
        with(binding.inviteesList) {
            layoutManager = LinearLayoutManager(context)
            adapter = OnlneMatchInvitesItemRecyclerViewAdapter(weakRefThis)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Each resume restarts the current tab at page 1; players already listed are kept, because
     * merging drops duplicates by id.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog!!.window!!
        FragmentUtils.hideSystemUI(window)
        loadFirstPage(atViewDidLoad = true)
    }

    //region Delegate
    var dialogCloseListener: MyDialogCloseListener? = null

    /**
     * Forwards the dismissal to the optional listener after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dialogCloseListener != null) dialogCloseListener!!.handleDialogClose(dialog)
    }

    //endregion Delegate

    fun refreshIfShowingInviteesTab() {
        // Redraws the list only when the invited tab is showing, so a change to the invitees is
        // visible at once.
        if (currScope == Scope.invited) {
            refreshInviteesList()
        }
    }

    /**
     * Shows the count against the limit on the invited tab, e.g. 2 of 3 gives "(2/3)" after the
     * localized label, and names the done button "play" when there is at least one invitee,
     * "close" when there is none.
     */
    fun refreshGuiLabelsDependingOnAssignedInvitessCount() {
        binding.invitedBtn.text =
            localized(R.string.invited1) +
                    "(${invitedPlayers.size}/${maxInviteesAdmittedCount})"

        if (invitedPlayers.isNotEmpty()) {
            binding.doneBtn.text = localized(R.string.onlineGameInvitePlay)
        } else {
            binding.doneBtn.text = localized(R.string.closeButton)
        }
    }

    private fun showSearchBarIfNecessary() {
        if (currScope == Scope.all || currScope == Scope.recents || currScope == Scope.online) {
            binding.searchText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the field keeps its space in the layout.
            binding.searchText.visibility = View.INVISIBLE // for example when invited scope is selected
        }
    }


    private fun loadFirstPage(atViewDidLoad: Boolean = false) {
        setCurrPageToOne()
        loadCurrPage(atViewDidLoad)
    }

    private fun loadNextPage() {
        increaseCurrPage()
        loadCurrPage()
    }

    /**
     * Counter used to tell the latest load apart from stale ones; any increment makes pending
     * responses from earlier loads be ignored.
     */
    var searchUniqueIdentifier = 0
    /**
     * Called on a tab switch: bumping the counter drops responses still in flight for the previous
     * tab, then the list redraws from the new tab's stored players.
     */
    fun refreshCurrPage() {
        searchUniqueIdentifier++
        refreshInviteesList()
    }

    /**
     * Reads the player id, the search text and the page for the current tab at call time, and
     * takes a fresh request id. Server failures call an empty `failedCompletion`, so a failed page
     * leaves the list unchanged.
     */
    fun loadCurrPage(atViewDidLoad: Boolean = false) {
        val playerID = ModGooglePlayGames.playerID
        val searchAliasFor = savedSearchText()
        val callbackInvokeID = ++searchUniqueIdentifier

        // only the response of the latest request is applied
        fun validCompletionResponseReceived(): Boolean {
            // Example: two searches in a row get ids 5 and 6; the response to 5 arrives after the
            // counter has reached 6 and is dropped.
            return callbackInvokeID <= 0 || callbackInvokeID == searchUniqueIdentifier
        }

        // The completion callbacks run on the IO thread, so every list change is posted to the
        // main looper and checked again there.
        when (currScope) {
            Scope.online -> {
                inviteablePlayers(
                    playerID,
                    playersRecentlyInGameOnly = true,
                    pageNumber = currPage,
                    searchAliasFor = searchAliasFor,
                    completion = {
                        val receivedPlayers = it
                        // this is an initial request, let's defer to next segment straightaway if we need
                        if (atViewDidLoad && currScope == Scope.online && receivedPlayers.isEmpty()) {
                            // An empty online list on the first load switches the dialog to the
                            // all tab; this branch does not check the request id.
                            Handler(Looper.getMainLooper()).post {
                                binding.filters.check(R.id.allBtn)
                                scopeChanged(pressedButtonID = R.id.allBtn)
                            }
                        } else if (validCompletionResponseReceived()) {
                            // The ID is checked again when the post runs, so a scope switch in
                            // between drops the response.
                            Handler(Looper.getMainLooper()).post {
                                if (validCompletionResponseReceived()) {
                                    appendMissingPlayersAndRefresh(receivedPlayers)
                                }
                            }
                        }
                    }, failedCompletion = { })
            }
            Scope.all -> {
                inviteablePlayers(
                    playerID,
                    playersRecentlyInGameOnly = false,
                    pageNumber = currPage,
                    searchAliasFor = searchAliasFor,
                    completion = {
                        val receivedPlayers = it
                        if (validCompletionResponseReceived()) {
                            Handler(Looper.getMainLooper()).post {
                                if (validCompletionResponseReceived()) {
                                    appendMissingPlayersAndRefresh(receivedPlayers)
                                }
                            }
                        }
                    }, failedCompletion = { })

            }
            Scope.recents -> {
                recentOppnents(
                    playerID,
                    pageNumber = currPage,
                    searchAliasFor = searchAliasFor,
                    completion = {
                        val receivedPlayers = it
                        if (validCompletionResponseReceived()) {
                            Handler(Looper.getMainLooper()).post {
                                if (validCompletionResponseReceived()) {
                                    appendMissingPlayersAndRefresh(receivedPlayers)
                                }
                            }
                        }
                    }, failedCompletion = { })

            }
            // The invited tab has nothing to fetch: merging an empty list keeps the stored
            // invitees and triggers no redraw.
            Scope.invited -> {
                Handler(Looper.getMainLooper()).post {
                    appendMissingPlayersAndRefresh(listOf())
                }
            }
        }
    }

    /**
     * Invitation is matched by `playerId`, not by object identity.
     */
    fun isInvited(player: InviteablePlayerDto): Boolean {
        return invitedPlayers.filter { it -> it.playerId == player.playerId }.size > 0
    }

    /**
     * Stores a copy of the given players, so later changes to the caller's list do not reach the
     * dialog.
     */
    fun assignInvitedPlayers(players: List<InviteablePlayerDto>, maxInviteesAdmittedCount: Int) {
        playersByScope[Scope.invited.scope] = players.toMutableList()
        this.maxInviteesAdmittedCount = maxInviteesAdmittedCount
    }

    /**
     * Creates and stores an empty invited list on first access, so callers never see null.
     */
    private val invitedPlayers: MutableList<InviteablePlayerDto>
        get() = playersByScope[Scope.invited.scope] ?: mutableListOf<InviteablePlayerDto>().let { playersByScope[Scope.invited.scope] = it; it}

    /**
     * Adds only while below the limit; beyond it the call does nothing. The invited entry is
     * replaced by a new list rather than changed in place.
     */
    fun invitePlayer(player: InviteablePlayerDto) {
        isInvited(player)
        if (invitedPlayers.size < maxInviteesAdmittedCount) {
            val invited = invitedPlayers.toMutableList()
            invited.add(player)
            playersByScope[Scope.invited.scope] = invited
        }
    }

    /**
     * Removes every entry with the same `playerId` and stores the result as a new list.
     */
    fun uninvitePlayer(player: InviteablePlayerDto) {
        isInvited(player)
        val filteredInvited = invitedPlayers.filter { it -> it.playerId != player.playerId }.toMutableList()
        playersByScope[Scope.invited.scope] = filteredInvited
    }

    /**
     * Player list of the selected tab, created empty and stored on first access; the
     * adapter-facing source of rows.
     */
    val players: MutableList<InviteablePlayerDto>
        get() = playersByScope[scopeSelectedSegmentIndex] ?: mutableListOf<InviteablePlayerDto>().let { playersByScope[scopeSelectedSegmentIndex] = it; it}

    /**
     * An unset search text is stored as empty, which the loaders treat as no filter.
     */
    private fun savedSearchText(): String {
        return searchStringByScope[scopeSelectedSegmentIndex] ?: "".let {searchStringByScope[scopeSelectedSegmentIndex] = it; it}
    }

    private fun saveSearchText(searchText: String) {
        searchStringByScope[scopeSelectedSegmentIndex] = searchText
    }

    /**
     * Clears the current tab's list and page and redraws, so the next load starts from page 1 with
     * nothing shown.
     */
    private fun removeAllPlayersAndSetCurrPageToOne() {
        playersByScope[scopeSelectedSegmentIndex] = mutableListOf()
        setCurrPageToOne()
        refreshInviteesList()
    }

    private fun setCurrPageToOne() {
        currPageByScope[scopeSelectedSegmentIndex] = 1
    }

    /**
     * Merges a page into the current tab, keeping order and skipping players whose `playerId` is
     * already listed. Example: listed [A, B], received [B, C] gives [A, B, C] and a redraw;
     * received [A] stores an unchanged copy and skips the redraw.
     */
    private fun appendMissingPlayersAndRefresh(playersToBeAdded: List<InviteablePlayerDto>) {
        val localPlayerSet = players.toMutableList()
        val receivedPlayersSetToBeAdded = mutableListOf<InviteablePlayerDto>()

        playersToBeAdded.forEach { playerToBeAdded ->
            var alreadyAdded = false
            for (alreadyPresentPlayer  in localPlayerSet) {
                if (playerToBeAdded.playerId == alreadyPresentPlayer.playerId) {
                    alreadyAdded = true
                    break;
                }
            }
            if (!alreadyAdded) {
                receivedPlayersSetToBeAdded.add(playerToBeAdded)
            }
        }
        localPlayerSet.addAll(receivedPlayersSetToBeAdded)

        playersByScope[scopeSelectedSegmentIndex] = localPlayerSet

        if (receivedPlayersSetToBeAdded.size > 0) {
            refreshInviteesList()
        }
    }

    /**
     * Page number of the selected tab; a missing entry is stored and returned as 1.
     */
    private val currPage: Int
        get() = currPageByScope[scopeSelectedSegmentIndex] ?: 1.let { currPageByScope[scopeSelectedSegmentIndex] = it; it}

    private fun increaseCurrPage() {
        currPageByScope[scopeSelectedSegmentIndex] = currPage+1
    }

    private val currScope: Scope get() = Scope fromInt scopeSelectedSegmentIndex

    private val savedSearchText: String get() = savedSearchText()  //convenience accessor


    /**
     * Fetches one page of inviteable players in a new coroutine on the IO dispatcher. A null or
     * empty alias uses the request without a search term. The completion gets the players only
     * when the HTTP call succeeds and the body's `success` flag is true; any other response, or a
     * thrown exception caught by the handler, calls `failedCompletion`. Both callbacks run off the
     * main thread.
     */
    private fun inviteablePlayers(
        inviterPlayerID: String,
        playersRecentlyInGameOnly: Boolean,
        pageNumber: Int,
        searchAliasFor: String?,
        completion: (receivedPlayers: List<InviteablePlayerDto>) -> Unit,
        failedCompletion: () -> Unit) {

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            failedCompletion()
        }
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = ModCardsServer.playerService.run {

                if (searchAliasFor == null || searchAliasFor.isEmpty()) {
                    invitablePlayers(CurrGame.gameID(), inviterPlayerID, playersRecentlyInGameOnly, pageNumber)
                } else {
                    invitablePlayers(CurrGame.gameID(), inviterPlayerID, playersRecentlyInGameOnly, pageNumber, searchAliasFor)
                }
            }
            if (response.isSuccessful && response.body()?.success == true) {
                completion(response.body()!!.players)
            } else {
                failedCompletion()
            }
        }
    }

    /**
     * Same flow as `inviteablePlayers`, but asks the server for recent opponents, which takes no
     * online-only flag.
     */
    private fun recentOppnents(
        inviterPlayerID: String,
        pageNumber: Int,
        searchAliasFor: String?,
        completion: (receivedPlayers: List<InviteablePlayerDto>) -> Unit,
        failedCompletion: () -> Unit) {

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            failedCompletion()
        }
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = ModCardsServer.playerService.run {

                if (searchAliasFor == null || searchAliasFor.isEmpty()) {
                    recentOpponents(CurrGame.gameID(), inviterPlayerID, pageNumber)
                } else {
                    recentOpponents(CurrGame.gameID(), inviterPlayerID, pageNumber, searchAliasFor)
                }
            }
            if (response.isSuccessful && response.body()?.success == true) {
                completion(response.body()!!.players)
            } else {
                failedCompletion()
            }
        }
    }

    /**
     * The loop walks the list taken when it starts; each `uninvitePlayer` stores a new filtered
     * list instead of changing that one, so the walk is not disturbed and ends with an empty
     * invited list.
     */
    private fun resetAssignedPlayers() {
        invitedPlayers.forEach { invitedPlayer ->
            uninvitePlayer(invitedPlayer)
        }
        refreshGuiLabelsDependingOnAssignedInvitessCount()
        refreshInviteesList()
    }

    /**
     * Switches the tab state first, so the search text, page and players read next belong to the
     * new tab. A tab that already holds players is only redrawn; an empty one loads its first
     * page.
     */
    private fun scopeChanged(pressedButtonID: Int) {
        scopeSelectedSegmentIndex = buttonsIndexes[pressedButtonID]!!
        binding.searchText.setText(savedSearchText)
        refreshCurrPage()
        if (players.isEmpty()) {
            loadFirstPage()
        }
        showSearchBarIfNecessary()
    }
}

/*
 * A dialog fragment that shows a geographic leaderboard: a Google map, three toggle groups
 * (interval, single or score, offline or online) and a ranking list. Once the map is ready, it
 * tries to centre on the device's last known location. After that, every camera idle event or
 * toggle change calls loadGeoLeaderboards, which clears the list and starts a network request on
 * the IO dispatcher, bounded by the visible map region. The response is applied on the main thread
 * to the model field, the list adapter and the overlay label. Only the latest request job is kept,
 * and toggle selections are saved to and restored from Settings as integer codes.
 */
package com.telvezo.android.cards.gui.geoleaderboards

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton
import com.telvezo.android.cards.R
import com.telvezo.android.cards.cardsserverapi.dto.geoleaderboards.LeaderboardPage
import com.telvezo.android.cards.databinding.FragmentGeoLeaderaboardsListBinding
import com.telvezo.android.cards.gui.MyDialogCloseListener
import com.telvezo.android.cards.gui.fragmentutils.FragmentUtils
import com.telvezo.android.cards.startupmanager.modules.ModCardsServer
import com.telvezo.android.cards.startupmanager.modules.ModFirebase
import com.telvezo.android.cards.startupmanager.modules.ModLoginPlayerOnTelvezoServer
import com.telvezo.android.cards.startupmanager.modules.settings.model.Settings
import com.telvezo.android.cards.startupmanager.modules.settings.model.shownGeoLeaderboardsInterval
import com.telvezo.android.cards.startupmanager.modules.settings.model.shownGeoLeaderboardsLeaderboard
import com.telvezo.android.cards.utils.CurrGame
import com.telvezo.android.cards.utils.currMonthLocalizedName
import com.telvezo.android.cards.utils.currYear
import com.telvezo.android.cards.utils.localized
import com.telvezo.android.cards.utils.telvezoLanguageCode
import com.telvezo.android.cards.utils.setDialogSize

import java.text.NumberFormat

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Can run as a dialog or as a navigation destination; the close button and the resize and system
 * UI code branch on whether a dialog exists.
 */
class GeoLeaderaboardsFragment : DialogFragment() {

    /**
     * Notified with the dialog after the base class has handled the dismissal.
     */
    var dialogCloseListener: MyDialogCloseListener? = null

    /**
     * The most recent request job; each new load cancels it before replacing it, and onDestroyView
     * cancels it too.
     */
    private var currExecutingJob:Job? = null
    /**
     * Set only when location permission is granted and a last location is returned; while it is
     * null, the request sends the default coordinates instead.
     */
    private var deviceLocation:Location? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var gMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Gate checked at the top of loadGeoLeaderboards, so camera idle events fired while the map is
     * still being set up start no request; it is cleared once the location lookup finishes or is
     * skipped.
     */
    private var loadLeaderboardsNotEnabledYet = true
    /**
     * Default centre used both for the requester position and, at plus or minus 0.2 degrees, for
     * the bounds when no map is available.
     */
    private val defaulLatitude = 45.075912
    private val defaulLongitude = 7.673721

    /**
     * Inflated in onCreateView and never reset, so every method here must run after onCreateView.
     */
    internal lateinit var _binding: FragmentGeoLeaderaboardsListBinding

    /**
     * isPlayingForThisLeaderboard means the device player's id appears in the rankings;
     * isPresentOnMap additionally means their position lies in the visible map region; ranking and
     * score are null only when the player is not in the rankings.
     */
    internal data class CurrentDevicePlayerInfos(val isPlayingForThisLeaderboard:Boolean, val isPresentOnMap:Boolean, var ranking:Int?, val score:Int?)

    /**
     * Last page applied to the list; it is null after any failed or unsuccessful load.
     */
    internal var model: LeaderboardPage? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCloseListener?.handleDialogClose(dialog)
    }

    /**
     * The dialog ignores back presses and outside touches, so it only closes through the close
     * button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false) // setting false should prevent the dialog from dismissing
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Gives the button a light gray tint for the checked state, so selected toggles stand out.
     */
    private fun configureButton(button: MaterialButton) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(Color.LTGRAY)
        button.backgroundTintList = ColorStateList(states, colors)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentGeoLeaderaboardsListBinding.inflate(inflater, container, false)

        _binding.month.text = currMonthLocalizedName()
        _binding.year.text = currYear()

        _binding.infomessage.clipToOutline = true

        configureButton(_binding.single)
        configureButton(_binding.score)
        configureButton(_binding.year)
        configureButton(_binding.month)
        configureButton(_binding.offline)
        configureButton(_binding.online)
        configureButton(_binding.closeButton)


        // This will be called asynchronously when the map is ready
        mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment

        // Everything that needs the map, including the location client and the first load, happens
        // inside this callback.
        mapFragment!!.getMapAsync { googleMap ->

            gMap = googleMap

            gMap?.uiSettings?.isCompassEnabled = false
            gMap?.uiSettings?.isRotateGesturesEnabled = false
            gMap?.uiSettings?.isZoomControlsEnabled = true

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

            // Each pan or zoom that comes to rest reloads the leaderboard for the new visible
            // region, once the gate flag is cleared.
            gMap?.setOnCameraIdleListener {
                loadGeoLeaderboards()
            }

            if (ContextCompat.checkSelfPermission(
                    this.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // lastLocation can succeed with null when there is no cached fix; in that case the
                // first load uses whatever region the map currently shows.
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        val myLatLng = LatLng(location.latitude, location.longitude)
                        gMap?.isMyLocationEnabled = true
                        deviceLocation = location
                        // For a location at 45.0, 7.6 the box runs from 44.8, 7.4 to 45.2, 7.8,
                        // fitted with 10 pixels of padding.
                        gMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                LatLngBounds(
                                    LatLng(myLatLng.latitude - 0.2, myLatLng.longitude - 0.2),
                                    LatLng(myLatLng.latitude + 0.2, myLatLng.longitude + 0.2)
                                ), 10
                            )
                        )
                        // Cleared just before the animation, so the idle event at the end of the
                        // animation can start the first load.
                        loadLeaderboardsNotEnabledYet = false
                        gMap?.animateCamera(CameraUpdateFactory.newLatLng(myLatLng))
                    } else {
                        loadLeaderboardsNotEnabledYet = false
                        loadGeoLeaderboards()
                    }
                }.addOnFailureListener {
                    // On a failed lookup the first load runs straight away with the current camera
                    // region.
                    loadLeaderboardsNotEnabledYet = false
                    loadGeoLeaderboards()
                }
            } else {
                loadLeaderboardsNotEnabledYet = false
                loadGeoLeaderboards()
            }
        }

        // Dismisses when shown as a dialog; otherwise it pops the navigation back stack from this
        // view.
        _binding.closeButton!!.setOnClickListener {
            if (this.getDialog() != null) {
                this.dismissAllowingStateLoss()
            } else {
                val navController = Navigation.findNavController(_binding.root!!)
                navController.popBackStack()
            }
        }

        // Set the adapter
        if (_binding.list!! is RecyclerView) {
            with(_binding.list!!) {
                layoutManager = LinearLayoutManager(context)
                // Starts empty; every later content change goes through updateList on this
                // adapter.
                adapter = GeoPlayerRankingRecyclerViewAdapter(emptyList())
            }
        }

        // Checked before the listeners exist, which would store a half-checked selection before it is read.
        _binding.gameMode.check(gameModeCheckedID())
        _binding.gameType.check(gameTypeCheckedID())
        _binding.`when`.check(whenCheckedID())

        // Only the newly checked button acts; the uncheck event of the previous button is ignored,
        // so each change loads once and saves the interval setting.
        _binding.`when`.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                loadGeoLeaderboards()
                updateSelectedWhenSettings()
            }
        }

        // Both this group and gameMode feed the single combined leaderboard code in Settings.
        _binding.gameType.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                loadGeoLeaderboards()
                updateSelectedLeaderboardSettings()
            }
        }

        _binding.gameMode.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                loadGeoLeaderboards()
                updateSelectedLeaderboardSettings()
            }
        }


        return _binding.root!!
    }

    /**
     * Size and transparent background apply only when shown as a dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog != null) {
            this.setDialogSize()
            val dialog: Dialog? = getDialog()
            dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()

        if (dialog != null) {
            // Hide the system UI on the dialog window
            FragmentUtils.hideSystemUI(dialog!!.window!!)
        } else {
            // Fallback to activity if not a dialog
            FragmentUtils.hideSystemUI(requireActivity().window)
        }
    }

    /**
     * Cancelling here stops a pending response from being applied to the list after the view is
     * gone.
     */
    override fun onDestroyView() {
        currExecutingJob?.cancel()
        super.onDestroyView()
    }

    // Stored interval: 0 = year, 1 = month
    private fun whenCheckedID(): Int {
        // Any stored value other than 1 selects year.
        when(Settings.shownGeoLeaderboardsInterval) {
            0 -> {
                return _binding.year.id
            }
            1 -> {
                return _binding.month.id
            }
            else ->{
                return _binding.year.id
            }
        }
    }

    // Stored leaderboard: 0 = offline single, 1 = offline score, 2 = online single, 3 = online score
    private fun gameTypeCheckedID(): Int {
        // For the codes 0 to 3, even codes select single and odd codes select score; any other
        // value selects single.
        when(Settings.shownGeoLeaderboardsLeaderboard) {
            0-> {
                return _binding.single.id
            }
            1-> {
                return _binding.score.id
            }
            2-> {
                return _binding.single.id
            }
            3-> {
                return _binding.score.id
            }
            else -> {
                return _binding.single.id
            }
        }
    }

    /**
     * Codes 0 and 1 select offline, 2 and 3 select online, and any other value selects offline.
     */
    private fun gameModeCheckedID(): Int {
        when(Settings.shownGeoLeaderboardsLeaderboard) {
            0-> {
                return _binding.offline.id
            }
            1-> {
                return _binding.offline.id
            }
            2-> {
                return _binding.online.id
            }
            3-> {
                return _binding.online.id
            }
            else -> {
                return _binding.offline.id
            }
        }
    }

    private fun updateSelectedWhenSettings() {
        // Anything other than the year button, including no checked button (-1), is saved as
        // month.
        if(_binding.`when`.checkedButtonId == R.id.year) {
            Settings.shownGeoLeaderboardsInterval = 0
        }
        else {
            Settings.shownGeoLeaderboardsInterval = 1
        }
    }

    /**
     * Rebuilds the code from the two groups: offline plus single gives 0, offline plus score 1,
     * online plus single 2, online plus score 3. Score means single is not checked.
     */
    private fun updateSelectedLeaderboardSettings() {
        if(_binding.offline.isChecked) {
            if(_binding.single.isChecked) {
                Settings.shownGeoLeaderboardsLeaderboard = 0
            }
            else {
                Settings.shownGeoLeaderboardsLeaderboard = 1
            }
        }
        else {
            if(_binding.single.isChecked) {
                Settings.shownGeoLeaderboardsLeaderboard = 2
            }
            else {
                Settings.shownGeoLeaderboardsLeaderboard = 3
            }
        }
    }

    /**
     * Shows the progress bar and loading text and empties the list at once, then hands the request
     * to a coroutine.
     */
    private fun loadGeoLeaderboards() {

        if(loadLeaderboardsNotEnabledYet) return

        _binding.progressBar.visibility = View.VISIBLE
        _binding.loadingLabel.text = localized(R.string.loading_leaderboards)

        (_binding.list!!.adapter as GeoPlayerRankingRecyclerViewAdapter).updateList(emptyList())

        // When the map is not ready, the bounds are 44.875912 to 45.275912 latitude and 7.473721
        // to 7.873721 longitude.
        val latLngBounds = gMap?.projection?.visibleRegion?.latLngBounds ?: LatLngBounds(
            LatLng(defaulLatitude - 0.2, defaulLongitude - 0.2),
            LatLng(defaulLatitude + 0.2, defaulLongitude + 0.2)
        )
        // Main.immediate runs this at once when already on the main thread, so the previous job is
        // cancelled before the new one is stored; the scope is created per call and is not tied to
        // the fragment lifecycle.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            currExecutingJob?.cancel()

            currExecutingJob = cancellableLoadGeoLeaderboards(latLngBounds)
        }
    }

    /**
     * Returns the launched job without waiting for it; the caller stores it so a later load or
     * onDestroyView can cancel it.
     */
    private suspend fun cancellableLoadGeoLeaderboards(mapBounds:LatLngBounds): Job {

        // Receives exceptions thrown by the request itself. It runs on a background thread, so the
        // UI reset is posted to the main looper and the label shows the network message.
        val exceptionHandler = CoroutineExceptionHandler { _, error ->

            val mainHandler = Handler(Looper.getMainLooper())

            val myRunnable = Runnable {

                val adapter = (_binding.list!!.adapter as GeoPlayerRankingRecyclerViewAdapter)

                _binding.progressBar.visibility = View.GONE

                adapter.updateList(emptyList())

                model = null

                refreshOverlayedResultTitle(null, true)
            }

            mainHandler.post(myRunnable)
        }

        return CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            // Toggle states are sent as "true" or "false" strings, and the region as the southwest
            // and northeast corners of the bounds.
            val response = ModCardsServer.geoLeaderboardService.loadGeoLeaderboards(
                    gameid = CurrGame.gameID(),
                    languagecode = telvezoLanguageCode(),
                    requesterplayerid = ModLoginPlayerOnTelvezoServer.playerID,
                    requesterplayervendorid = ModFirebase.identifierForVendor,
                    requesterplayerlatitude = (deviceLocation?.latitude ?: defaulLatitude).toString(),
                    requesterplayerlongitude = (deviceLocation?.longitude ?: defaulLongitude).toString(),
                    curryearelsecurrmonth = (_binding.`when`.checkedButtonId == R.id.year).toString(),
                    singleelsescore = (_binding.gameType.checkedButtonId == R.id.single).toString(),
                    offlineelseonline = (_binding.gameMode.checkedButtonId == R.id.offline).toString(),
                    minlatitude = mapBounds.southwest.latitude.toString(),
                    maxlatitude = mapBounds.northeast.latitude.toString(),
                    minlongitude = mapBounds.southwest.longitude.toString(),
                    maxlongitude = mapBounds.northeast.longitude.toString())

            // Skips the UI update when the job was cancelled while waiting for the response.
            if (isActive) {

                withContext(Dispatchers.Main) {

                    val adapter = (_binding.list!!.adapter as GeoPlayerRankingRecyclerViewAdapter)

                    try {

                        if (response.isSuccessful) {

                            val result = response.body()

                            // A parsed body whose success flag is not true is treated like an HTTP
                            // failure.
                            if (result?.success == true) {
                                model = result.leaderboardPage

                                // Computed on the full page before any removal; when
                                // isPresentOnMap is false (the player is absent or outside the
                                // visible region), the page is passed through
                                // modelWithoutThisDevicePlayer before listing.
                                val infos = currentDevicePlayerInfos(model!!, ModLoginPlayerOnTelvezoServer.playerID)
                                if(infos.isPresentOnMap == false)
                                    model = model!!.modelWithoutThisDevicePlayer(ModLoginPlayerOnTelvezoServer.playerID)

                                adapter.updateList(model!!.rankings)

                                refreshOverlayedResultTitle(infos, false)

                            } else {
                                // Clears the list; the label then shows no players and not
                                // playing, not the network message.
                                model = null
                                adapter.updateList(emptyList())
                                refreshOverlayedResultTitle(null, false)
                            }

                        } else {
                            model = null
                            adapter.updateList(emptyList())
                            refreshOverlayedResultTitle(null, false)
                        }
                    }
                    catch(error:Throwable) {
                        // Errors thrown while applying the result are logged and shown as an empty
                        // result.
                        Log.e("errore", "${error}")
                        model = null
                        adapter.updateList(emptyList())
                        refreshOverlayedResultTitle(null, false)
                    }

                    // Reached on every path through this block, so the progress bar is always
                    // hidden after a response.
                    _binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Finds the first ranking with this player id and tests its coordinates against the current
     * visible region. When the map is null, the test is not true, so the player counts as not
     * present. For example, a match at index 3 outside the region gives (true, false, rank,
     * score).
     */
    internal fun currentDevicePlayerInfos(model: LeaderboardPage, thisDevicePlayerID:String):CurrentDevicePlayerInfos {
        val idx = model!!.rankings.indexOfFirst { it.player.id == thisDevicePlayerID }
        if(idx > -1) {
            val playerLatLng = LatLng(model.rankings[idx].player.latitude, model.rankings[idx].player.longitude)
            if(gMap?.projection?.visibleRegion?.latLngBounds?.contains(playerLatLng) == true) {
                return CurrentDevicePlayerInfos(true, true, model!!.rankings[idx].ranking.rank, model!!.rankings[idx].ranking.score)
            }
            else
                return CurrentDevicePlayerInfos(true, false, model!!.rankings[idx].ranking.rank, model!!.rankings[idx].ranking.score)
        }
        else
            return CurrentDevicePlayerInfos(false, false, null, null)
    }

    /**
     * Builds the extra line about the device player; ranking and score are asserted non-null,
     * which holds whenever isPlayingForThisLeaderboard is true.
     */
    private fun addYourAreNotThereOrYourRankingIfNecessary(infos:CurrentDevicePlayerInfos, format: NumberFormat): String {
        if(infos.isPlayingForThisLeaderboard == true) {
            val ranking = format.format(infos.ranking!!)
            val score = format.format(infos.score!!)
            if(infos.isPresentOnMap == true) {
                return "\n" + localized(R.string.youRankPosition, "${ranking}", "${score}")
            }
            else {
                return "\n" + localized(R.string.youRankPositionIfYouWhereThere, "${ranking}", "${score}")
            }
        }
        else {
            return "\n" + localized(R.string.youAreNotPlayingForThisLeaderabord)
        }
    }

    /**
     * With both a model and player info, the label becomes the page title, a blank line, a
     * player-count line, the device player line and a trailing newline; otherwise, it shows either
     * the network message or the no-players text.
     */
    private fun refreshOverlayedResultTitle(inCdPlayerInfos:CurrentDevicePlayerInfos? = null, networkExceptionOccurred:Boolean = false) {

        val format = NumberFormat.getInstance()

        if(model != null && inCdPlayerInfos != null) {

            var title = model!!.title + "\n\n"

            // With zero players, the choice depends only on whether the device player is in the
            // rankings.
            if(model!!.allPlayersCount == 0) {
                if(inCdPlayerInfos.isPlayingForThisLeaderboard)
                    title += localized(R.string.noPlayersPresent)
                else
                    title += localized(R.string.noPlayersInThisArea)
            }
            else if(model!!.allPlayersCount == 1) {
                // The non-short-circuit and picks the present wording only when the player is
                // ranked but outside the region, e.g. a count of 1 with the player ranked but off
                // the map gives onePlayerPresent.
                if(inCdPlayerInfos.isPlayingForThisLeaderboard and !inCdPlayerInfos.isPresentOnMap)
                    title += localized(R.string.onePlayerPresent)
                else
                    title += localized(R.string.onePlayerInThisArea)
            }
            else {
                // Counts above one are formatted with the default locale's grouping, e.g. 1234 may
                // read 1,234.
                val formattedAmount = format.format(model!!.allPlayersCount)
                if(inCdPlayerInfos.isPlayingForThisLeaderboard and !inCdPlayerInfos.isPresentOnMap)
                    title += localized(R.string.playersPresent, "${formattedAmount}")
                else
                    title += localized(R.string.playersInThisArea, "${formattedAmount}")
            }

            title += addYourAreNotThereOrYourRankingIfNecessary(inCdPlayerInfos, format)

            title += "\n"

            _binding.loadingLabel.text = title
        }
        else {

            // True only when called from the coroutine exception handler.
            if(networkExceptionOccurred)
                _binding.loadingLabel.text = localized(R.string.NetworkIsNotReacheableMessage)
            else {
                var title = localized(R.string.noPlayersInThisArea) + "\n" + localized(R.string.youAreNotPlayingForThisLeaderabord)
                _binding.loadingLabel.text = title
            }
        }
    }
}

/*
 * Runs the location step of a report: a map, an address search field with suggested addresses, a
 * my-location button, a map-type toggle and a next button. Taps, typing and camera moves become
 * actions dispatched to a ReportViewModel scoped to the activity. The view model sends back a pair
 * of location and UI state through LiveData, and render redraws the screen from that pair. onStart
 * connects observers, listeners and the search stream, and onStop disconnects them. The map is
 * built only when the first location arrives, and its camera listeners are attached in onMapReady
 * and reattached on each later onStart.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.location.Geo
import com.obmenix.base.location.SimpleLocation
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.cameraAt
import com.obmenix.base.util.synchronize
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.actions.Report.CameraChange
import com.obmenix.ma.android.actions.Report.CameraMoving
import com.obmenix.ma.android.actions.Report.ChangeVisibilityMode
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.PlaceFetch
import com.obmenix.ma.android.actions.Report.PlaceSearch
import com.obmenix.ma.android.actions.Report.ToggleMapType
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.views.EditTextWithBackDetect

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LocationStep : Fragment(), OnMapAndViewReadyListener.Callback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var placeProvider: PlaceProvider

    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until onMapReady gives a map, so every use of it is null-safe.
     */
    var map: GoogleMap? = null

    private var queryObserver: Disposable? = null
    private var buttonDisposable: Disposable? = null
    /**
     * currentState is the latest rendered location state; previousState is written at the end of
     * render and read by isFirstLocation and onCameraIdle as the state before.
     */
    private var currentState: LocationState = LocationState()
    private var previousState: LocationState = LocationState()
    /**
     * The current and previous UI states are compared in render, so visibility changes run only
     * when the UI state differs from the last one.
     */
    private var currentUIState: UiState = UiState()
    private var previousUIState: UiState = UiState()

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Holds the reason from the latest onCameraMoveStarted so onCameraIdle can tell how that move
     * began; it holds 0 until the first move starts.
     */
    private var moveCameraReason:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onStart reads viewModelFactory, and it needs an
        // attached activity because activity!! throws otherwise.
        application().networkComponent.reportActivityComponent(ReportActivityModule(activity!!)).reportStepperComponent().inject(this)
    }

    fun application() = context!!.applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_location_step, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Obtained through the activity, so every fragment of that activity that uses the same
        // factory gets this same view model and its state.
        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory)[ReportViewModel::class.java]
        // onStart can run more than once on the same view, so old observers are removed first;
        // otherwise each restart would add another observer and render would run twice per update.
        reportViewModel.locationStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        // On a restart the map already exists and gets back the listeners that onStop cleared; on
        // the first start map is still null and onMapReady attaches them instead.
        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveStartedListener(this)

        reportViewModel.locationStateLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    it?.let {
                        render(it.first, it.second)
                    }
                })

        reportViewModel.busyStateLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    it?.let {
                        // The busy value works as a count: above zero shows the spinner and hides
                        // the clear button; zero or less hides the spinner and brings the clear
                        // button back only when the field holds text.
                        if (it > 0) {
                            requireView().findViewById<ProgressBar>(R.id.locationProgressBar).visibility = View.VISIBLE
                            hideTextCancel()
                        } else {
                            requireView().findViewById<ProgressBar>(R.id.locationProgressBar).visibility = View.GONE
                            if (requireView().findViewById<EditTextWithBackDetect>(R.id.report_stepper_address).text?.isNotEmpty() == true) {
                                showTextCancel()
                            }
                        }
                    }
                })

        // Searches for places once typing pauses, unless the text is the current address or a search is pending
        queryObserver = RxTextView.textChanges(requireView().findViewById<EditTextWithBackDetect>(R.id.report_stepper_address))
                .doOnNext { value ->
                    if (value.isBlank()) hideTextCancel() else showTextCancel()
                }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != reportAddress && !searchPending }
                .subscribe { reportViewModel.dispatch(PlaceSearch(it, mapBounds() ?: return@subscribe)) }

        // Focusing the field asks the view model for low-visibility mode, and the action button
        // beside it asks to leave that mode; render then applies the result.
        requireView().findViewById<EditTextWithBackDetect>(R.id.report_stepper_address).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                reportViewModel.dispatch(ChangeVisibilityMode(true))
            }
        }
        requireView().findViewById<ImageButton>(R.id.report_stepper_address_action).setOnClickListener {
            reportViewModel.dispatch(ChangeVisibilityMode(false))
        }

        requireView().findViewById<ImageButton>(R.id.useMyLocationButton).setOnClickListener {
            useMyLocation()
        }

        requireView().findViewById<ImageButton>(R.id.searchLocationCancel).setOnClickListener {
            resetLocationSearch()
        }

        requireView().findViewById<ImageButton>(R.id.changeMapType).setOnClickListener {
            reportViewModel.dispatch(ToggleMapType)
        }
    }

    private fun hideTextCancel() {
        requireView().findViewById<ImageButton>(R.id.searchLocationCancel).visibility = View.INVISIBLE
    }

    private fun showTextCancel() {
        requireView().findViewById<ImageButton>(R.id.searchLocationCancel).visibility = View.VISIBLE
    }

    /**
     * These getters read currentState on each call, so the filter in the search stream checks the
     * state from the most recent render, not the state at subscription time.
     */
    private val reportAddress get() = currentState.reportAddress
    private val searchPending get() = currentState.addressSearchPending
    /**
     * The location is requested only when permission is already granted. Otherwise the guard asks
     * for it with PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, and onRequestPermissionsResult
     * retries here.
     */
    fun useMyLocation() {
        if (PermissionGuard.locationGuard(
                        R.string.location_permissions_rationale,
                        RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION,
                        this).permitted(requireView().findViewById(R.id.stepperMapBackground))) {
            reportViewModel.dispatch(UseCurrentLocation())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // A grant for that request runs useMyLocation again. Any other code goes to the
            // default handling.
            RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION -> if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                useMyLocation()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStop() {
        super.onStop()
        // The next button's plain click listener is removed here; its throttled click subscription
        // is disposed two lines below.
        requireView().findViewById<View>(R.id.locationNextButton).setOnClickListener(null)
        map?.setOnCameraIdleListener(null)
        map?.setOnCameraMoveStartedListener(null)
        // Ends the search stream; onStart builds a new one, so typing while stopped sends no
        // searches.
        queryObserver?.dispose()
        buttonDisposable?.dispose()
    }

    /**
     * Ready requires all three: normal visibility mode, a ready step state and a known location.
     */
    private val stepIsReady: Boolean get() = !currentUIState.lowVisibility && currentState.stepState.isReady() && currentState.location != null

    /**
     * Returns null until the map exists; the search subscriber then returns without dispatching,
     * so text typed before the map is ready is not searched.
     */
    private fun mapBounds() = map?.let { Geo.bounds(it.projection.visibleRegion.latLngBounds) }

    private fun render(locationState: LocationState, uiState: UiState) {
        currentState = locationState
        previousUIState = currentUIState
        currentUIState = uiState

        // Compares against the location of the previous render, so the map is set up when the
        // first location shows up, centred on it at the state's zoom.
        if (locationState.isFirstLocation(previousState.location)) {
            mapHelper.initMap(this, this, com.obmenix.memphis311.app.R.id.stepperMapBackground, locationState.location!!.let { getMapOptions(it.latLng, locationState.zoom) })
        }
        checkAttribution(locationState.attribution)

        // This value only decides how the button looks; the click handler reads stepIsReady again
        // at click time, because the state may have changed since this render.
        val stepReady = stepIsReady

        renderNextButton(
                stepReady,
                requireView().findViewById(R.id.locationNextButton),
                locationState.zoom
        ) {
            if (stepIsReady) {
                // Confirming needs zoom 18 or more; at zoom 15, for example, a click dispatches
                // CameraChange to the same location at zoom 18 instead, and the button text shows
                // the zoom warning.
                if (locationState.zoom >= 18) {
                    reportViewModel.dispatch(ConfirmStep(ReportState.Step.Location))
                } else {
                    locationState.location?.let {
                        reportViewModel.dispatch(CameraChange(it, 18f))
                    }
                }
            }
        }

        locationState.location?.latLng?.let {
            renderMap(locationState, it)
        }

        // While suggestions are listed, all map gestures are turned off so the map cannot move
        // under the list.
        if (locationState.addressCandidate.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.candidateAddresses).visibility = View.GONE
            map?.uiSettings?.setAllGesturesEnabled(true)
        } else {
            requireView().findViewById<LinearLayout>(R.id.candidateAddresses).visibility = View.VISIBLE
            map?.uiSettings?.setAllGesturesEnabled(false)
        }

        // Rows are rebuilt from scratch on every render, so the list always matches the current
        // suggestions.
        requireView().findViewById<LinearLayout>(R.id.candidateAddresses).removeAllViews()
        locationState.addressCandidate.forEach {
            val candidateView = LayoutInflater.from(context).inflate(
                R.layout.candidate_address_row,
                requireView().findViewById<LinearLayout>(R.id.candidateAddresses), false)
            val address = SimpleLocation.fromPlaceSuggestion(it).address
            // The listener ignores its view argument, so it inside refers to the suggestion of
            // this row.
            candidateView.setOnClickListener {_ ->
                reportViewModel.dispatch(PlaceFetch(it.id!!)) }
            candidateView.findViewById<TextView>(R.id.addressName).text = address
            requireView().findViewById<LinearLayout>(R.id.candidateAddresses).addView(candidateView)
        }
        // Both UI states start as UiState(), so a first render that carries a default UI state
        // changes no visibility here.
        if (currentUIState != previousUIState) {
            when (currentUIState.lowVisibility) {
                true -> {
                    requireView().findViewById<ImageButton>(R.id.useMyLocationButton).visibility = View.GONE
                    requireView().findViewById<ImageButton>(R.id.changeMapType).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.locationProgressBarWrapper).visibility = View.VISIBLE
                    showSearchBack()
                }
                false -> {
                    requireView().findViewById<ImageButton>(R.id.useMyLocationButton).visibility = View.VISIBLE
                    requireView().findViewById<ImageButton>(R.id.changeMapType).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.locationProgressBarWrapper).visibility = View.GONE
                    resetSearchField()
                }
            }
        }

        // Written last, so every check above has compared against the state of the render before.
        previousState = locationState
    }

    private fun renderMap(locationState: LocationState, latLng:LatLng) {
        // The map itself is created once, in render, on the first location.
        map?.also {
            // The camera moves only when the state is stable and the camera is not already at this
            // target and zoom; the move takes 1200 ms when cameraAt with the position alone is
            // true, and 1 ms otherwise.
            if (locationState.isStable && !it.cameraAt(latLng, locationState.zoom)) {
                val duration = if (it.cameraAt(latLng)) 1200 else 1
                it.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, locationState.zoom),
                    duration, null)
            }
            // configureMap changes nothing when the type already matches, so a render repeated
            // with the same style does not touch the map or the icon.
            when(locationState.mapType) {
                LocationState.MapStyle.Default -> configureMap(it, GoogleMap.MAP_TYPE_NORMAL, R.drawable.ic_layers_black_24dp)
                LocationState.MapStyle.Satellite -> configureMap(it, GoogleMap.MAP_TYPE_HYBRID, R.drawable.ic_map_black_24dp)
            }
        }
    }

    private fun resetSearchField() {
        showDefaultSearchIcon()
        // Empties the field and removes focus, so the focus listener fires again only on a new
        // tap.
        requireView().findViewById<EditTextWithBackDetect>(R.id.report_stepper_address).synchronize("")
        requireView().findViewById<EditTextWithBackDetect>(R.id.report_stepper_address).clearFocus()
    }

    private fun checkAttribution(attribution: String?) {
        // An empty or null attribution leaves the label as it is, so a label shown earlier stays
        // visible.
        if (!attribution.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.report_attribution).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.report_attribution).text = getString(R.string.powered_by, attribution)
        }
    }

    private fun configureMap(googleMap: GoogleMap, mapType: Int, iconId: Int) {
        // The icon is swapped only with the type: the normal map shows the layers icon, the hybrid
        // map shows the map icon.
        if (googleMap.mapType != mapType) {
            googleMap.mapType = mapType
            (requireView().findViewById<ImageButton>(R.id.changeMapType)).setImageDrawable(
                    ContextCompat.getDrawable(activity!!, iconId))
        }
    }

    private fun renderNextButton(isReady: Boolean, button: Button, zoom:Float, onClick: (View) -> Unit) {
        // Each render makes a new throttled subscription, so the old one is disposed first;
        // otherwise one click would run several handlers.
        buttonDisposable?.dispose()
        buttonDisposable = button.throttle { onClick(button) }

        if (isReady) {
            button.visibility = View.VISIBLE
            button.setBackgroundResource(R.drawable.report_stepper_next_button_bg)
            button.setTextColor(ContextCompat.getColor(activity!!, R.color.scf_next_step_text_ready))
        } else {
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            button.visibility = View.INVISIBLE
        }
        // The text is set even while the button is hidden: below zoom 18 (say 17.5) it is the zoom
        // warning, at 18 or more it is the confirm label.
        button.text = if (zoom < 18) getString(R.string.report_stepper_zoom_warning) else getString(R.string.report_stepper_confirm_location)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map leaves map null and dispatches nothing, so MapReady is sent only for a real
        // map.
        map = googleMap
        googleMap?.let {
            it.setOnCameraIdleListener(this)
            it.setOnCameraMoveStartedListener(this)
            reportViewModel.dispatch(MapReady())
        }
    }

    override fun onCameraIdle() {
        // Camera moves started by the app itself are not reported back
        if (moveCameraReason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            map?.cameraPosition?.let {position ->
                val currentPosition = previousState.location?.latLng
                // Compared with the last rendered location, so a camera that settles on that point
                // dispatches nothing; after a drag that ends elsewhere, the new target and zoom
                // are dispatched.
                if (currentPosition != position.target) {
                    reportViewModel.dispatch(CameraChange(Geo.Point(position.target.latitude, position.target.longitude), position.zoom))
                }
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Stored for onCameraIdle; moves of any other reason also tell the view model at once that
        // the camera is moving.
        moveCameraReason = reason
        if (moveCameraReason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
            reportViewModel.dispatch(CameraMoving)
        }
    }

    /**
     * Starts from the options MapOptionsFactory builds for this position and zoom, then turns
     * scroll and zoom gestures on and the zoom controls off.
     */
    private fun getMapOptions(latLng: LatLng, zoom: Float): GoogleMapOptions {
        return MapOptionsFactory.getPreviousOptions(latLng, zoom).apply {
            scrollGesturesEnabled(true)
            zoomGesturesEnabled(true)
            zoomControlsEnabled(false)
        }
    }

    /**
     * The search icon goes with normal mode (set by resetSearchField), the back arrow with
     * low-visibility mode.
     */
    private fun showDefaultSearchIcon() = requireView().findViewById<ImageButton>(R.id.report_stepper_address_action)
        .setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_search_action))

    private fun showSearchBack() = requireView().findViewById<ImageButton>(R.id.report_stepper_address_action)
            .setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_arrow_back_black_24dp))

    /**
     * Unlike resetSearchField, this keeps focus and the current mode and only empties the field
     * and hides the clear button.
     */
    private fun resetLocationSearch() {
        hideTextCancel()
        requireView().findViewById<EditTextWithBackDetect>(R.id.report_stepper_address).synchronize("")
    }
}

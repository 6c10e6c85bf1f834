/*
 * Shows the feed's issues as map markers, moves the camera to follow the shared view-model state,
 * and reports camera and marker events back to that view model. Arguments or saved state are read
 * in onCreate, and map setup starts in onViewCreated. onMapReady stores the map, attaches this
 * fragment as its listener and dispatches MapReady. renderMap, fed by the LiveData observed from
 * onStart, does nothing until the map is stored. Two maps link issue ids and marker ids in both
 * directions, and the selected issue's marker is kept across redraws.
 */
package com.obmenix.base.issues

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.R
import com.obmenix.base.actions.feed.CameraIdle
import com.obmenix.base.actions.feed.LocationUpdated
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.location.Place
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.isVeryCloseTo
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.ma.android.actions.MapReady
import javax.inject.Inject

class IssuesMapFrag : Fragment(), GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, OnMapAndViewReadyListener.Callback,
    GoogleMap.OnMapClickListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener, HasAnalyticsName {

    private var mMap: GoogleMap? = null

    private var markerSelected: Marker? = null
    /**
     * Keys are marker ids and values are issue ids. issueMarkers below is the reverse, and
     * cacheMarker fills both together so lookups in either direction agree.
     */
    private val markerIssues: MutableMap<String, Int> = HashMap()
    private val issueMarkers: MutableMap<Int, Marker> = HashMap()

    /**
     * Camera to restore, from arguments or saved state; it is read only when mapOptions is built.
     */
    private var previousCamPosition: CameraPosition? = null

    /**
     * -1 means no issue is selected; the saved state uses the same default.
     */
    private var issueId = -1
    /**
     * Last reason from onCameraMoveStarted, read in onCameraIdle to tell user gestures from
     * programmatic moves.
     */
    private var moveCameraReason = 0
    /**
     * Last rendered state; its issueList is compared by equality to skip redrawing markers. It is
     * reset in onDestroyView so a new view redraws everything.
     */
    private var previousState = IssueListMachine.IssueListState()
    /**
     * Passed to every camera animation; it does nothing whether the animation finishes or is
     * cancelled.
     */
    private var mapAnimationCallback: GoogleMap.CancelableCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() {
        }

        override fun onCancel() {
        }
    }

    private lateinit var feedViewModel: FeedViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var placeProvider: PlaceProvider

    @Inject
    lateinit var mapHelper: MapHelper

    @Inject
    lateinit var snackbarUtil: SnackbarUtil

    @Inject
    lateinit var statusColor: StatusColor

    /**
     * Builds new options on each read. With no saved camera, it centres at zoom 4 on the place's
     * coordinates after replaceNullIsland, which falls back to US_CENTER_LATLNG.
     */
    private val mapOptions: GoogleMapOptions
        get() {
            val placeLatLng = place.placeLatLng
            val lng = placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)
            val position = previousCamPosition
                    ?: CameraPosition.fromLatLngZoom(lng, 4.0f)
            val options = MapOptionsFactory.getStandardOptions()
            options.camera(position)
            options.scrollGesturesEnabled(true)
            options.zoomGesturesEnabled(true)
            options.zoomControlsEnabled(true)
            return options
        }

    val place: Place
        get() = placeProvider.issuesPlace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context must implement IssuesFragmentProviderComponent or the cast
        // throws. Injection must finish before any @Inject field is used.
        requireActivity().applicationContext
                .let { it as IssuesFragmentProviderComponent }
                .provideFeedFragComponent(requireActivity())
                .inject(this)

        // A first creation reads the fragment arguments; a recreation reads the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            extractArgs()
        } else {
            extractState(savedInstanceState)
        }
    }

    private fun extractState(savedInstanceState: Bundle) {
        previousCamPosition = savedInstanceState.getParcelable(STATE_PREVIOUS_CAMERA_POSITION)
        issueId = savedInstanceState.getInt(STATE_ISSUE_ID, -1)
        setSelectedMarker(issueId)
    }

    override fun getCanonicalStringName(): String
        = "IssueMap"

    override fun onStart() {
        super.onStart()
        // Scoped to the parent fragment, so this fragment gets the instance owned by its parent
        // rather than its own.
        feedViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
                .get(FeedViewModel::class.java)

        // Removing first keeps a single observer when onStart runs again for the same view
        // lifecycle.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(viewLifecycleOwner,
                Observer { state -> state?.let { renderMap(it) } })
    }

    private fun renderMap(state: IssueListMachine.IssueListState) {
        if (mMap != null) {
            // Markers are rebuilt only when the list differs by equals, not on every state.
            if (state.issueList != previousState.issueList) {
                clearMarkers()
                showMarkersFromList(state.issueList)
            }
            mMap?.let map@{
                // Target bounds take priority. If the visible region is not very close to them,
                // the camera moves to fit them and return@map skips the centre check. Only this
                // lambda is left, so attribution and previousState are still updated.
                state.latLngBounds?.let { bounds ->
                    val mapBounds = it.projection.visibleRegion.latLngBounds
                    if (!mapBounds.isVeryCloseTo(bounds)) {
                        updateMapCamera(bounds, state.issueList.size)
                        return@map
                    }
                }
                val cameraPos = it.cameraPosition.target
                if (!cameraPos.isVeryCloseTo(state.latlng)) {
                    updateMapCamera(state.latlng)
                }
            }
            // Attribution comes from the place provider, not from the rendered state.
            renderAttribution(placeProvider.issuesPlace.attribution)
            previousState = state
        }
    }

    private fun renderAttribution(attribution: String) {
        // A blank attribution hides the label instead of showing empty text.
        if (attribution.isBlank()) {
            requireView().findViewById<TextView>(R.id.issues_place_attribution)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.issues_place_attribution)?.visibility = View.VISIBLE
            // fromHtml turns the attribution markup into styled text.
            requireView().findViewById<TextView>(R.id.issues_place_attribution)?.text = Html.fromHtml(attribution)
        }
    }

    override fun onCameraIdle() {
        // Only user gestures clear the selection, so the animations this fragment starts keep the
        // info window open.
        if (moveCameraReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            resetMarkerSelection()
        }
        // Sent on every idle with the move reason, centre and visible bounds. This listener is
        // attached only in onMapReady, just before mMap is assigned.
        feedViewModel.dispatch(
            CameraIdle(
                moveCameraReason,
                mMap!!.cameraPosition.target,
                mMap!!.projection.visibleRegion.latLngBounds
            )
        )
    }

    override fun onCameraMoveStarted(reason: Int) {
        moveCameraReason = reason
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_issuelist_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intializeMap()
    }

    override fun onPause() {
        // Drops the listeners held by the helper while the fragment is paused.
        mapHelper.unregisterListeners()
        super.onPause()
    }

    private fun intializeMap() {
        // The fragment is passed twice, the second time as the OnMapAndViewReadyListener.Callback
        // it implements.
        mapHelper.initMap(this, this, R.id.maplist_container, mapOptions)
        requireView().findViewById<FrameLayout>(R.id.maplist_container).visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera is saved only when a map exists; otherwise a recreation falls back to the
        // place-based camera.
        mMap?.run { outState.putParcelable(STATE_PREVIOUS_CAMERA_POSITION, cameraPosition) }
        outState.putInt(STATE_ISSUE_ID, issueId)
    }

    private fun extractArgs() {
        if (arguments != null) {
            // Argument keys are "cam_position" and "issue_id".
            previousCamPosition = requireArguments().getParcelable("cam_position")
            issueId = requireArguments().getInt("issue_id", -1)
            setSelectedMarker(issueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // markerSelected is cleared first, so the recaching step in clearMarkers adds nothing and
        // both lookup maps end empty.
        markerSelected = null
        clearMarkers()
        mMap = null
        previousState = IssueListMachine.IssueListState()
    }

    private fun clearMarkers() {
        // Every marker is removed from the map except the selected issue's. The maps are emptied,
        // and markerSelected is cached again under issueId. For example, with issue 7 selected,
        // its marker and info window survive a list change, and addMarkerToMap later skips id 7.
        for ((key, value) in issueMarkers) {
            if (key != issueId) {
                value.remove()
            }
        }
        issueMarkers.clear()
        markerIssues.clear()
        cacheMarker(issueId, markerSelected)
    }

    private fun updateMapCamera(issueBounds: LatLngBounds, count: Int) {
        val mapBounds = mMap!!.projection.visibleRegion.latLngBounds
        val cameraUpdate: CameraUpdate? =
            if (count == 0) {
                if (!mapBounds.contains(place.placeLatLng)) {
                    CameraUpdateFactory.newLatLngZoom(
                        place.placeLatLng,
                        ZOOM
                    )
                } else null
            } else {
                // With issues, the camera fits their bounds with padding only when useIssueBounds
                // agrees.
                if (useIssueBounds(issueBounds, mapBounds, count)) {
                    CameraUpdateFactory
                        .newLatLngBounds(issueBounds,
                            resources.getInteger(R.integer.map_padding_px))
                } else null
            }
        attemptCameraUpdate(cameraUpdate)
    }

    private fun updateMapCamera(latLng: LatLng) {
        attemptCameraUpdate(CameraUpdateFactory.newLatLng(latLng))
    }

    private fun attemptCameraUpdate(cameraUpdate: CameraUpdate?) {
        try {
            if (cameraUpdate != null) {
                // The animation lasts 1200 ms. A null update means no move.
                mMap!!
                    .animateCamera(cameraUpdate, 1200,
                        mapAnimationCallback)
            }
        } catch (e: RuntimeException) {
            snackbarUtil.showSnackbar(R.string.failed_map_load, Snackbar.LENGTH_INDEFINITE)
        }
    }

    private fun useIssueBounds(
        issueBounds: LatLngBounds?,
        mapBounds: LatLngBounds,
        count: Int
    ): Boolean {
        // Moves when the issue bounds are not fully visible, or when there are at least
        // ISSUE_THRESHOLD issues in a small part of the view. Example: a 10x10 degree view has
        // area 100, and 3x4 degree issue bounds give 12, a ratio of 0.12, below 0.15. Six issues
        // zoom in, four do not.
        return if (issueBounds == null) false else (!isWithin(issueBounds, mapBounds)
                || count >= ISSUE_THRESHOLD && isFractionOf(issueBounds, mapBounds))
    }

    // Check if one bounds region is within another bounds
    private fun isWithin(first: LatLngBounds, second: LatLngBounds): Boolean {
        return second.contains(first.northeast) && second.contains(first.southwest)
    }

    private fun area(bounds: LatLngBounds): Double {
        // Plain product of latitude and longitude spans in degrees; it is only used as a ratio.
        val height = bounds.northeast.latitude - bounds.southwest.latitude
        val width = bounds.northeast.longitude - bounds.southwest.longitude
        return height * width
    }

    private fun isFractionOf(
        first: LatLngBounds,
        second: LatLngBounds
    ): Boolean {
        // A zero-area second bounds gives Infinity or NaN, and both fail the comparison, so the
        // result is false.
        return area(first) / area(second) < CLUSTER_RATIO
    }

    private fun showMarkersFromList(issueList: List<Issue>) {
        if (issueList.isNotEmpty()) {
            for (issue in issueList) {
                addMarkerToMap(issue)
            }
        }
    }

    private fun addMarkerToMap(i: Issue) {
        // Skips ids already cached, such as the kept selected marker, so no duplicate marker is
        // drawn.
        if (issueMarkers.containsKey(i.id)) return
        val markerOptions = MarkerOptions()
        markerOptions.position(i.latLng())
        markerOptions.title(i.summary)
        markerOptions.icon(statusColor.getPinByStatus(i.status))
        // No marker is created or cached while the map is null.
        mMap?.addMarker(markerOptions)?.let { marker ->
            if (issueId == i.id) {
                markerSelected = marker
                marker.showInfoWindow()
            }
            cacheMarker(i.id, marker)
        }
    }

    private fun cacheMarker(id: Int, marker: Marker?) {
        if (marker != null) {
            issueMarkers[id] = marker
            markerIssues[marker.id] = id
        }
    }

    private fun setSelectedMarker(id: Int) {
        //See if we passed an ID
        if (id != -1) {
            // Sets the selection only if the id is cached; otherwise markerSelected is left as it
            // was.
            loop@ for ((key, value) in issueMarkers) {
                if (key == id) {
                    markerSelected = value
                    break@loop
                }
            }
        }
    }

    override fun onMarkerClick(m: Marker?): Boolean {
        //When the user clicks a marker, look up the issue ID for that marker
        issueId = -1
        m?.id?.run {
            try {
                issueId = markerIssues[this]!!
            } catch (ignored: Exception) {
            }
            markerSelected = m
            m.showInfoWindow()
            feedViewModel.dispatch(LocationUpdated(m.position, null))
        }
        // Returning true marks the click as handled, so the map's default click behaviour is
        // skipped and the camera moves only through dispatched state.
        return true
    }

    override fun onInfoWindowClick(marker: Marker?) {
        // Only markers with a known issue id open the issue detail.
        marker?.id?.let {
            markerIssues[it]?.apply {
                feedViewModel.dispatch(ShowIssueDetail(this))
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Listeners are attached before the map is stored and MapReady is dispatched.
        googleMap?.run {
            setOnMarkerClickListener(this@IssuesMapFrag)
            setOnMapClickListener(this@IssuesMapFrag)
            setOnInfoWindowClickListener(this@IssuesMapFrag)
            setOnCameraMoveStartedListener(this@IssuesMapFrag)
            setOnCameraIdleListener(this@IssuesMapFrag)
            setInfoWindowAdapter(this@IssuesMapFrag)
        }
        mMap = googleMap
        feedViewModel.dispatch(MapReady())
    }

    override fun onMapClick(latLng: LatLng) {
        resetMarkerSelection()
    }

    /**
     * Acts only when a marker is selected, and clears the issue id along with the info window.
     */
    private fun resetMarkerSelection() {
        markerSelected?.let {
            it.hideInfoWindow()
            markerSelected = null
            issueId = -1
        }
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Returning null makes the map use its default frame around getInfoContents.
        return null
    }

    override fun getInfoContents(marker: Marker): View? = activity?.let {
        // Inflated without a parent. The whole result is null when the fragment has no activity.
        val mInfoView = it.layoutInflater.inflate(R.layout.marker_info_window, null)
        val mInfoText = mInfoView.findViewById<TextView>(R.id.info_text_tv)
        mInfoText.text = marker.title
        mInfoView
    }

    companion object {

        fun newInstance(): IssuesMapFrag {
            return IssuesMapFrag()
        }
        private const val STATE_PREVIOUS_CAMERA_POSITION = ":State:PreviousCameraPosition:Parcelable"
        private const val STATE_ISSUE_ID = ":State:IssueId:Integer"

        //This is the ratio of the issue LatLngBounds to the Map LatLngBounds at which we will
        //start to zoom to the issue bounds.
        const val CLUSTER_RATIO = 0.15
        /**
         * Minimum issue count before a small cluster makes the camera zoom in to the issue bounds.
         */
        const val ISSUE_THRESHOLD = 5

        /**
         * Zoom used when the list is empty and the camera moves to the place.
         */
        const val ZOOM = 15.8f
    }
}

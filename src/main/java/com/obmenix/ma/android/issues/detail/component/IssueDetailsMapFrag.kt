/*
 * Shows an issue's location on a Google map, with header text, an optional photo and a directions
 * button, all driven by the activity-scoped issue detail view model. onAttach injects the
 * dependencies, onCreateView inflates the layout and has the map helper start loading the map, and
 * onStart gets the view model and observes its issue information state. Each state goes to
 * renderHeader, which fills the views and, once onMapReady has stored the map, places the pin and
 * moves the camera. onMapReady uses the view model assigned in onStart, and onPause releases the
 * map helper's listeners.
 */
package com.obmenix.ma.android.issues.detail.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.map.MapHelper
import com.obmenix.base.map.MapOptionsFactory
import com.obmenix.base.map.OnMapAndViewReadyListener
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.actions.IssueDetail.LaunchGoogleMaps
import com.obmenix.ma.android.actions.MapReady
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine
import com.obmenix.memphis311.app.R
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Frag that displays a map of the issue's location
 */
class IssueDetailsMapFrag : Fragment(),
        OnMapAndViewReadyListener.Callback {

    /**
     * Null until onMapReady stores a map, and renderHeader skips the marker and camera work while
     * it is null.
     */
    private var mMap: GoogleMap? = null
    private lateinit var issueDetailViewModel: IssueDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var statusColor: StatusColor

    @Inject
    lateinit var mapHelper: MapHelper

    private var snackbarUtil: SnackbarUtil? = null

    /**
     * Builds a new options object from the standard options on each read, with panning turned off
     * and pinch zoom and zoom buttons left on.
     */
    private val mapOptions: GoogleMapOptions
        get() {
            val options = MapOptionsFactory.getStandardOptions()
            options.scrollGesturesEnabled(false)
            options.zoomGesturesEnabled(true)
            options.zoomControlsEnabled(true)
            return options
        }

    /**
     * Injection runs before super.onAttach. The component chain is built from the host activity,
     * so an activity must already be attached.
     */
    override fun onAttach(context: Context) {
        application().networkComponent.issueDetailActivityComponent(
                IssueDetailActivityModule(activity!!))
                .issueDetailFragComponent().inject(this)
        super.onAttach(context)
    }

    fun application(): MyApplication {
        return context!!.applicationContext as MyApplication
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        snackbarUtil = SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(com.obmenix.ma.android.R.layout.frag_issue_details_map, container, false) as ViewGroup
        // The map container lives in the layout inflated above, and this fragment is also the
        // callback that gets onMapReady.
        initMap()
        return view
    }

    override fun onPause() {
        mapHelper.unregisterListeners()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        val activity = activity!!
        // Scoped to the activity, so this fragment shares one view model instance with the rest of
        // the activity.
        issueDetailViewModel = ViewModelProviders.of(activity, viewModelFactory).get(
                IssueDetailViewModel::class.java
        )
        // Clears earlier observers first, so that repeated onStart calls on the same view
        // lifecycle do not stack up observers. Null states are ignored.
        issueDetailViewModel.issueInformationStateLiveData.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.issueInformationStateLiveData.observe(
                viewLifecycleOwner,
                Observer { issueInformationState ->
                    if (issueInformationState != null) renderHeader(issueInformationState)
                }
        )
    }

    private fun initMap() {
        mapHelper.initMap(this, this, com.obmenix.ma.android.R.id.dtlmap_container, mapOptions)
    }

    private fun renderHeader(issueInformationState: IssueInformationMachine.IssueInformationState) {
        val mapHeader = requireView().findViewById<TextView>(com.obmenix.ma.android.R.id.dtlmap_header_text)
        mapHeader.text = issueInformationState.summary

        val mapSecondaryHeader = requireView().findViewById<TextView>(com.obmenix.ma.android.R.id.dtlmap_header_text2)
        mapSecondaryHeader.text = issueInformationState.address

        // Only the first image is loaded. An empty list sets the view to GONE, so it takes no
        // space in the layout.
        val images = issueInformationState.fullImageList()
        if (images.isNotEmpty()) {
            val imageView = requireView().findViewById<RoundedImageView>(com.obmenix.ma.android.R.id.dtlmap_imageView)
            imageView.visibility = View.VISIBLE
            Picasso.with(activity)
                    .load(images.first())
                    .into(requireView().findViewById<RoundedImageView>(com.obmenix.ma.android.R.id.dtlmap_imageView))
        } else {
            val imageView = requireView().findViewById<RoundedImageView>(com.obmenix.ma.android.R.id.dtlmap_imageView)
            imageView.visibility = View.GONE
        }

        val directionsButton = requireView().findViewById<Button>(com.obmenix.ma.android.R.id.get_directions_button)
        // The listener holds this state's coordinates, and each render replaces it with one
        // holding the newest coordinates.
        directionsButton.setOnClickListener { issueDetailViewModel.dispatch(
                LaunchGoogleMaps(issueInformationState.latLng.latitude, issueInformationState.latLng.longitude))
        }

        val map = mMap
        // Redraws only when the location differs from the camera target. A state that comes before
        // the map is ready draws no pin, and a repeat of the location the camera is already
        // centred on is not animated again.
        if (map != null && issueInformationState.latLng != map.cameraPosition.target) {
            // Clears all earlier markers so that only the current issue's pin is shown.
            map.clear()
            val options = MarkerOptions()
            options.position(issueInformationState.latLng)
            options.title(issueInformationState.summary)
            options.icon(statusColor.getPinByStatus(issueInformationState.status))
            val renderedMarker = map.addMarker(options)
            renderedMarker.showInfoWindow()
            val update = CameraUpdateFactory.newLatLngZoom(
                    issueInformationState.latLng, MAP_ZOOM_DETAIL)
            // Animates over 1200 ms to zoom level 16, centred on the issue.
            map.animateCamera(update, 1200, null)
        }
    }

    override fun onMapReady(inboundMap: GoogleMap?) {
        mMap = inboundMap
        if (inboundMap !== null) {

            // Adds 250 pixels of bottom padding and no other padding.
            inboundMap.setPadding(0, 0, 0, ZOOM_CONTROL_PADDING) // push the zoom controls upward

            // now that the map can be reliably updated, trigger an update to the UI
            issueDetailViewModel.dispatch(MapReady())
        }
    }

    companion object {

        const val MAP_ZOOM_DETAIL = 16f
        const val ZOOM_CONTROL_PADDING = 250

        /**
         * Puts the issue into the arguments bundle as a Parcelable under the key "issue_bundle".
         */
        fun newInstance(issue: Issue): IssueDetailsMapFrag {

            val frag = IssueDetailsMapFrag()

            val args = Bundle()

            args.putParcelable("issue_bundle", issue)
            frag.arguments = args
            return frag
        }
    }

}

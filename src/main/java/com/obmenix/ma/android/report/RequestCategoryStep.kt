/*
 * A step of the report flow that lets the user search for and pick a service request category.
 * onCreate injects dependencies from the application's component graph. onStart builds the list
 * adapter, takes the activity-scoped ReportViewModel and renders each RequestCategoryState it
 * emits. It also sends debounced query text and sign-in taps back to the view model as actions,
 * and onStop undoes all of this. render shows one of three panels: community-only partner cards,
 * an empty-result view, or the category list; a category tap may pass through a confirmation
 * dialog before RequestTypeSelected is dispatched.
 */
package com.obmenix.ma.android.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.util.debounceString
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.CategoryQuery
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.PromptLoginForCategories
import com.obmenix.ma.android.actions.Report.RequestTypeSelected
import com.obmenix.ma.android.adapters.ServiceRequestTypeAdapter
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.util.launchBrowser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_request_category_step.*
import javax.inject.Inject

/**
 * Report step that lets the user choose the category of the ServiceRequest.
 */
class RequestCategoryStep : Fragment(), ServiceRequestTypeAdapter.OnItemClickListener {
    @Inject
    lateinit var remoteStringsService: RemoteStringsRepo

    /**
     * Recreated in every onStart and cleared in onStop; holds the query subscription plus every
     * resolver subscription that withRemoteStrings adds during render.
     */
    private lateinit var disposables: CompositeDisposable
    /**
     * Also added to disposables, but kept separately so onStop can dispose the query stream
     * directly.
     */
    private lateinit var queryObserver: io.reactivex.disposables.Disposable
    /**
     * Rebuilt by setupRecyclerView on every start and disposed in onStop, so it lives for one
     * start/stop cycle.
     */
    private lateinit var serviceRequestTypeAdapter: ServiceRequestTypeAdapter

    companion object {
        /**
         * Passed to launchBrowser with every partner or no-request link opened from this step.
         */
        val QUERY_UTM_SOURCE = "utm_source=android"
    }

    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * get the same instance and state.
     */
    private lateinit var reportViewModel: ReportViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Injection has to finish before onStart, which uses viewModelFactory and
     * remoteStringsService; activity!! throws if the fragment is not attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application()
            .networkComponent
            .reportActivityComponent(ReportActivityModule(activity!!))
            .reportStepperComponent()
            .inject(this)
    }

    /**
     * Throws if there is no context or if the application object is not a MyApplication.
     */
    fun application(): MyApplication = context!!.applicationContext as MyApplication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_request_category_step, container, false)

    override fun onStart() {
        super.onStart()

        disposables = CompositeDisposable()

        // The adapter must exist before the observer below is registered, because render writes to
        // serviceRequestTypeAdapter as soon as a state arrives.
        setupRecyclerView()

        reportViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)

        // Null states are skipped; each non-null state is rendered in full.
        reportViewModel.requestCategoryStateLiveData.observe(viewLifecycleOwner,
            Observer { state -> state?.let { render(state) } })

        // Typed text reaches the view model only as CategoryQuery actions, and render later writes
        // state.query back into this same field.
        queryObserver = category_query
            .debounceString()
            .subscribe { query: String -> reportViewModel.dispatch(CategoryQuery(query)) }
            .also { disposables.add(it) }

        category_signin.setOnClickListener {
            reportViewModel.dispatch(PromptLoginForCategories)
        }
    }

    override fun onStop() {
        super.onStop()
        queryObserver.dispose()
        disposables.clear()
        // onStart registers a new observer lambda on each start, so without this removal observers
        // would pile up across restarts.
        reportViewModel.requestCategoryStateLiveData.removeObservers(viewLifecycleOwner)
        serviceRequestTypeAdapter.dispose()
        category_signin.setOnClickListener(null)
    }

    private fun setupRecyclerView() {
        serviceRequestTypeAdapter = ServiceRequestTypeAdapter(ArrayList(), this)

        with(service_request_types_list) {
            layoutManager = LinearLayoutManager(activity,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = serviceRequestTypeAdapter
        }
    }


    private fun render(state: RequestCategoryState) {
        // Comparing first avoids rewriting the field with text it already shows, which would
        // otherwise move the cursor while the user is typing.
        val queryNotEqual = category_query.text.toString() != state.query
        if (queryNotEqual) {
            // Only set query if it changed
            category_query.setText(state.query)
        }

        privateRequestExplanation.isVisible = state.hasPrivateRequest()

        // Exactly one of other_request_view, no_request_view and request_category_list is made
        // visible on each branch.
        if (state.onlyCommunity) {
            other_request_view.isVisible = true
            request_category_list.isVisible = false
            no_request_view.isVisible = false
            // Empties the adapter, so a list left over from an earlier state is not kept behind
            // the hidden view.
            serviceRequestTypeAdapter.setServiceRequestTypes(emptyMap(), null, false)
            // Texts are filled in asynchronously when the resolver emits; each render call adds
            // another subscription to disposables.
            withRemoteStrings { remoteStrings ->

                other_request_card_two.isVisible =
                    remoteStrings.getSetting("ptn_2_visibility") == "visible"
                // A card shows only when its setting equals exactly "visible"; any other value,
                // including a missing one, hides it.
                other_request_card_three.isVisible =
                    remoteStrings.getSetting("ptn_3_visibility") == "visible"


                other_request_title.text = remoteStrings.getValueOrResource("no_verified_service_providers")
                other_request_body.text = remoteStrings.getValueOrResource("no_verified_service_providers_body")

                ptn_1_title.text = remoteStrings.getValueOrResource("ptn_1_title")
                ptn_1_body.text = remoteStrings.getValueOrResource("ptn_1_body")
                ptn_1_label1.text = remoteStrings.getValueOrResource("ptn_1_label1")
                // Selects the first category, with detailsPresent as the confirmation flag, so
                // categories must be non-empty whenever onlyCommunity is true or this tap will
                // throw.
                ptn_1_label1.setOnClickListener { onServiceRequestTypeItemClicked(state.categories[0], state.detailsPresent) }
                ptn_1_label2.text = remoteStrings.getValueOrResource("ptn_1_label2")
                // Ends the whole report instead of choosing a category.
                ptn_1_label2.setOnClickListener {reportViewModel.dispatch(CancelReport()) }

                ptn_2_title.text = remoteStrings.getValueOrResource("ptn_2_title")
                ptn_2_body.text = remoteStrings.getValueOrResource("ptn_2_body")
                ptn_2_label1.text = remoteStrings.getValueOrResource("ptn_2_label1")
                ptn_2_label1.setOnClickListener {
                    // The URL comes from remote settings; if URLUtil rejects it, the tap does
                    // nothing.
                    val url = remoteStrings.getSetting("ptn_2_url1")

                    if(URLUtil.isValidUrl(url)) {
                        // A non-null result from launchBrowser counts as failure and is reported
                        // to the view model with the no-activity message.
                        if(Intent().launchBrowser(url, QUERY_UTM_SOURCE, this) != null) {
                            reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg)))
                        }
                    }
                }

                ptn_2_label2.text = remoteStrings.getValueOrResource("ptn_2_label2")
                ptn_2_label2.setOnClickListener {
                    val url = remoteStrings.getSetting("ptn_2_url2")

                    if(URLUtil.isValidUrl(url)) {
                        if(Intent().launchBrowser(url, QUERY_UTM_SOURCE, this) != null) {
                            reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg)))
                        }
                    }
                }


                // The third card repeats the second card's pattern with its own keys: a validated
                // URL per label, with an error dispatched when launchBrowser returns non-null.
                ptn_3_title.text = remoteStrings.getValueOrResource("ptn_3_title")
                ptn_3_body.text = remoteStrings.getValueOrResource("ptn_3_body")
                ptn_3_label1.text = remoteStrings.getValueOrResource("ptn_3_label1")
                ptn_3_label1.setOnClickListener {
                    val url = remoteStrings.getSetting("ptn_3_url1")

                    if(URLUtil.isValidUrl(url)) {
                        if(Intent().launchBrowser(url, QUERY_UTM_SOURCE, this) != null) {
                            reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg)))
                        }
                    }
                }
                ptn_3_label2.text = remoteStrings.getValueOrResource("ptn_3_label2")
                ptn_3_label2.setOnClickListener {
                    val url = remoteStrings.getSetting("ptn_3_url2")

                    if(URLUtil.isValidUrl(url)) {
                        if(Intent().launchBrowser(url, QUERY_UTM_SOURCE, this) != null) {
                            reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg)))
                        }
                    }
                }
            }
        } else {
            if (state.categories.isEmpty()) {
                no_request_view.isVisible = true
                other_request_view.isVisible = false
                request_category_list.isVisible = false
                // The sign-in prompt in the empty view is shown only to signed-out users.
                if (!state.userSignedIn) {
                    no_request_signin.isVisible = true
                } else {
                    no_request_signin.isVisible = false
                }
                withRemoteStrings { remoteStrings ->
                    introduce_us.isVisible = remoteStrings.getSetting("no_request_visibility") == "visible"
                    no_request_title.text = remoteStrings.getValueOrResource("no_request_title")
                    no_request_body.text = remoteStrings.getValueOrResource("no_request_body")
                    no_request_label1.text = remoteStrings.getValueOrResource("no_request_label1")
                    no_request_label1.setOnClickListener {
                        // Unlike the partner cards, these links skip the isValidUrl check, so the
                        // setting goes straight to launchBrowser.
                        val url = remoteStrings.getSetting("no_request_url1")

                        if(Intent().launchBrowser(url, QUERY_UTM_SOURCE, this) != null) {
                            reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg)))
                        }
                    }
                    no_request_label2.text = remoteStrings.getValueOrResource("no_request_label2")
                    no_request_label2.setOnClickListener {
                        val url = remoteStrings.getSetting("no_request_url2")

                        if(Intent().launchBrowser(url, QUERY_UTM_SOURCE, this) != null) {
                            reportViewModel.dispatch(ErrorDetails(getString(R.string.dlg_noactivity_msg)))
                        }
                    }
                }
            } else {
                request_category_list.isVisible = true
                other_request_view.isVisible = false
                no_request_view.isVisible = false
                // The selected category's id marks the checked item, and detailsPresent tells the
                // adapter whether a later tap needs confirmation.
                serviceRequestTypeAdapter.setServiceRequestTypes(
                    state.getServiceRequestTypeMap(), state.requestCategory?.id, state.detailsPresent)
                // Refreshes the whole list after the data has been replaced.
                serviceRequestTypeAdapter.notifyDataSetChanged()
                // Scrolls so the currently selected category, as located by the adapter, is on
                // screen.
                service_request_types_list.layoutManager?.scrollToPosition(serviceRequestTypeAdapter.getPosition(state.requestCategory))
            }
        }
    }

    /**
     * Delivers the resolver on the main thread because every block passed here writes to views;
     * tracking it in disposables lets onStop cancel a pending lookup.
     */
    private fun withRemoteStrings(block: (RemoteStringsRepo.Resolver)->Unit) {
        disposables.add (
            remoteStringsService.toResolver(context).observeOn(AndroidSchedulers.mainThread()).subscribe(block)
        )
    }

    /**
     * Hides the keyboard first; when confirmation is required, RequestTypeSelected is sent only
     * from the dialog's positive button, otherwise it is sent at once.
     */
    override fun onServiceRequestTypeItemClicked(requestType: ServiceRequestType, confirmationRequired: Boolean) {
        reportViewModel.dispatch(HideKeyboard())
        if (confirmationRequired) {
            requestConfirmDialog(requestType).show()
        } else {
            reportViewModel.dispatch(RequestTypeSelected(requestType))
        }
    }


    /**
     * A new dialog is built for each tap; the negative button only dismisses it and leaves the
     * current category unchanged.
     */
    private fun requestConfirmDialog(requestType: ServiceRequestType): AlertDialog {
        val builder = AlertDialog.Builder(activity!!)

        builder.setMessage(getString(R.string.rpt_confirm_category_change))
        builder.setTitle(getString(R.string.changing_categories_titles))
        builder.setNegativeButton(getString(R.string.rpt_cancel_btn)) { _, _ -> }
        builder.setPositiveButton(getString(R.string.rpt_change)) { _, _ ->
            reportViewModel.dispatch(RequestTypeSelected(requestType))
        }

        return builder.create()
    }

}

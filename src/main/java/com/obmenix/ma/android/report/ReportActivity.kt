/*
 * Hosts a six-step issue-report wizard in a view pager, driven by ReportViewModel. Taps,
 * permission results and activity results become actions dispatched to the view model. Its
 * LiveData streams come back into handle for one-shot events, render for the synopsis state, the
 * progress bar for busy state and uiStateChange. render keeps the pager page, toolbar title,
 * synopsis header and a set of dialogs and bottom sheets in line with each state. Activity results
 * are stored in onActivityResult and handled in onResume, and shared, camera or gallery images end
 * up as image actions for the view model.
 */
package com.obmenix.ma.android.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.addImageAction
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.BackPressed
import com.obmenix.ma.android.actions.Report.CancelConfirmed
import com.obmenix.ma.android.actions.Report.CancelReport
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ConfirmWithoutCategories
import com.obmenix.ma.android.actions.Report.DismissLocationConfirmation
import com.obmenix.ma.android.actions.Report.FetchDuplicateIssues
import com.obmenix.ma.android.actions.Report.FinishReport
import com.obmenix.ma.android.actions.Report.FinishReportWithModeration
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.IssueStatus
import com.obmenix.ma.android.actions.Report.PromptRegister
import com.obmenix.ma.android.actions.Report.ResetJurisdictionalCategoryState
import com.obmenix.ma.android.actions.Report.SetLatLngOrigin
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.actions.Report.UseCurrentLocation
import com.obmenix.ma.android.actions.Report.UseDraft
import com.obmenix.ma.android.actions.Report.UseMyLocation
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.media.CameraHelper2
import com.obmenix.ma.android.media.GalleryPicker
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.component.PhotoLocationBottomSheet
import com.obmenix.ma.android.report.component.PrecisionLocationBottomSheet
import com.obmenix.ma.android.util.IntentUtil
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.util.VU
import com.obmenix.ma.android.util.biFunctionDialog
import com.obmenix.ma.android.util.synchronize
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_report.*
import java.io.File
import javax.inject.Inject

/**
 * Implements PhotoLocationBottomSheet.ActionsListener so the photo-location sheet, built with this
 * as its listener, calls back into onImageLocationPick, onReportLocationPick and
 * onBottomSheetCancel.
 */
class ReportActivity : BaseActivity(), PhotoLocationBottomSheet.ActionsListener {
    companion object {
        /**
         * Must match the size of PAGE_TITLES and the cases in ScreenSlidePagerAdapter.getItem,
         * because render treats a pager index and a ReportState.Step ordinal as the same number.
         */
        const val NUM_PAGES = 6
        /**
         * Indexed by reportStepperPager.currentItem in render, so entry 0 titles page 0
         * (LocationStep) through entry 5 for page 5 (PersonalInformationStep).
         */
        val PAGE_TITLES = listOf(
                R.string.report_step_one_title,
                R.string.report_step_two_title,
                R.string.report_step_three_title,
                R.string.report_step_four_title,
                R.string.report_step_five_title,
                R.string.report_step_six_title
        )
        /**
         * Key for the moderation dialog in cachedDialog; confirmation dialogs use their message
         * text as key instead.
         */
        const val MODERATION_DIALOG = "moderation_dialog"
    }

    /**
     * Null until camera() runs or onCreate restores a pending launch; each camera() call replaces
     * it, and receiveCameraIntent and the permission-code match both read whichever helper is
     * current.
     */
    private var cameraHelper: CameraHelper2? = null
    /**
     * URIs from a share-image intent, held until render sees a NEW or DRAFT report;
     * pendingImageAction hands them over once and then empties the list.
     */
    private var pendingUris: List<Uri> = emptyList()

    @Inject
    lateinit var optionsProvider: OptionsProvider
    @Inject
    lateinit var buildInfo: BuildInfo
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var reportViewModel: ReportViewModel
    private lateinit var reportLocationBottomSheet: PhotoLocationBottomSheet
    private lateinit var locationPrecisionBottomSheet: PrecisionLocationBottomSheet

    /**
     * Dialogs built once and reused by key, either the message text or MODERATION_DIALOG; because
     * of getOrPut, a later call with the same key gets the first dialog back, with the first
     * call's title, label and action.
     */
    private val cachedDialog = mutableMapOf<String, AlertDialog>()

    /**
     * Offered while the report status is CONFIRM: keeping dispatches UseDraft, starting fresh runs
     * newReport, and cancelling goes through onBackPressed, which dispatches BackPressed for the
     * current page.
     */
    private val draftDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.rpt_draft_confirmation))
            setTitle(getString(R.string.rpt_draft_confirmation_title))
            setNegativeButton(getString(R.string.rpt_draft_keep)) { _, _ -> reportViewModel.dispatch(UseDraft()) }
            setPositiveButton(getString(R.string.rpt_draft_new)) { _, _ -> newReport() }
            setOnCancelListener { onBackPressed() }
        }.create()
    }

    /**
     * Negative button and cancel both dispatch ResetJurisdictionalCategoryState, so dismissing
     * counts as changing location; only the positive button proceeds with
     * ConfirmWithoutCategories.
     */
    private val noRequestDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.no_request_types_body))
            setTitle(getString(R.string.no_request_types_title))
            setNegativeButton(getString(R.string.change_location)) { _, _ -> reportViewModel.dispatch(ResetJurisdictionalCategoryState) }
            setPositiveButton(getString(R.string.view_options)) { _, _ -> reportViewModel.dispatch(ConfirmWithoutCategories) }
            setOnCancelListener { reportViewModel.dispatch(ResetJurisdictionalCategoryState) }
        }.create()
    }

    /**
     * OK and cancel both dispatch DismissLocationConfirmation, so any way out of the dialog ends
     * the confirmation; when it is shown comes from showConfirmationDialog.
     */
    private val locationSearchConfirmDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.rpt_confirm_location_change))
            setTitle(getString(R.string.changing_location_titles))
            setPositiveButton(getString(R.string.ok)) { _, _ ->
                reportViewModel.dispatch(DismissLocationConfirmation)
            }
            setOnCancelListener { reportViewModel.dispatch(DismissLocationConfirmation) }
        }.create()
    }

    /**
     * Activity result kept until onResume handles it.
     */
    private var activityResult: ActivityResult? = null

    /**
     * Injection runs before super.onCreate, so buildInfo is already set when a pending camera
     * helper is restored a few lines below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MyApplication)
                .networkComponent
                .reportActivityComponent(ReportActivityModule(this))
                .inject(this)

        super.onCreate(savedInstanceState)
        // A camera launch still pending when the activity was destroyed gets its helper back, so
        // its result is not dropped.
        savedInstanceState?.takeIf { it.getString(CameraHelper2.STATE_CAMERA_PATH) != null }?.let {
            cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA).apply { restoreInstanceState(it) }
        }
        // Views from activity_report exist only after this call; the synthetic view references
        // used in onStart and later depend on it.
        setContentView(R.layout.activity_report)
    }


    /**
     * Registered with Espresso's IdlingRegistry in each onStart and unregistered and nulled in
     * onStop, so each start gets a fresh resource bound to the pager.
     */
    private var viewPagerIdlingResource: IdlingResource? = null

    /**
     * onStart runs on every return to the foreground, so every step here is written to be
     * repeated: the adapter is reattached, listeners are set again and observers are replaced.
     */
    override fun onStart() {
        super.onStart()

        viewPagerIdlingResource = ViewPagerIdlingResource(reportStepperPager, "reportStepper").let {
            IdlingRegistry.getInstance().register(it)
            it
        }

        // Runs before the view model exists; it only fills pendingUris, which render consumes
        // later.
        processReportIntent()

        reportStepperPager.adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        reportStepperPager.currentItem = reportStepperPager.currentItem

        setSupportActionBar(toolbar)

        // The provider returns the same ReportViewModel for this activity across restarts; this is
        // where the lateinit reportViewModel is first set, so any dispatch that runs before
        // onStart in a fresh instance would throw.
        reportViewModel = ViewModelProviders.of(this, viewModelFactory)[ReportViewModel::class.java].also {
            // Each observer is removed before being added again; without that, each restart would
            // add one more observer and every event or state would be handled that many times.
            it.uiEvents.removeObservers(this)
            it.uiEvents.observe(this, Observer { action ->
                action?.let { handle(it) }
            })

            it.synopsisStateLiveData.removeObservers(this)
            it.synopsisStateLiveData.observe(this, Observer {
                it?.let { state ->
                    render(state)
                }
            })

            it.busyStateLiveData.removeObservers(this)
            it.busyStateLiveData.observe(this, Observer {
                it?.let {
                    // A busy value above zero shows the bar; zero or less hides it with INVISIBLE,
                    // which keeps its space in the layout.
                    progress_bar.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
                }
            })

            it.uiStateLiveData.removeObservers(this)
            it.uiStateLiveData.observe(this, Observer {
                it?.let {
                    uiStateChange(it)
                }
            })
        }


        // Both sheets are built after the view model is obtained because the precision sheet
        // receives reportViewModel directly.
        reportLocationBottomSheet = PhotoLocationBottomSheet(this, this)
        locationPrecisionBottomSheet = PrecisionLocationBottomSheet(this, reportViewModel)

        cancelReportButton.setOnClickListener {
            reportViewModel.dispatch(CancelReport())
        }

        helpReportButton.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }

        // The quick image menu starts hidden; only a tap on the synopsis image in render expands
        // it, and the close button hides it again.
        val sheetBehavior = BottomSheetBehavior.from(bottom_sheet).also {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // quick menu interactions
        bottom_sheet_camera.setOnClickListener { camera() }
        bottom_sheet_gallery.setOnClickListener { gallery() }
        bottom_sheet_close.setOnClickListener {
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onResume() {
        super.onResume()

        // Play events that arrived out of sequence.
        activityResult?.let {
            handleActivityResult(it.requestCode, it.resultCode, it.data)
            // Cleared after handling so later resumes do not process the same result again.
            activityResult = null
        }
    }

    /**
     * For a share-image intent, the URIs are read and the intent is set to null, so the next
     * onStart neither tracks nor adds the same shared images again; other intents are left as they
     * are.
     */
    private fun processReportIntent() {
        if (intent == null) {
            // no-op
        } else if (IntentUtil.isShareImageIntent(intent)) {
            eventTracker.trackReportShareImage()
            pendingUris = ImageIntentHelper.getUris(intent)
            setIntent(null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering pairs with the registration in onStart; the field is nulled so the next
        // start registers a new resource.
        IdlingRegistry.getInstance().unregister(viewPagerIdlingResource).also {
            viewPagerIdlingResource = null
        }
        /*
        Manage lifecycle.
         */
        cancelReportButton.setOnClickListener(null)
        helpReportButton.setOnClickListener(null)

        bottom_sheet_camera.setOnClickListener(null)
        bottom_sheet_gallery.setOnClickListener(null)
        bottom_sheet_close.setOnClickListener(null)
    }

    /**
     * Saves the pending camera path, which onCreate checks to rebuild cameraHelper when the
     * activity is recreated mid-capture.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraHelper?.onSaveInstanceState(outState)
    }

    /**
     * Maps one-shot events from uiEvents to screens, dialogs and results; event types not listed
     * are ignored.
     */
    private fun handle(event: UIAction) {
        when (event) {
            is SnackBarEvent -> handleSnackBar(event)
            is ErrorDetails -> handleSnackBarMessage(event.message)
            // cancel confirmed: reply canceled and go back
            is CancelConfirmed -> {
                // Calls super.onBackPressed directly because this class's onBackPressed only
                // dispatches BackPressed, which would hand the decision back to the view model
                // instead of leaving.
                setResult(RESULT_CANCELED, supportParentActivityIntent)
                super.onBackPressed()
            }
            is ShowIssueDetail -> {
                // Only the Error side of the Either acts: its issue is tracked and its id opens
                // the issue detail screen; any other case does nothing.
                event.issueEither.let {
                    when (it) {
                        is Either.Error -> {
                            eventTracker.trackViewDuplicateIssue(it.error)
                            IssueDetailActivity.startActivityForResultDuplicates(this, it.error.id)
                        }
                        else -> {}
                    }
                }
            }
            is FinishReport -> {
                // A CREATED status with a null issue does nothing at all; any other status shows
                // the error text in a snackbar.
                when (event.status) {
                    IssueStatus.CREATED -> {
                        event.issue?.let {
                            setResult(Activity.RESULT_OK, supportParentActivityIntent)
                            showCreationDialog(it)
                        }
                    }
                    else -> {
                        handleSnackBar(SnackBarEvent(event.error?.toString(resources)))
                    }
                }
            }
            is FinishReportWithModeration -> {
                // The OK result is set before the dialog appears, so leaving the screen through
                // the dialog still reports success to the caller.
                setResult(Activity.RESULT_OK, supportParentActivityIntent)
                moderationConfirmationDialog(event.moderationUrl).show()
            }
            is PromptLogin -> {
                // 1905 is the request code shared by login and registration; handleActivityResult
                // routes it to receiveLoginIntent.
                startActivityForResult(Intent(this, LoginActivity::class.java), 1905)
            }
            is PromptRegister -> {
                startActivityForResult(Intent(this, LoginActivity::class.java).putExtra("auth_type", "register"), 1905)
            }
            is HideKeyboard -> hideKeyboard()
            is UseMyLocation -> useMyLocation()
            is ShowMembershipPicker -> MembershipActivity.startActivity(this)
        }
    }

    /**
     * With an organization, the body names it and, for a private issue, gets the private notice on
     * a new line; without one, fixed strings are used. Either way the button replaces this screen
     * with the issue detail and asks it to open the share sheet.
     */
    private fun showCreationDialog(issue: Issue) {
        val organization = issue.requestCategory?.organization
        val isPrivate = issue.privateVisibility ?: false

        // with a known organization, the message names it
        if (organization != null) {
            val message = getString(R.string.rpt_created_body_with_org, organization).let {
                if (isPrivate) {
                    it + "\n" + getString(R.string.rpt_created_body_with_org_private)
                } else {
                    it
                }
            }

            confirmationDialog(
                    getString(R.string.rpt_created_title),
                    message,
                    getString(R.string.rpt_view_request)
            ) {
                IssueDetailActivity.replaceCurrentActivity(this, issue, "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET")
            }.show()
        } else {
            confirmationDialog(
                    R.string.rpt_created_title,
                    R.string.rpt_created_body,
                    R.string.rpt_view_request
            ) {
                IssueDetailActivity.replaceCurrentActivity(this, issue, "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET")
            }.show()
        }
    }

    /**
     * GONE removes the synopsis header and toolbar from the layout entirely while lowVisibility is
     * set, and VISIBLE restores both.
     */
    private fun uiStateChange(uiState: UiState) {
        if (uiState.lowVisibility) {
            synopsis_container_group.visibility = View.GONE
            toolbar.visibility = View.GONE
        } else {
            synopsis_container_group.visibility = View.VISIBLE
            toolbar.visibility = View.VISIBLE
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Relies on SnackBarDuration's declaration order: ordinal 0 maps to LENGTH_SHORT, 1 to
        // LENGTH_LONG and 2 to LENGTH_INDEFINITE, so reordering that enum changes durations here.
        val level = listOf(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)

        val duration = level[message.length.ordinal]
        val visioMessage = message.toString(resources)
        var snackbar = snackbarUtil.createSnackbar(visioMessage, duration)

        // A snackbar with an action button becomes indefinite whatever its length; tapping it
        // dispatches message.action only when one is set.
        if (message.actionId != null) {
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar = snackbar.setAction(message.actionId!!) {
                if (message.action != null) {
                    reportViewModel.dispatch(message.action!!)
                }
            }
        }

        snackbar.show()
    }

    /**
     * Renders one SynopsisState: header texts, thumbnail, pager page, title, every state-driven
     * dialog and sheet, and the hand-off of shared images.
     */
    private fun render(synopsisState: SynopsisState) {

        when (synopsisState.currentStep) {
            // On the Category step only the category line changes; a blank category shows the
            // step-two placeholder and the address line keeps its last text.
            ReportState.Step.Category -> if (synopsisState.requestCategory.isBlank()) {
                report_category.text = getString(R.string.report_step_two_placeholder)
            } else {
                report_category.text = synopsisState.requestCategory
            }
            ReportState.Step.Location -> {
                // On the Location step a blank address sets both lines to step-one texts; with an
                // address, a blank category is replaced by the address-only text.
                if (synopsisState.address.isBlank()) {
                    report_category.text = getString(R.string.report_step_one_placeholder)
                    report_address.text = getString(R.string.report_step_one_header)
                } else {
                    if (synopsisState.requestCategory.isBlank()) {
                        report_category.text = getString(R.string.report_only_address)
                    } else {
                        report_category.text = synopsisState.requestCategory
                    }
                    report_address.text = synopsisState.address
                }
            }
            else -> {
                report_address.text = synopsisState.address
                report_category.text = synopsisState.requestCategory
                if (synopsisState.privateRequestTypeSelected) {
                    report_category.text = report_category.text.toString() + " - Private Request"
                }
            }
        }

        // For any step, a selected private type replaces the category line with the formatted
        // private title, after the step branch above has run.
        if (synopsisState.privateRequestTypeSelected){
            report_category.text = getString(R.string.rpt_private_request_title, synopsisState.requestCategory)
        }

        // A non-blank thumbnail path loads that file into the image, and the edit icon appears
        // only if more images can be added; a blank path shows the camera-add drawable and no
        // icon.
        if (!synopsisState.thumbnailPath.isBlank()) {
            Picasso.with(this)
                    .load(File(synopsisState.thumbnailPath))
                    .into(image)
            if (synopsisState.canAddImages) {
                // show the edit icon
                image_icon.visibility = View.VISIBLE
            } else {
                image_icon.visibility = View.GONE
            }
        } else {
            image_icon.visibility = View.GONE
            image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_camera_add_icon))
        }

        // The click listener is replaced on each render, so it always reads the newest state's
        // canAddImages; when that is false the tap does nothing.
        image.setOnClickListener {
            if (synopsisState.canAddImages) {
                eventTracker.trackReportSynopsisAddPhoto()
                val sheetBehavior = BottomSheetBehavior.from(bottom_sheet).also {
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // The pager moves only when the step differs from the page shown, hiding the keyboard
        // first; the title then follows the page index.
        if (reportStepperPager.currentItem != synopsisState.currentStep.ordinal) {
            hideKeyboard()
            reportStepperPager.currentItem = synopsisState.currentStep.ordinal
        }
        supportActionBar?.apply {
            title = getString(PAGE_TITLES[reportStepperPager.currentItem])
        }

        // Each dialog and sheet from here on is handed to synchronize together with the condition
        // under which it belongs on screen for this state.
        locationSearchConfirmDialog.synchronize(
                showConfirmationDialog(synopsisState)
        )
        reportLocationBottomSheet.bind(synopsisState).synchronize(
                synopsisState.shouldOfferImageLocation()
        )
        locationPrecisionBottomSheet.bind(synopsisState).synchronize(
                synopsisState.showLocationPrecisionWarning
        )
        // The no-category warning applies only on the Location step and never while the status is
        // CONFIRM, when draftDialog is shown instead.
        noRequestDialog.synchronize(
                when {
                    !synopsisState.showNoCategoryWarning -> false
                    synopsisState.currentStep != ReportState.Step.Location -> false
                    synopsisState.reportStatus == "ReportStatus:CONFIRM" -> false
                    else -> true
                }
        )

        // The message is formatted with serviceProvider, so each provider name gives a different
        // cache key and its own dialog; OK and cancel both reset the category state.
        confirmationDialog(
                R.string.title_notice,
                R.string.rpt_outside_zones_notice,
                synopsisState.serviceProvider,
                R.string.ok
        ) {
            reportViewModel.dispatch(ResetJurisdictionalCategoryState)
        }.synchronize(
                synopsisState.showForeignCategoryWarning
        )

        confirmationDialog(
                R.string.post_to_neighbors,
                R.string.rpt_outside_zones_notice_no_affiliation,
                R.string.ok
        ) {
            reportViewModel.dispatch(ResetJurisdictionalCategoryState)
        }.synchronize(
                synopsisState.showUnaffiliatedCategoryWarning
        )

        // Shown on every render whose status is CONFIRM.
        if (synopsisState.reportStatus == "ReportStatus:CONFIRM") {
            draftDialog.show()
        }

        // Shared images are added only once the report is NEW or DRAFT; pendingImageAction empties
        // the list, so a second render with the same status dispatches nothing.
        if (synopsisState.reportStatus == "ReportStatus:NEW" || synopsisState.reportStatus == "ReportStatus:DRAFT") {
            pendingImageAction()?.let {
                reportViewModel.dispatch(it)
            }
        }
    }

    /**
     * All three conditions must hold: for example, a location needing confirmation on the Location
     * step gives false while the status is NEW and true once it is DRAFT.
     */
    private fun showConfirmationDialog(synopsisState: SynopsisState): Boolean {
        val shouldBeVisible = synopsisState.confirmationRequiredLocation &&
                synopsisState.currentStep == ReportState.Step.Location &&
                synopsisState.reportStatus == "ReportStatus:DRAFT"
        return shouldBeVisible
    }

    /**
     * Dispatches BackPressed for the step matching the current page; the screen closes only if the
     * view model later sends CancelConfirmed.
     */
    override fun onBackPressed() =
            reportViewModel.dispatch(BackPressed(ReportState.Step.toStep(reportStepperPager.currentItem)))

    /**
     * Positions 0 to 5 map to the six steps in ReportState.Step order; any other position falls
     * back to LocationStep.
     */
    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int = NUM_PAGES

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> LocationStep()
            1 -> RequestCategoryStep()
            2 -> DuplicateIssueStep()
            3 -> ImageStep()
            4 -> DetailsStep()
            5 -> PersonalInformationStep()
            else -> LocationStep()
        }
    }

    /**
     * Cached under a fixed key, so the URL from the first call stays with the dialog; one action
     * opens a web view at that URL and the other finishes the activity.
     */
    private fun moderationConfirmationDialog(url: String) = cachedDialog.getOrPut(MODERATION_DIALOG) {
        biFunctionDialog(
                R.string.rpt_accepted_title,
                R.string.rpt_accepted_body,
                R.string.learn_more,
                R.string.ok,
                {
                    with(VU) { openWebView(getString(R.string.moderations), url) }
                },
                { finish() }
        ).create()
    }

    /**
     * Resolves the three resource ids to strings and uses the string overload, so the cache key is
     * the resolved message text.
     */
    private fun confirmationDialog(titleId: Int, messageId: Int, labelId: Int, neutralAction: () -> Unit): AlertDialog =
            confirmationDialog(getString(titleId), getString(messageId), getString(labelId), neutralAction)

    /**
     * Formats the message resource with messageParam before building, so different parameters give
     * different cache keys.
     */
    private fun confirmationDialog(titleId: Int, messageId: Int, messageParam: String, labelId: Int, neutralAction: () -> Unit): AlertDialog =
            confirmationDialog(getString(titleId), getString(messageId, messageParam), getString(labelId), neutralAction)

    /**
     * The positive button and cancelling both run neutralAction, so dismissing with back counts
     * the same as pressing the button.
     */
    private fun confirmationDialog(title: String, message: String, label: String, neutralAction: () -> Unit): AlertDialog =
            cachedDialog.getOrPut(message) {
                AlertDialog.Builder(this).apply {
                    setMessage(message)
                    setTitle(title)
                    setPositiveButton(label) { _, _ -> neutralAction() }
                    setOnCancelListener { neutralAction() }
                }.create()
            }

    /**
     * Uses snackbarlocation's window token to hide the soft keyboard; the flag 0 passes no extra
     * hide options.
     */
    private fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(snackbarlocation.windowToken, 0)
    }

    /**
     * Each launch gets a new helper; if it asks for permission, its permissionCode is matched in
     * onRequestPermissionsResult, and a grant calls camera() again with another new helper.
     */
    private fun camera() {
        cameraHelper = CameraHelper2(this, buildInfo, RequestCodes.REPORT_CAMERA).also {
            it.launchCamera(snackbarlocation)
        }
    }

    /**
     * The result arrives with REPORT_GALLERY and is handled after onResume through
     * receiveGalleryIntent.
     */
    private fun gallery() = startActivityForResult(
            GalleryPicker.intent,
            RequestCodes.REPORT_GALLERY
    )

    /**
     * Stores the result without handling it or calling super; only the latest is kept, so a second
     * result before onResume replaces the first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResult = ActivityResult(requestCode, resultCode, data)
    }

    /**
     * Routes a stored result by request code; codes not listed go to the base implementation.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RequestCodes.REPORT_GALLERY -> receiveGalleryIntent(data, resultCode)
            RequestCodes.REPORT_CAMERA -> receiveCameraIntent(resultCode)
            1905 -> receiveLoginIntent(resultCode)
            RequestCodes.REQUEST_ISSUE_DETAIL -> {
                reportViewModel.dispatch(FetchDuplicateIssues())
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * User did not log in; show an authentication error.
     */
    private fun receiveLoginIntent(resultCode: Int) {
        // Only an explicit cancel dispatches the authentication error; any other result code
        // dispatches nothing here.
        if (resultCode == Activity.RESULT_CANCELED) {
            reportViewModel.dispatch(ErrorDetails(Message(
                    resources.getString(R.string.err_authentication_failure),
                    SnackBarDuration.LONG
            )))
        }
    }

    /**
     * Does nothing when no camera helper exists; otherwise an Error becomes ErrorDetails and an
     * image becomes an add-image action tagged "report".
     */
    private fun receiveCameraIntent(resultCode: Int) {
        cameraHelper?.receiveIntent(resultCode, { imageEither ->
            val action: PresenterAction = when (imageEither) {
                is Either.Error -> ErrorDetails(imageEither.error)
                is Either.Value -> imageEither.value.addImageAction("report")
            }
            reportViewModel.dispatch(action)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // The first branch compares against cameraHelper?.permissionCode, which is null
            // without a helper, so the Int request code cannot match it and falls through to the
            // other branches.
            when (requestCode) {
                // A granted camera permission re-runs camera(); the two location codes re-run the
                // location actions that asked for it.
                cameraHelper?.permissionCode -> {
                    if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                        camera()
                    }
                }
                RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION -> {
                    if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                        useMyLocation()
                    }
                }
                RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT -> {
                    if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                        newReport()
                    }
                }
                else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
    }

    fun useMyLocation() {
        // If permission is missing, the guard handles the request, and useMyLocation() runs again
        // from the permission result.
        val allowed = PermissionGuard
                .locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, this)
                .permitted(stepperMapBackground)

        // UseCurrentLocation is dispatched only when the permission is already held.
        if (allowed) {
            reportViewModel.dispatch(UseCurrentLocation())
        }
    }

    /**
     * Always clears the report's media; ClearAllMedia(true) is sent when location permission is
     * held. Without it, the guard uses the AND_NEW_REPORT code, so a grant calls newReport again,
     * now with true.
     */
    fun newReport() {
        val permission = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION_AND_NEW_REPORT, this)

        val message = if (permission.permitted(stepperMapBackground)) {
            ClearAllMedia(true)
        } else {
            // still allow resetting media, but just don't update location
            ClearAllMedia(false)
        }

        reportViewModel.dispatch(message)
    }

    /**
     * Returns AddImages for the held URIs exactly once, emptying the list as it does; with no URIs
     * it returns null and render dispatches nothing.
     */
    private fun pendingImageAction(): PresenterAction? {
        return if (pendingUris.isEmpty()) {
            // no-op
            null
        } else {
            AddImages("report", pendingUris).also {
                pendingUris = emptyList()
            }
        }
    }

    /**
     * Any result other than RESULT_OK is ignored; otherwise every URI in the returned intent is
     * added in one AddImages action.
     */
    private fun receiveGalleryIntent(intent: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            val uris = ImageIntentHelper.getUris(intent)
            reportViewModel.dispatch(AddImages("report", uris))
        }
    }

    /**
     * Records both tracking events before dispatching; a null addressComponents becomes an empty
     * GeoAddress so SubmitLocation always receives a value.
     */
    override fun onImageLocationPick(address: String, latLng: LatLng, addressComponents: GeoAddress?) {
        eventTracker.trackReportLatLngFromImageEvent()
        eventTracker.trackReportGeocoded(EventTracker.LocationSource.IMAGE)
        // The image location is marked confirmed before the location is submitted. Zoom 18 and an
        // empty address list are fixed here.
        reportViewModel.dispatchAll(*arrayOf(
                SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
                SubmitLocation(
                        location = Geo.point(latLng),
                        source = SubmitLocation.LocationSource.Image,
                        zoom = 18f,
                        address = address,
                        addressComponents = addressComponents ?: GeoAddress(),
                        addressList = emptyList())
        ))
    }

    override fun onReportLocationPick() {
        // Confirm the latlng origin and clear the report location.
        reportViewModel.dispatchAll(*arrayOf(
                SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
                ClearLocation("report"))
        )
    }

    override fun onBottomSheetCancel() {
        // Same actions as onReportLocationPick.
        reportViewModel.dispatchAll(*arrayOf(
                SetLatLngOrigin(ImageMachine.ImageState.LatlngOrigin.CONFIRMED),
                ClearLocation("report"))
        )
    }

    /**
     *  Call when user views a list of duplicate issues when creating an issue
     */
    fun trackDuplicateIssues(issueCount: Int) {
        // Sends the generic offered event and the counted one, so three duplicates give
        // trackDuplicateIssueOffered(3).
        eventTracker.trackReportDuplicateIssuesOffered()
        eventTracker.trackDuplicateIssueOffered(issueCount)
    }

}

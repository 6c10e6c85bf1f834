/*
 * Shows one issue's detail screen. It works out which issue to show from a VIEW deep link or from
 * launch extras, and mounts IssueDetailFrag in the fragment container. After that it is a thin
 * view layer over IssueDetailViewModel. Toolbar items, throttled buttons, bottom-sheet rows and
 * dialog callbacks become dispatched actions. LiveData streams of comment-form state, issue state,
 * auth state, a busy count and one-off UI events come back into the render and handle methods.
 * Activity results are buffered in onActivityResult and replayed in onResume, after the view model
 * has been created in onStart. The companion launchers write the extras that onCreate reads, and
 * the parent intent returns the current issue and a login flag to the caller.
 */
package com.obmenix.ma.android.issues.newDetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.assignment.AssignmentFragment
import com.obmenix.base.assignment.AssignmentFragmentComponent
import com.obmenix.base.assignment.AssignmentFragmentComponentProvider
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentViewModel
import com.obmenix.base.assignment.AssignmentViewModelProvider
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.Either
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.addImageAction
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.AboutButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.ClearCommentFormFocus
import com.obmenix.ma.android.actions.IssueDetail.ExpandCameraBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.ExpandStatusBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.FlagIssueItemSelected
import com.obmenix.ma.android.actions.IssueDetail.HelpButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.IssueFlagged
import com.obmenix.ma.android.actions.IssueDetail.LaunchAboutActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchGoogleMaps
import com.obmenix.ma.android.actions.IssueDetail.LaunchHelpActivity
import com.obmenix.ma.android.actions.IssueDetail.LaunchIssueMap
import com.obmenix.ma.android.actions.IssueDetail.MembershipButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.NavigateUp
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.ScrollToCommentSection
import com.obmenix.ma.android.actions.IssueDetail.ShowCannedMessageView
import com.obmenix.ma.android.actions.IssueDetail.ShowCommentsAndCreate
import com.obmenix.ma.android.actions.IssueDetail.ShowCreatedComment
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagIssueDialog
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.IssueDetail.ShowShareSheet
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.data.activity.ShareIntentService
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.CrmNavigator
import com.obmenix.ma.android.issues.commentActions.FlagDialog
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag
import com.obmenix.ma.android.media.CameraHelper2
import com.obmenix.ma.android.media.GalleryPicker
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.objects.media.ImageParcel
import com.obmenix.ma.android.report.ActivityResult
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import com.obmenix.ma.android.util.IssueUri
import com.obmenix.ma.android.util.PermissionUtil
import com.obmenix.ma.android.views.StyledTextView

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The share-sheet, flag-dialog and assignment interfaces implemented here all end up dispatching
 * to, or handing out, the same IssueDetailViewModel that onStart creates.
 */
class IssueDetailActivity : BaseActivity(), ShareBottomSheetDialog.ActionsListener,
    FlagDialog.ActionsListener, AssignmentFragmentComponentProvider, AssignmentViewModelProvider {

    /**
     * Holds the last comment-form state that was rendered. renderCreate compares its statusList
     * with each new state so the status rows are rebuilt only when the list actually differs.
     */
    private var previousState: CommentFormMachine.CommentFormState = CommentFormMachine.CommentFormState()
    /**
     * Holds the latest auth state from the view model. onPrepareOptionsMenu reads isLoggedIn and
     * hasMemberships from it to set the sign-in title and show or hide the membership item.
     */
    private var previousAuthState: AuthMachine.AuthState = AuthMachine.AuthState()
    /**
     * Assigned again in every onStart and disposed in onStop, together with the share and vote
     * subscriptions.
     */
    private lateinit var flagClickObserver: Disposable
    /**
     * The parcelled issue from the "issue_bundle" extra. It is set back to null once a fragment
     * has been built from it.
     */
    private var issue: Issue? = null
    /**
     * Assigned on the first onStart rather than in onCreate. The isInitialized check there keeps
     * the LiveData observers from being registered twice.
     */
    private lateinit var issueDetailViewModel: IssueDetailViewModel
    private lateinit var shareClickObserver: Disposable
    private lateinit var voteClickObserver: Disposable

    /**
     * Both bottom-sheet behaviors are looked up again and set to hidden on every onStart.
     */
    private lateinit var cameraBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var statusChangeBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Created in onCreate. handleActivityResult passes every replayed result to it, which lets the
     * callback registered in onFacebookShare receive the share outcome.
     */
    private lateinit var facebookCallbackManager: CallbackManager

    @Inject
    lateinit var statusMap: StatusMap

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appBuild: AppBuild

    @Inject
    lateinit var buildInfo: BuildInfo

    /**
     * 0 means no id was given. It is filled from the deep link or the "issue_id" extra, and reset
     * to 0 once IssueDetailFrag has been added.
     */
    private var issueId: Int = 0
    /**
     * Comes from the "show_comment" extra. It is checked on every onStart, and while true it
     * dispatches ShowCommentsAndCreate.
     */
    private var showComments: Boolean = false
    private var action: String? = null
    /**
     * True only when action_extra equals the share-bottom-sheet action string. onStart consumes it
     * once.
     */
    private var showNotification: Boolean = false
    /**
     * Stays ISSUE_DETAIL_SOURCE unless the "source_duplicate_issue" extra is true. It decides how
     * the toolbar home button behaves.
     */
    private var source: String = (IssueDetailActivity.Companion.ISSUE_DETAIL_SOURCE)
    /**
     * Counts authState emissions. The parent intent reports a login when the count is above 1. For
     * example, the first observed state gives 1 (false), and one later change gives 2 (true).
     */
    private var hasAuthStateChanged: Int = 0
    /**
     * Created by camera(), or on recreation in onCreate. receiveCameraIntent, onSaveInstanceState
     * and the permission callback all depend on it being set.
     */
    private var cameraHelper: CameraHelper2? = null
    /**
     * Holds at most one pending result. A newer result that arrives before onResume overwrites an
     * older one.
     */
    private var activityResult: ActivityResult? = null
    /**
     * The latest issue from renderDetail. It is sent back to the parent under "currentIssue".
     */
    private var currentIssue: Issue? = null

    @Inject
    lateinit var shareIntentService: ShareIntentService

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var crmNavigator: CrmNavigator

    /**
     * Each read builds the parent intent, adds the extras and calls setResult as a side effect.
     * The !! throws if the base class gives no parent intent.
     */
    private val parentIntentWithResults: Intent
        get() {
            val intent = super.getSupportParentActivityIntent()!!
            intent.putExtra("currentIssue", currentIssue)
            // For example, with hasAuthStateChanged at 2 this puts true, and at 1 it puts false.
            intent.putExtra("hasUserLoggedIn", hasAuthStateChanged > 1)
            setResult(Activity.RESULT_OK, intent)
            return intent
        }

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        (applicationContext as MyApplication)
            .networkComponent
            .issueDetailActivityComponent(IssueDetailActivityModule(this))
            .inject(this)

        super.onCreate(savedInstanceState)
        // Sets a default OK result, so the caller gets RESULT_OK even if the parent intent is
        // never read.
        setResult(Activity.RESULT_OK)
        setContentView(R.layout.activity_issue_detail)

        val data = intent
        facebookCallbackManager = CallbackManager.Factory.create()

        setupToolbar()

        // A VIEW intent carries the issue only in its data URI. IssueUri parses the id from it,
        // and any extras are not read on this path.
        if (data != null && (Intent.ACTION_VIEW == data.action)) {
            issueId = extractIssueId(data.dataString)
        } else {
            data!!.let {
                val bundle = it.extras

                if (bundle != null) {
                    issue = bundle.getParcelable<Issue>("issue_bundle")
                    action = bundle.getString("action_extra")
                    // The action_extra string is written by replaceCurrentActivity.
                    showNotification =
                        action != null && action == "com.obmenix.actions.SHOW_ISSUE_SHARE_BOTTOM_SHEET"
                    // getInt returns 0 when "issue_id" is absent, so launches that carry only an
                    // issue keep issueId at 0.
                    issueId = bundle.getInt("issue_id")
                    showComments = bundle.getBoolean("show_comment", false)

                    if (bundle.getBoolean("source_duplicate_issue")) {
                        source = (IssueDetailActivity.Companion.DUPLICATE_ISSUE_SOURCE)
                    }
                }
            }
        }

        // finish() does not return early. The rest of onCreate still runs, but neither fragment
        // branch below finds anything to add.
        if (issue == null && issueId == 0) {
            finish()
        }

        // On recreation the fragment manager restores IssueDetailFrag by itself, so only the
        // camera helper is rebuilt here. It uses the same request code 1802 that camera() and
        // handleActivityResult use.
        if (savedInstanceState != null) {
            cameraHelper = CameraHelper2(this, buildInfo, 1802)
            cameraHelper?.restoreInstanceState(savedInstanceState)
        } else if (issueId != 0) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.issue_detail_fragment_container,
                    IssueDetailFrag.newInstance(issueId)
                )
                .commit()
            // Cleared after use, so the id is only consumed once.
            issueId = 0
        } else if (issue != null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.issue_detail_fragment_container,
                    IssueDetailFrag.newInstance(issue!!)
                )
                .commit()
            // Cleared after use, like issueId above.
            issue = null
        }
    }

    override fun onStart() {
        super.onStart()

        // The observers are registered on the first start only and follow the lifecycle by
        // themselves. The click bindings are set up on every start and torn down in onStop. Each
        // visible period therefore has exactly one live set of throttled click subscriptions.
        if (!::issueDetailViewModel.isInitialized) {
            issueDetailViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get<IssueDetailViewModel>(IssueDetailViewModel::class.java)

            // The four observers below are bound to this activity's lifecycle. They only deliver
            // while the activity is at least started.
            issueDetailViewModel.commentFormState.observe(this, Observer { state ->
                if (state != null) {
                    this.renderCreate(state)
                }
            })

            issueDetailViewModel.issueInformationStateLiveData.observe(this, Observer { state ->
                if (state != null) {
                    this.renderDetail(state)
                }
            })

            issueDetailViewModel.uiEvents.observe(this, Observer { event ->
                if (event != null) {
                    this.handle(event)
                }
            })
            issueDetailViewModel.authState.observe(this, Observer { state ->
                if (state != null) {
                    handleAuth(state)
                }
            })

            // busy is a count of work in progress. For example, 2 shows the progress bar and 0
            // hides it.
            issueDetailViewModel.busyStateLiveData.observe(this, Observer { busy ->
                if (busy != null) {
                    val loadingView = findViewById<ProgressBar>(R.id.progress_bar)
                    loadingView.makeGoneUnless(busy > 0)
                }
            })
        }

        // The same variable is reused for the status sheet below, because only the behaviors are
        // kept.
        var bottomSheet = findViewById<LinearLayout>(R.id.bottom_sheet)
        cameraBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Starting hidden on every start means a sheet left open at onStop is closed again when
        // the screen returns.
        cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheet = findViewById(R.id.status_change_bottom_sheet)
        statusChangeBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        findViewById<ImageView>(R.id.status_change_bottom_sheet_close)
            .setOnClickListener { v -> statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }

        findViewById<LinearLayout>(R.id.bottom_sheet_camera)
            .setOnClickListener { v -> this.camera() }
        findViewById<LinearLayout>(R.id.bottom_sheet_gallery)
            .setOnClickListener { v -> this.gallery() }
        findViewById<ImageView>(R.id.bottom_sheet_close)
            .setOnClickListener { v -> cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }

        var flagButton = findViewById<ImageButton>(R.id.issue_detail_flag)
        // The returned Disposable is stored so that onStop can remove this binding.
        flagClickObserver = flagButton.throttle(1000L) { issueDetailViewModel.dispatch(FlagIssueItemSelected) }

        // flagButton is reused here to hold the share button.
        flagButton = findViewById(R.id.issue_detail_share)
        shareClickObserver = flagButton.throttle(1000L) { issueDetailViewModel.dispatch(ShowShareSheet) }

        val voteButton = findViewById<CheckedTextView>(R.id.issue_detail_vote)
        voteClickObserver = voteButton.throttle(1000L) { issueDetailViewModel.dispatch(VoteOrRevoke) }

        // Opened with the share action. Show share bottom sheet
        if (showNotification) {
            // Reset first, so the share sheet opens only on the first start and not after each
            // return to the screen.
            showNotification = false
            issueDetailViewModel.dispatch(ShowShareSheet)
        }
        // Opens the comment area when the launch asked for it through
        // startActivityForResultAndShowComment.
        if (showComments) {
            issueDetailViewModel.dispatch(ShowCommentsAndCreate)
        }
    }

    override fun onStop() {
        super.onStop()

        // The safe calls let these lookups do nothing when a view cannot be found.
        findViewById<LinearLayout>(R.id.bottom_sheet_camera)?.setOnClickListener(null)
        findViewById<LinearLayout>(R.id.bottom_sheet_gallery)?.setOnClickListener(null)
        findViewById<ImageView>(R.id.bottom_sheet_close)?.setOnClickListener(null)
        findViewById<ImageView>(R.id.status_change_bottom_sheet_close)?.setOnClickListener(null)

        // Disposing here pairs with the assignments in onStart, so only one set of click bindings
        // is live at a time.
        flagClickObserver.dispose()
        shareClickObserver.dispose()
        voteClickObserver.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The buffered result is handled here because the view model is only created in onStart.
        // It is then cleared so it is not handled a second time.
        activityResult?.let {
            handleActivityResult(it.requestCode, it.resultCode, it.data)
            activityResult = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the camera helper's state so that a recreation during a capture can still receive
        // the 1802 result.
        cameraHelper?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A local copy gives a stable, non-null value for the checks below.
        val helper = cameraHelper
        if (helper != null && requestCode == helper.permissionCode) {
            // When the permissions are granted, camera() is called again. That creates a new
            // helper and retries the launch.
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)) {
                camera()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // Stored here and handled in onResume
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is not handled yet. onResume reads this field and calls handleActivityResult.
        activityResult = ActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These request codes pair with the launches in this class: 1802 for camera(), 1801 for
        // gallery(), and 1905 for PromptLogin. Any other code, such as REQUEST_ABOUT, goes to
        // the superclass.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1802 -> receiveCameraIntent(resultCode)
            1801 -> receiveGalleryIntent(data, resultCode)
            1905 -> receiveLoginIntent(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun receiveLoginIntent(resultCode: Int) {
        // Only a cancelled login produces feedback here: a long snackbar with the
        // authentication-failure message, sent through the view model.
        if (resultCode == Activity.RESULT_CANCELED) {
            issueDetailViewModel.dispatch(
                ErrorDetails(
                    Message(
                        resources.getString(R.string.err_authentication_failure),
                        SnackBarDuration.LONG
                    )
                )
            )
        }
    }

    /**
     * One-off UI events from the view model go through this when statement. Event types with no
     * branch are ignored.
     */
    private fun handle(event: UIAction) {
        when (event) {
            is PromptLogin -> {
                startActivityForResult(
                    Intent(
                        this,
                        LoginActivity::class.java
                    ), 1905
                )
            }
            is ShowCrm -> {
                // The issue id is passed to crmNavigator as a string.
                crmNavigator.linkToCrm(event.url, event.issueId.toString())
            }
            is ShowMembershipPicker -> {
                MembershipActivity.startActivity(this)
            }
            is DisplayShareSheet -> displayShareSheet(event.issue)
            is ShowImageFrag -> showImage(event)
            is ShowFlagIssueDialog -> {
                // Issue flags carry the real issue id. It comes back through onIssueReport as
                // resourceId.
                val dialog = FlagDialog.newInstance(FlagDialog.FlagType.Request, event.issueId)
                dialog.show(supportFragmentManager, null)
            }
            is CommentListMachine.Actions.ShowFlagCommentDialog -> {
                // Comment flags pass 0 as the id. onIssueReport does not use the id for
                // FlagType.Comment.
                val dialog = FlagDialog.newInstance(FlagDialog.FlagType.Comment, 0)
                dialog.show(supportFragmentManager, null)
            }
            is ShowFlagSuccess -> snackbarUtil.showSnackbar(R.string.flag_accepted, Snackbar.LENGTH_LONG)
            is ShowFlagFailure -> snackbarUtil.showSnackbar(R.string.flag_declined, Snackbar.LENGTH_LONG)
            is ShowFacebookShareSuccess ->
                snackbarUtil.showSnackbar(
                    getString(R.string.ratingDialogPositive),
                    Snackbar.LENGTH_SHORT
                )
            is ShowFacebookShareFailure ->
                snackbarUtil.showSnackbar(event.message, Snackbar.LENGTH_SHORT)
            is HideKeyboard -> hideKeyboard()
            is LaunchIssueMap -> {
                // Replaces the detail fragment and adds the change to the back stack. Back, or the
                // home button, then returns to the detail view.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.issue_detail_fragment_container,
                    IssueDetailsMapFrag.newInstance(event.issue)
                ).addToBackStack(null).commit()
            }
            is AssignmentMachine.Actions.LaunchAssignment -> {
                // The entry is named "assignment" so that AssignmentComplete can find it and pop
                // it.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.issue_detail_fragment_container,
                        AssignmentFragment()
                    )
                    .addToBackStack("assignment")
                    .commit()

            }
            is AssignmentMachine.Actions.AssignmentComplete -> {
                // POP_BACK_STACK_INCLUSIVE pops the "assignment" entry itself as well as any
                // entries above it, which returns to the screen that was showing before the
                // assignment.
                supportFragmentManager.popBackStack(
                    "assignment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            is LaunchGoogleMaps -> {
                // This builds a turn-by-turn URI such as "google.navigation:q=41.3,-72.9". The
                // intent is restricted to the Maps package, so nothing opens if that app is not
                // installed.
                val launchUri = Uri.parse("google.navigation:q=" + event.lat + "," + event.lng)
                val mapIntent = Intent(Intent.ACTION_VIEW, launchUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // If the Maps app is missing, the exception is caught and no message is shown.
                try {
                    startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            is LaunchHelpActivity -> {
                // Help is started without a result. About, below, uses REQUEST_ABOUT, and that
                // result ends up in the superclass's onActivityResult.
                startActivity(Intent(this, HelpActivity::class.java))
            }
            is LaunchAboutActivity -> {
                startActivityForResult(
                    Intent(
                        this,
                        AboutActivity::class.java
                    ), RequestCodes.REQUEST_ABOUT
                )
            }
            is ShowCreatedComment ->
                findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)

            is ClearCommentFormFocus ->
                findViewById<EditText>(R.id.dtl_addcomment_editext).clearFocus()

            is ScrollToCommentSection -> {
                val scrollView = findViewById<ScrollView>(R.id.scrollView)
                val commentsHeaderText = findViewById<StyledTextView>(R.id.dtl_comments_header_txt)
                // Scrolls until the bottom edge of the comments header is at the top, then gives
                // focus to the comment field.
                scrollView.smoothScrollTo(0, commentsHeaderText.bottom)
                findViewById<EditText>(R.id.dtl_addcomment_editext).requestFocus()
            }

            is ExpandCameraBottomSheet ->
                cameraBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            is ExpandStatusBottomSheet ->
                statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            is ShowCannedMessageView ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.issue_detail_fragment_container, CannedMessageFragment())
                    .addToBackStack("canned_message")
                    .commit()
            is NavigateUp -> onBackPressed()
            is SnackBarEvent -> handleSnackBar(event)
            is ErrorDetails -> handleSnackBarMessage(event.message)
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // The index comes from the enum's ordinal, so this array must stay in the same order as
        // SnackBarDuration. For example, a duration with ordinal 1 maps to LENGTH_LONG.
        val duration = intArrayOf(
            Snackbar.LENGTH_SHORT,
            Snackbar.LENGTH_LONG,
            Snackbar.LENGTH_INDEFINITE
        )[message.length.ordinal]
        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), duration)
        // A snackbar with an action is made indefinite so it stays until tapped. The tap
        // dispatches message.action if there is one.
        if (message.actionId != null) {
            snackbar = snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction(message.actionId!!) {
                    if (message.action != null) {
                        issueDetailViewModel.dispatch(message.action!!)
                    }
                }
        }
        snackbar.show()
    }

    private fun handleAuth(authState: AuthMachine.AuthState) {
        // This counts every emission, including the first one delivered when the observer is
        // registered.
        hasAuthStateChanged++
        previousAuthState = authState
    }

    private fun hideKeyboard() {
        // hideSoftInputFromWindow accepts any view's window token, so the snackbar container's
        // token is enough to close the keyboard.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val snackBarLocation = findViewById<LinearLayout>(R.id.snackbarlocation)
        imm.hideSoftInputFromWindow(snackBarLocation.windowToken, 0)
    }

    private fun renderCreate(state: CommentFormMachine.CommentFormState) {
        // != compares the lists by content. So a new state with an equal list, for example
        // ["open", "closed"] against ["open", "closed"], does not rebuild the rows.
        if (previousState.statusList != state.statusList) {
            val statusList = state.statusList
            val linearLayout = findViewById<LinearLayout>(R.id.bottom_sheet_status_container)
            refreshStatusList(statusList, linearLayout) { status ->
                statusChangeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                issueDetailViewModel.dispatch(QueueStatusChange(status))
            }
        }

        // The action bar is hidden while the comment form is expanded and shown again when it
        // collapses.
        if (state.isFormExpanded) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.show()
        }
        previousState = state
    }

    private fun renderDetail(issueInformationState: IssueInformationMachine.IssueInformationState) {
        (findViewById<View>(R.id.issue_detail_vote) as CheckedTextView)
            .isChecked = issueInformationState.hasVotedBefore
        (findViewById<View>(R.id.issue_detail_vote) as CheckedTextView)
            .isEnabled = issueInformationState.voteEnabled
        // The CRM button is visible only when the state has a CRM URL.
        findViewById<ImageButton>(R.id.issue_detail_crm)
            .visibility = if (issueInformationState.hasCrmUrl()) View.VISIBLE else View.GONE
        if (issueInformationState.hasCrmUrl()) {
            // The listener is set again on each render, so a tap always uses the latest crmUrl and
            // issueId.
            findViewById<ImageButton>(R.id.issue_detail_crm).setOnClickListener { issueDetailViewModel.dispatch(ShowCrm(issueInformationState.crmUrl, issueInformationState.issueId)) }
        }
        this.currentIssue = issueInformationState.issue
    }

    /**
     * Rebuilds the container from scratch. Each label gets one inflated row, showing the text from
     * statusMap.stateMap for that label and passing the label itself to onClick.
     */
    private fun refreshStatusList(
        statusList: List<String>,
        layout: ViewGroup,
        onClick: (String) -> Unit
    ) {
        layout.removeAllViews()
        statusList.forEach { statusLabel ->
            val statusRow = LayoutInflater.from(this).inflate(R.layout.generic_padded_list_row, layout, false) as ViewGroup
            val statusView = statusRow.findViewById<TextView>(R.id.text_view)
            statusView.text = statusMap.stateMap[statusLabel]
            statusRow.setOnClickListener { onClick(statusLabel) }
            layout.addView(statusRow)
        }
    }

    private fun constructImageParcel(
        uriPath: String?,
        title: String?,
        subtitle: String?
    ): ImageParcel {
        // Every parcel built here has type "REMOTE_IMAGE_URL". The title and subtitle come from
        // the event's summary and comment.
        val imageParcel = ImageParcel()
        imageParcel.type = "REMOTE_IMAGE_URL"
        imageParcel.uriPath = uriPath
        imageParcel.title = title
        imageParcel.subtitle = subtitle
        return imageParcel
    }

    private fun extractIssueId(url: String?): Int {
        // Parsing the id is left to IssueUri.
        return IssueUri().getId(url)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps the menu from holding duplicate items when it is inflated again.
        menu?.clear()
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_issue_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back-stack entries here are in-activity screens (map, image, assignment, canned
                // message). Home pops one of them instead of leaving the activity.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    super.onBackPressed()
                } else if (source == IssueDetailActivity.Companion.DUPLICATE_ISSUE_SOURCE) {
                    super.onBackPressed()
                } else {
                    // Otherwise AppCompat's default Up handling runs, and it gets its intent from
                    // getSupportParentActivityIntent below.
                    return super.onOptionsItemSelected(item)
                }
                return true
            }
            R.id.menu_login -> {
                issueDetailViewModel.dispatch(AuthButtonClicked)
                return true
            }
            R.id.menu_about -> {
                issueDetailViewModel.dispatch(AboutButtonClicked)
                return true
            }
            R.id.menu_help -> {
                issueDetailViewModel.dispatch(HelpButtonClicked)
                return true
            }
            R.id.menu_membership -> {
                issueDetailViewModel.dispatch(MembershipButtonClicked)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (menu.findItem(R.id.menu_login) != null) {
            // The title reflects the last auth state seen, switching between sign in and sign out.
            val textResId: Int = if (previousAuthState.isLoggedIn) R.string.app_sign_out else R.string.app_sign_in
            menu.findItem(R.id.menu_login).setTitle(textResId)
        }
        val membershipItem: MenuItem? = menu.findItem(R.id.menu_membership)
        // The safe call covers menus that have no membership item.
        membershipItem?.isVisible = previousAuthState.hasMemberships

        return super.onPrepareOptionsMenu(menu)
    }

    override fun getSupportParentActivityIntent(): Intent? {
        // Routing Up through this property means Up also sets the result that carries the issue
        // and the login flag.
        return parentIntentWithResults
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_issue_detail))
        // Show/hide animation is enabled so the hide() and show() calls in renderCreate animate.
        supportActionBar?.setShowHideAnimationEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showImage(showImageEvent: ShowImageFrag) {
        // The event's url, summary and comment become the parcel's uriPath, title and subtitle.
        val imageParcel = constructImageParcel(
            showImageEvent.url,
            showImageEvent.summary,
            showImageEvent.comment
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.issue_detail_fragment_container,
            ImageViewerFrag.newInstance(imageParcel)
        ).addToBackStack(null).commit()
    }

    override fun onBackPressed() {
        // Read only for its side effect, which stores the result extras before super finishes the
        // activity.
        parentIntentWithResults
        super.onBackPressed()
    }

    private fun displayShareSheet(issue: Issue) {
        val shareIssuePromptReason: EventTracker.ShareIssuePromptReason = EventTracker.ShareIssuePromptReason.DETAIL
        // This activity is passed as the ActionsListener, so a Facebook choice on the sheet comes
        // back to onFacebookShare.
        val shareSheetDialog = ShareBottomSheetDialog(
            this,
            issue,
            shareIntentService,
            this,
            eventTracker,
            shareIssuePromptReason
        )
        shareSheetDialog.initView()
        shareSheetDialog.show()
    }

    override fun onFacebookShare(issue: Issue) {
        val shareDialog = ShareDialog(this)
        // The callback goes through facebookCallbackManager. It only fires after
        // handleActivityResult has passed the dialog's result on.
        shareDialog.registerCallback(facebookCallbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result?) {
                issueDetailViewModel.dispatch(ShowFacebookShareSuccess)
            }

            override fun onCancel() {
                // Nothing to do when the share is cancelled
            }

            override fun onError(error: FacebookException?) {
                error?.let {
                    // A null error dispatches nothing, and an error without a message becomes an
                    // empty string.
                    issueDetailViewModel.dispatch(ShowFacebookShareFailure(it.message ?: ""))
                }
            }
        })

        // The share shows the issue description as a quote, a fixed hashtag, and a link built from
        // appBuild and the issue id.
        val content = ShareLinkContent.Builder()
            .setQuote(issue.description)
            .setShareHashtag(buildHashtag())
            .setContentUrl(
                Uri.parse(
                    UrlConfig.getIssueShareUrl(appBuild, issue.id)
                )
            )
            .build()

        shareDialog.show(content)
    }

    override fun onIssueReport(resourceId: Int, resource: FlagDialog.FlagType?, message: String) {
        // Any other resource, including null, is ignored.
        if (resource == FlagDialog.FlagType.Request) {
            issueDetailViewModel.dispatch(IssueFlagged(resourceId, message))
        } else if (resource == FlagDialog.FlagType.Comment) {
            issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagged(message))
        }
    }

    override fun onDismiss() {
        issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagDialogDismissed)
    }

    private fun buildHashtag(): ShareHashtag {
        return ShareHashtag.Builder()
            .setHashtag("#ObmeNix")
            .build()
    }

    private fun camera() {
        val layoutView = findViewById<LinearLayout>(R.id.snackbarlocation)
        // A new helper is made for every launch and stored, so the 1802 result and
        // onSaveInstanceState use that helper.
        val cameraHelper = CameraHelper2(
            this,
            buildInfo,
            1802
        )
        cameraHelper.launchCamera(layoutView)
        this.cameraHelper = cameraHelper
    }

    private fun gallery() {
        // The result arrives under 1801 and goes through onResume to receiveGalleryIntent.
        startActivityForResult(
            GalleryPicker.intent,
            1801
        )
    }

    private fun receiveGalleryIntent(data: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // Nothing is dispatched unless the result is OK. The picked URIs are tagged with
            // "issue_detail".
            val uris = ImageIntentHelper.getUris(data)
            issueDetailViewModel.dispatch(AddImages("issue_detail", uris))
        }
    }

    private fun receiveCameraIntent(resultCode: Int) {
        // If camera() has not run and no state was restored in this activity instance,
        // cameraHelper is null and the camera result is dropped.
        cameraHelper?.receiveIntent(
            resultCode
        ) { result ->
            val action: PresenterAction = when (result) {
                is Either.Error -> ErrorDetails(
                    result.error as Message
                )
                is Either.Value -> result.value.addImageAction(
                    "issue_detail"
                )
            }
            issueDetailViewModel.dispatch(action)
        }
    }

    override fun provideAssignmentFragmentComponent(activity: Activity): AssignmentFragmentComponent {
        // Builds the same subcomponent that onCreate injects from, and returns its assignment
        // fragment component.
        return (applicationContext as MyApplication)
            .networkComponent
            .issueDetailActivityComponent(IssueDetailActivityModule(this))
            .assignmentFragmentComponent()
    }

    override fun provideAssignmentViewModel(): AssignmentViewModel {
        // The same owner and ViewModel class as in onStart, so this returns the same instance,
        // viewed as an AssignmentViewModel.
        return ViewModelProviders.of(this, viewModelFactory)
            .get(IssueDetailViewModel::class.java) as AssignmentViewModel
    }

    companion object {

        /**
         * These are the values that source is compared against in onOptionsItemSelected.
         */
        var ISSUE_DETAIL_SOURCE = "issue_detail_source"
        var DUPLICATE_ISSUE_SOURCE = "duplicate_issue_source"

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, issueId: Int, requestCode: Int) {
            val intent = Intent(fragment.context, IssueDetailActivity::class.java)
            intent.putExtra("issue_id", issueId)
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startActivityForResultDuplicates(activity: Activity, issueId: Int) {
            val intent = Intent(activity, IssueDetailActivity::class.java)
            intent.putExtra("issue_id", issueId)
            intent.putExtra("source_duplicate_issue", true)
            // A duplicate issue view always reports back with REQUEST_ISSUE_DETAIL.
            // onOptionsItemSelected treats this source as plain Back.
            activity.startActivityForResult(intent, RequestCodes.REQUEST_ISSUE_DETAIL)
        }

        @JvmStatic
        fun startActivity(context: Context, issue: Issue) {
            val intent = Intent(context, IssueDetailActivity::class.java)
            // Started without a result, so the parent intent's extras are not delivered to this
            // caller.
            intent.putExtra("issue_bundle", issue)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, issue: Issue) {
            val intent = Intent(fragment.requireContext(), IssueDetailActivity::class.java)
            intent.putExtra("issue_bundle", issue)
            // Every Fragment launcher except the one that takes a caller code uses
            // REQUEST_ISSUE_DETAIL_WITH_REFRESH.
            fragment.startActivityForResult(intent, RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH)
        }

        @JvmStatic
        fun startActivityForResultAndShowComment(fragment: Fragment, issue: Issue) {
            val intent = Intent(fragment.requireContext(), IssueDetailActivity::class.java)
            intent.putExtra("issue_bundle", issue)
            // Sets the flag that makes onStart dispatch ShowCommentsAndCreate.
            intent.putExtra("show_comment", true)
            fragment.startActivityForResult(intent, RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, issueId: Int) {
            val intent = Intent(fragment.requireContext(), IssueDetailActivity::class.java)
            intent.putExtra("issue_id", issueId)
            fragment.startActivityForResult(intent, RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH)
        }

        @JvmStatic
        fun replaceCurrentActivity(activity: Activity, issue: Issue, action: String) {
            val intent = Intent(activity, IssueDetailActivity::class.java)
            // The new detail screen starts in a new task that returns home when it ends, and the
            // calling activity is finished. action is stored in the extras that onCreate reads.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            intent.putExtra("issue_bundle", issue)
            intent.putExtra("action_extra", action)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}

/*
 * Shows one issue's details, its comment list and a comment-entry form as a single fragment, and
 * forwards every user interaction as an action to an activity-scoped IssueDetailViewModel. Data
 * flows one way: the view model publishes three LiveData states (issue information, comment list,
 * comment form), and renderDetail, renderList and renderCreate redraw the views from each new
 * state. Clicks, text changes, scroll touches and date picks go back as dispatched actions, never
 * by editing state directly. The fragment keeps the last rendered form and issue states so it can
 * compare them with the next render and read them from click filters. All listeners and Rx
 * subscriptions are created in onStart and disposed in onStop.
 */
package com.obmenix.ma.android.issues.newDetail

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.config.Defaults
import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.util.DEFAULT_THROTTLE_TIME_MILLISECONDS
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.StringRefResolver
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.debounceString
import com.obmenix.base.util.expandIf
import com.obmenix.base.util.loadImage
import com.obmenix.base.util.longClicks
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.base.util.makeInvisibleUnless
import com.obmenix.base.util.makeRippleIf
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.IssueDetail.CameraIconClicked
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageTabClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.CitizenShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.CommentTextChange
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.DueAtChanged
import com.obmenix.ma.android.actions.IssueDetail.GovShowLessClicked
import com.obmenix.ma.android.actions.IssueDetail.GovShowMoreClicked
import com.obmenix.ma.android.actions.IssueDetail.HandleCommentFormCollapse
import com.obmenix.ma.android.actions.IssueDetail.MapRequested
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.ShowIssue
import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.IssueDetail.StatusButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.data.report.isNotEqual
import com.obmenix.ma.android.issues.newDetail.CommentFormMachine.CommentFormState
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.CommentListState
import com.obmenix.ma.android.issues.newDetail.ImageMachine.PreviewImageContainer
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import com.obmenix.ma.android.util.PhotoPagerAdapter
import com.obmenix.ma.android.util.nonBlankOrElse
import com.obmenix.ma.android.util.synchronize
import com.obmenix.ma.android.views.StyledTextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit

import java9.util.Optional

import javax.inject.Inject

import kotlin.math.roundToInt

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import net.cachapa.expandablelayout.ExpandableLayout

import org.threeten.bp.format.FormatStyle

/**
 * Every view is found through requireView(), so the render and listener methods may only run while
 * the view exists, from onStart to onStop.
 */
class IssueDetailFrag : Fragment() {

    /**
     * Issue passed in through the arguments; onStart dispatches it once and then sets it back to
     * null.
     */
    private var issue: Issue? = null
    /**
     * Zero means no id was given, because Bundle.getInt returns 0 for a missing key; a nonzero id
     * wins over issue in onStart.
     */
    private var issueId = 0

    /**
     * Last form state that renderCreate finished with; the scroll-collapse handler, the tab click
     * handlers and the next render's attachment comparison all read it.
     */
    private var currentState = CommentFormState()
    /**
     * Last issue state with an available issue; the assignee and due-date click filters read it at
     * click time, so they follow the latest render.
     */
    private var currentIssueState = IssueInformationState()

    /**
     * Recreated in each onStart, because a disposed CompositeDisposable disposes anything added to
     * it afterwards.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Preview tile views keyed by attachment filename; constructAttachmentViews fills it, and
     * refreshAttachmentViews and renderProgress look tiles up here to update them in place.
     */
    private val imageViews = mutableMapOf<String, PreviewImageContainer>()
    /**
     * Built on first access, when renderCreate shows an internal comment, by constructing
     * InternalCommentChangeDialog with this fragment and invoking it.
     */
    private val internalCommentChangeDialog: AlertDialog by lazy{
        InternalCommentChangeDialog(this)()
    }

    /**
     * Assigned in onStart from the activity's ViewModelProvider, so the same instance is shared
     * with the host activity and its state outlives this fragment's view.
     */
    internal lateinit var issueDetailViewModel : IssueDetailViewModel

    // injections
    @Inject
    lateinit var statusMap: StatusMap

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var resolver: StringRefResolver


    /**
     * Not injected; onStart builds it from the current activity and it backs retryImageSnackbar.
     */
    lateinit var snackbarUtil: SnackbarUtil

    /**
     * The two factories store exactly one of the two keys, and onAttach reads both.
     */
    companion object {

        private const val ISSUE_BUNDLE_KEY = "issue_bundle_key"
        private const val ISSUE_ID_BUNDLE_KEY = "issue_id_bundle_key"

        /**
         * Puts the full Issue into the arguments as a Parcelable, so the detail can render without
         * a lookup by id.
         */
        @JvmStatic
        fun newInstance(issue: Issue): IssueDetailFrag {
            val frag = IssueDetailFrag()
            val bundle = Bundle()
            bundle.putParcelable(ISSUE_BUNDLE_KEY, issue)
            frag.arguments = bundle
            return frag
        }

        /**
         * Only the id is stored; onStart then dispatches ShowIssueWithId rather than ShowIssue.
         */
        fun newInstance(issueId: Int): IssueDetailFrag {
            val frag = IssueDetailFrag()
            val bundle = Bundle()
            bundle.putInt(ISSUE_ID_BUNDLE_KEY, issueId)
            frag.arguments = bundle
            return frag
        }

    }

    /**
     * Injection must happen here, before onStart reads viewModelFactory, statusMap and resolver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast makes this fragment usable only inside IssueDetailActivity; any other host
        // throws ClassCastException here.
        application().networkComponent
                .issueDetailActivityComponent(IssueDetailActivityModule(requireActivity() as IssueDetailActivity))
                .issueDetailFragComponent().inject(this)

        // Created once per fragment instance, so the throttled subscriber in onStart and the touch
        // forwarder, both resubscribed on every start, share one subject.
        scrollViewTouches = PublishSubject.create()
    }

    /**
     * Casts the application context, so the app must run with MyApplication as its Application
     * class.
     */
    fun application()= requireContext().applicationContext as MyApplication

    /**
     * Resolves an optional string reference to display text through the injected resolver;
     * renderDetail uses it for the secondary issue id.
     */
    fun t(stringRef: Optional<StringRef>): String = resolver.resolve(stringRef)

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frag_issue_details, container, false)
    }

    /**
     * renderDetail compares against and replaces this adapter's attachments, so the adapter must
     * be in place before an issue state renders. Each onStart builds a fresh empty adapter, and
     * the next renderDetail then sees a difference and refills it.
     */
    private fun setupPhotoPagerAdapter() {
        // A tapped page's index is dispatched as PhotoViewClicked; the view model owns which photo
        // is open.
        adapter = PhotoPagerAdapter(requireContext(), emptyList(), onClicked = { index ->
            issueDetailViewModel.dispatch(PhotoViewClicked(index))
        })

        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        // The adapter also listens for page changes, so it learns the current page as the user
        // swipes.
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(
                requireView().findViewById<ViewPager>(R.id.viewpager).adapter as PhotoPagerAdapter
        )

        // The tab dots, clear-media button and upload-error icon in the pager area are hidden on
        // every start.
        requireView().findViewById<TabLayout>(R.id.tabDots).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.clear_media).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.uploadError).visibility = View.GONE
    }

    private lateinit var adapter: PhotoPagerAdapter

    /**
     * Arguments are read here, before onCreate, so onStart can see issue and issueId.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only set when the Issue factory was used; otherwise issue stays null.
        arguments?.getParcelable<Issue>(ISSUE_BUNDLE_KEY)?.let {
            issue = it
        }

        // getInt on a non-null Bundle never yields null, so this runs whenever arguments exist and
        // stores 0 if the id factory was not used.
        arguments?.getInt(ISSUE_ID_BUNDLE_KEY)?.let { issueId ->
            this.issueId = issueId
        }
    }

    /**
     * Rebuilds every subscription and listener that onStop tears down, so the fragment can be
     * stopped and started repeatedly.
     */
    override fun onStart() {
        super.onStart()
        disposable = CompositeDisposable()
        // Snackbars target the given snackbar location view, with android.R.id.content as the
        // second id passed to SnackbarUtil.
        snackbarUtil = SnackbarUtil(activity, com.obmenix.memphis311.app.R.id.snackbarlocation, android.R.id.content)

        // Starts collapsed; a later form state that says expanded switches the constraints in
        // renderCreate.
        collapseCommentForm()

        // Scoped to requireActivity(), so every fragment in the activity shares this view model.
        issueDetailViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[IssueDetailViewModel::class.java]


        // Id first, then the Parcelable issue; each is cleared after dispatch so that a later
        // restart does not reload the issue and overwrite what the view model holds.
        if (issueId!= 0) {
            issueDetailViewModel.dispatch(ShowIssueWithId(issueId))
            issueId = 0
        } else {
            issue?.let{
                issueDetailViewModel.dispatch(ShowIssue(it))
                issue = null
            }
        }


        // viewLifecycleOwner outlives a stop/start cycle, so observers from the previous onStart
        // are removed first; otherwise each restart would add another observer and render twice.
        issueDetailViewModel.issueInformationStateLiveData.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.issueInformationStateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { state ->
                renderDetail(state)
            }
        })

        issueDetailViewModel.commentListState.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentListState.observe(viewLifecycleOwner, Observer {
            it?.let { state ->
                renderList(state)
            }
        })

        issueDetailViewModel.commentFormState.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentFormState.observe(viewLifecycleOwner, Observer {
            it?.let {
                renderCreate(it)
            }
        })

        // throttleFirst passes the first click and drops any others within the default window, so
        // a double tap submits one comment. The text is read from the EditText at click time, not
        // from the form state.
        disposable.add(RxView.clicks(requireView().findViewById<Button>(R.id.dtl_addcomment_btn))
            .throttleFirst(DEFAULT_THROTTLE_TIME_MILLISECONDS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                issueDetailViewModel.dispatchAll(SubmitComment(
                        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).text.toString()
                ))
            })

        // Debounced text changes keep the form state's text in step with what is typed;
        // renderCreate skips writing text back while the field is focused.
        disposable.add(requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).debounceString()
            .subscribe {
                issueDetailViewModel.dispatch(CommentTextChange(it))
            })

        // Focusing the field expands the form; losing focus does nothing here, and collapsing
        // comes from scroll touches.
        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                issueDetailViewModel.dispatch(ChangeCommentFormState(true))
            }
        }

        // Each touch on the ScrollView is forwarded to scrollViewTouches.
        disposable.add(
                RxView.touches(requireView().findViewById<ScrollView>(R.id.scrollView), Predicate<MotionEvent> {
                            scrollViewTouches.onNext(it)
                            // Returning false means the touch is not consumed, so the ScrollView
                            // still scrolls normally.
                            false
                        })
                        .subscribe()
        )

        // At most one collapse per two seconds; a whole drag sends many touch events, but only the
        // first in each window is acted on.
        disposable.add(
                scrollViewTouches
                        .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // change state to collapse form
                            if (currentState.isFormExpanded) {
                                // Focus is cleared first so the field's focus listener and
                                // renderCreate's has-focus check see the form as inactive.
                                requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).clearFocus()
                                issueDetailViewModel.dispatch(HandleCommentFormCollapse)
                            }
                        }
        )

        // Camera and status buttons use a fixed one-second throttle instead of the default.
        disposable.add(RxView.clicks(requireView().findViewById<ImageButton>(R.id.camera_button))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    issueDetailViewModel.dispatch(CameraIconClicked)
                })

        disposable.add(RxView.clicks(requireView().findViewById<Button>(R.id.status_change_button))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    issueDetailViewModel.dispatch(StatusButtonClicked)
                })

        requireView().findViewById<ConstraintLayout>(R.id.location_button).setOnClickListener {
            issueDetailViewModel.dispatch(MapRequested)
        }

        requireView().findViewById<TextView>(R.id.citizen_show_more).setOnClickListener {
            issueDetailViewModel.dispatch(CitizenShowMoreClicked)
        }

        requireView().findViewById<TextView>(R.id.citizen_show_less).setOnClickListener {
            issueDetailViewModel.dispatch(CitizenShowLessClicked)
        }

        requireView().findViewById<TextView>(R.id.gov_show_more).setOnClickListener {
            issueDetailViewModel.dispatch(GovShowMoreClicked)
        }

        requireView().findViewById<TextView>(R.id.gov_show_less).setOnClickListener {
            issueDetailViewModel.dispatch(GovShowLessClicked)
        }

        requireView().findViewById<Button>(R.id.canned_message_tab).setOnClickListener {
            issueDetailViewModel.dispatch(CannedMessageTabClicked)
        }

        // Tapping the empty-comments placeholder only focuses the input when the comment section
        // is enabled, which in turn expands the form.
        requireView().findViewById<ConstraintLayout>(R.id.no_comments_view).setOnClickListener {
            if (currentState.commentSectionEnabled()) {
                requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).requestFocus()
            }
        }

        // Both comment-type tabs ignore taps while a comment is submitting, so the type cannot
        // change mid-submit.
        requireView().findViewById<Button>(R.id.public_comment_tab).setOnClickListener {
            if (!currentState.isCommentSubmitting) {
                issueDetailViewModel.dispatch(CommentTypeSelected(Issue.CommentType.PUBLIC))
            }
        }

        requireView().findViewById<Button>(R.id.internal_comment_tab).setOnClickListener {
            if (!currentState.isCommentSubmitting) {
                issueDetailViewModel.dispatch(CommentTypeSelected(Issue.CommentType.INTERNAL))
            }
        }

        // The writable flag is read from currentIssueState at click time; clicks on a read-only
        // assignee are dropped and no action is sent.
        disposable.add(
                requireView().findViewById<ConstraintLayout>(R.id.assignee_button)
                        .debounceClicks()
                        .filter {currentIssueState.isAssigneeWritable}
                        .map {currentIssueState.assigneeName}
                        .subscribe {
                            issueDetailViewModel.dispatch(AssignmentClicked)
                        }
        )


        // The current due date is handed to dateStream together with the activity's fragment
        // manager, and each date it emits is dispatched as DueAtChanged.
        disposable.add(
                requireView().findViewById<ConstraintLayout>(R.id.due_date_button)
                        .debounceClicks()
                        .filter {currentIssueState.isDueAtWritable}
                        .map {
                            currentIssueState.dueAt
                        }
                        .dateStream(requireActivity().supportFragmentManager)
                        .subscribe {
                            issueDetailViewModel.dispatch(DueAtChanged(it))
                        }

        )

        // On the long-click stream, while the due date is writable, a default-constructed
        // DateTriple is dispatched as the new due date.
        disposable.add(
                requireView().findViewById<ConstraintLayout>(R.id.due_date_button)
                        .longClicks()
                        .filter {currentIssueState.isDueAtWritable}
                        .subscribe {
                            issueDetailViewModel.dispatch(DueAtChanged(DateTriple()))
                        }
        )

        // Done after the listeners so the pager adapter exists before the view model states are
        // rendered.
        setupPhotoPagerAdapter()
    }

    /**
     * Disposing here ends all Rx subscriptions; plain click listeners stay on the views and are
     * replaced in the next onStart.
     */
    override fun onStop() {
        super.onStop()

        disposable.dispose()
    }

    // IssueInformationState tells us what the current issue displayed is
    // so we can make stateful rendering choices
    private fun renderDetail(state: IssueInformationState) {


        // When no issue is available nothing is redrawn and currentIssueState keeps the previous
        // state, so click filters still use the last real issue.
        if (!state.isIssueAvailable) {
            return
        }

        // Saved before drawing so the click filters match what is about to be shown.
        currentIssueState = state

        requireView().findViewById<TextView>(R.id.created_by_text).text = state.reporter.name
        requireView().findViewById<TextView>(R.id.created_text).text = state.created_at
        requireView().findViewById<TextView>(R.id.description_text).text = state.description
        requireView().findViewById<TextView>(R.id.location_text).text = state.address
        requireView().findViewById<TextView>(R.id.summary_text).text = state.summary

        requireView().findViewById<Group>(R.id.privacy_label).makeGoneUnless(state.isPrivateIssue)

        requireView().findViewById<TextView>(R.id.location_button_text).text = state.address
        requireView().findViewById<TextView>(R.id.category_text).text = state.summary
        requireView().findViewById<TextView>(R.id.location_text).text = state.address
        // The address row and the location button both hide on a null or blank address.
        requireView().findViewById<TextView>(R.id.location_text).makeGoneUnless(state.address.isNullOrBlank().not())
        requireView().findViewById<ConstraintLayout>(R.id.location_button).makeGoneUnless(state.address.isNullOrBlank().not())
        requireView().findViewById<TextView>(R.id.dtl_primary_id).text = state.issueId.toString()
        // A blank assignee shows the unassigned text; sla, due date and organization below fall
        // back to the none text the same way.
        requireView().findViewById<TextView>(R.id.assignee_text).text = state.assigneeName.nonBlankOrElse(getString(R.string.unassigned))
        // When the assignee is not writable, the ripple and chevron go away, matching the click
        // filter in onStart that drops those clicks.
        requireView().findViewById<ConstraintLayout>(R.id.assignee_button).makeRippleIf(state.isAssigneeWritable)
        requireView().findViewById<ImageView>(R.id.assignee_chevron).makeInvisibleUnless(state.isAssigneeWritable)

        requireView().findViewById<TextView>(R.id.sla_text).text = state.slaExpiredAt.nonBlankOrElse(getString(R.string.none))
        requireView().findViewById<ConstraintLayout>(R.id.due_date_button).makeRippleIf(state.isDueAtWritable)
        requireView().findViewById<ImageView>(R.id.due_date_chevron).makeInvisibleUnless(state.isDueAtWritable)
        requireView().findViewById<TextView>(R.id.due_date_text).text = state.dueAtText.nonBlankOrElse(getString(R.string.none))
        requireView().findViewById<TextView>(R.id.organization_text).text = state.organizationName.nonBlankOrElse(getString(R.string.none))

        requireView().findViewById<TextView>(R.id.closed_text).text = state.closedAt
        requireView().findViewById<TextView>(R.id.closed_text).makeGoneUnless(state.closedAt.isNullOrBlank().not())
        requireView().findViewById<TextView>(R.id.closed_header).makeGoneUnless(state.closedAt.isNullOrBlank().not())

        requireView().findViewById<TextView>(R.id.acknowledged_text).text = state.acknowledgedAt
        requireView().findViewById<TextView>(R.id.acknowledged_text).makeGoneUnless(state.acknowledgedAt.isNullOrBlank().not())
        requireView().findViewById<TextView>(R.id.acknowledged_header).makeGoneUnless(state.acknowledgedAt.isNullOrBlank().not())

        // The secondary id may be null; wrapping it in Optional lets the resolver decide the text
        // for an absent value.
        requireView().findViewById<TextView>(R.id.integration_text).text =
                t(Optional.ofNullable(state.secondaryIssueId))
        requireView().findViewById<TextView>(R.id.integration_system_text).text = state.integrationSystem

        // The status string picks a drawable resource for the colored indicator dot.
        val statusColor = StatusMap.getStatusColor(state.status)
        requireView().findViewById<TextView>(R.id.status_indicator_text).text = state.status
        requireView().findViewById<ImageView>(R.id.status_indicator).setImageDrawable(ContextCompat.getDrawable(requireActivity(), statusColor))


        // integrations
        requireView().findViewById<TextView>(R.id.integration_header).makeGoneUnless(state.remoteIntegrations.isNotEmpty())
        requireView().findViewById<TextView>(R.id.integration_text).makeGoneUnless(state.remoteIntegrations.isNotEmpty())
        requireView().findViewById<TextView>(R.id.integration_system_text).makeGoneUnless(state.remoteIntegrations.isNotEmpty())

        // The government-only fields, including the SLA row, appear only for organization users.
        requireView().findViewById<Group>(R.id.gov_user_view).makeGoneUnless(state.isOrgUser)

        requireView().findViewById<TextView>(R.id.sla_text).makeGoneUnless(state.isOrgUser)
        requireView().findViewById<TextView>(R.id.sla_header).makeGoneUnless(state.isOrgUser)

        // show more buttons
        requireView().findViewById<TextView>(R.id.gov_show_more).makeGoneUnless(state.isOrgUser && !state.govViewExpanded)
        requireView().findViewById<TextView>(R.id.gov_show_less).makeGoneUnless(state.isOrgUser && state.govViewExpanded)

        // Only one pair of show-more/show-less links is visible, and which one depends on the user
        // type and that section's expanded flag.
        requireView().findViewById<TextView>(R.id.citizen_show_more).makeGoneUnless(!state.isOrgUser && !state.citizenViewExpanded)
        requireView().findViewById<TextView>(R.id.citizen_show_less).makeGoneUnless(!state.isOrgUser && state.citizenViewExpanded)

        // The section that does not belong to the current user type is always expanded; only the
        // other one follows its expanded flag. For an organization user the citizen section is
        // forced open and the government section toggles.
        if (state.isOrgUser) {
            requireView().findViewById<ExpandableLayout>(R.id.citizen_expandablelayout).expand()
            requireView().findViewById<ExpandableLayout>(R.id.gov_expandablelayout).expandIf(state.govViewExpanded)
        } else {
            requireView().findViewById<ExpandableLayout>(R.id.gov_expandablelayout).expand()
            requireView().findViewById<ExpandableLayout>(R.id.citizen_expandablelayout).expandIf(state.citizenViewExpanded)
        }

        // Without images the whole photo area is hidden; with images the pager is shown.
        if (state.imageListAsAttachments().isNotEmpty()) {
            requireView().findViewById<View>(R.id.photo_view_layout).visibility = View.VISIBLE
            // The adapter is replaced only when the attachment list differs, so an unrelated state
            // change does not rebuild the pages.
            if (state.imageListAsAttachments() isNotEqual adapter.attachments)
                adapter.replaceAll(state.imageListAsAttachments())
        } else {
            requireView().findViewById<View>(R.id.photo_view_layout).visibility = View.GONE
        }

        // check photo pager index
        if (requireView().findViewById<ViewPager>(R.id.viewpager).currentItem != state.photoViewerIndex) {
            // The page index lives in the view model state; the pager is moved only when it
            // differs, to avoid redundant page changes.
            requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = state.photoViewerIndex
        }

        // The container is cleared before rows are added, so repeated renders do not duplicate the
        // question and answer rows.
        if (state.hasQuestions()) {
            // Questions and answers are added as alternating rows, each question followed by its
            // answer.
            requireView().findViewById<LinearLayout>(R.id.questions_answers_container).removeAllViews()
            // Display the question and answers
            state.questions?.forEach {
                addQuestion(it.question)
                addAnswer(it.answer)
            }
            requireView().findViewById<LinearLayout>(R.id.questions_answers_container).visibility = View.VISIBLE
        }
    }

    /**
     * Inflated against the container so it gets that parent's layout params, but not attached
     * until addView below.
     */
    private fun addQuestion(value: String) {
        val qa = LayoutInflater.from(requireActivity())
                .inflate(R.layout.row_issue_question, requireView().findViewById<LinearLayout>(R.id.questions_answers_container), false) as ViewGroup

        qa.findViewById<TextView>(R.id.qa_text).text = value

        requireView().findViewById<LinearLayout>(R.id.questions_answers_container).addView(qa)
    }

    /**
     * Same as addQuestion except it inflates the answer row layout.
     */
    private fun addAnswer(value: String) {
        val qa = LayoutInflater.from(requireActivity())
                .inflate(R.layout.row_issue_answer, requireView().findViewById<LinearLayout>(R.id.questions_answers_container), false) as ViewGroup

        qa.findViewById<TextView>(R.id.qa_text).text = value

        requireView().findViewById<LinearLayout>(R.id.questions_answers_container).addView(qa)
    }

    /**
     * The whole list is rebuilt on each emission: all rows are removed and one is inflated per
     * comment in sorted order.
     */
    private fun renderList(state: CommentListState) {
        requireView().findViewById<LinearLayout>(R.id.dtl_comments_container).removeAllViews()

        state.getSortedCommentList().forEach {
            addComment(it)
        }

        // The placeholder shows only when the comment list is empty; its tap handler in onStart
        // focuses the input.
        requireView().findViewById<ConstraintLayout>(R.id.no_comments_view).visibility = if (state.commentList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The header count comes from the sorted list's size, e.g. three comments put 3 into the
        // comment_list_header format string.
        requireView().findViewById<StyledTextView>(R.id.dtl_comments_header_txt).text =
                resources.getString(R.string.comment_list_header, state.getSortedCommentList().size)
    }

    /**
     * Builds and attaches one comment row; the row is added to the container before its avatar and
     * image are loaded.
     */
    private fun addComment(comment: CommentV2) {
        val commentTile = LayoutInflater.from(requireActivity())
                .inflate(R.layout.row_comment_list, requireView().findViewById<LinearLayout>(R.id.dtl_comments_container), false) as ViewGroup

        commentTile.findViewById<TextView>(R.id.cmt_title_txt).apply {
            text = comment.commenter?.name ?: ""
        }

        commentTile.findViewById<TextView>(R.id.cmt_time_txt).apply {
            text = comment.localCreatedAt().dateTime(FormatStyle.SHORT)
        }

        commentTile.findViewById<TextView>(R.id.cmt_comment_txt).apply {
            // Uses comment when it is non-null and falls back to body otherwise.
            text = comment.comment ?: comment.body
        }

        val userImgContainer = commentTile.findViewById<ImageView>(R.id.cmt_user_img)

        val flagButton = commentTile.findViewById<ImageView>(R.id.flag_comment)

        requireView().findViewById<LinearLayout>(R.id.dtl_comments_container).addView(commentTile)

        // Internal comments get the internal indicator color on the row and flag button; public
        // rows keep the layout default.
        if (comment.isInternal) {
            commentTile.findViewById<ConstraintLayout>(R.id.my_comment_container).background = requireActivity().getDrawable(R.color.internal_comment_indicator_color)
            flagButton.background = requireActivity().getDrawable(R.color.internal_comment_indicator_color)
        }

        val userImg = comment.commenter?.avatarSquareImageUrl
        // A null or blank avatar URL hides the avatar view instead of showing a placeholder.
        if (userImg.isNullOrBlank()) {
            userImgContainer.visibility = View.GONE
        } else {
            userImgContainer.visibility = View.VISIBLE
            userImgContainer.loadImage(userImg, Defaults.IMAGE_DOWNLOADING_CARD, Defaults.IMAGE_LOAD_ERROR_RES_ID)
        }

        addCommentImage(comment, commentTile)

        // The flag button appears only on public comments, and tapping it dispatches the flag
        // action with this comment.
        flagButton.makeGoneUnless(!comment.isInternal)
        flagButton.setOnClickListener {
            issueDetailViewModel.dispatch(CommentListMachine.Actions.CommentFlagButtonPressed(comment))
        }
    }

    /**
     * Shows the comment's full image in the row when one is present and opens it in the viewer on
     * tap; otherwise the image view is hidden.
     */
    private fun addCommentImage(comment: CommentV2, commentTile: View) {

        val commentImg = commentTile.findViewById<ImageView>(R.id.cmt_comment_img)
        val errorTxt = commentTile.findViewById<TextView>(R.id.cmt_image_error_text)

        val squareUrl = comment.imageFullUrl
        // Any non-blank imageFullUrl counts as having an image.
        if(squareUrl.isNullOrBlank().not()) {
            commentImg.apply {
                visibility=View.VISIBLE
                // The comment is stored as the view's tag.
                tag=comment
            }

            // fit() waits for the view's measured size and centerCrop fills it; the same no-image
            // drawable serves as placeholder and error image.
            Picasso.with(requireActivity())
                    .load(squareUrl)
                    .placeholder(Defaults.NO_IMAGE_RES_ID)
                    .error(Defaults.NO_IMAGE_RES_ID)
                    .fit().centerCrop()
                    .into(commentImg, object : Callback {
                        // The error text is shown only after a failed load and hidden after a
                        // success.
                        override fun onSuccess() {
                            errorTxt.visibility = View.GONE
                        }

                        override fun onError() {
                            errorTxt.visibility = View.VISIBLE
                        }
                    })


            commentImg.setOnClickListener {
                launchImageViewer(comment)
            }

        } else {
            commentImg.apply {
                visibility = View.GONE
            }
        }

    }

    /**
     * Redraws the comment form from newState and records it as currentState at the end, so
     * comparisons within this call still see the previous state.
     */
    private fun renderCreate(newState: CommentFormState) {

        // When the comment section is disabled the form is hidden and the method returns early
        // without updating currentState.
        requireView().findViewById<ConstraintLayout>(R.id.comment_section_container).makeGoneUnless(newState.commentSectionEnabled())
        if (!newState.commentSectionEnabled()) {
            return
        }

        // Text is written back only when the field is not focused and differs, so the debounced
        // echo of what the user typed never resets the cursor or overwrites newer keystrokes.
        if (!requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).hasFocus()) {
            if (requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).text.toString() != newState.text) {
                requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setText(newState.text)
            }
        }

        // While submitting, the progress bar shows and the queued-status cancel icon becomes
        // invisible, keeping its space in the layout.
        requireView().findViewById<ProgressBar>(R.id.button_progress_bar).makeGoneUnless(newState.isCommentSubmitting)
        requireView().findViewById<ImageView>(R.id.status_change_display_cancel).makeInvisibleUnless(newState.isCommentSubmitting.not())

        // These controls are disabled during submission and enabled again once it ends.
        if (newState.isCommentSubmitting) {
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).isEnabled = false
            requireView().findViewById<ImageButton>(R.id.camera_button).isEnabled = false
            requireView().findViewById<Button>(R.id.status_change_button).isEnabled = false
        } else {
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).isEnabled = true
            requireView().findViewById<ImageButton>(R.id.camera_button).isEnabled = true
            requireView().findViewById<Button>(R.id.status_change_button).isEnabled = true
        }

        // Expanding applies the full constraint set, then each optional control follows its own
        // flag; collapsing applies the compact set and hides them all.
        if (newState.isFormExpanded) {
            expandCommentForm()
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).makeGoneUnless(newState.shouldShowCommentTypeSpinner())
            requireView().findViewById<ImageButton>(R.id.camera_button).makeGoneUnless(newState.canAddImages)
            requireView().findViewById<HorizontalScrollView>(R.id.issue_detail_attachment_preview_container)
                    .makeGoneUnless(newState.imageState.attachments.isNotEmpty())
            // The status-change button is never shown for internal comments, even when status
            // updates are enabled.
            requireView().findViewById<Button>(R.id.status_change_button).makeGoneUnless(newState.statusUpdateEnabled() && !newState.isInternalComment())
        } else {
            collapseCommentForm()
            requireView().findViewById<LinearLayout>(R.id.comment_type_tabs).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.camera_button).visibility = View.GONE
            requireView().findViewById<HorizontalScrollView>(R.id.issue_detail_attachment_preview_container).visibility = View.GONE
            requireView().findViewById<Button>(R.id.status_change_button).visibility = View.GONE
        }

        // handle queuedStatusChange
        if (newState.shouldDisplayStatusChange()) {

            // A queued status change shows its color and its name from the injected statusMap;
            // cancelling dispatches QueueStatusChange(null).
            requireView().findViewById<LinearLayout>(R.id.status_change_display).visibility = View.VISIBLE

            requireView().findViewById<ImageView>(R.id.status_change_display_indicator)
                .setImageDrawable(ContextCompat.getDrawable(requireActivity(), StatusMap.getStatusColor(newState.potentialStatusChange)))

            requireView().findViewById<TextView>(R.id.status_change_display_text).text = statusMap.stateMap[newState.potentialStatusChange]
            requireView().findViewById<ImageView>(R.id.status_change_display_cancel).setOnClickListener {
                issueDetailViewModel.dispatch(QueueStatusChange(null))
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.status_change_display).visibility = View.GONE
        }

        // Tab styling and the form background follow the comment type; the internal type tints the
        // form background.
        setCommentTypeTab(newState.isInternalComment())
        if (newState.isInternalComment()) {
            requireView().findViewById<ConstraintLayout>(R.id.comment_section_container).background = requireActivity().getDrawable(R.color.internal_comment_indicator_color)
            // Whether the internal comment has too many images while not submitting is passed to
            // synchronize, together with the dialog.
            internalCommentChangeDialog.synchronize(newState.hasTooManyImages && !newState.isCommentSubmitting)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.comment_section_container).background = requireActivity().getDrawable(R.color.white)
        }

        // The submit button is disabled and greyed while the comment is invalid or a submit is in
        // progress, and enabled in blue otherwise.
        if (newState.isNotValidComment()
            || newState.isCommentSubmitting
        ) {
            // make button 'disabled'
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn).isEnabled = false
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn).background = ContextCompat.getDrawable(requireActivity(), R.color.scf_grey5)
        } else {
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn).isEnabled = true
            requireView().findViewById<Button>(R.id.dtl_addcomment_btn).background = ContextCompat.getDrawable(requireActivity(), R.color.scf_blue3)
        }

        // Preview tiles are rebuilt only when the attachment list changed from the previous state,
        // and a change also expands the form so the new previews are visible.
        if (newState.imageState.attachments isNotEqual currentState.imageState.attachments) {
            constructAttachmentViews(
                    newState.imageState.attachments,
                    requireView().findViewById<LinearLayout>(R.id.issue_detail_attachment_preview),
                    onClick = { index -> issueDetailViewModel.dispatch(ClearMedia(index, "issue_detail")) }
            )
            // Expands the constraint set directly; newState.isFormExpanded is not changed here.
            expandCommentForm()
        }

        // Each render refreshes cancel, error and progress on the existing tiles, including those
        // not rebuilt above. The true argument means not submitting, e.g. submitting hides every
        // cancel button.
        newState.imageState.attachments.forEach {
            refreshAttachmentViews(it,newState.isCommentSubmitting.not())
        }

        // Stored last, so the attachment comparison above used the previous state, and the scroll
        // handler and tab click handlers now see this one.
        currentState = newState
    }

    /**
     * The full form layout with a three-line input.
     */
    private fun expandCommentForm() {
        applyConstraints(R.layout.comment_form)
        // Three lines when expanded and one when collapsed.
        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setLines(3)
    }

    /**
     * The compact form layout with a one-line input; also applied at every onStart.
     */
    private fun collapseCommentForm() {
        applyConstraints(R.layout.comment_form_alt)
        requireView().findViewById<EditText>(R.id.dtl_addcomment_editext).setLines(1)
    }

    /**
     * The snackbar stays until dismissed, and its retry action dispatches RetryImages; callers
     * must call show().
     */
    private fun retryImageSnackbar()=
            snackbarUtil.createSnackbar(getString(R.string.retry_image_message), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.err_retry_btn_text)) {
                issueDetailViewModel.dispatch(RetryImages)
            }

    /**
     * Rebuilds the preview strip from scratch, one tile per attachment, and registers each tile's
     * progress, cancel and error views in imageViews under its filename.
     */
    private fun constructAttachmentViews(attachments: List<Attachment>, container: ViewGroup, onClick: ((Int) -> Unit)) {
        container.removeAllViews()

        attachments.forEachIndexed { index, attachment ->
            val attachmentView = LayoutInflater.from(requireActivity()).inflate(R.layout.issue_detail_image_preview_tile, container, false) as ViewGroup

            val previewImage = attachmentView.findViewById<RoundedImageView>(R.id.preview_image)
            val previewCancel = attachmentView.findViewById<ImageView>(R.id.preview_image_cancel)

            // The progress bar, progress text and upload-error icon are cast to their concrete
            // types so later updates can set progress and visibility.
            val progressBar = attachmentView.findViewById<View>(R.id.determinateBar) as MaterialProgressBar
            val progressText = attachmentView.findViewById<View>(R.id.progressText) as TextView
            val uploadError = attachmentView.findViewById<View>(com.obmenix.memphis311.app.R.id.uploadError) as ImageView

            // The tile is attached before its image loads, so the strip shows the placeholder
            // first.
            container.addView(attachmentView)

            // The index is captured when the tile is built, so tiles must be rebuilt whenever the
            // list changes for indexes to stay right; renderCreate does this.
            previewCancel.setOnClickListener { onClick(index) }
            // Attachments without a filename get no imageViews entry, so refreshAttachmentViews
            // and renderProgress skip them.
            attachment.filename?.let { imageViews[it] = PreviewImageContainer(progressBar,progressText,previewCancel,uploadError) }

            // Previews load from the local file named by the attachment's filename.
            Picasso.with(requireActivity())
                    .load(attachment.filename?.let { File(it) })
                    .placeholder(Defaults.NO_IMAGE_RES_ID)
                    .error(Defaults.NO_IMAGE_RES_ID)
                    .fit().centerCrop()
                    .into(previewImage, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError() {
                        }
                    })

        }
    }

    /**
     * Updates one existing tile; the cancel button shows only when the attachment is not uploading
     * and hideCancel is true.
     */
    private fun refreshAttachmentViews(attachment: Attachment, hideCancel:Boolean) {

        attachment.filename?.let {
            // Destructures PreviewImageContainer, taking its third and fourth components as the
            // cancel and error views.
            imageViews[it]?.let {(_, _,cancelView,errorView) ->
                cancelView.makeGoneUnless(attachment.isUploading.not() && hideCancel)
                // A failed upload shows the error icon, and tapping it shows the retry snackbar;
                // any other status hides the icon and removes its listener.
                if (attachment.status==Attachment.Status.ERROR) {
                    errorView.visibility=View.VISIBLE
                    errorView.setOnClickListener {
                        retryImageSnackbar().show()
                    }
                } else {
                    errorView.visibility=View.GONE
                    errorView.setOnClickListener(null)
                }
            }
        }
        // Runs even when the attachment has no tile, because renderProgress does its own lookup.
        renderProgress(attachment)
    }

    /**
     * A non-null url means the upload finished, and both progress views are hidden; an upload in
     * error also hides them.
     */
    private fun renderProgress(attachment: Attachment) {
        attachment.filename?.let {
            // The first two components of PreviewImageContainer are the progress bar and its text.
            imageViews[it]?.let {(progressBar, progressText) ->
                if (attachment.url != null) {
                    // upload complete
                    progressBar.visibility=View.GONE
                    progressText.visibility=View.GONE

                } else {
                    // uploading
                    if (attachment.status==Attachment.Status.ERROR) {
                        progressBar.visibility=View.GONE
                        progressText.visibility=View.GONE
                    } else {
                        // The progress drawable is tinted white with SRC_IN so it stays visible
                        // over the preview image.
                        progressBar.progressDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
                        progressBar.visibility=View.VISIBLE
                        progressText.visibility=View.VISIBLE
                        // progress is a 0 to 1 fraction scaled to percent and rounded, e.g. 0.456
                        // gives 46, and the text shows "46" with no percent sign.
                        progressBar.progress = ((attachment.progress * 100).roundToInt())
                        val perc = progressBar.progress.toString()
                        progressText.text = perc
                    }
                }
            }
        }
    }

    /**
     * The selected tab gets the highlight background and the other gets the grey background.
     */
    private fun setCommentTypeTab(isInternal: Boolean) {
        if (isInternal) {
            requireView().findViewById<Button>(R.id.public_comment_tab).background = requireActivity().getDrawable(R.color.scf_bg_grey)
            requireView().findViewById<Button>(R.id.internal_comment_tab).background = requireActivity().getDrawable(R.color.internal_comment_indicator_color)
        } else {
            requireView().findViewById<Button>(R.id.internal_comment_tab).background = requireActivity().getDrawable(R.color.scf_bg_grey)
            requireView().findViewById<Button>(R.id.public_comment_tab).background = requireActivity().getDrawable(R.drawable.blue_stroke_white_background)
        }
    }

    // allows us to switch between constraint layouts to alter our fields shape
    private fun applyConstraints(layout: Int) {
        // The ConstraintSet takes only the constraints from the given layout resource and applies
        // them to the existing comment section. The existing views stay in place, and the layout
        // must use the same view ids as comment_section_container's children.
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireActivity(), layout)
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.comment_section_container))
    }

    /**
     * Assigned in onCreate and fed by the ScrollView touch listener; onStart throttles it to
     * collapse the form.
     */
    private lateinit var scrollViewTouches: PublishSubject<MotionEvent>

    /**
     * Dispatches PhotoViewClicked with the comment as a named argument, instead of the pager index
     * used by the photo adapter.
     */
    private fun launchImageViewer(comment: CommentV2) {
        issueDetailViewModel.dispatch(PhotoViewClicked(comment=comment))
    }

}

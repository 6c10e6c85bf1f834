/*
 * Runs the issues screen: a pager with a map tab and a list tab, an onboarding overlay,
 * empty-state panels and a filter menu. Dependencies are injected in onCreate, and onStart then
 * gets the fragment-scoped FeedViewModel and binds three of its streams. The issue-list stream
 * drives view visibility and menu state, the busy stream drives the progress bar, and the UI-event
 * stream drives navigation. User actions go back to the view model through dispatch. A screen
 * started for a result reports through onActivityResult, which stores the result until onResume
 * replays it into handleActivityResult. Sharing runs from a DisplayShareSheet event to
 * ShareBottomSheetDialog, whose Facebook option calls back into onFacebookShare and the shared
 * callback manager.
 */
package com.obmenix.ma.android.issues

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.IssueDetailReturned
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.actions.feed.ShowIssueDetail
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.issues.FeedFrag
import com.obmenix.base.issues.FeedViewModel
import com.obmenix.base.issues.IssuesMapFrag
import com.obmenix.base.issues.filter.FilterIssuesActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.service.AppBuild
import com.obmenix.base.util.Either
import com.obmenix.base.util.PrefsUtil
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFacebookShareSuccess
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule
import com.obmenix.ma.android.data.activity.ShareIntentService
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.ActivityResult
import com.obmenix.ma.android.social.ShareBottomSheetDialog
import com.squareup.otto.Bus

import javax.inject.Inject
import javax.inject.Named

/**
 * Implements ShareBottomSheetDialog.ActionsListener so the share sheet it opens can call back into
 * onFacebookShare; the host activity must implement OnFragmentInteractionListener.
 */
class IssuesFragment : BaseFrag(), HasAnalyticsName, ShareBottomSheetDialog.ActionsListener {

    /**
     * true while the issue filter is in its default state; decides which filter menu item is shown
     */
    private var isDefaultFilterState: Boolean = true

    /**
     * Holds at most one pending result between onActivityResult and onResume; a second result
     * arriving before onResume overwrites the first.
     */
    private var activityResult: ActivityResult? = null
    @Inject
    lateinit var optionsProvider: OptionsProvider

    @Inject
    lateinit var placeProvider: PlaceProvider

    /**
     * Stores the onboarding flag under the key Pref:onboarding_issues, which showOnboarding reads
     * and the onboarding button sets to false.
     */
    @Inject
    @Named("application_preference")
    lateinit var applicationPreference: SharedPreferences

    @Inject
    lateinit var authManager: AuthManagerHelper

    @Inject
    lateinit var shareIntentService: ShareIntentService

    /**
     * Registered in onStart and unregistered in onStop, so the fragment receives bus events only
     * while started.
     */
    @Inject lateinit var bus: Bus

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appBuild: AppBuild

    @Inject
    lateinit var crmNavigator: CrmNavigator

    /**
     * Set in onAttach and dereferenced with !! throughout, so every use assumes the fragment is
     * attached.
     */
    private var issuesOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Every ShareDialog built in onFacebookShare registers on this one manager, and
     * onActivityResult feeds results into it.
     */
    private lateinit var facebookCallbackManager: CallbackManager

    /**
     * lateinit and assigned in onStart, so a dispatch before the first onStart would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedViewModel: FeedViewModel

    /**
     * The host activity must implement this; onAttach casts the context to it and throws
     * ClassCastException otherwise.
     */
    interface OnFragmentInteractionListener : BaseFrag.OnObmeNixListener {
        fun showReportTab()
        fun showProfileTab()
        override fun enableUpAction()

        fun showSearchPlaceActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        issuesOnFragmentInteractionListener = context as OnFragmentInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onStart reads bus, viewModelFactory and the other
        // lateinit fields.
        application().networkComponent
                .issuesFragmentComponent(IssuesFragModule(this))
                .inject(this)

        // Without this the framework would not call onCreateOptionsMenu or onPrepareOptionsMenu
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        //we inflate both, then handle the correct one onPrepareOptionsMenu()
        inflater.inflate(R.menu.menu_filter_inactive, menu)
        inflater.inflate(R.menu.menu_filter_active, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val inactive = menu.findItem(R.id.menu_filter_inactive)
        val active = menu.findItem(R.id.menu_filter_active)

        // findItem returns null for a missing item, and the safe calls then skip it; otherwise
        // exactly one of the two items is visible: inactive while the filter is default, active
        // otherwise.
        inactive?.isVisible = isDefaultFilterState
        active?.isVisible = !isDefaultFilterState
    }

    override fun onPause() {
        super.onPause()
        // Undoes the hideActionBar call that onResume makes while onboarding is showing, so other
        // screens don't inherit a hidden bar.
        issuesOnFragmentInteractionListener!!.showActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both items open the same filter screen; its OK result is stored in onActivityResult
            // and becomes a RefreshIssues dispatch when onResume replays it.
            R.id.menu_filter_inactive,
            R.id.menu_filter_active -> {
                startActivityForResult(
                        FilterIssuesActivity.startIntent(requireContext()), FilterIssuesActivity.FILTER_ISSUES_REQUEST)
            }
        }
        // The super result is returned even when an item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_issues, container, false)
    }

    override fun onStart() {
        super.onStart()
        bus.register(this)

        // The callback manager is created on the first start only: the share dialog's result comes
        // back after a later start, and must reach the manager that the dialog registered with.
        if (!::facebookCallbackManager.isInitialized) facebookCallbackManager = CallbackManager.Factory.create()

        // ViewModelProviders.of(this) scopes the view model to this fragment, so each onStart gets
        // the same instance and its state survives a stop and restart.
        feedViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(FeedViewModel::class.java)

        // onStart runs on every return to the foreground with the same viewLifecycleOwner, so old
        // observers are removed first; otherwise each restart would add another observer and, for
        // uiEvents, handle each event more than once.
        feedViewModel.issueListLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.issueListLiveData.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                // The notice panel condition is true only when the place is known, loading has
                // finished and the list is empty. For example, currentPlaceUnknown false,
                // isLoading false and an empty issueList give true, while a single issue in the
                // list gives false.
                view!!.findViewById<ConstraintLayout>(R.id.notice_panel).let { noticePanelView ->
                    noticePanelView.makeGoneUnless(
                            !it.currentPlaceUnknown && !state.isLoading && state.issueList.isEmpty()
                    )
                }

                view!!.findViewById<TextView>(R.id.empty_state_login).let { noticePanelLogin ->
                    noticePanelLogin.makeGoneUnless(
                            !it.isLoggedIn
                    )
                }

                view!!.findViewById<LinearLayout>(R.id.empty_state_sign_up).let { noticePanelSignUp ->
                    noticePanelSignUp.makeGoneUnless(
                            !it.isLoggedIn
                    )
                }

                // place_empty_state and issue_fragment get opposite conditions, matching the split
                // that updatePlaceViewState makes from placeProvider.
                view!!.findViewById<View>(R.id.place_empty_state).let { placeEmptyView ->
                    placeEmptyView.makeGoneUnless(
                            it.currentPlaceUnknown
                    )
                }

                view!!.findViewById<LinearLayout>(R.id.issue_fragment).let { issueFragView ->
                    issueFragView.makeGoneUnless(
                            !it.currentPlaceUnknown
                    )
                }

                // Invalidating only on a change avoids rebuilding the menu on every emission; the
                // rebuild calls onPrepareOptionsMenu, which reads the updated field.
                if (state.isDefaultFilter != isDefaultFilterState) {
                    isDefaultFilterState = state.isDefaultFilter
                    requireActivity().invalidateOptionsMenu()
                }
            }
        })


        feedViewModel.busyStateLiveData.removeObservers(viewLifecycleOwner)
        feedViewModel.busyStateLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The busy value is compared with zero, so the bar's condition holds only for a
                // positive count: 2 qualifies, 0 does not.
                view!!.findViewById<ProgressBar>(R.id.progress_bar).let { progressBar ->
                    progressBar.makeGoneUnless(it > 0)
                }
            }
        })

        feedViewModel.uiEvents.removeObservers(viewLifecycleOwner)
        feedViewModel.uiEvents.observe(viewLifecycleOwner, Observer {
            it?.let {
                handle(it)
            }
        })

        // These listeners are set again on each start; setOnClickListener replaces the previous
        // listener, so repeated starts do not stack handlers.
        view!!.findViewById<LinearLayout>(R.id.empty_state_city).setOnClickListener {
            issuesOnFragmentInteractionListener!!.showSearchPlaceActivity()
        }
        view!!.findViewById<LinearLayout>(R.id.empty_state_report).setOnClickListener {
            issuesOnFragmentInteractionListener!!.showReportTab()
        }
        view!!.findViewById<LinearLayout>(R.id.empty_state_sign_up).setOnClickListener {
            issuesOnFragmentInteractionListener!!.startRegistration()
        }
        view!!.findViewById<TextView>(R.id.empty_state_login).setOnClickListener {
            issuesOnFragmentInteractionListener!!.showProfileTab()
        }
        // Writing false makes showOnboarding return false from now on, so the overlay and the
        // hidden action bar do not come back on later resumes.
        view!!.findViewById<Button>(R.id.onboarding_button).setOnClickListener {
            PrefsUtil.putBoolean(
                "Pref:onboarding_issues", false, applicationPreference
            )
            view!!.findViewById<View>(R.id.issues_onboarding).visibility = View.GONE
            issuesOnFragmentInteractionListener!!.showActionBar()
            if (placeProvider.issuesPlace.isUnknown) {
                issuesOnFragmentInteractionListener!!.showSearchPlaceActivity()
            }
            // tabSetup runs here because onViewCreated skips it while onboarding is showing.
            tabSetup()
        }
    }

    /**
     * Routes each UI event from the view model to navigation, the share sheet or a snackbar; event
     * types not listed here are ignored.
     */
    private fun handle(event: UIAction) {
        if (event is PromptLogin) {
            LoginActivity.startActivity(this, 1905)
        } else if (event is ShowMembershipPicker) {
            MembershipActivity.startActivity(requireActivity(), 1907)
        } else if (event is ShowCrm) {
            crmNavigator.linkToCrm((event as ShowCrm).url, (event as ShowCrm).issueId.toString())
        } else if (event is DisplayShareSheet) {
            displayShareSheet(event.issue)
        } else if (event is ShowIssueDetail) {
            // A Value carries an Int issue id and an Error carries an Issue object; both open the
            // detail screen for a result.
            when (event.issueEither) {
                is Either.Value -> IssueDetailActivity.startActivityForResult(
                        this, ((event.issueEither) as Either.Value<Int>).right as Int)
                is Either.Error -> IssueDetailActivity.startActivityForResult(
                        this, ((event.issueEither) as Either.Error<Issue>).left as Issue)
            }
        } else if (event is IssueCommentClicked) {
            IssueDetailActivity.startActivityForResultAndShowComment(this, event.issue)
        } else if (event is ErrorDetails) {
            handleSnackBarMessage(event.message)
        }
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        onFragmentInteractionListener!!.enableUpAction()

        ButterKnife.bind(this, view)

        // While onboarding is showing, the pager is left without an adapter until the onboarding
        // button calls tabSetup.
        if (!showOnboarding()) {
            tabSetup()
        }

        setupViews()
    }

    private fun showOnboarding(): Boolean {
        // The preference defaults to true, so onboarding shows on first run unless
        // optionsProvider.showOnboarding returns false; both must be true.
        return PrefsUtil.getBoolean(
            "Pref:onboarding_issues", true, applicationPreference
        ) && optionsProvider.showOnboarding()
    }

    private fun displayShareSheet(issue: Issue) {
        // Passing this as the listener lets the sheet call back into onFacebookShare; the cast
        // throws if the host activity is not an ObmenixActivity.
        val shareBottomSheet = ShareBottomSheetDialog(
                activity as ObmenixActivity,
                issue,
                shareIntentService,
                this,
                eventTracker,
                EventTracker.ShareIssuePromptReason.FEED
        )
        shareBottomSheet.initView()
        shareBottomSheet.show()
    }

    private fun handleSnackBarMessage(message: Message) {
        // Because the when is used as an expression, it must cover every SnackBarDuration value,
        // so a new value needs a new branch here.
        val duration = when (message.length) {
            SnackBarDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
            SnackBarDuration.SHORT -> Snackbar.LENGTH_SHORT
            SnackBarDuration.LONG -> Snackbar.LENGTH_LONG
        }
        val snackbar = snackbarUtil.createSnackbar(message.toString(resources), duration)
        // When the message has an action, the duration is forced to indefinite whatever length was
        // requested; for example, SHORT with an actionId becomes LENGTH_INDEFINITE. Tapping the
        // action dispatches message.action to the view model, and only when that action is
        // non-null.
        message.actionId?.let { actionId ->
            snackbar.duration = Snackbar.LENGTH_INDEFINITE
            snackbar.setAction(actionId) {
                message.action?.let { action ->
                    feedViewModel.dispatch(action)
                }
            }
        }
        snackbar.show()
    }

    override fun onFacebookShare(issue: Issue) {
        // A new dialog is built for each share, but all of them register on the one callback
        // manager that onActivityResult feeds.
        val shareDialog = ShareDialog(this)
        shareDialog.registerCallback(facebookCallbackManager,
                object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(result: Sharer.Result) {
                        feedViewModel.dispatch(ShowFacebookShareSuccess)
                    }

                    override fun onCancel() {}

                    // A null error is ignored and a cancel does nothing; a null error message is
                    // sent as an empty string.
                    override fun onError(error: FacebookException?) {
                        error?.let {
                            feedViewModel.dispatch(ShowFacebookShareFailure(
                                    error.message.orEmpty()
                            ))
                        }
                    }

                })
        // The link is built from appBuild and the issue id, with the issue description as the
        // quote and a fixed hashtag.
        shareDialog.show(ShareLinkContent.Builder()
                .setQuote(issue.description)
                .setShareHashtag(buildHashtag())
                .setContentUrl(Uri.parse(UrlConfig.getIssueShareUrl(appBuild, issue.id)))
                .build())
    }

    private fun buildHashtag(): ShareHashtag {
        return ShareHashtag.Builder()
                .setHashtag("#ObmeNix")
                .build()
    }

    override fun onResume() {
        super.onResume()
        // The stored result is handled once and then cleared, so a later resume does not replay
        // it.
        activityResult?.also { (requestCode, resultCode, data) ->
            handleActivityResult(requestCode, resultCode, data)
            activityResult = null
        }

        // onPause shows the action bar again, which keeps this hide and that show paired across
        // pause and resume.
        if (showOnboarding()) {
            issuesOnFragmentInteractionListener!!.hideActionBar()
        }

        issuesOnFragmentInteractionListener!!.setDefaultStyle()

        updatePlaceViewState()
    }


    /**
     * Reads placeProvider directly, so the place views are set on resume even before the
     * issue-list observer emits; that observer later applies the same split from
     * currentPlaceUnknown.
     */
    private fun updatePlaceViewState() {
        if (placeProvider.issuesPlace.isUnknown) {
            view!!.findViewById<View>(R.id.place_empty_state).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.issue_fragment).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.issue_fragment).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.place_empty_state).visibility = View.GONE
        }
    }

    /**
     * Login and sign-up visibility set here from authManager is only the starting state; the
     * issue-list observer overrides it from isLoggedIn on each emission.
     */
    private fun setupViews() {
        val root = view
        if (showOnboarding()) {
            root!!.findViewById<View>(R.id.issues_onboarding).visibility = View.VISIBLE
        }
        root!!.findViewById<TextView>(R.id.empty_state_city_text).setText(R.string.issue_call_to_action)
        root.findViewById<LinearLayout>(R.id.background_container).background = ContextCompat.getDrawable(
            requireContext(), R.drawable.emptyissuesbackground
        )

        if(authManager.isAuthenticated) {
            root.findViewById<TextView>(R.id.empty_state_login).visibility = View.GONE
            root.findViewById<LinearLayout>(R.id.empty_state_sign_up).visibility = View.GONE
        } else {
            root.findViewById<TextView>(R.id.empty_state_login).visibility = View.VISIBLE
            root.findViewById<LinearLayout>(R.id.empty_state_sign_up).visibility = View.VISIBLE
        }
    }

    /**
     * setupWithViewPager runs before the adapter is set, and TabLayout builds its tabs when the
     * pager's adapter arrives. The custom views are applied after that, once getTabAt returns
     * tabs, and the !! assumes every index below tabCount has a tab.
     */
    private fun tabSetup() {
        val pagerAdapter = IssuesPagerAdapter(requireContext(), childFragmentManager)

        view!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view!!.findViewById(R.id.view_pager))

        view!!.findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter

        for (i in 0 until view!!.findViewById<TabLayout>(R.id.tab_layout).tabCount) {
            val tab = view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!
            tab.customView = pagerAdapter.getTabView(i)
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the other
     * page stays at most STARTED.
     */
    class IssuesPagerAdapter(
            private val context: Context,
            fm: FragmentManager
    ) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * getTabView indexes both arrays by position, so the string array needs at least COUNT
         * entries, and iconResId holds exactly two.
         */
        private val tabTitles = context.resources.getStringArray(R.array.issues_tabs)
        private val iconResId = intArrayOf(R.drawable.ic_place, R.drawable.ic_nearby_list)

        override fun getCount(): Int {
            return COUNT
        }

        /**
         * Position 0 gives the map; any other position, which with COUNT of 2 means 1, gives the
         * feed.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return IssuesMapFrag.newInstance()
            }
            return FeedFrag.newInstance()
        }

        fun getTabView(position: Int): View {
            // With a null parent, the layout attributes on the tab layout's root are not applied
            // at inflation.
            val tab = LayoutInflater.from(context).inflate(R.layout.issues_tab_item, null)
            val icon = tab.findViewById<ImageView>(R.id.tab_icon)
            val title = tab.findViewById<TextView>(R.id.tab_title)
            icon.setImageResource(iconResId[position])
            title.text = tabTitles[position]
            return tab
        }

        companion object {
            private val COUNT = 2
        }
    }

    /**
     * Called from onResume with the stored result. data is not read, and other request codes and
     * non-OK results are dropped.
     */
    fun handleActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // FILTER_ISSUES_REQUEST is the code the filter screen is started with from the options
        // menu. An OK result means the filter may have changed, so the list is reloaded.
        if (requestCode == FilterIssuesActivity.FILTER_ISSUES_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                feedViewModel.dispatch(
                        RefreshIssues)
            }
        } else if (requestCode == RequestCodes.REQUEST_ISSUE_DETAIL_WITH_REFRESH) {
            // An OK result for this request code dispatches IssueDetailReturned; any other result
            // code does nothing.
            if (resultCode == Activity.RESULT_OK) {
                feedViewModel.dispatch(
                        IssueDetailReturned)
            }
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // Results are stored here because the view model may not be ready yet; onResume replays the
        // stored result once and then clears it. A share dialog's result also reaches its callback.
        activityResult = ActivityResult(requestCode, resultCode, data)
        // Share results reach the callback that onFacebookShare registered; results for other
        // request codes pass through here too.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getCanonicalStringName(): String = ""

    companion object {
        /**
         * Takes no arguments, so the fragment's state comes from injection, preferences and the
         * view model.
         */
        fun newInstance(): IssuesFragment {
            val fragment = IssuesFragment()
            return fragment
        }
    }
}

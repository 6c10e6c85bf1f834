/*
 * Shows either the signed-in user's profile (name, email, avatar, membership, and a two-tab stats
 * pager) or a logged-out onboarding view, based on the UserProfileState in ProfileViewModel's
 * profileLiveData. Dependencies are injected in onAttach, and the host activity must implement
 * OnFragmentInteractionListener. onStart fetches the activity-scoped view model, starts observing
 * it and wires the click listeners. onResume re-renders the latest state and subscribes to the
 * bus; onPause resets the layout and unsubscribes. The view binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.obmenix.ma.android.profile

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.analytics.HasAnalyticsName
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.User
import com.obmenix.base.util.PrefsUtil
import com.obmenix.base.util.StringUtils
import com.obmenix.ma.android.R
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule
import com.obmenix.ma.android.databinding.FragMeBinding
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Named

class MeFrag : BaseFrag(), HasAnalyticsName {

    @Inject
    lateinit var bus: Bus
    /**
     * Assigned in onAttach by casting the host context, so it is available before any view
     * callback uses it.
     */
    lateinit var onProfileFragmentInteractionListener: OnFragmentInteractionListener

    @Inject
    @field:Named("application_preference")
    lateinit var applicationPreference: SharedPreferences

    @Inject
    lateinit var authManager: AuthManagerHelper

    @Inject
    lateinit var buildInfo: BuildInfo

    private var _binding: FragMeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Null means the tabs have not been built for the current view yet.
     */
    private var statsPagerAdapter: StatsFragmentPagerAdapter? = null

    /**
     * Assigned in onStart; onResume reads it, which works because onResume always runs after
     * onStart.
     */
    private lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement the listener.
        onProfileFragmentInteractionListener = context as OnFragmentInteractionListener
        // Injection must finish here, before any injected field such as bus or viewModelFactory is
        // used.
        application().networkComponent
            .plus(ProfileFragmentModule())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Drops the location item from the options menu while this screen is shown.
        menu.removeItem(R.id.menu_current_location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onProfileFragmentInteractionListener.disableUpAction()
    }

    override fun onResume() {
        super.onResume()

        onProfileFragmentInteractionListener.setDefaultStyle()
        // Re-renders immediately on resume, because onPause hid onboarding and forced the header
        // visible; a null value is skipped.
        profileViewModel.profileLiveData.value?.let { renderProfile(it) }
        subscribeToEventBus()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen resets it to the header layout; the profile state rendered again on
        // resume decides whether onboarding is shown.
        binding.profileOnboarding.profileOnboardingContainer.visibility = View.GONE
        binding.meHeader.visibility = View.VISIBLE
        unSubscribeFromEventBus()
    }

    override fun onStart() {
        super.onStart()
        // Scoped to the activity, so the view model and its state outlive this fragment's view.
        profileViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ProfileViewModel::class.java)

        // Clears earlier observers tied to this owner, so repeated onStart calls do not stack
        // duplicate observers that would each render.
        profileViewModel.profileLiveData.removeObservers(viewLifecycleOwner)
        profileViewModel.profileLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                renderProfile(it)
            }
        })

        binding.profileOnboarding.onboardingButtonRegister.setOnClickListener {
            // The onboarding preference is turned off before the auth flow starts, for both
            // register and sign-in.
            disableOnboarding()
            eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP)
            onProfileFragmentInteractionListener.startRegistration()
        }

        binding.profileOnboarding.onboardingButtonSignIn.setOnClickListener {
            disableOnboarding()
            eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.LOGIN)
            onProfileFragmentInteractionListener.dispatchAuthButtonClicked()
        }

        binding.currentMembershipContainer.setOnClickListener {
            onProfileFragmentInteractionListener.launchMembershipPicker()
        }
    }

    /**
     * A state with no user means logged out, so the onboarding screen is shown instead of the
     * profile.
     */
    private fun renderProfile(it: ProfileMachine.UserProfileState) {
        val user = it.user
        if (user != null) {
            showUserProfile(binding, user, it)
        } else {
            showLoggedOutOnboardingScreen(binding)
        }
    }

    private fun showUserProfile(it: FragMeBinding, user: User, state: ProfileMachine.UserProfileState) {
        it.meHeader.visibility = View.VISIBLE
        it.profileOnboarding.profileOnboardingContainer.visibility = View.GONE

        // show name and email
        it.meNameText.text = user.name
        it.meUserEmail.text = user.email

        // only initialise the tabs layout if the adapter has not been created yet
        if (statsPagerAdapter == null) {
            // The adapter is built once and kept for the view's life, so later profile updates
            // only refresh the header and never reset the tabs or their child fragments.
            statsPagerAdapter = StatsFragmentPagerAdapter(appContext, childFragmentManager)
            it.meStatsViewpager.adapter = statsPagerAdapter
            it.meTabLayout.setupWithViewPager(binding.meStatsViewpager)
        }
        // state.user is the same non-null user checked in renderProfile, so the avatar is always
        // set on this path.
        setUserAvatar(state.user, binding.meIconUser, R.drawable.ic_social_person)

        // The organisation row appears only when a membership is selected; otherwise the whole
        // group is hidden.
        if (state.membershipSelected) {
            it.currentMembershipGroup.visibility = View.VISIBLE
            it.currentMembership.text = state.orgName
        } else {
            it.currentMembershipGroup.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared with the binding so the next view builds a new adapter; otherwise the null check
        // in showUserProfile would skip attaching one to the new ViewPager.
        statsPagerAdapter = null
    }

    private fun showLoggedOutOnboardingScreen(it: FragMeBinding) {
        // The login title is a format string filled in with the app title from BuildInfo.
        it.profileOnboarding.loginTitle.text =
            requireContext().getString(R.string.onboarding_login_title, buildInfo.appTitle)
        it.meHeader.visibility = View.GONE
        it.profileOnboarding.profileOnboardingContainer.visibility = View.VISIBLE
    }

    /**
     * With a null user the image is left untouched; with a non-null user, imageView must not be
     * null or the !! throws.
     */
    fun setUserAvatar(user: User?, imageView: ImageView?, defaultResId: Int) {
        // load the avatar if there is one, otherwise show the default image
        if (user != null) {
            val avatarUrl = user.avatarSquareImageUrl
            if (StringUtils.isNotEmpty(avatarUrl)) {
                // The default drawable shows while loading and also replaces the image if the load
                // fails.
                Picasso.with(imageView!!.context).load(avatarUrl).placeholder(defaultResId).error(defaultResId).into(
                    imageView
                )
            } else {
                imageView!!.setImageResource(defaultResId)
            }
        }
    }

    private fun disableOnboarding() {
        // Writes false under the onboarding key in the injected application preferences.
        PrefsUtil.putBoolean("Pref:onboarding_profile", false, applicationPreference)
    }

    /**
     * The Pager
     */
    private class StatsFragmentPagerAdapter
    internal constructor(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        // Titles are read once; the array needs at least getCount() entries, or getPageTitle goes
        // out of bounds.
        private val tabTitles: Array<String> = context.resources.getStringArray(R.array.me_stats_tabs)
        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }

        override fun getItem(index: Int): Fragment {
            return when (index) {
                // Tab 0 lists the user's issues and tab 1 their comments; any other index falls
                // back to issues.
                0 -> UserIssuesFrag.newInstance()
                1 -> UserCommentsFragment.newInstance()
                else -> UserIssuesFrag.newInstance()
            }
        }

        override fun getCount(): Int {
            // Fixed at two tabs, matching the cases in getItem.
            return 2
        }
    }

    /**
     * Adds the membership picker to the base listener and restates startRegistration, which the
     * register button calls.
     */
    interface OnFragmentInteractionListener : BaseFrag.OnObmeNixListener {
        fun launchMembershipPicker()

        override fun startRegistration()
    }

    override fun getCanonicalStringName(): String {
        // The name this screen reports to analytics.
        return "Profile"
    }

    companion object {
        fun newInstance(): MeFrag {
            return MeFrag()
        }
    }
}

/*
 * Hosts the app's main screen: a toolbar, a bottom navigation bar whose tabs swap fragments into
 * one frame, and a background styled from a board scheme. Tab choices, toolbar taps and menu items
 * become actions dispatched to ObmenixViewModel. Its state LiveData sets the title, and its
 * UI-event LiveData is routed back through handle to open pickers, login or snackbars. Child
 * screens report back through onActivityResult, where the request code picks the handler, and
 * place results are stored per PlaceProvider key chosen by the current tab. The view model and
 * CompositeDisposable are created in onStart, so dispatching methods must run after it; the bus is
 * registered from onResume to onPause.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.gms.maps.MapsInitializer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.android.material.snackbar.Snackbar
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.board.BoardStyleScheme
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.StringUtils
import com.obmenix.ma.android.ObmenixMachine.Actions.SelectTab
import com.obmenix.ma.android.ObmenixMachine.Tab
import com.obmenix.ma.android.about.AboutActivity
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.anim.Transitions
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.board.BoardsFragment
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.constants.RequestCodes
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule
import com.obmenix.ma.android.databinding.ActivityMainBinding
import com.obmenix.ma.android.events.LogoutEvent
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.issues.IssuesFragment
import com.obmenix.ma.android.media.ImageIntentHelper
import com.obmenix.ma.android.notices.NoticesFragment
import com.obmenix.ma.android.objects.PageParamsFactory
import com.obmenix.ma.android.objects.TrackingStatus
import com.obmenix.ma.android.placepicker.PlacePickerException
import com.obmenix.ma.android.placepicker.PlacePickerService
import com.obmenix.ma.android.profile.MeFrag
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.rating.RatingHandler
import com.obmenix.ma.android.rating.ObmeNixRatingHandler
import com.obmenix.ma.android.report.ReportActivity
import com.obmenix.ma.android.util.IntentUtil
import com.obmenix.ma.android.util.PermissionGuard
import com.obmenix.ma.android.util.PermissionUtil
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import java.util.ArrayList

import javax.inject.Inject

import retrofit2.Call

class ObmenixActivity : BaseActivity(), BoardsFragment.OnFragmentInteractionListener,
        IssuesFragment.OnFragmentInteractionListener, MeFrag.OnFragmentInteractionListener,
        BottomNavigationView.OnNavigationItemSelectedListener, ObmeNixRatingHandler.ActionsListener {

    /**
     * When set, onBackPressed runs this instead of the default back handling; setCustomBackAction
     * installs it and clearCustomBackAction removes it.
     */
    var customBackButtonAction: Runnable? = null

    @Inject
    lateinit var obmeNixRatingHandler: RatingHandler

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * Fetched in onStart from viewModelFactory, so a dispatch before the first onStart would read
     * an uninitialized lateinit property.
     */
    private lateinit var obmenixViewModel : ObmenixViewModel

    /**
     * Holds the last Picasso target made by setBackgroundImageTarget. Picasso keeps targets by
     * weak reference, so this strong reference keeps a pending load from being collected before
     * its callbacks run.
     */
    lateinit var backgroundImageTarget: Target

    @Inject
    lateinit var authManager: AuthManagerHelper
    @Inject
    lateinit var placeProvider: PlaceProvider
    @Inject
    lateinit var scfService: SCFService
    @Inject
    lateinit var oAuthService: OAuthService
    @Inject
    lateinit var bus: Bus
    @Inject
    lateinit var optionsProvider: OptionsProvider
    @Inject
    lateinit var placePickerService: PlacePickerService

    /**
     * Recreated in each onStart and disposed in onStop, because a disposed CompositeDisposable
     * cannot be reused.
     */
    private lateinit var disposable: CompositeDisposable
    private lateinit var binding : ActivityMainBinding

    private var logoutCall: Call<Void>? = null
    private var lifecycleSignoutCall: Call<Void>? = null

    /**
     * Image URIs taken from a share-image intent in processReportIntent.
     */
    private var imageUris: List<Uri> = ArrayList()
    /**
     * True when onCreate ran without saved state. onStart consumes it once, so notice and report
     * intents are handled on a fresh launch and not again after a restart or configuration change.
     */
    private var nullSavedInstance: Boolean = false

    /**
     * Menu id of the selected bottom tab. It is saved in onSaveInstanceState, re-selected in
     * onResume, and decides placeProviderKey.
     */
    private var currentBottomBarTab = R.id.bottombar_place
    private var showProfileFrag = false
    /**
     * Cleared when login is cancelled on the profile tab, and kept across recreation through the
     * saved state.
     */
    private var profileLoginEnabled = true
    /**
     * Tracking mode per PlaceProvider key, read and written through trackingStatus and
     * setTrackingStatus, which pick the field by the current tab.
     */
    private var issueTrackingStatus = TrackingStatus.Static
    private var communityTrackingStatus = TrackingStatus.Static

    private var previousState = ObmenixMachine.ObmenixActivityState()

    /**
     * Dependencies are injected before super.onCreate, so the injected fields are set before
     * base-class code runs. Binding, toolbar, bottom bar and status bar colour are then set up.
     * The bottom bar menu must be inflated here, before onResume looks up the current tab in it.
     */
    override fun onCreate(savedInstance: Bundle?) {
        (applicationContext as MyApplication).networkComponent.plus(ObmeNixActivityModule(this))
            .inject(this)
        super<BaseActivity>.onCreate(savedInstance)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MapsInitializer.initialize(this)
        setupToolbar()
        setupBottomBar()
        resetStatusBarColor()

        // Clearing the translucent flag and drawing system bar backgrounds lets setStatusBarColor
        // take effect on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        if (savedInstance == null) {
            nullSavedInstance = true
        }

        // The rating handler evaluates its boot rule on each creation, with this activity passed
        // as its ActionsListener.
        obmeNixRatingHandler.evaluateRule("BootRule", this, this, optionsProvider)
    }

    override fun onStart() {
        super<BaseActivity>.onStart()
        disposable = CompositeDisposable()
        obmenixViewModel = ViewModelProviders.of(this, viewModelFactory).get(ObmenixViewModel::class.java)
        // Removing observers first keeps a second onStart from adding another observer to the same
        // LiveData. Otherwise each title change and UI event would be delivered twice.
        obmenixViewModel.obmenixLiveData.removeObservers(this)
        obmenixViewModel.uiEvents.removeObservers(this)

        // Each state change sets the toolbar title, preferring the tab's string resource over its
        // name.
        obmenixViewModel.obmenixLiveData.observe(this, object: Observer<ObmenixMachine.ObmenixActivityState> {
            override fun onChanged(state: ObmenixMachine.ObmenixActivityState?) {
                state?.let {
                    setTitle(it.tabName, it.tabResId)
                }
            }
        })

        obmenixViewModel.uiEvents.observe(this, object: Observer<UIAction> {
            override fun onChanged(uiAction: UIAction?) {
                uiAction?.let { handle(uiAction) }
            }
        })

        // Taps on the toolbar open the explicit place search, unless the place tab's
        // BoardsFragment has search turned off.
        binding.toolbarLayout.toolbar.setOnClickListener {
            if (isPlaceSearchEnabled) {
                placeSearch(Place.SearchFlavor.Explicit)
            }
        }

        //single shot
        if (nullSavedInstance) {
            // A notice intent switches to the notice tab and fires its payload. Otherwise, a
            // share-image or /report deep-link intent opens the report screen.
            nullSavedInstance = false
            if (IntentUtil.isNoticeIntent(intent)) {
                dispatchNotice(intent)
            } else if (processReportIntent()) {
                loadReportFrag()
            }
        }
    }

    /**
     * The when covers four event kinds; any other UIAction subtype is ignored.
     */
    private fun handle(event : UIAction) {
        when (event) {
            is LaunchPlacePicker -> {
                try {
                    // The picker starts at the stored place of the current tab's key, and its
                    // request code comes from that key. receivePlacePickerIntent later stores the
                    // result under the same key.
                    val place = placeProvider.getPlace(placeProviderKey)
                    startActivityForResult(
                        placePickerService.getIntent(place.placeLatLng),
                        placeProviderKey.intentCode()
                    )
                } catch (e: PlacePickerException) {
                    // A picker that cannot start is reported as a long snackbar carrying the
                    // exception message.
                    snackbarUtil.showSnackbar(e.message, Snackbar.LENGTH_LONG)
                }
            }
            is ShowMembershipPicker -> {
                showMembershipPicker()
            }
            is PromptLogin -> {
                // Login uses request code 1905, shared with startRegistration and handled by
                // receiveLoginIntent.
                startActivityForResult(Intent(this@ObmenixActivity, LoginActivity::class.java), 1905)
            }
            is SnackBarEvent -> {
                handleSnackBarMessage(event)
            }
        }
    }

    private fun handleSnackBarMessage(event:SnackBarEvent) {
        // Maps the event's duration onto Snackbar constants, with SHORT as the fallback; for
        // example, LONG becomes Snackbar.LENGTH_LONG.
        val length = when(event.length) {
            SnackBarDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
            SnackBarDuration.LONG -> Snackbar.LENGTH_LONG
            SnackBarDuration.SHORT -> Snackbar.LENGTH_SHORT
            else -> Snackbar.LENGTH_SHORT
        }
        // A literal message wins over the string resource id.
        if (event.message != null) {
            snackbarUtil.showSnackbar(event.message, length)
        } else {
            snackbarUtil.showSnackbar(event.messageId, length)
        }
    }

    /**
     * Precondition: the intent carries a PendingIntent under "scf_notice_intent", or the !!
     * throws. The notice tab is selected before the pending intent is sent.
     */
    fun dispatchNotice(intent: Intent) {
        val launchIntent = intent.getParcelableExtra<PendingIntent>("scf_notice_intent")
        val bottomBar = binding.bottomBar

        showSelectedFragment(bottomBar.menu.findItem(R.id.bottombar_notice))

        try {
            launchIntent!!.send()
        } catch (e: PendingIntent.CanceledException) {
            // A cancelled PendingIntent is logged, and the notice tab stays selected.
            Log.e("SCF", "Failed to start PushMessage intent", e)
        }

    }

    private fun resetStatusBarColor() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.scf_status_bar_blue))
    }

    /**
     * Window.statusBarColor exists from Lollipop on, so older devices keep the system colour.
     */
    private fun setStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        window.statusBarColor = color
    }

    /**
     * Builds a Picasso target that paints the coordinator layout. It shows a solid scheme colour
     * while loading or after failure. On success it shows the bitmap tinted with the scheme's
     * button background colour via SRC_ATOP, then derives the status bar colour from that bitmap.
     * The target is also stored in backgroundImageTarget.
     */
    fun setBackgroundImageTarget(boardStyleScheme: BoardStyleScheme): Target {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val backgroundDrawable = BitmapDrawable(resources, bitmap)
                backgroundDrawable.setColorFilter(
                    displayService.getButtonBackgroundColor(
                        boardStyleScheme
                    ), PorterDuff.Mode.SRC_ATOP
                )
                binding.coordinatorLayout.setBackground(backgroundDrawable) // API 16
                updatePlaceStatusBarColor(bitmap, boardStyleScheme)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                binding.coordinatorLayout.setBackgroundColor(boardStyleScheme.getBackgroundColor())
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                binding.coordinatorLayout.setBackgroundColor(boardStyleScheme.getBackgroundColor())
            }
        }
        backgroundImageTarget = target
        return target
    }

    /**
     * The tint comes from the strip of image behind the action bar: for a 1080×1920 bitmap and a
     * 168 px bar, the 1080×168 top strip is passed. With no bitmap, no action bar or a bar height
     * of 0, getTintColor receives null.
     */
    private fun updatePlaceStatusBarColor(
        bitmap: Bitmap?,
        boardStyleScheme: BoardStyleScheme
    ) {
        var subBitmap: Bitmap? = null
        if (bitmap != null && supportActionBar != null) {
            val barHeight = supportActionBar!!.getHeight()
            if (barHeight != 0) {
                subBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap!!.getWidth(), barHeight)
            }
        }
        setStatusBarColor(boardStyleScheme.getTintColor(subBitmap))
    }

    /**
     * The default style is a scheme built from the theme's primary colour; the status bar is then
     * reset to the fixed colour.
     */
    override fun setDefaultStyle() {
        setPlaceStyle(BoardStyleScheme(getThemeAttribute(R.attr.colorPrimary)))
        resetStatusBarColor()
    }

    /**
     * The scheme's foreground colour is applied to the app bar, while the background comes from
     * loadImageBackground.
     */
    override fun setPlaceStyle(boardStyleScheme: BoardStyleScheme) {
        loadImageBackground(boardStyleScheme)
        setActionBarColor(
            boardStyleScheme.getForegroundColor(this),
            R.id.appbar
        )

    }

    override fun setCustomBackAction(action: Runnable) {
        customBackButtonAction = action

    }

    override fun clearCustomBackAction() {
        customBackButtonAction = null
    }

    private fun setActionBarVisibility(isVisible: Boolean) {
        supportActionBar?.let {
            if (isVisible) {
                it.show()
            }
            else {
                it.hide()
            }
        }
    }

    override fun showActionBar() = setActionBarVisibility(true)

    override fun hideActionBar() = setActionBarVisibility(false)

    /**
     * A non-blank image URL is loaded asynchronously into a fresh target. A blank one paints the
     * solid colour at once and derives the status bar colour with no bitmap.
     */
    private fun loadImageBackground(boardStyleScheme: BoardStyleScheme) {
        val imgUrl = displayService.getBackgroundImageUrl(boardStyleScheme)
        if (StringUtils.isNotBlank(imgUrl)) {
            Picasso.with(this)
                .load(imgUrl)
                .into(setBackgroundImageTarget(boardStyleScheme))
        } else {
            binding.coordinatorLayout.setBackgroundColor(boardStyleScheme.getBackgroundColor())
            updatePlaceStatusBarColor(null, boardStyleScheme)
        }

    }

    /**
     * The home-as-up slot shows a search icon instead of a back arrow. Taps on it arrive as
     * android.R.id.home in onOptionsItemSelected and start an explicit place search.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        val ab = supportActionBar
        if (null != ab) {
            ab.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_search_action))
            ab.setHomeActionContentDescription(R.string.search_for_places)
            ab.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Labels are always shown, items neither shift nor animate, and the report item gets its own
     * oversized icon.
     */
    private fun setupBottomBar() {
        val bottomBar = binding.bottomBar
        bottomBar.inflateMenu(bottomBarId)
        bottomBar.setOnNavigationItemSelectedListener(this)
        bottomBar.setTextVisibility(true)
        bottomBar.setItemHorizontalTranslationEnabled(false)
        bottomBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED)
        bottomBar.enableAnimation(false)
        configureReportIcon()
    }

    /**
     * Because currentBottomBarTab is set to the place tab first, placeProviderKey resolves to
     * Community. refreshPlace therefore checks the community tracking mode before BoardsFragment
     * is shown.
     */
    private fun showBoardFragment() {
        currentBottomBarTab = R.id.bottombar_place
        obmenixViewModel.dispatch(SelectTab(Tab.Place))
        refreshPlace()
        showFrag("FragmentTags.PLACE", BoardsFragment::class.java, null)
    }

    /**
     * Only Dynamic tracking triggers a permission check and location updates; Static leaves the
     * stored place alone.
     */
    private fun refreshPlace() {
        val current = trackingStatus()
        if (TrackingStatus.Dynamic == current) {
            authorizeAndStartLocationUpdates()
        }
    }

    /**
     * The app bar fades in over 300 ms. Re-selecting the saved tab restores the fragment and tab
     * icons after returning; showFrag skips the transaction when that fragment is already visible.
     */
    override fun onResume() {
        super<BaseActivity>.onResume()
        // Registered here and unregistered in onPause, so bus events reach this activity while it
        // is resumed.
        bus.register(this)
        binding.appbar.setAlpha(0f)
        binding.appbar.animate().alpha(1f).setDuration(300).start()
        val bottomBar = binding.bottomBar
        val item = bottomBar.getMenu().findItem(currentBottomBarTab)
        onNavigationItemSelected(item)
    }

    override fun onPause() {
        super<BaseActivity>.onPause()
        bus.unregister(this)
    }

    /**
     * Outstanding Retrofit calls are cancelled, and subscriptions held by disposable are released;
     * onStart creates a new one.
     */
    override fun onStop() {
        super<BaseActivity>.onStop()
        if (null != logoutCall) {
            logoutCall!!.cancel()
        }
        if (null != lifecycleSignoutCall) {
            lifecycleSignoutCall!!.cancel()
        }
        disposable.dispose()
    }

    /**
     * Saves the tab, the login flag and both tracking modes, the latter as ints through code(). It
     * also saves the focused view's id and cursor. For example, an EditText with the caret after
     * five characters stores cursorLoc 5, and a focused non-EditText stores 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super<BaseActivity>.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_BOTTOMBAR_TAB, currentBottomBarTab)
        outState.putBoolean(STATE_CURRENT_LOGIN_STATUS, profileLoginEnabled)
        outState.putInt(STATE_ISSUE_TRACKING_MODE, issueTrackingStatus.code())
        outState.putInt(STATE_COMMUNITY_TRACKING_MODE, communityTrackingStatus.code())
        val focusedView = currentFocus
        if (null != focusedView) {
            val focusedViewId = focusedView.id
            val focusedViewCursor: Int

            if (focusedView is EditText) {
                focusedViewCursor = focusedView.selectionStart
            } else {
                focusedViewCursor = 0
            }

            outState.putInt("focusID", focusedViewId)
            outState.putInt("cursorLoc", focusedViewCursor)
        }

    }

    /**
     * Runs after onStart and before onResume, so the restored currentBottomBarTab is the tab that
     * onResume re-selects. TrackingStatus.fromCode reverses the code() used when saving.
     */
    override fun onRestoreInstanceState(inState: Bundle) {
        super<BaseActivity>.onRestoreInstanceState(inState)
        currentBottomBarTab = inState.getInt(STATE_CURRENT_BOTTOMBAR_TAB)
        profileLoginEnabled = inState.getBoolean(STATE_CURRENT_LOGIN_STATUS)
        issueTrackingStatus = TrackingStatus.fromCode(inState.getInt(STATE_ISSUE_TRACKING_MODE))
        communityTrackingStatus = TrackingStatus.fromCode(inState.getInt(STATE_COMMUNITY_TRACKING_MODE))
        // With no saved focus, the default -1 equals View.NO_ID, so no view is found and focus is
        // left alone.
        val focusedID = inState.getInt("focusID", -1)
        val viewToFocus = findViewById<View>(focusedID)

        if (null != viewToFocus && viewToFocus is EditText) {
            viewToFocus.setFocusable(true)
            viewToFocus.setFocusableInTouchMode(true)
            viewToFocus.requestFocus()
            val cursorLoc = inState.getInt("cursorLoc", 0)
            viewToFocus.setSelection(cursorLoc)

            // The keyboard is requested after a 500 ms delay, once the restored EditText has had
            // time to take focus.
            viewToFocus.postDelayed(object : Runnable {
                override fun run() {
                    val keyboard =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboard.showSoftInput(viewToFocus, 1)
                }
            }, 500)
        }
    }

    private fun authorizeAndStartLocationUpdates() {
        // This request code must match the case in onRequestPermissionsResult that starts updates
        // or falls back to Static.
        val guard = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION, this)
        // When permission is already granted, updates start now. Otherwise nothing starts here,
        // and the outcome depends on onRequestPermissionsResult.
        if (guard.permitted(binding.coordinatorLayout)) {
            startLocationUpdates()
        }
    }

    private fun startLocationUpdates() {
        obmenixViewModel.dispatch(StartLocationUpdates)
    }

    /**
     * Returns true for a share-image intent or a deep link to /report, keeping any shared image
     * URIs in imageUris. The intent is cleared with setIntent(null), so the same launch intent is
     * not treated as a report again.
     */
    private fun processReportIntent(): Boolean {
        val intent = getIntent()
        if (intent != null) {
            if (IntentUtil.isShareImageIntent(intent) || IntentUtil.isDeepLink(intent, "/report")) {
                if (IntentUtil.isShareImageIntent(intent)) {
                    val uris = ImageIntentHelper.getUris(intent)
                    setImageUris(uris)
                }
                setIntent(null)
                return true
            }    }
        return false
    }

    private fun loadReportFrag() {
        showReportFragment()
    }

    /**
     * Finds the fragment by tag and reuses it, or creates one from the class. A reused fragment's
     * existing arguments Bundle is refilled in place, because setArguments is not allowed once a
     * fragment's state is saved. A reused fragment without arguments keeps none. The replace runs
     * only when the fragment is not visible, and it is not added to the back stack.
     */
    private fun showFrag(tag: String, clazz: Class<out Fragment>, bundle: Bundle?) {
        // Each tab switch starts from the default status bar colour.
        resetStatusBarColor()
        val args = bundle ?: Bundle()
        var frag = supportFragmentManager.findFragmentByTag(tag)

        if (null == frag) {
            frag = this.instantiateNewFrag(clazz)
            frag!!.arguments = args
        } else {
            if (null != frag.arguments) {
                frag.arguments!!.clear()
                frag.arguments!!.putAll(args)
            }
        }

        if (!frag!!.isVisible) {
            val ft = supportFragmentManager.beginTransaction()

            Transitions.setFragTransAnim(ft)
            ft.replace(R.id.main_frame, frag, tag)
            ft.commit()
        }
    }

    private fun instantiateNewFrag(clazz: Class<*>): Fragment? {
        var frag: Fragment? = null
        try {
            frag = clazz.newInstance() as Fragment
        } catch (ex: Exception) {
        }

        return frag
    }

    /**
     * Clearing first stops repeated calls after invalidateOptionsMenu from stacking duplicate
     * items. The layout inflated depends on membership via menuId.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        super<BaseActivity>.onCreateOptionsMenu(menu)

        getMenuInflater().inflate(menuId, menu)

        return true
    }

    /**
     * Evaluated on each read, so a change in memberships shows after the next
     * invalidateOptionsMenu.
     */
    val menuId: Int
        get() = if (authManager.hasMemberships) R.menu.menu_with_membership else R.menu.menu_without_membership

    /**
     * Every item is also passed to the base class, and its return value is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_login -> onLoginMenuClicked()
            R.id.menu_notifications -> showNotifications()
            android.R.id.home -> placeSearch(Place.SearchFlavor.Explicit)
            R.id.menu_current_location -> placeSearch(Place.SearchFlavor.Nearby)
            R.id.menu_membership -> showMembershipPicker()
            R.id.menu_help -> showHelpActivity()
            R.id.menu_about -> showAboutActivity()
        }

        return super<BaseActivity>.onOptionsItemSelected(item)
    }

    /**
     * The Issues tab maps to the Issues key; every other tab, including notice and profile, maps
     * to Community. This key picks the place for the picker, the tracking-mode field and the label
     * key in storePlace.
     */
    private val placeProviderKey: PlaceProvider.Key
        get() = if (currentBottomBarTab == R.id.bottombar_issues) {
            PlaceProvider.Key.Issues
        } else {
            PlaceProvider.Key.Community
        }

    private fun showHelpActivity() {
        startActivity(Intent(this@ObmenixActivity, HelpActivity::class.java))
    }

    /**
     * Picks the settings screen by API level. Above N_MR1 it uses app notification settings with
     * EXTRA_APP_PACKAGE. From Lollipop to N_MR1 it uses the same action with "app_package" and
     * "app_uid" extras. Below Lollipop it opens the app details screen addressed by a package:
     * URI.
     */
    private fun showNotifications() {
        val settingsIntent = Intent()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            settingsIntent.putExtra("app_package", packageName)
            settingsIntent.putExtra("app_uid", applicationInfo.uid)
        } else {
            settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
            settingsIntent.data = Uri.parse("package:" + packageName)
        }
        startActivity(settingsIntent)
    }

    private fun showAboutActivity() = startActivityForResult(Intent(this, AboutActivity::class.java), RequestCodes.REQUEST_ABOUT)

    private fun showMembershipPicker() {
        MembershipActivity.startActivity(this, 1907)
    }

    /**
     * Marks the profile tab as current, re-enables profile login and records an authentication
     * start with reason ACTION before showing MeFrag.
     */
    private fun goToAuthenticatedProfilePage() {
        obmenixViewModel.dispatch(SelectTab(Tab.Login))
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.ACTION)
        profileLoginEnabled = true
        currentBottomBarTab = R.id.bottombar_profile
        showProfileFrag()
    }

    /**
     * MeFrag receives its page parameters under "page_params".
     */
    private fun showProfileFrag() {
        val bundle = Bundle()
        bundle.putParcelable("page_params", PageParamsFactory.getMePageParams(this))
        showFrag("FragmentTags.ME", MeFrag::class.java, bundle)
    }

    /**
     * Outside the place tab, search is allowed; on it, the BoardsFragment found by its tag
     * decides.
     */
    private val isPlaceSearchEnabled: Boolean
        get() = if (R.id.bottombar_place != currentBottomBarTab) {
            true
        } else {
            val frag = supportFragmentManager.findFragmentByTag("FragmentTags.PLACE") as BoardsFragment
            frag.isPlaceSearchEnabled()
        }

    fun placeSearch(flavor: Place.SearchFlavor?) {
        when (flavor) {
            // An explicit search reaches the view model only while the home-as-up option is set.
            // disableSearchMenu clears all display options to 0, which turns explicit search off.
            Place.SearchFlavor.Explicit -> {
                when {
                    (supportActionBar!!.getDisplayOptions() and ActionBar.DISPLAY_HOME_AS_UP) != ActionBar.DISPLAY_HOME_AS_UP -> return
                    else -> obmenixViewModel.dispatch(PlaceSearchClicked)
                }
            }
            // A nearby search puts the current key into Dynamic tracking and asks for location; a
            // null flavour does nothing.
            Place.SearchFlavor.Nearby -> {
                setTrackingStatus(TrackingStatus.Dynamic)
                authorizeAndStartLocationUpdates()
            }
            else -> {
            }
        }
    }

    /**
     * The auth action goes to the view model. The menu is then rebuilt, so onPrepareOptionsMenu
     * refreshes the sign in/out label.
     */
    private fun onLoginMenuClicked() {
        dispatchAuthButtonClicked()
        invalidateOptionsMenu()
    }

    /**
     * Subscribes to the logout sequence and ignores its items and errors. Only on completion do
     * the notice, the LogoutEvent, the menu refresh and, when restart is true, the process restart
     * happen. The caller receives the Disposable and can cancel it.
     */
    fun logout(restart: Boolean): Disposable {
        val disposable = AuthMachine.logoutObservable(scfService, oAuthService, authManager)
                .subscribe(
                        { },{ },
                        object: Action {
                            override fun run() {
                                logoutNotice()
                                bus.post(LogoutEvent())
                                invalidateOptionsMenu()
                                if (restart) {
                                    restartApplication()
                                }
                            }
                        }
                )

        return disposable
    }


    private fun logoutNotice() = snackbarUtil.showSnackbar(R.string.logout_notice, Snackbar.LENGTH_SHORT)

    /**
     * BootActivity is started in a new task with CLEAR_TOP, and System.exit(0) then ends the
     * process. The app therefore starts again from boot with no in-memory state.
     */
    private fun restartApplication() {
        val intent = Intent(this, BootActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        this.startActivity(intent)
        System.exit(0)
    }

    /**
     * The login item's label follows isAuthenticated, and the membership item, when present, is
     * visible only with memberships.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (null != menu.findItem(R.id.menu_login)) {
            val label = if (authManager.isAuthenticated) R.string.app_sign_out else R.string.app_sign_in
            menu.findItem(R.id.menu_login).setTitle(label)
        }

        val membership = menu.findItem(R.id.menu_membership)
        membership?.setVisible(authManager.hasMemberships)

        return super<BaseActivity>.onPrepareOptionsMenu(menu)
    }

    /**
     * These request codes must match the ones used by the startActivityForResult calls.
     * REQUEST_COMMUNITY_PLACE/1906 and 1913/1914 also map to a PlaceProvider.Key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            RequestCodes.REQUEST_ABOUT -> receiveAboutIntent(resultCode)
            1905 -> receiveLoginIntent(resultCode)
            RequestCodes.REQUEST_COMMUNITY_PLACE, 1906 -> receivePlaceIntent(requestCode, intent, resultCode)
            1913, 1914 -> receivePlacePickerIntent(requestCode, intent, resultCode)
            RequestCodes.REPORT_STEPPER_DRAFT -> receiveReportStepperDraftIntent(requestCode, intent, resultCode)
            else -> super<BaseActivity>.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * RESULT_CANCELED from the report screen shows the draft-saved message; other results show
     * nothing.
     */
    private fun receiveReportStepperDraftIntent(requestCode: Int, intent: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_CANCELED) {
            snackbarUtil.showSnackbar(R.string.draft_saved, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * On RESULT_OK the place is read from the picker data, with the unknown-address string as
     * fallback. It is stored under the key derived from the request code, and tracking switches to
     * Static if it was stored. Any result other than OK or CANCELED shows an indefinite network
     * error with an OK button.
     */
    private fun receivePlacePickerIntent(requestCode: Int, intent: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            val newPlace = placePickerService.getPlaceFromResult(intent!!, getString(R.string.rpt_address_unknown))
            val key = PlaceProvider.Key.fromCode(requestCode)
            if (storePlace(newPlace, key, true)) {
                setTrackingStatus(TrackingStatus.Static)
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            confirmSnackbar(R.string.err_network, Snackbar.LENGTH_INDEFINITE)
        }
    }

    /**
     * The menu is refreshed whatever the result. A cancelled login on the profile tab clears
     * profileLoginEnabled, and any cancelled login shows an indefinite error.
     */
    private fun receiveLoginIntent(resultCode: Int) {
        invalidateOptionsMenu()

        if (resultCode == Activity.RESULT_CANCELED) {
            if (R.id.bottombar_profile == currentBottomBarTab) {
                profileLoginEnabled = false
            }

            confirmSnackbar(R.string.err_authentication_failure, Snackbar.LENGTH_INDEFINITE)
        }
    }

    /**
     * Runs after onResume. The flag is cleared before navigating, so each time it is set the
     * profile opens once.
     */
    override fun onPostResume() {
        super<BaseActivity>.onPostResume()
        if (showProfileFrag) {
            showProfileFrag = false
            goToAuthenticatedProfilePage()
        }
    }

    /**
     * A RESULT_OK with no "place_bundle" switches to Dynamic tracking and requests location
     * updates. A returned place is stored under the request code's key. Results other than OK are
     * ignored.
     */
    private fun receivePlaceIntent(requestCode: Int, intent: Intent?, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            val newPlace = intent!!.getParcelableExtra<Place>("place_bundle")

            if (null == newPlace) {
                setTrackingStatus(TrackingStatus.Dynamic)
                authorizeAndStartLocationUpdates()
            } else {
                val key = PlaceProvider.Key.fromCode(requestCode)
                if (storePlace(newPlace, key, true)) {
                    setTrackingStatus(TrackingStatus.Static)
                }
            }
        }
    }

    /**
     * Stores the new place unless it is near the previous one for that key; the Issues key stores
     * regardless of distance. When stored with changeTitle, the place name is written as the label
     * under the current tab's key. Returns whether it stored, and callers switch to Static
     * tracking on true.
     */
    private fun storePlace(newPlace: Place, key: PlaceProvider.Key, changeTitle: Boolean): Boolean {
        val previous = placeProvider.getPlace(key)
        if (!previous.isNear(newPlace) || key == PlaceProvider.Key.Issues) {
            placeProvider.setPlace(key, newPlace)
            if (changeTitle) {
                placeProvider.setLabel(newPlace.getName(getString(R.string.nearby)), placeProviderKey)
            }
            return true
        }
        return false
    }

    /**
     * Any result other than RESULT_OK from the about screen, including a back press, logs out and
     * restarts the app.
     */
    private fun receiveAboutIntent(resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            logout(true)
        }

    }

    private fun showReportFragment() {
        startActivityForResult(Intent(this, ReportActivity::class.java), RequestCodes.REPORT_STEPPER_DRAFT)
    }

    /**
     * Looks up the fragment tagged with the name of the top back stack entry, or returns null when
     * the back stack is empty.
     */
    private val activeFragment: BaseFrag?
        get() {
            if (supportFragmentManager.getBackStackEntryCount() == 0) {
                return null
            }
            val tag = supportFragmentManager
                    .getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 1)
                    .getName()
            return supportFragmentManager.findFragmentByTag(tag) as BaseFrag?
        }

    /**
     * A denial falls back to Static, so refreshPlace stops asking for location on later visits to
     * the place tab.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            RequestCodes.PERMISSIONS_SEARCH_PLACE_REQUEST_FINE_LOCATION -> {
                val success = PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker)
                if (success) {
                    startLocationUpdates()
                } else {
                    setTrackingStatus(TrackingStatus.Static)
                }
            }
            else -> super<BaseActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun setTitle(title: String) {
        binding.toolbarLayout.title.setText(title)
    }

    /**
     * A title resource wins over the text. For example, setTitle("Boards", R.string.x) shows the
     * resource string, while a null id shows "Boards".
     */
    private fun setTitle(title: String = "", titleId: Int?) {
        val t = titleId?.let { getString(it) }
        val titleToSet = t ?: title
        binding.toolbarLayout.title.setText(titleToSet)
    }
    /**
     * This and the other show*Tab methods go through onNavigationItemSelected, so icons and
     * fragment update together.
     */
    override fun showIssuesList() {
        val bottomBar = binding.bottomBar
        val item = bottomBar.getMenu().findItem(R.id.bottombar_issues)
        onNavigationItemSelected(item)
    }

    /**
     * Setting the display options to 0 removes the home-as-up search button, which also makes
     * placeSearch ignore explicit searches.
     */
    override fun disableSearchMenu() {
        this.supportActionBar!!.setDisplayOptions(0)
    }

    override fun showSearchPlaceActivity() {
        placeSearch(Place.SearchFlavor.Explicit)
    }

    override fun showReportTab() {
        val bottomBar = binding.bottomBar
        val item = bottomBar.getMenu().findItem(R.id.bottombar_report)
        onNavigationItemSelected(item)
    }

    override fun showProfileTab() {
        val bottomBar = binding.bottomBar
        val item = bottomBar.getMenu().findItem(R.id.bottombar_profile)
        onNavigationItemSelected(item)
    }

    /**
     * Returns false while the activity is inactive, which tells BottomNavigationView not to select
     * the item. For each tabIcons row, the chosen item gets the icon at index 2 and the others get
     * index 1. For example, choosing issues gives it ic_main_issues_selected and gives place
     * ic_main_place.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (isInactive()) {
            return false
        }

        for (icons in tabIcons) {
            val tab = binding.bottomBar.getMenu().findItem(icons[0])

            if (null != tab) {
                val active = tab === item
                tab.setIcon(VectorDrawableCompat.create(this.getResources(), if (active) icons[2] else icons[1], null))
            }
        }

        showSelectedFragment(item)
        return true
    }

    /**
     * The report tab has no title and a 48-size icon with its own tint list. It is pushed down by
     * FAB_MARGIN dp converted to pixels; for example, 4 dp at density 2.0 becomes 8 px.
     */
    private fun configureReportIcon() {
        val bottomBar = binding.bottomBar
        val tab = bottomBar.getMenu().findItem(R.id.bottombar_report)
        tab.setTitle(null as CharSequence?)
        val index = bottomBar.getMenuItemPosition(tab)
        val iconSize = 48f
        bottomBar.setIconSizeAt(index, iconSize, iconSize)
        bottomBar.setIconTintList(index, bottomBar.getResources().getColorStateList(R.color.report_button))
        val margin = BottomNavigationViewEx.dp2px(this, FAB_MARGIN)
        bottomBar.setIconMarginTop(index, margin)
    }

    /**
     * The report tab starts ReportActivity instead of a fragment, yet its item is still marked
     * checked.
     */
    private fun showSelectedFragment(item: MenuItem?) {
        when (item?.itemId ?: R.id.bottombar_place) {
            R.id.bottombar_issues -> showIssuesFragment()
            R.id.bottombar_notice -> showNoticeFragment()
            R.id.bottombar_place -> showBoardFragment()
            R.id.bottombar_profile -> goToAuthenticatedProfilePage()
            R.id.bottombar_report -> showReportFragment()
        }

        item!!.setChecked(true)
    }

    private fun showNoticeFragment() {
        currentBottomBarTab = R.id.bottombar_notice
        obmenixViewModel.dispatch(SelectTab(Tab.Notification))
        showFrag("FragmentTags.NOTICE", NoticesFragment::class.java, null)
    }

    /**
     * Like the other tab methods, it records the tab before dispatching, so placeProviderKey
     * already reflects it.
     */
    private fun showIssuesFragment() {
        currentBottomBarTab = R.id.bottombar_issues
        obmenixViewModel.dispatch(SelectTab(Tab.Issues))
        showFrag("FragmentTags.ISSUES", IssuesFragment::class.java, null)
    }

    override fun onDontBotherMeAction() {
        snackbarUtil.showSnackbar(R.string.ratingDialogNegative, Snackbar.LENGTH_LONG)
    }

    override fun onRatingAction() {
        snackbarUtil.showSnackbar(R.string.ratingDialogPositive, Snackbar.LENGTH_LONG)
    }

    /**
     * The OK action has an empty handler; it only gives the user a way to dismiss an indefinite
     * snackbar.
     */
    private fun confirmSnackbar(resId: Int, duration: Int) {
        snackbarUtil.createSnackbar(resId, duration)
                .setAction(R.string.ok) {  }.show()
    }

    override fun dispatchAuthButtonClicked() {
        obmenixViewModel.dispatch(AuthButtonClicked)
    }

    /**
     * Uses the same login screen and request code 1905 as PromptLogin, with "auth_type" set to
     * "register".
     */
    override fun startRegistration() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("auth_type", "register")
        startActivityForResult(intent, 1905)
    }

    override fun launchMembershipPicker() = showMembershipPicker()

    val bottomBarId: Int
        get() = R.menu.bottombar_tabs_with_notices

    fun setImageUris(imageUris: List<Uri>) {
        this.imageUris = imageUris
    }

    /**
     * The key of the current tab chooses which tracking field is written.
     */
    fun setTrackingStatus(trackingStatus: TrackingStatus) {
        when(placeProviderKey) {
            PlaceProvider.Key.Issues -> issueTrackingStatus = TrackingStatus.Static
            else -> communityTrackingStatus = trackingStatus
        }
    }

    /**
     * Returns the mode stored for the current tab's key.
     */
    fun trackingStatus(): TrackingStatus = when(placeProviderKey) {
        PlaceProvider.Key.Issues -> issueTrackingStatus
        else -> communityTrackingStatus
    }

    /**
     * While set, a custom action fully replaces the default back handling.
     */
    override fun onBackPressed() {
        if (null != customBackButtonAction) {
            customBackButtonAction!!.run()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Each row holds a menu item id followed by two drawables; onNavigationItemSelected uses
         * index 1 for an unselected tab and index 2 for the selected one.
         */
        private val tabIcons = arrayOf(intArrayOf(R.id.bottombar_place, R.drawable.ic_main_place, R.drawable.ic_main_place_selected), intArrayOf(R.id.bottombar_notice, R.drawable.ic_main_notices, R.drawable.ic_main_notices_selected), intArrayOf(R.id.bottombar_report, R.drawable.ic_main_report_selected, R.drawable.ic_main_report),
                intArrayOf(R.id.bottombar_issues, R.drawable.ic_main_issues, R.drawable.ic_main_issues_selected), intArrayOf(R.id.bottombar_profile, R.drawable.ic_main_profile, R.drawable.ic_main_profile_selected))
        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; renaming one loses
         * state saved under the old name.
         */
        private val STATE_CURRENT_BOTTOMBAR_TAB = ":State:CurrentBottomBarTab:Integer"
        private val STATE_CURRENT_LOGIN_STATUS = ":State:LoginStatus:Boolean"
        private val STATE_ISSUE_TRACKING_MODE = ":State:IssueTrackingMode:Boolean"
        private val STATE_COMMUNITY_TRACKING_MODE = ":State:CommunityTrackingMode:Boolean"
        /**
         * Top margin in dp for the report icon, used by configureReportIcon.
         */
        const val FAB_MARGIN = 4
        const val FAB_SIZE = 48
    }

}

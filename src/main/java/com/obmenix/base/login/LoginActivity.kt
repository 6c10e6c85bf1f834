package com.obmenix.base.login

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.R
import com.obmenix.base.base.BaseActivity
import com.obmenix.base.util.CustomTabsHelper
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class LoginActivity : BaseActivity() {

    companion object {
        fun startActivity(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, LoginActivity::class.java), requestCode)
        }

        fun startActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), requestCode)
        }
    }

    private lateinit var loginViewModel: LoginViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as LoginActivityProviderComponent).provideLoginActivityComponent(this).inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authenticate)
    }

    override fun onStart() {
        super.onStart()

        // Obtained in onStart rather than onCreate, on the first start only, so observers are
        // registered once and stay attached to this activity across later stops and starts.
        if (this::loginViewModel.isInitialized) return
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)

        with(loginViewModel) {
            // The progress bar shows while the busy count is above zero and hides at zero.
            busyStateLiveData.observe(this@LoginActivity, Observer {it?.let{findViewById<View>(R.id.progressbar).makeGoneUnless(it > 0)} })
            loginStateLiveData.observe(this@LoginActivity, Observer {it?.let{handle(it)} })

            uiEvents.observe(this@LoginActivity, Observer {it?.let{handle(it)} })
        }
    }

    /**
     * Each resume re-validates whatever OAuth callback the current intent carries, then clears the
     * intent's data so the same callback is not validated twice (its "auth_type" extra stays for the
     * first state, which arrives after this). A later redirect arrives through onNewIntent, which
     * replaces the intent before the next resume.
     */
    override fun onResume() {
        super.onResume()
        loginViewModel.dispatch(LoginMachine.Actions.ValidateOAuth(oauthCallback))
        intent?.data = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the redirect so the following onResume reads its data URI as the OAuth callback.
        this.intent = intent
    }

    /**
     * Only the IDLE state starts authentication, using the auth type from the launching intent;
     * every other state waits for UI events.
     */
    fun handle(loginState: LoginMachine.LoginState ) {
        when (loginState.authState) {
            LoginMachine.AuthenticationState.IDLE ->
                loginViewModel.dispatch(LoginMachine.Actions.Authenticate(authType))

            else -> Unit
        }
    }

    private fun handle(event: UIAction) {
        if (event is LoginMachine.Actions.SignInFailure) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else if (event is LoginMachine.Actions.SignInSuccess) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (event is LoginMachine.Actions.LaunchUri) {
            // When no browser can open the login page, an indefinite snackbar offers SignInFailure
            // as its action, which cancels and closes this screen.
            if (!performLogin(event.uri)) {
                handleSnackBarMessage(Message(
                        textId = R.string.err_login_impossible,
                        length = SnackBarDuration.INDEFINITE,
                        actionId = R.string.ok,
                        action = LoginMachine.Actions.SignInFailure))
            }
        } else if (event is SnackBarEvent) {
            handleSnackBar(event)
        } else if (event is ErrorDetails) {
            handleSnackBarMessage(event.message)
        }
    }

    private fun handleSnackBarMessage(message: Message) {
        // Indexes by ordinal, so SnackBarDuration must list short, long and indefinite in exactly
        // this order, or durations are swapped or the index overflows.
        val duration = arrayOf(Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG, Snackbar.LENGTH_INDEFINITE)[message.length.ordinal]

        var snackbar = snackbarUtil.createSnackbar(message.toString(resources), duration)
        with (message.actionId) {
            // A snackbar with an action is forced to stay until dismissed, whatever length the
            // message asked for.
            if (this != null) {
                snackbar.duration = Snackbar.LENGTH_INDEFINITE
                snackbar = snackbar.setAction(this) { if (message.action != null) loginViewModel.dispatch(message.action!!) }
            }
        }

        snackbar.show()
    }

    private val oauthCallback: Uri?
        get() {
            return this.intent?.data
        }

    /**
     * Null when the activity was started without an "auth_type" extra.
     */
    private val authType: String? get() {
        return this.intent?.extras?.getString("auth_type")
    }


    /**
     * The main method that tries to launch a Custom Tabs implementation. It relies on a
     * default chrome installation or failing that - tries to launch any other browser.
     * @param loginUri The uri to launch
     * @return True if we can launch a third party browser, false otherwise
     */
    private fun performLogin(loginUri: Uri): Boolean {
        // A Custom Tab is used only when the helper finds a package that supports it; otherwise
        // any browser that handles ACTION_VIEW is tried.
        return if (CustomTabsHelper.getPackageNameToUse(this) != null) {
            launchChromeTab(loginUri)
        } else {
            // fallback launching any other web browser
            launchAnyBrowser(loginUri)
        }
    }

    private fun launchChromeTab(loginUri: Uri): Boolean {


        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_action_arrow_back)
        CustomTabsIntent.Builder()
                .setToolbarColor(getThemeAttribute(R.attr.colorPrimary))
                .setShowTitle(true)
                .setCloseButtonIcon(icon)
                .setStartAnimations(this, R.anim.fade_in, R.anim.fade_out)
                .setExitAnimations(this, R.anim.fade_in, R.anim.fade_out)
                .build()
                .launchUrl(this, loginUri);

        // Reports success without checking whether the tab really opened.
        return true
    }

    private fun launchAnyBrowser(loginUri: Uri): Boolean {
        val launchBrowser = Intent(Intent.ACTION_VIEW, loginUri)
        // Tags the request with this package name so the browser can reuse the same window for
        // later requests from this app.
        launchBrowser.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        // NEW_TASK runs the browser in its own task and NO_HISTORY keeps it off the back stack
        // once the user leaves it.
        launchBrowser.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return if (isIntentAvailable(launchBrowser)) {
            startActivity(launchBrowser)
            true
        } else {
            false
        }
    }
}

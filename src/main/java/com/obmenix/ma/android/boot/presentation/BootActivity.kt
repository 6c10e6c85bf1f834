/*
 * Shows a splash screen while the app configuration loads, then routes the user onward. onCreate
 * injects dependencies, registers the push endpoint, adds the splash fragment, starts a timer of
 * splashDelay milliseconds and subscribes to the presenter's configuration call. The timer and the
 * config result both reach startObmeNixActivity, which works as a two-step gate through the shared
 * proceed flag: the first call only sets it, and a later call opens ObmenixActivity. A share-image
 * intent, a report or issue deep link, or a notice intent is instead forwarded to its own screen.
 */
package com.obmenix.ma.android.boot.presentation

import android.content.Intent
import android.os.Bundle

import com.obmenix.base.base.BaseActivity
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.base.BaseFrag
import com.obmenix.ma.android.dagger.boot.BootActivityModule
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.ma.android.report.ReportActivity
import com.obmenix.ma.android.util.IntentUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class BootActivity : BaseActivity(), BootView, BaseFrag.OnFragmentInteractionListener {
    @JvmField
    @Inject
    var presenter: BootPresenter? = null

    private var proceed: Boolean = false
    @JvmField
    @Inject
    var pushTokenManager: PushTokenManager? = null
    @JvmField
    @Inject
    var splashDelay: Long = 0

    private val disposables = CompositeDisposable()


    /**
     * Injection runs before super.onCreate and before any injected field is read, and the
     * presenter gets this view before the config call starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MyApplication)
                .networkComponent
                .plus(BootActivityModule(this))
                .inject(this)
        pushTokenManager!!.registerPushEndpoint()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_boot)
        val presenter = this.presenter
        if (presenter != null) {
            presenter.setView(this)
            loadFragment()

            disposables.add(presenter.configurationComplete()
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    // On a recreated activity the launch intent is not forwarded again, and only
                    // the gate is advanced.
                    if (savedInstanceState == null) {
                        when {
                            IntentUtil.isShareImageIntent(intent) || IntentUtil.isDeepLink(intent, "/report") -> {
                                forwardIntent(ReportActivity::class.java, intent)
                            }
                            IntentUtil.isDeepLink(intent, "/issues/*") -> {
                                forwardIntent(IssueDetailActivity::class.java, intent)
                            }
                            IntentUtil.isNoticeIntent(intent) -> {
                                forwardIntent(ObmenixActivity::class.java, intent)
                            }
                            else -> {
                                startObmeNixActivity()
                            }
                        }
                    } else {
                        startObmeNixActivity()
                    }
                })
        }
    }

    /**
     * Reuses the incoming intent with its extras and data, retargeted to the given class, then
     * clears this activity's intent so it is not handled again; forwarded cases do not advance the
     * gate.
     */
    private fun forwardIntent(c: Class<*>, intent: Intent) {
        intent.setClass(this, c)
        startActivity(intent)
        setIntent(null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing on destroy cancels the pending timer and config callback, so neither gate can open
        // once the screen is gone.
        disposables.clear()
    }

    private fun startAlarm() {
        val disposable = Observable.timer(splashDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { }) { startObmeNixActivity() }
        disposables.add(disposable)
    }

    fun setProceed(proceed: Boolean){
        this.proceed = proceed
    }

    /**
     * Whichever of the timer and the config result calls second starts ObmenixActivity; for
     * example, with the timer done at 2 s and the config at 3 s, it opens at 3 s.
     * showDefaultLocation calls this too, and each call made while proceed is true starts the
     * activity.
     */
    fun startObmeNixActivity() {
        if(proceed)
            startActivity(Intent(this, ObmenixActivity::class.java))
        else {
            setProceed(true)
        }
    }

    override fun setTitle(title: String) {}

    private fun loadFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, SplashFrag.newInstance(), "FragmentTags:SPLASH")
            .commit()
        startAlarm()
    }

    override fun showDefaultLocation() {
        startObmeNixActivity()
    }
}

/*
 * Runs the whole app under Robolectric, with a stub HTTP server started before each test and the
 * custom server setting pointed at it. Each test builds BootActivity, waits for the intent it
 * starts and checks that the intent targets ObmenixActivity. The first test also checks that the
 * manifest resolves the launcher to BootActivity, then builds the home screen from the boot intent
 * and checks its bottom tabs and options menu. The second pauses and stops boot before resuming
 * it.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.memphis311.app.R
import com.obmenix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would: the manifest's launcher activity inside MyApplication, pointed at the
 * API server's replacement through the developer setting. Boot must finish and open the home screen.
 * With -Dapp.screenshot=FILE the home screen is written to FILE as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server runs first, because its base URL is written into the preferences next.
        server = StubServer().start()
        // Written before any activity starts, so boot builds its network graph against the stub.
        RuntimeEnvironment.getApplication().getSharedPreferences("Pref:application", 0).edit()
            .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl)
            .commit()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launcherBootsIntoHomeWithTabsAndMenu() {
        val app = RuntimeEnvironment.getApplication()
        // Checks that the manifest's application class is the one in use, and not a test
        // application.
        assertEquals(MyApplication::class.java, app.javaClass)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher is resolved from the manifest's MAIN and LAUNCHER intent filter instead of
        // being named, so a manifest change shows up here.
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        assertEquals(BootActivity::class.java.name, launcher)

        val boot = Robolectric.buildActivity(BootActivity::class.java, launch.setClassName(app, launcher)).setup().get()
        val next = waitFor { shadowOf(boot).nextStartedActivity }
        assertEquals(ObmenixActivity::class.java.name, next.component!!.className)

        val home: Activity = Robolectric.buildActivity(ObmenixActivity::class.java, next).setup().visible().get()
        // Runs the work posted while the home screen set up, such as inflating the menu.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomBar).menu
        // The tab ids must appear in exactly this order.
        assertEquals(listOf(R.id.bottombar_place, R.id.bottombar_notice, R.id.bottombar_report, R.id.bottombar_issues, R.id.bottombar_profile),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })
        assertNotNull(shadowOf(home).optionsMenu.findItem(R.id.menu_login))

        System.getProperty("app.screenshot")?.let { path ->
            val view = home.window.decorView
            // Sized from the decor view after setup().visible(), so the view has been laid out.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, and the quality value 100 has no effect on it.
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun leavingDuringTheSplashAndComingBackStillOpensHome() {
        // Boot is interrupted before it can finish, and restarting it must still lead home.
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().pause().stop()
        boot.restart().resume()
        val next = waitFor { shadowOf(boot.get()).nextStartedActivity }
        assertEquals(ObmenixActivity::class.java.name, next.component!!.className)
    }
}

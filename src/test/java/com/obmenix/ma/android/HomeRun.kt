package com.obmenix.ma.android

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.User
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Idles the main looper until [probe] gives a value, for at most [timeoutMs]. */
fun <T> waitFor(timeoutMs: Long = 15000, probe: () -> T?): T {
    // The deadline is checked after the probe, so the looper is always idled at least once and a
    // last-moment success still counts.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Results handed to the main thread only land when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        // Gives background threads, such as network calls, time between passes.
        Thread.sleep(20)
    }
}

/**
 * The API server's replacement (seeded from seed.json, changed by [editSeed]), the app pointed at it through
 * its developer setting, and the app's own start: BootActivity, then the home screen it opens.
 */
class HomeRun(editSeed: (JsonObject) -> Unit = {}) {
    val app = RuntimeEnvironment.getApplication() as MyApplication
    val server: StubServer

    init {
        // Tries the classpath first, then the same path under stubs/ relative to the working
        // directory.
        val text = StubServer::class.java.classLoader!!.getResource(SEED)?.readText() ?: File("stubs/$SEED").readText()
        val seed = Gson().fromJson(text, JsonObject::class.java)
        editSeed(seed)
        // The seed is serialised after editSeed, so the edits reach the server.
        server = StubServer(seed.toString()).start()
        app.getSharedPreferences("Pref:application", 0).edit()
            .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl)
            .commit()
    }

    /** The state a finished sign-in leaves: the server's token for its user, and the user. */
    fun signIn() = app.networkComponent.authManagerHelper().run {
        // The token comes from the server's own state, so the server knows it.
        storeToken(AccessToken(server.state.issueToken(), "bearer"))
        setUser(Gson().fromJson("""{"id": 1, "name": "Pat Resident"}""", User::class.java))
    }

    /** Boot started with [launch] (the launcher's intent by default), and the home screen it opens. */
    fun home(launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ObmenixActivity {
        // setClass makes the intent explicit; the default launcher intent names no component.
        val boot = Robolectric.buildActivity(BootActivity::class.java, launch.setClass(app, BootActivity::class.java)).setup().get()
        val next = waitFor { shadowOf(boot).nextStartedActivity }
        // Robolectric keeps starts "for result" in a list of their own.
        while (shadowOf(boot).nextStartedActivityForResult != null) continue
        return Robolectric.buildActivity(ObmenixActivity::class.java, next).setup().visible().get()
    }

    fun stop() = server.stop()

    private companion object {
        // Used both as a classpath resource and under stubs/.
        const val SEED = "com/obmenix/stubserver/seed.json"
    }
}

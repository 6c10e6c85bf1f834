package com.obmenix.base

import android.content.Context
import com.google.gson.Gson
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.modules.BaseNetworkModule
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.base.login.UserProfileController
import com.obmenix.base.service.AppBuild
import com.obmenix.base.service.OAuthStateService
import io.reactivex.subjects.BehaviorSubject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import java.lang.reflect.Proxy

const val APP_ID = "com.obmenix.memphis311.app"

/** The sign-in parts wired as AuthModule wires them. */
fun authManager(context: Context): AuthManagerImpl {
    val prefs = context.getSharedPreferences("application_preference", Context.MODE_PRIVATE)
    val buildInfo = BuildInfo(false, APP_ID, "release", "memphis311", 1, "1.0", "app", "Test")
    val oauth = OAuthStateService(context, buildInfo, AppBuild(buildInfo, context, prefs), "http://api.test/",
            "test-id", "prod-id", "int-id", OAuthStateServiceForwarder())
    return AuthManagerImpl(oauth, UserProfileController(prefs), TokenRepositoryImpl(context),
            BehaviorSubject.create(), "http://api.test/", buildInfo)
}

/** Stands in for the API server: answers each request URL from [pages] (404 otherwise) and records it. */
class FakeServer(private val pages: Map<String, Pair<Int, String>>) : Interceptor {
    val requested = mutableListOf<String>()
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val url = chain.request().url().toString().let { java.net.URLDecoder.decode(it, "UTF-8") }
        requested += url
        val (code, body) = pages[url] ?: (404 to "")
        return okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
    }

    private val retrofit by lazy {
        BaseNetworkModule().provideRetrofit(gson, OkHttpClient.Builder().addInterceptor(this).build(), "http://api.test/")
    }
    val v2: SCFServiceV2 get() = BaseNetworkModule().provideSCFServiceV2(retrofit)
    val org: SCFOrgServiceV2 get() = BaseNetworkModule().provideSCFOrgServiceV2(retrofit)

    companion object {
        val gson: Gson = BaseNetworkModule().provideGson()
    }
}

/** An interface the path under test never calls. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    throw AssertionError("unexpected call ${m.name}")
} as T

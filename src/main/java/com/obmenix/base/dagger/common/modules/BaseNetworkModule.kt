/*
 * Builds the application's HTTP stack. A request passes through the authentication interceptor,
 * the logging interceptor and the device-params interceptor, then goes to the network, and
 * responses go through a 10 MiB disk cache. Retrofit sits on that client with the base URL, and
 * each API interface and the API V2 repository are generated from it. The class and two of its
 * providers are open, so a subclass can replace the push token manager or the discovery
 * repository.
 */
package com.obmenix.base.dagger.common.modules

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obmenix.base.api.AuthenticationInterceptor
import com.obmenix.base.api.DeviceParamIntercepter
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.pushNotification.SCFServicePushTokenManager
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.repository.ApiV2Impl
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.repository.ScfDiscoveryRepo
import com.obmenix.base.repository.ScfDiscoveryRepoImpl
import com.obmenix.base.service.AppBuild

import dagger.Module
import dagger.Provides

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
open class BaseNetworkModule {
    companion object {
        /**
         * Value is in seconds and is converted to Long when the client is built. Connect and write
         * timeouts keep OkHttp's defaults.
         */
        private const val READ_TIMEOUT = 35
    }

    @PerApplication
    @Provides
    fun provideOkHttpCache(application: Application): Cache {
        // 10 × 1024 × 1024 = 10,485,760 bytes. The cache sits in the app's cache directory, which
        // the system may clear.
        val cacheSize = 10L * 1024L * 1024L
        return Cache(application.cacheDir, cacheSize)
    }

    @PerApplication
    @Provides
    open fun providePushTokenManager(scfService: SCFService): PushTokenManager {
        return SCFServicePushTokenManager(scfService)
    }

    @PerApplication
    @Provides
    fun provideGson() : Gson {
        // With this policy a Kotlin field such as versionCode maps to the JSON key "version_code".
        // Date fields use the pattern given here, which ends in a time-zone offset.
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .create()
    }

    @PerApplication
    @Provides
    fun provideSCFService(retrofit: Retrofit) : SCFService {
        // All services built from the one Retrofit share its base URL, converters, call adapter
        // and OkHttp client.
        return retrofit.create(SCFService::class.java)
    }

    @PerApplication
    @Provides
    fun provideSCFServiceV2(retrofit: Retrofit) : SCFServiceV2 {
        return retrofit.create(SCFServiceV2::class.java)
    }

    @PerApplication
    @Provides
    fun provideSCFOrgServiceV2(retrofit: Retrofit) : SCFOrgServiceV2 {
        return retrofit.create(SCFOrgServiceV2::class.java)
    }

    @PerApplication
    @Provides
    fun provideOAuthService(retrofit: Retrofit) : OAuthService {
        return retrofit.create(OAuthService::class.java)
    }

    @PerApplication
    @Provides
    fun provideLoggingInterceptor(buildInfo: BuildInfo) : HttpLoggingInterceptor {
        // In debug builds BODY logs headers and full bodies. Otherwise BASIC logs only the request
        // line and the response code, size and duration.
        return HttpLoggingInterceptor().setLevel(
                if (buildInfo.debug) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.BASIC)
    }

    @PerApplication
    @Provides
    @Named("authentication")
    fun provideAuthenticationInterceptor(application: Application, authManager: AuthManagerHelper, appBuild: AppBuild) : Interceptor {
        // The "authentication" qualifier keeps this Interceptor binding apart from the
        // "device_params" one, and the client requests each by name.
        return AuthenticationInterceptor(application, authManager, appBuild)
    }

    @PerApplication
    @Provides
    @Named("device_params")
    fun provideDeviceParamsIntercepter(@Named("device_params") device_params: Map<String, String>) : Interceptor {
        return DeviceParamIntercepter(device_params)
    }

    @PerApplication
    @Provides
    fun provideApiV2(discovery : ScfDiscoveryRepo, authManager : AuthManagerHelper,
                     serviceV2 : SCFServiceV2, scfOrgServiceV2 : SCFOrgServiceV2, gson : Gson, placeProvider : PlaceProvider) : ApiV2 {

        // The apiV2Discovery property is read once, when this provider runs for the scope.
        return ApiV2Impl(discovery.apiV2Discovery, authManager, serviceV2, scfOrgServiceV2, gson, placeProvider)
    }

    @PerApplication
    @Provides
    open fun provideDiscoveryService(scf : SCFService) : ScfDiscoveryRepo {
        return ScfDiscoveryRepoImpl(scf)
    }

    @PerApplication
    @Provides
    fun provideRemoteStringService(repoScf : ScfDiscoveryRepo) : RemoteStringsRepo {
        // The remote strings repository is not built on its own here. It is taken from the shared
        // discovery repository.
        return repoScf.mobileStrings
    }

    @PerApplication
    @Provides
    fun provideOkHttpClient(cache: Cache,
                            @Named("authentication") authInterceptor : Interceptor,
                            @Named("device_params") deviceParamsInterceptor : Interceptor,
                            loggingInterceptor: HttpLoggingInterceptor ) : OkHttpClient {

        // Application interceptors run in the order they are added. So the logger sees the request
        // after the authentication interceptor, and any change the device-params interceptor makes
        // comes later and is not logged.
        return OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(deviceParamsInterceptor)
                .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .cache(cache)
                .build()
    }

    @PerApplication
    @Provides
    fun  provideRetrofit(gson: Gson, okHttpClient: OkHttpClient, @Named("baseUrl") baseUrl: String) : Retrofit{
        // Retrofit tries converter factories in order. The scalars factory must come first so that
        // String and primitive bodies pass through raw. Gson accepts any type and catches
        // everything else.
        return Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // enqueue callbacks on the main thread, as Retrofit does by itself only on a Dalvik VM
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()

    }

    @PerApplication
    @Provides
    @Named("device_params")
    fun  provideDeviceParams() : Map<String, String> {
        // The map is built once per scope. The Firebase instance ID and Build.MODEL are therefore
        // read when it is first injected and stay fixed afterwards.
        val map = HashMap<String, String>()
        val instance = FirebaseInstanceId.getInstance()
        val instanceId = instance.id

        map.put("device_id", instanceId)
        map.put("device_os", "android")
        map.put("device_name", Build.MODEL)

        return map
    }

}

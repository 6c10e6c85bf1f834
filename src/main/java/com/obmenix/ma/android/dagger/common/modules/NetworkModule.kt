/*
 * Dagger module for application-wide networking and push-message wiring. It builds a
 * JSON:API-aware Retrofit from the graph's OkHttpClient and base URL, and that Retrofit yields the
 * SCFServiceV3 API. Two renderers are registered by message class into a PushMessageRenderers, and
 * its renderers map feeds the PushMessageInteractor. The same OkHttpClient also backs an Espresso
 * idling resource. Every provider is PerApplication, so each object is built once per component.
 */
package com.obmenix.ma.android.dagger.common.modules

import android.app.Application
import android.content.Context

import androidx.test.espresso.IdlingResource

import com.jakewharton.espresso.OkHttp3IdlingResource
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3
import com.obmenix.ma.android.notices.DefaultPushMessageInteractor
import com.obmenix.ma.android.notices.InvalidMessage
import com.obmenix.ma.android.notices.InvalidMessageRenderer
import com.obmenix.ma.android.notices.NoticeMessage
import com.obmenix.ma.android.notices.NoticeMessageRenderer
import com.obmenix.ma.android.notices.PushMessageInteractor
import com.obmenix.ma.android.notices.PushMessageRenderers
import com.obmenix.ma.android.providers.OptionsProvider
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import moe.banana.jsonapi2.JsonApiConverterFactory
import moe.banana.jsonapi2.ResourceAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
open class NetworkModule {

    @PerApplication
    @Provides
    @Named("jsonapi")
    fun provideJsonRetrofit(okHttpClient: OkHttpClient, @Named("baseUrl") baseUrl: String): Retrofit {
        // Registers BulletinBoard as a JSON:API resource class, and the resulting Moshi instance
        // is the one the converter below uses to read and write bodies.
        val factory = ResourceAdapterFactory.builder()
            .add(BulletinBoard::class.java)
            .build()
        val moshi = Moshi.Builder().add(factory).build()

        return Retrofit.Builder()
            .addConverterFactory(
                JsonApiConverterFactory.create(
                    moshi
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    /**
     * The parameter must carry the jsonapi qualifier, so an unqualified Retrofit binding would not
     * satisfy it.
     */
    @PerApplication
    @Provides
    fun provideSCFServiceV3(
        @Named("jsonapi") retrofit: Retrofit
    ): SCFServiceV3 = retrofit.create(SCFServiceV3::class.java)

    @PerApplication
    @Provides
    fun provideOptionsProvider(
        applicationConfigRepository: ApplicationConfigRepository
    ) = OptionsProvider(applicationConfigRepository)

    /**
     * Application is already a Context, so the cast only widens the type passed to the renderer's
     * constructor.
     */
    @PerApplication
    @Provides
    fun provideNoticeMessageRenderer(application: Application) =
        NoticeMessageRenderer(application as Context)

    @PerApplication
    @Provides
    fun provideInvalidMessageRenderer() =
        InvalidMessageRenderer()

    /**
     * Each renderer is keyed by the message class it handles. The interactor receives only the
     * resulting renderers collection, not this holder.
     */
    @PerApplication
    @Provides
    fun provideMessageRenderers(
        invalidMessageRenderer: InvalidMessageRenderer,
        noticeMessageRenderer: NoticeMessageRenderer
    ): PushMessageRenderers = PushMessageRenderers().apply {
        addRenderer(InvalidMessage::class.java, invalidMessageRenderer)
        addRenderer(NoticeMessage::class.java, noticeMessageRenderer)
    }

    @PerApplication
    @Provides
    fun providePushMessageInteractor(
        messageRenderers: PushMessageRenderers
    ): PushMessageInteractor {
        return DefaultPushMessageInteractor(messageRenderers.renderers)
    }

    /**
     * Open so a subclass of this module can override it. OkHttp3IdlingResource reports idle only
     * while the shared client has no calls running, which lets Espresso wait for network requests.
     */
    @PerApplication
    @Provides
    open fun provideIdlingResource(client: OkHttpClient): IdlingResource =
        OkHttp3IdlingResource.create("OkHttp", client)

    companion object {

        private const val READ_TIMEOUT = 35
    }
}

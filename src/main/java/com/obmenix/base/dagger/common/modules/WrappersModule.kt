package com.obmenix.base.dagger.common.modules

import android.content.Context

import com.google.android.libraries.places.api.net.PlacesClient
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.wrappers.RxLocationForwarder
import com.obmenix.base.wrappers.RxLocationForwarderImpl

import dagger.Module
import dagger.Provides

/**
 * Thin wrappers around static or platform APIs, bound once per application so code using them
 * can be given other implementations.
 */
@Module
class WrappersModule {

    /**
     * Scoped per application, so every injection in the graph shares one forwarder and one
     * SecureRandom.
     */
    @PerApplication
    @Provides
    internal fun provideOAuthStateServiceForwarder(): OAuthStateServiceForwarder {
        return OAuthStateServiceForwarder()
    }

    /**
     * Context and PlacesClient must both be bound in this graph, or the graph does not build.
     */
    @PerApplication
    @Provides
    fun provideRxLocationForwarder(context: Context, placesClient: PlacesClient): RxLocationForwarder {
        return RxLocationForwarderImpl(context, placesClient)
    }
}

/*
 * Factory that yields FirebaseAnalytics from ApplicationModule.provideFirebaseAnalytics. get
 * passes through provideInstance to the proxy method, which throws a NullPointerException if the
 * module returns null. No caching happens here, so each get repeats the module call and its
 * getInstance lookup.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory
        implements Factory<FirebaseAnalytics> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideInstance(module);
    }

    public static FirebaseAnalytics provideInstance(ApplicationModule module) {
        return proxyProvideFirebaseAnalytics(module);
    }

    public static ApplicationModule_ProvideFirebaseAnalyticsFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ProvideFirebaseAnalyticsFactory(module);
    }

    /**
     * checkNotNull passes the non-null instance through unchanged, and the message text appears
     * only in the exception.
     */
    public static FirebaseAnalytics proxyProvideFirebaseAnalytics(ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideFirebaseAnalytics(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

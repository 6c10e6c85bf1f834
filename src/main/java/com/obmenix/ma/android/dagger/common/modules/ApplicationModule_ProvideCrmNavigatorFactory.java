/*
 * Factory that builds a CrmNavigator by fetching a Context from its provider and passing it to
 * ApplicationModule.provideCrmNavigator. get forwards to provideInstance, which resolves the
 * Context and then calls the proxy method. The proxy throws a NullPointerException if the module
 * returns null. Nothing is cached here, so each get repeats both the provider lookup and the
 * module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.issues.CrmNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCrmNavigatorFactory implements Factory<CrmNavigator> {
    private final ApplicationModule module;

    /**
     * Resolved lazily, only when an instance is requested, not when the factory is created.
     */
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideCrmNavigatorFactory(
            ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CrmNavigator get() {
        return provideInstance(module, contextProvider);
    }

    public static CrmNavigator provideInstance(
            ApplicationModule module, Provider<Context> contextProvider) {
        // The Context is fetched before the module method runs, so a failing Context provider
        // prevents any CrmNavigator from being built.
        return proxyProvideCrmNavigator(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideCrmNavigatorFactory create(
            ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideCrmNavigatorFactory(module, contextProvider);
    }

    public static CrmNavigator proxyProvideCrmNavigator(ApplicationModule instance, Context context) {
        return Preconditions.checkNotNull(
                instance.provideCrmNavigator(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies a ShareIntentService that RepositoriesModule builds from an AppBuild and an Android
 * Context. The providers stay untouched until get(). get() resolves AppBuild, then Context, and
 * passes both to the module method, rejecting a null result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.data.activity.ShareIntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideShareIntentServiceFactory implements Factory<ShareIntentService> {
    /**
     * Instance target of provideShareIntentService, stored as given.
     */
    private final RepositoriesModule module;

    private final Provider<AppBuild> appBuildProvider;

    private final Provider<Context> contextProvider;

    public RepositoriesModule_ProvideShareIntentServiceFactory(RepositoriesModule module,
            Provider<AppBuild> appBuildProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.appBuildProvider = appBuildProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Every call resolves both providers and builds through the module again.
     */
    @Override
    public ShareIntentService get() {
        return provideInstance(this.module, this.appBuildProvider, this.contextProvider);
    }

    public static ShareIntentService provideInstance(RepositoriesModule module,
            Provider<AppBuild> appBuildProvider, Provider<Context> contextProvider) {
        // AppBuild is resolved before Context because Java evaluates arguments left to right. A
        // failure resolving the first skips the second.
        return proxyProvideShareIntentService(module, appBuildProvider.get(), contextProvider.get());
    }

    /**
     * Creates the factory without resolving any provider.
     */
    public static RepositoriesModule_ProvideShareIntentServiceFactory create(RepositoriesModule module, Provider<AppBuild> appBuildProvider, Provider<Context> contextProvider) {
        return new RepositoriesModule_ProvideShareIntentServiceFactory(module, appBuildProvider, contextProvider);
    }

    public static ShareIntentService proxyProvideShareIntentService(RepositoriesModule instance, AppBuild appBuild, Context context) {
        // checkNotNull converts a null ShareIntentService into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideShareIntentService(appBuild, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Factory that builds AppBuild by resolving three providers and calling
 * ApplicationModule.provideAppBuild with their values. get delegates to provideInstance, which
 * pulls BuildInfo, Context and SharedPreferences from their providers and passes them to the proxy
 * method. The proxy rejects a null result with a NullPointerException. Nothing is cached here, so
 * each get repeats both the provider lookups and the module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppBuildFactory implements Factory<AppBuild> {
    private final ApplicationModule module;

    private final Provider<BuildInfo> buildInfoProvider;

    private final Provider<Context> contextProvider;

    /**
     * The field carries no qualifier. The caller of create must pass the provider for the
     * "application_preference" file, not another SharedPreferences binding.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ApplicationModule_ProvideAppBuildFactory(
            ApplicationModule module,
            Provider<BuildInfo> buildInfoProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.buildInfoProvider = buildInfoProvider;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Delegates to the static path so the same logic is shared with callers that hold providers
     * but no factory instance.
     */
    @Override
    public AppBuild get() {
        return provideInstance(
                module, buildInfoProvider, contextProvider, sharedPreferencesProvider);
    }

    public static AppBuild provideInstance(
            ApplicationModule module,
            Provider<BuildInfo> buildInfoProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // Arguments are evaluated left to right, so BuildInfo is obtained before Context and
        // SharedPreferences on every call. A provider that throws stops the chain before
        // provideAppBuild runs.
        return proxyProvideAppBuild(
                module, buildInfoProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Only stores the providers. None of them is called until get or provideInstance runs.
     */
    public static ApplicationModule_ProvideAppBuildFactory create(
            ApplicationModule module,
            Provider<BuildInfo> buildInfoProvider,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ApplicationModule_ProvideAppBuildFactory(
                module, buildInfoProvider, contextProvider, sharedPreferencesProvider);
    }

    public static AppBuild proxyProvideAppBuild(
            ApplicationModule instance,
            BuildInfo buildInfo,
            Context context,
            SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNull(
                instance.provideAppBuild(buildInfo, context, sharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Factory that builds a FileService from a Context supplied by its provider, through
 * ApplicationModule.provideFileService. get forwards to provideInstance, which resolves the
 * Context and hands it to the proxy method. The proxy throws a NullPointerException when the
 * module returns null. This class keeps no instance, so every get repeats the provider lookup and
 * the module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.net.retrofit.api.FileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileServiceFactory implements Factory<FileService> {
    private final ApplicationModule module;

    /**
     * Not called in the constructor. The Context is fetched on each instance request.
     */
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideFileServiceFactory(
            ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FileService get() {
        return provideInstance(module, contextProvider);
    }

    public static FileService provideInstance(
            ApplicationModule module, Provider<Context> contextProvider) {
        // Context is obtained first. The module method then receives the resolved value, not the
        // provider.
        return proxyProvideFileService(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideFileServiceFactory create(
            ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideFileServiceFactory(module, contextProvider);
    }

    public static FileService proxyProvideFileService(ApplicationModule instance, Context context) {
        return Preconditions.checkNotNull(
                instance.provideFileService(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

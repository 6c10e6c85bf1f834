/*
 * Supplies a LocalStorageProvider that RepositoriesModule builds from an Android Context; the
 * Context is fetched from its provider at each get(), and a null result is rejected.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.ma.android.providers.LocalStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideLocalStorageProviderFactory implements Factory<LocalStorageProvider> {
    /**
     * Required for the instance method provideLocalStorageProvider; not validated when stored.
     */
    private final RepositoriesModule module;

    private final Provider<Context> contextProvider;

    public RepositoriesModule_ProvideLocalStorageProviderFactory(RepositoriesModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorageProvider get() {
        return provideInstance(this.module, this.contextProvider);
    }

    /**
     * Static entry point that needs only the module and the Context provider.
     */
    public static LocalStorageProvider provideInstance(RepositoriesModule module,
            Provider<Context> contextProvider) {
        // The Context provider is consulted only here, so constructing the factory does not touch
        // it.
        return proxyProvideLocalStorageProvider(module, contextProvider.get());
    }

    /**
     * Static constructor wrapper with no side effects on the provider.
     */
    public static RepositoriesModule_ProvideLocalStorageProviderFactory create(RepositoriesModule module, Provider<Context> contextProvider) {
        return new RepositoriesModule_ProvideLocalStorageProviderFactory(module, contextProvider);
    }

    public static LocalStorageProvider proxyProvideLocalStorageProvider(RepositoriesModule instance, Context context) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLocalStorageProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}

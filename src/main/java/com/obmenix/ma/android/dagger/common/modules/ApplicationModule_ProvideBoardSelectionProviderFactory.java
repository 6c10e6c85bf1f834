/*
 * Factory that yields a BoardSelectionProvider from
 * ApplicationModule.provideBoardSelectionProvider, which builds it from the module's stored
 * application. get goes through provideInstance to the proxy method. The proxy turns a null result
 * into a NullPointerException. Each get repeats the module call, since this class holds no
 * instance.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.providers.BoardSelectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBoardSelectionProviderFactory
        implements Factory<BoardSelectionProvider> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideBoardSelectionProviderFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public BoardSelectionProvider get() {
        return provideInstance(module);
    }

    public static BoardSelectionProvider provideInstance(ApplicationModule module) {
        return proxyProvideBoardSelectionProvider(module);
    }

    public static ApplicationModule_ProvideBoardSelectionProviderFactory create(
            ApplicationModule module) {
        return new ApplicationModule_ProvideBoardSelectionProviderFactory(module);
    }

    /**
     * checkNotNull returns the non-null value as is, so the module's object reaches the caller
     * unchanged.
     */
    public static BoardSelectionProvider proxyProvideBoardSelectionProvider(
            ApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBoardSelectionProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

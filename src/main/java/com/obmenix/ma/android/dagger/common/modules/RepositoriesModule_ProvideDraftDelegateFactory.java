/*
 * Supplies a DraftDelegateImpl built from a ScopedStorageProvider, a Gson instance and a
 * PlaceProvider. The other factories here hold a RepositoriesModule, but this one calls a static
 * module method, so it keeps only the three providers. It resolves them on each get() and checks
 * the result for null.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideDraftDelegateFactory implements Factory<DraftDelegateImpl> {
    /**
     * No module field is kept because provideDraftDelegate is static; the factory's whole state is
     * these three providers.
     */
    private final Provider<ScopedStorageProvider> storageProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<PlaceProvider> placeProvider;

    public RepositoriesModule_ProvideDraftDelegateFactory(Provider<ScopedStorageProvider> storageProvider,
            Provider<Gson> gsonProvider, Provider<PlaceProvider> placeProvider) {
        this.storageProvider = storageProvider;
        this.gsonProvider = gsonProvider;
        this.placeProvider = placeProvider;
    }

    /**
     * Delegates to the static path, building a new delegate through the module on every call.
     */
    @Override
    public DraftDelegateImpl get() {
        return provideInstance(this.storageProvider, this.gsonProvider, this.placeProvider);
    }

    public static DraftDelegateImpl provideInstance(Provider<ScopedStorageProvider> storageProvider,
            Provider<Gson> gsonProvider, Provider<PlaceProvider> placeProvider) {
        // Resolution order is storage, then Gson, then the place provider. A provider that throws
        // stops the later ones and the construction.
        return proxyProvideDraftDelegate(storageProvider.get(), gsonProvider.get(), placeProvider.get());
    }

    /**
     * Stores the providers without resolving any of them.
     */
    public static RepositoriesModule_ProvideDraftDelegateFactory create(Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider, Provider<PlaceProvider> placeProvider) {
        return new RepositoriesModule_ProvideDraftDelegateFactory(storageProvider, gsonProvider, placeProvider);
    }

    public static DraftDelegateImpl proxyProvideDraftDelegate(ScopedStorageProvider storageProvider, Gson gson, PlaceProvider placeProvider) {
        // Called on the RepositoriesModule class, so no module instance is needed. A null return
        // still raises NullPointerException with this message.
        return Preconditions.checkNotNull(RepositoriesModule.provideDraftDelegate(storageProvider, gson, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}

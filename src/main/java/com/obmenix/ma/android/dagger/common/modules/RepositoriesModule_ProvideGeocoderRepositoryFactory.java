/*
 * Supplies a GeocoderRepository made by the static RepositoriesModule.provideGeocoderRepository
 * from a Google Places PlacesClient, an RxLocationForwarder and a PlaceProvider. The factory
 * stores just the three providers. get() resolves each one once, builds through the module class
 * and rejects a null result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.wrappers.RxLocationForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideGeocoderRepositoryFactory implements Factory<GeocoderRepository> {
    /**
     * Provider of the Places client, resolved lazily: only when get() or provideInstance runs.
     */
    private final Provider<PlacesClient> clientProvider;

    private final Provider<RxLocationForwarder> locationProvider;

    private final Provider<PlaceProvider> placeProvider;

    public RepositoriesModule_ProvideGeocoderRepositoryFactory(Provider<PlacesClient> clientProvider,
            Provider<RxLocationForwarder> locationProvider, Provider<PlaceProvider> placeProvider) {
        this.clientProvider = clientProvider;
        this.locationProvider = locationProvider;
        this.placeProvider = placeProvider;
    }

    /**
     * Builds a repository every time it is called; this class keeps nothing between calls.
     */
    @Override
    public GeocoderRepository get() {
        return provideInstance(this.clientProvider, this.locationProvider, this.placeProvider);
    }

    public static GeocoderRepository provideInstance(Provider<PlacesClient> clientProvider,
            Provider<RxLocationForwarder> locationProvider, Provider<PlaceProvider> placeProvider) {
        // Arguments resolve left to right: client, then location forwarder, then place provider. A
        // throwing provider prevents the ones after it from being resolved.
        return proxyProvideGeocoderRepository(clientProvider.get(), locationProvider.get(), placeProvider.get());
    }

    /**
     * Constructs the factory without touching any provider.
     */
    public static RepositoriesModule_ProvideGeocoderRepositoryFactory create(Provider<PlacesClient> clientProvider, Provider<RxLocationForwarder> locationProvider, Provider<PlaceProvider> placeProvider) {
        return new RepositoriesModule_ProvideGeocoderRepositoryFactory(clientProvider, locationProvider, placeProvider);
    }

    public static GeocoderRepository proxyProvideGeocoderRepository(PlacesClient client, RxLocationForwarder rxLocationForwarder, PlaceProvider placeProvider) {
        // A static call, so no module object is involved. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(RepositoriesModule.provideGeocoderRepository(client, rxLocationForwarder, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}

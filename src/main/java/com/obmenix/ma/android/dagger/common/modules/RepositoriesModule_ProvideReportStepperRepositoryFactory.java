/*
 * Supplies a ReportStepperRepository, the largest set of dependencies among these factories.
 * RepositoriesModule receives options, scoped storage, Gson, an SCFServiceV2, an ApiV2, a
 * PlaceProvider, a DraftDelegateImpl and a GeocoderRepository. The factory keeps the module plus
 * eight providers. get() forwards them to provideInstance, which resolves all eight in declaration
 * order and passes the values to the module method. The result is checked for null before it is
 * returned.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideReportStepperRepositoryFactory implements Factory<ReportStepperRepository> {
    /**
     * Module whose instance method builds the repository; kept unchecked and used only when a
     * repository is requested.
     */
    private final RepositoriesModule module;

    private final Provider<OptionsProvider> optionsProvider;

    private final Provider<ScopedStorageProvider> storageProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<SCFServiceV2> scfProvider;

    private final Provider<ApiV2> apiV2Provider;

    private final Provider<PlaceProvider> placeProvider;

    /**
     * Provider of the draft delegate. Which DraftDelegateImpl instance arrives here is decided
     * entirely by the provider passed to the constructor.
     */
    private final Provider<DraftDelegateImpl> draftDelegateImplProvider;

    private final Provider<GeocoderRepository> geocoderRepositoryProvider;

    public RepositoriesModule_ProvideReportStepperRepositoryFactory(RepositoriesModule module,
            Provider<OptionsProvider> optionsProvider, Provider<ScopedStorageProvider> storageProvider,
            Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
            Provider<PlaceProvider> placeProvider, Provider<DraftDelegateImpl> draftDelegateImplProvider,
            Provider<GeocoderRepository> geocoderRepositoryProvider) {
        this.module = module;
        this.optionsProvider = optionsProvider;
        this.storageProvider = storageProvider;
        this.gsonProvider = gsonProvider;
        this.scfProvider = scfProvider;
        this.apiV2Provider = apiV2Provider;
        this.placeProvider = placeProvider;
        this.draftDelegateImplProvider = draftDelegateImplProvider;
        this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    }

    /**
     * No caching here: each call produces the repository again via provideInstance.
     */
    @Override
    public ReportStepperRepository get() {
        return provideInstance(this.module, this.optionsProvider, this.storageProvider, this.gsonProvider, this.scfProvider, this.apiV2Provider, this.placeProvider, this.draftDelegateImplProvider, this.geocoderRepositoryProvider);
    }

    public static ReportStepperRepository provideInstance(RepositoriesModule module,
            Provider<OptionsProvider> optionsProvider, Provider<ScopedStorageProvider> storageProvider,
            Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider,
            Provider<PlaceProvider> placeProvider, Provider<DraftDelegateImpl> draftDelegateImplProvider,
            Provider<GeocoderRepository> geocoderRepositoryProvider) {
        // Providers are resolved left to right, options first and geocoder last. If one throws,
        // the providers after it are not resolved and the module is not called. Every call asks
        // all eight providers again.
        return proxyProvideReportStepperRepository(module, optionsProvider.get(), storageProvider.get(), gsonProvider.get(), scfProvider.get(), apiV2Provider.get(), placeProvider.get(), draftDelegateImplProvider.get(), geocoderRepositoryProvider.get());
    }

    /**
     * Static factory that stores the nine arguments without resolving any of them.
     */
    public static RepositoriesModule_ProvideReportStepperRepositoryFactory create(RepositoriesModule module, Provider<OptionsProvider> optionsProvider, Provider<ScopedStorageProvider> storageProvider, Provider<Gson> gsonProvider, Provider<SCFServiceV2> scfProvider, Provider<ApiV2> apiV2Provider, Provider<PlaceProvider> placeProvider, Provider<DraftDelegateImpl> draftDelegateImplProvider, Provider<GeocoderRepository> geocoderRepositoryProvider) {
        return new RepositoriesModule_ProvideReportStepperRepositoryFactory(module, optionsProvider, storageProvider, gsonProvider, scfProvider, apiV2Provider, placeProvider, draftDelegateImplProvider, geocoderRepositoryProvider);
    }

    /**
     * Takes already-resolved values, so a caller holding the objects can skip the providers
     * entirely.
     */
    public static ReportStepperRepository proxyProvideReportStepperRepository(RepositoriesModule instance, OptionsProvider optionsProvider, ScopedStorageProvider storageProvider, Gson gson, SCFServiceV2 scfServiceV2, ApiV2 apiV2, PlaceProvider placeProvider, DraftDelegateImpl draftDelegate, GeocoderRepository geocoderRepository) {
        // The null check makes a null from provideReportStepperRepository fail here with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(instance.provideReportStepperRepository(optionsProvider, storageProvider, gson, scfServiceV2, apiV2, placeProvider, draftDelegate, geocoderRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

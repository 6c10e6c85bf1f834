/*
 * Builds BootApplicationInteractor values from the module instance and six providers. get forwards
 * everything to provideInstance, which resolves each provider in argument order and passes the
 * values, with the module, to proxyProvideBootApplicationInteractor. That method invokes the
 * module's instance method provideBootApplicationInteractor and throws when it returns null. Each
 * get builds a new interactor; nothing is cached here.
 */
package com.obmenix.ma.android.dagger.boot;

import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootActivityModule_ProvideBootApplicationInteractorFactory implements Factory<BootApplicationInteractor> {
  /**
   * Kept because the provider method is an instance method on BootActivityModule; it is never
   * replaced after construction.
   */
  private final BootActivityModule module;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider;

  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OptionsProvider> optionsProvider;

  /**
   * Stores the module and providers as given; no provider is called until get runs.
   */
  public BootActivityModule_ProvideBootApplicationInteractorFactory(
      BootActivityModule module,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OptionsProvider> optionsProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
    this.placeProvider = placeProvider;
    this.scfDiscoveryRepoProvider = scfDiscoveryRepoProvider;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public BootApplicationInteractor get() {
    // Passes the stored references unchanged; all resolution happens in the static method.
    return provideInstance(
        module,
        eventTrackerProvider,
        placeProvider,
        scfDiscoveryRepoProvider,
        applicationConfigRepositoryProvider,
        sharedPreferencesProvider,
        optionsProvider);
  }

  /**
   * Static so a caller holding the module and providers can build an interactor without a factory
   * object; all six get calls happen before the module method, so a failing provider stops
   * creation early.
   */
  public static BootApplicationInteractor provideInstance(
      BootActivityModule module,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OptionsProvider> optionsProvider) {
    return proxyProvideBootApplicationInteractor(
        module,
        eventTrackerProvider.get(),
        placeProvider.get(),
        scfDiscoveryRepoProvider.get(),
        applicationConfigRepositoryProvider.get(),
        sharedPreferencesProvider.get(),
        optionsProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same argument order.
   */
  public static BootActivityModule_ProvideBootApplicationInteractorFactory create(
      BootActivityModule module,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ScfDiscoveryRepo> scfDiscoveryRepoProvider,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OptionsProvider> optionsProvider) {
    return new BootActivityModule_ProvideBootApplicationInteractorFactory(
        module,
        eventTrackerProvider,
        placeProvider,
        scfDiscoveryRepoProvider,
        applicationConfigRepositoryProvider,
        sharedPreferencesProvider,
        optionsProvider);
  }

  /**
   * Takes resolved values; Preconditions.checkNotNull throws a NullPointerException with the
   * message below if the module method returns null.
   */
  public static BootApplicationInteractor proxyProvideBootApplicationInteractor(
      BootActivityModule instance,
      EventTracker eventTracker,
      PlaceProvider placeProvider,
      ScfDiscoveryRepo scfDiscoveryRepo,
      ApplicationConfigRepository applicationConfigRepository,
      SharedPreferences options,
      OptionsProvider optionsProvider) {
    return Preconditions.checkNotNull(
        instance.provideBootApplicationInteractor(
            eventTracker,
            placeProvider,
            scfDiscoveryRepo,
            applicationConfigRepository,
            options,
            optionsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills an IssuesMapFrag from five providers, reading each with get() at injection time rather
 * than when the injector is built. The static setters assign one field each with no checks, and
 * injectMembers chains them. One injector can fill many fragments, and each call asks the
 * providers again.
 */
package com.obmenix.base.issues;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.map.MapHelper;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.util.SnackbarUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an IssuesMapFrag's five injected fields, in the order they are declared.
 */
public final class IssuesMapFrag_MembersInjector implements MembersInjector<IssuesMapFrag> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds a javax Provider of PlaceProvider, not a PlaceProvider itself; injectPlaceProvider
   * receives the result of its get().
   */
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<StatusColor> statusColorProvider;

  public IssuesMapFrag_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<StatusColor> statusColorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.placeProvider = placeProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.statusColorProvider = statusColorProvider;
  }

  public static MembersInjector<IssuesMapFrag> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<StatusColor> statusColorProvider) {
    // Builds a new injector on each call; nothing is cached or shared between injectors built
    // here.
    return new IssuesMapFrag_MembersInjector(viewModelFactoryProvider, placeProvider, mapHelperProvider, snackbarUtilProvider, statusColorProvider);
  }

  @Override
  public void injectMembers(IssuesMapFrag instance) {
    // If a get() throws, the fields set before it keep their new values and the rest stay as they
    // were. For example, a failing map helper provider leaves snackbarUtil and statusColor
    // untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
  }

  public static void injectViewModelFactory(IssuesMapFrag instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPlaceProvider(IssuesMapFrag instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectMapHelper(IssuesMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectSnackbarUtil(IssuesMapFrag instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }

  public static void injectStatusColor(IssuesMapFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }
}

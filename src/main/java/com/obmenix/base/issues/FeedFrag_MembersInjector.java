/*
 * Copies one value from each of four providers into a FeedFrag's fields. injectMembers calls get()
 * on a provider just before the matching static setter stores the value, so how many instances
 * exist depends on how each provider is scoped, not on this class. The static setters also work
 * alone, taking a value directly instead of a provider.
 */
package com.obmenix.base.issues;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a FeedFrag's four injected fields, in the order they are declared.
 */
public final class FeedFrag_MembersInjector implements MembersInjector<FeedFrag> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<StatusColor> statusColorProvider;

  public FeedFrag_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<StatusColor> statusColorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.statusColorProvider = statusColorProvider;
  }

  /**
   * Same as the constructor: the four providers are held, not called, until injectMembers runs.
   */
  public static MembersInjector<FeedFrag> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<StatusColor> statusColorProvider) {
    return new FeedFrag_MembersInjector(viewModelFactoryProvider, resolverProvider, snackbarUtilProvider, statusColorProvider);
  }

  @Override
  public void injectMembers(FeedFrag instance) {
    // If a provider throws here, injection stops: viewModelFactory is already set, while
    // statusColor and any other later fields stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResolver(instance, resolverProvider.get());
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
  }

  public static void injectViewModelFactory(FeedFrag instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so FeedFrag must keep it visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResolver(FeedFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectSnackbarUtil(FeedFrag instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }

  public static void injectStatusColor(FeedFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }
}

/*
 * Supplies a RatingHandler built by RatingHandlerModule.provideRatingHandler from
 * SharedPreferences and BuildInfo. get forwards to provideInstance, which resolves both providers,
 * preferences first, and passes them to the proxy method that rejects a null result. The factory
 * keeps only the module and the two providers and builds a new handler on every get.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.ma.android.rating.RatingHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingHandlerModule_ProvideRatingHandlerFactory implements Factory<RatingHandler> {
  private final RatingHandlerModule module;

  /**
   * Whichever SharedPreferences the graph binds is used; this class does not choose the
   * preferences file.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public RatingHandlerModule_ProvideRatingHandlerFactory(RatingHandlerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public RatingHandler get() {
    return provideInstance(module, sharedPreferencesProvider, buildInfoProvider);
  }

  public static RatingHandler provideInstance(RatingHandlerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<BuildInfo> buildInfoProvider) {
    // Preferences are resolved before BuildInfo; an exception from either provider propagates, and
    // the module method is then not called.
    return proxyProvideRatingHandler(module, sharedPreferencesProvider.get(), buildInfoProvider.get());
  }

  public static RatingHandlerModule_ProvideRatingHandlerFactory create(RatingHandlerModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<BuildInfo> buildInfoProvider) {
    return new RatingHandlerModule_ProvideRatingHandlerFactory(module, sharedPreferencesProvider, buildInfoProvider);
  }

  public static RatingHandler proxyProvideRatingHandler(RatingHandlerModule instance,
      SharedPreferences sharedPreferences, BuildInfo buildInfo) {
    // A null from provideRatingHandler becomes a NullPointerException here, so consumers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideRatingHandler(sharedPreferences, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}

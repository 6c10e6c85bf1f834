/*
 * Dagger factory for StringRefResolver: each get() asks the context provider for a Context and
 * builds a new resolver, with no caching.
 */
package com.obmenix.base.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringRefResolver_Factory implements Factory<StringRefResolver> {
  private final Provider<Context> contextProvider;

  public StringRefResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringRefResolver get() {
    return provideInstance(contextProvider);
  }

  public static StringRefResolver provideInstance(Provider<Context> contextProvider) {
    return new StringRefResolver(contextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static StringRefResolver_Factory create(Provider<Context> contextProvider) {
    return new StringRefResolver_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context the caller already holds, skipping the provider.
   */
  public static StringRefResolver newStringRefResolver(Context context) {
    return new StringRefResolver(context);
  }
}

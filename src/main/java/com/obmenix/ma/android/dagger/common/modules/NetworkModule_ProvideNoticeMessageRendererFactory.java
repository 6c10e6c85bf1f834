/*
 * Supplies a NoticeMessageRenderer built by NetworkModule.provideNoticeMessageRenderer from the
 * Android Application. get delegates to provideInstance, which pulls the Application from its
 * provider and passes it to the proxy method, where a null result is rejected. The constructor and
 * create only store the module and the provider.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.ma.android.notices.NoticeMessageRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNoticeMessageRendererFactory implements Factory<NoticeMessageRenderer> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideNoticeMessageRendererFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeMessageRenderer get() {
    return provideInstance(module, applicationProvider);
  }

  public static NoticeMessageRenderer provideInstance(NetworkModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched here at call time, not when the factory is built, so the factory
    // can exist before the Application binding is usable.
    return proxyProvideNoticeMessageRenderer(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideNoticeMessageRendererFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideNoticeMessageRendererFactory(module, applicationProvider);
  }

  public static NoticeMessageRenderer proxyProvideNoticeMessageRenderer(NetworkModule instance,
      Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNull(instance.provideNoticeMessageRenderer(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

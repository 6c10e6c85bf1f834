/*
 * Adapts MembershipActivityModule's StatusMap provider method to Dagger's Factory interface. get()
 * resolves the Application from its Provider and hands it to the module method. A null result is
 * rejected with a NullPointerException that carries Dagger's message. No StatusMap is kept, so
 * each get() repeats the module call.
 */
package com.obmenix.base.membership.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvideStatusMap$base_releaseFactory implements Factory<StatusMap> {
  private final MembershipActivityModule module;

  private final Provider<Application> applicationProvider;

  public MembershipActivityModule_ProvideStatusMap$base_releaseFactory(
      MembershipActivityModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(MembershipActivityModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$base_release(module, applicationProvider.get());
  }

  public static MembershipActivityModule_ProvideStatusMap$base_releaseFactory create(
      MembershipActivityModule module, Provider<Application> applicationProvider) {
    return new MembershipActivityModule_ProvideStatusMap$base_releaseFactory(module, applicationProvider);
  }

  /**
   * Static entry point that bypasses the Provider layer, so a caller that already holds an
   * Application gets the same module call and null check.
   */
  public static StatusMap proxyProvideStatusMap$base_release(MembershipActivityModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideStatusMap$base_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

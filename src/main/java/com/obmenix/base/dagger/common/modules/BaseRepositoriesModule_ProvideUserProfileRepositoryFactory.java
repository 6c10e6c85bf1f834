/*
 * Supplies a UserProfileRepository by passing an ApiV2 from its provider to the module's
 * provideUserProfileRepository. The path runs from get() to provideInstance, which resolves the
 * ApiV2 at call time, and then to the proxy, which refuses a null repository.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.repository.ApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseRepositoriesModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<ApiV2> apiv2Provider;

  public BaseRepositoriesModule_ProvideUserProfileRepositoryFactory(
      BaseRepositoriesModule module, Provider<ApiV2> apiv2Provider) {
    this.module = module;
    this.apiv2Provider = apiv2Provider;
  }

  @Override
  public UserProfileRepository get() {
    return provideInstance(module, apiv2Provider);
  }

  public static UserProfileRepository provideInstance(BaseRepositoriesModule module, 
      Provider<ApiV2> apiv2Provider) {
    return proxyProvideUserProfileRepository(module, apiv2Provider.get());
  }

  public static BaseRepositoriesModule_ProvideUserProfileRepositoryFactory create(
      BaseRepositoriesModule module, Provider<ApiV2> apiv2Provider) {
    return new BaseRepositoriesModule_ProvideUserProfileRepositoryFactory(module, apiv2Provider);
  }

  public static UserProfileRepository proxyProvideUserProfileRepository(
      BaseRepositoriesModule instance, ApiV2 apiV2Impl) {
    return Preconditions.checkNotNull(
        instance.provideUserProfileRepository(apiV2Impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

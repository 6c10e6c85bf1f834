/*
 * Supplies a PushMessageInteractor by resolving a PushMessageRenderers bundle and passing it to
 * NetworkModule.providePushMessageInteractor. get forwards to provideInstance, which resolves the
 * bundle and calls the proxy method, which in turn rejects null. The interactor sits one step
 * above the renderer bundle, so resolving it pulls that bundle and, through it, its renderers.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.PushMessageInteractor;
import com.obmenix.ma.android.notices.PushMessageRenderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePushMessageInteractorFactory implements Factory<PushMessageInteractor> {
  private final NetworkModule module;

  /**
   * Resolved on each get, so the interactor sees whatever bundle the graph binds at that moment.
   */
  private final Provider<PushMessageRenderers> messageRenderersProvider;

  public NetworkModule_ProvidePushMessageInteractorFactory(NetworkModule module,
      Provider<PushMessageRenderers> messageRenderersProvider) {
    this.module = module;
    this.messageRenderersProvider = messageRenderersProvider;
  }

  @Override
  public PushMessageInteractor get() {
    return provideInstance(module, messageRenderersProvider);
  }

  public static PushMessageInteractor provideInstance(NetworkModule module,
      Provider<PushMessageRenderers> messageRenderersProvider) {
    // The bundle is obtained first; a failure while building it stops the call before the module
    // is reached.
    return proxyProvidePushMessageInteractor(module, messageRenderersProvider.get());
  }

  public static NetworkModule_ProvidePushMessageInteractorFactory create(NetworkModule module,
      Provider<PushMessageRenderers> messageRenderersProvider) {
    return new NetworkModule_ProvidePushMessageInteractorFactory(module, messageRenderersProvider);
  }

  public static PushMessageInteractor proxyProvidePushMessageInteractor(NetworkModule instance,
      PushMessageRenderers pushMessageRenderers) {
    // A null from providePushMessageInteractor is converted into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePushMessageInteractor(pushMessageRenderers), "Cannot return null from a non-@Nullable @Provides method");
  }
}

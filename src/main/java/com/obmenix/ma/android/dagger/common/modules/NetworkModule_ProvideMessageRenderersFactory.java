/*
 * Produces the PushMessageRenderers bundle by resolving an InvalidMessageRenderer and a
 * NoticeMessageRenderer and passing both to NetworkModule.provideMessageRenderers. Calls run get →
 * provideInstance → proxyProvideMessageRenderers, and the last step enforces a non-null result.
 * Each get resolves both renderer providers again, so whether the renderers are shared across
 * calls depends on how those providers are bound, not on this class.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.InvalidMessageRenderer;
import com.obmenix.ma.android.notices.NoticeMessageRenderer;
import com.obmenix.ma.android.notices.PushMessageRenderers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideMessageRenderersFactory implements Factory<PushMessageRenderers> {
  private final NetworkModule module;

  /**
   * Held as a Provider rather than an instance, so the renderer is created only when get runs.
   */
  private final Provider<InvalidMessageRenderer> invalidMessageRendererProvider;

  private final Provider<NoticeMessageRenderer> noticeMessageRendererProvider;

  public NetworkModule_ProvideMessageRenderersFactory(NetworkModule module,
      Provider<InvalidMessageRenderer> invalidMessageRendererProvider,
      Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    this.module = module;
    this.invalidMessageRendererProvider = invalidMessageRendererProvider;
    this.noticeMessageRendererProvider = noticeMessageRendererProvider;
  }

  @Override
  public PushMessageRenderers get() {
    // Performs no caching itself: every call goes back to the module and may yield a new bundle.
    return provideInstance(module, invalidMessageRendererProvider, noticeMessageRendererProvider);
  }

  public static PushMessageRenderers provideInstance(NetworkModule module,
      Provider<InvalidMessageRenderer> invalidMessageRendererProvider,
      Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    // The invalid renderer is resolved before the notice renderer, and both are resolved before
    // the module method runs; an exception from either provider propagates, and
    // provideMessageRenderers is then not called.
    return proxyProvideMessageRenderers(module, invalidMessageRendererProvider.get(), noticeMessageRendererProvider.get());
  }

  public static NetworkModule_ProvideMessageRenderersFactory create(NetworkModule module,
      Provider<InvalidMessageRenderer> invalidMessageRendererProvider,
      Provider<NoticeMessageRenderer> noticeMessageRendererProvider) {
    return new NetworkModule_ProvideMessageRenderersFactory(module, invalidMessageRendererProvider, noticeMessageRendererProvider);
  }

  public static PushMessageRenderers proxyProvideMessageRenderers(NetworkModule instance,
      InvalidMessageRenderer invalidMessageRenderer, NoticeMessageRenderer noticeMessageRenderer) {
    // Arguments keep the module's order (invalid first, notice second); a null return is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessageRenderers(invalidMessageRenderer, noticeMessageRenderer), "Cannot return null from a non-@Nullable @Provides method");
  }
}

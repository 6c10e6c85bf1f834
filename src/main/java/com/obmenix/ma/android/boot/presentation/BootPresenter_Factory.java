/*
 * Builds BootPresenter instances for the injection graph: get and provideInstance construct a
 * fresh presenter and then inject the interactor taken from the provider, so every call yields a
 * new, fully wired object.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootPresenter_Factory implements Factory<BootPresenter> {
  private final Provider<BootApplicationInteractor> interactorProvider;

  public BootPresenter_Factory(Provider<BootApplicationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BootPresenter get() {
    return provideInstance(interactorProvider);
  }

  public static BootPresenter provideInstance(
      Provider<BootApplicationInteractor> interactorProvider) {
    BootPresenter instance = new BootPresenter();
    BootPresenter_MembersInjector.injectSetBootApplicationInteractor(
        instance, interactorProvider.get());
    return instance;
  }

  public static BootPresenter_Factory create(
      Provider<BootApplicationInteractor> interactorProvider) {
    return new BootPresenter_Factory(interactorProvider);
  }

  /**
   * Returns a presenter with no interactor set; the caller must inject one before
   * configurationComplete is used.
   */
  public static BootPresenter newBootPresenter() {
    return new BootPresenter();
  }
}

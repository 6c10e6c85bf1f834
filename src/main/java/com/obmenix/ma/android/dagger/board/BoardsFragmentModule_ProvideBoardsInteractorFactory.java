/*
 * Creates BoardsInteractor values from five providers: get delegates to provideInstance, which
 * resolves each provider in declaration order and passes the results to
 * proxyProvideBoardsInteractor. That method calls BoardsFragmentModule.provideBoardsInteractor and
 * rejects a null result, so get never returns null. The factory holds no other state and does no
 * caching, so each get builds a new interactor.
 */
package com.obmenix.ma.android.dagger.board;

import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardsFragmentModule_ProvideBoardsInteractorFactory implements Factory<BoardsInteractor> {
  /**
   * Providers are kept rather than their values so each dependency is looked up only when get is
   * called.
   */
  private final Provider<BoardsRepository> repositoryProvider;

  private final Provider<BoardSelectionProvider> boardSelectionProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<LocalStorageProvider> storageProvider;

  /**
   * Each argument fills the field of the same name; create passes them through unchanged.
   */
  public BoardsFragmentModule_ProvideBoardsInteractorFactory(
      Provider<BoardsRepository> repositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<LocalStorageProvider> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.boardSelectionProvider = boardSelectionProvider;
    this.placeProvider = placeProvider;
    this.optionsProvider = optionsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public BoardsInteractor get() {
    return provideInstance(
        repositoryProvider, boardSelectionProvider, placeProvider, optionsProvider, storageProvider);
  }

  /**
   * Static so callers holding providers can build an instance without a factory object; any
   * provider that throws aborts before the module method runs.
   */
  public static BoardsInteractor provideInstance(
      Provider<BoardsRepository> repositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<LocalStorageProvider> storageProvider) {
    return proxyProvideBoardsInteractor(
        repositoryProvider.get(),
        boardSelectionProvider.get(),
        placeProvider.get(),
        optionsProvider.get(),
        storageProvider.get());
  }

  /**
   * Static wrapper around the constructor; the returned factory keeps references to the given
   * providers.
   */
  public static BoardsFragmentModule_ProvideBoardsInteractorFactory create(
      Provider<BoardsRepository> repositoryProvider,
      Provider<BoardSelectionProvider> boardSelectionProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<OptionsProvider> optionsProvider,
      Provider<LocalStorageProvider> storageProvider) {
    return new BoardsFragmentModule_ProvideBoardsInteractorFactory(
        repositoryProvider, boardSelectionProvider, placeProvider, optionsProvider, storageProvider);
  }

  /**
   * Takes already-resolved values; Preconditions.checkNotNull throws a NullPointerException
   * carrying the message below when the module method returns null.
   */
  public static BoardsInteractor proxyProvideBoardsInteractor(
      BoardsRepository boardsRepository,
      BoardSelectionProvider boardSelectionProvider,
      PlaceProvider placeProvider,
      OptionsProvider optionsProvider,
      LocalStorageProvider storageProvider) {
    return Preconditions.checkNotNull(
        BoardsFragmentModule.provideBoardsInteractor(
            boardsRepository, boardSelectionProvider, placeProvider, optionsProvider, storageProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds BoardsViewModel instances. It takes a BoardsInteractor from a provider, or takes one
 * directly through newBoardsViewModel.
 */
package com.obmenix.ma.android.board.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardsViewModel_Factory implements Factory<BoardsViewModel> {
  private final Provider<BoardsInteractor> boardsInteractorProvider;

  public BoardsViewModel_Factory(Provider<BoardsInteractor> boardsInteractorProvider) {
    this.boardsInteractorProvider = boardsInteractorProvider;
  }

  @Override
  public BoardsViewModel get() {
    // Each get() call builds a new BoardsViewModel and calls the provider again.
    return provideInstance(boardsInteractorProvider);
  }

  public static BoardsViewModel provideInstance(
      Provider<BoardsInteractor> boardsInteractorProvider) {
    return new BoardsViewModel(boardsInteractorProvider.get());
  }

  public static BoardsViewModel_Factory create(Provider<BoardsInteractor> boardsInteractorProvider) {
    return new BoardsViewModel_Factory(boardsInteractorProvider);
  }

  /**
   * This skips the provider and uses the given interactor as it is.
   */
  public static BoardsViewModel newBoardsViewModel(BoardsInteractor boardsInteractor) {
    return new BoardsViewModel(boardsInteractor);
  }
}

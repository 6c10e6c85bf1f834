/*
 * Loads bulletin boards for the current community place and keeps the board selection and
 * onboarding flag. loadBoards listens to the place stream, keeps only Community entries, and
 * fetches boards for each one. It records the boards, reads the saved selection index and builds a
 * BoardCollection from both. The onboarding state comes from a stored boolean combined with an
 * options check.
 */
package com.obmenix.ma.android.board.domain;

import com.f2prateek.rx.preferences2.Preference;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.location.Place;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import io.reactivex.Observable;

public class BoardsInteractorImpl implements BoardsInteractor {
  private final BoardsRepository boardsRepository;
  private final Preference<Boolean> onBoarding;

  private BoardSelectionProvider boardSelectionProvider;
  private PlaceProvider placeProvider;
  private OptionsProvider optionsProvider;

  public BoardsInteractorImpl(
      BoardsRepository boardsRepository,
      BoardSelectionProvider boardSelectionProvider,
      PlaceProvider placeProvider,
      OptionsProvider optionsProvider,
      LocalStorageProvider dataStore
  ) {
    this.boardsRepository = boardsRepository;
    this.boardSelectionProvider = boardSelectionProvider;
    this.placeProvider = placeProvider;
    this.optionsProvider = optionsProvider;

    // The stored flag defaults to true, so onboarding is shown until clearOnboarding writes false.
    onBoarding = dataStore.getBoolean("Pref:onboarding_place", true);
  }

  @Override
  public void setCurrentBoard(int boardIndex) {
    boardSelectionProvider.setCurrentBoardSelection(boardIndex);
  }

  @Override
  public void deselectBoard() {
    // The selection is cleared by storing -1, which BoardCollection also treats as no selection.
    boardSelectionProvider.setCurrentBoardSelection(-1);
  }

  @Override
  public Observable<Boolean> getOnboarding() {
    // This emits again whenever the stored flag changes. Onboarding is shown only while the flag
    // is true and the options allow it.
    return onBoarding.asObservable()
        .map(show -> show && optionsProvider.showOnboarding());
  }

  @Override
  public void clearOnboarding() {
    onBoarding.set(false);
  }

  @Override
  public Observable<BoardCollection> loadBoards() {
    // Places from other keys are dropped. Each Community place starts its own board load, and
    // flatMap emits results in the order the loads finish.
    return placeProvider.getPlaceFlow()
        .filter(pair -> pair.getFirst() == PlaceProvider.Key.Community)
        .flatMap(pair -> toBoard(pair.getSecond()));
  }

  @Override
  public Action actionSelected(BulletinBoard.Item item) {
    return Action.fromItem(item);
  }

  /**
   * The boards are stored before the index is read, and BoardCollection resets any stored index
   * that does not fit these boards to -1.
   */
  private BoardCollection onBulletinBoardSuccess(Place place, BulletinBoard[] boards) {
    boardSelectionProvider.setLatestBoards(boards);
    int boardIndex = boardSelectionProvider.getCurrentBoardIndex();
    BoardCollection boardCollection = new BoardCollection(boards, boardIndex, place);
    boardCollection.setPlaceSearchEnabled(optionsProvider.isPlaceSearchEnabled());
    return boardCollection;
  }

  private Observable<BoardCollection> toBoard(Place place) {
    // An unknown place produces an empty collection with knownLocation false, and the repository
    // is not called.
    if(place.isUnknown()) {
      return Observable.just(new BoardCollection());
    }

    return boardsRepository.loadBoards(place.getPlaceLatLng())
      .map(boards -> onBulletinBoardSuccess(place, boards))
      .toObservable();
  }

}

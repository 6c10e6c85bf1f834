/*
 * Exposes board data, the loading state, the selected item actions and the onboarding flag to the
 * UI as LiveData. Its data comes from a BoardsInteractor. RxJava results are observed on the main
 * thread so that setValue can be used. A click is sent to the interactor and also applied to the
 * current BoardCollection held in LiveData. Every subscription goes into one CompositeDisposable,
 * which is cleared when the ViewModel is cleared.
 */
package com.obmenix.ma.android.board.domain;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.base.board.BulletinBoard;
import com.obmenix.ma.android.livedata.MutableFieldLiveData;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BoardsViewModel extends ViewModel {

  private final BoardsInteractor boardsInteractor;

  private final MutableFieldLiveData<BoardCollection> boardCollectionLiveData = new MutableFieldLiveData<>();
  private final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
  private final MutableLiveData<Action> actions = new MutableLiveData<>();
  private final MutableLiveData<Boolean> showOnboarding = new MutableLiveData<>();

  private final CompositeDisposable disposables = new CompositeDisposable();


  @Inject
  public BoardsViewModel(
      BoardsInteractor boardsInteractor
  ) {
    this.boardsInteractor = boardsInteractor;

    // The onboarding stream is subscribed as soon as the ViewModel is created, so no loadBoards
    // call is needed to get the flag.
    disposables.add(
        boardsInteractor.getOnboarding()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(showOnboarding::setValue)
    );
  }

  @Override
  protected void onCleared() {
    // Clearing the disposables ends both the onboarding and the board subscriptions when the
    // owning screen is finished.
    disposables.clear();
  }

  public LiveData<NetworkState> getNetworkState() {
    return networkState;
  }

  public LiveData<Boolean> getOnboarding() {
    return showOnboarding;
  }

  public LiveData<Action> getActions() {
    return actions;
  }

  public LiveData<BoardCollection> getBoardCollectionLiveData() {
    return boardCollectionLiveData;
  }

  public void loadBoards() {
    // LOADING is set before subscribing, so observers see it before any result. Each call adds
    // another subscription alongside any earlier ones.
    networkState.setValue(NetworkState.LOADING);
    disposables.add(
        boardsInteractor.loadBoards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onBoardsRetrieved, this::onBoardsRetrievedFailed)
    );
  }

  /**
   * SUCCESS is set before the collection, so an observer of the state sees it change before the
   * new boards arrive.
   */
  public void onBoardsRetrieved(BoardCollection board) {
    networkState.setValue(NetworkState.SUCCESS);
    boardCollectionLiveData.setValue(board);
  }

  /**
   * After an error the board stream is finished, so a new loadBoards call is needed to get more
   * updates.
   */
  private void onBoardsRetrievedFailed(Throwable throwable) {
    networkState.setValue(NetworkState.FAILED);
  }

  public void onBoardClick(int index) {
    boardsInteractor.setCurrentBoard(index);
    // The selection is both saved through the interactor and applied to the collection held in
    // LiveData by calling setCurrentBoardIndex on it.
    boardCollectionLiveData.setFields(state -> state.setCurrentBoardIndex(index));
  }

  public void boardsButtonClicked(BulletinBoard.Item item) {
    actions.setValue(boardsInteractor.actionSelected(item));
  }

  public void onBrandingPickerClick() {
    boardsInteractor.deselectBoard();
    // This mirrors onBoardClick with index -1, clearing the selection in storage and in the held
    // collection.
    boardCollectionLiveData.setFields(BoardCollection::deselectBoard);
  }

  public void onClickOnboardingButton() {
    boardsInteractor.clearOnboarding();
  }
}

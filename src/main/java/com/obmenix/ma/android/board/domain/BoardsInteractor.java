/*
 * Defines the board screen's operations: changing or clearing the board selection, the onboarding
 * flag as a stream, loading boards as a stream, and mapping a board item to its Action.
 */
package com.obmenix.ma.android.board.domain;

import com.obmenix.base.board.BulletinBoard;

import io.reactivex.Observable;

public interface BoardsInteractor {

  void setCurrentBoard(int boardIndex);

  void deselectBoard();

  Observable<Boolean> getOnboarding();

  void clearOnboarding();

  Observable<BoardCollection> loadBoards();

  Action actionSelected(BulletinBoard.Item item);
}

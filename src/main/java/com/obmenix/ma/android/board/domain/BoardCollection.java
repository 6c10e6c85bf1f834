/*
 * Holds the boards loaded for a place together with which board is selected. The selection index
 * is -1 for no selection or a valid index into boards. The no-argument constructor represents an
 * unknown location with no boards. The other constructors mark the location as known and
 * auto-select the board when there is exactly one.
 */
package com.obmenix.ma.android.board.domain;

import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.location.Place;
import com.obmenix.base.util.ObjectUtil;
import com.obmenix.ma.android.util.ArrayUtil;

import java.util.Arrays;

public class BoardCollection {

  private BulletinBoard[] boards;
  /**
   * A value of -1 means no board is selected, and getCurrentBoard must not be called in that
   * state.
   */
  private int currentBoardIndex = -1;
  private boolean isPlaceSearchEnabled = true;

  /**
   * This becomes true only through the constructors that take boards and a place.
   */
  private boolean knownLocation = false;
  private Place place = Place.defaultPlace();

  public BoardCollection() {
  }

  public BoardCollection(BulletinBoard[] boards, int currentBoardIndex, Place place) {
    this.boards = boards;
    this.knownLocation = true;
    this.place = place;

    // A single board is always selected, whatever index the caller passed.
    if (hasOneBoard()) {
      // Only one board is available, so we should select it
      this.currentBoardIndex = 0;
    } else {
      setCurrentBoardIndex(currentBoardIndex);
    }
  }

  public BoardCollection(BulletinBoard[] boards, Place place) {
    this(boards, -1, place);
  }

  public BulletinBoard[] getBoards() {
    return boards;
  }

  public BulletinBoard getCurrentBoard() {
    // This has no range check, so callers should check hasCurrentBoard first.
    return boards[currentBoardIndex];
  }

  public void setCurrentBoardIndex(int currentBoardIndex) {

    // An out-of-range index clears the selection instead of throwing. With three boards, 5 or -2
    // becomes -1, 2 stays 2, and -1 stays -1.
    if (currentBoardIndex < -1 || currentBoardIndex >= boards.length)
      this.currentBoardIndex = -1;
    else
      this.currentBoardIndex = currentBoardIndex;
  }

  public void deselectBoard() {
    this.currentBoardIndex = -1;
  }

  public boolean isEmpty() {
    return boards == null || boards.length == 0;
  }

  private boolean hasOneBoard() {
    return boards != null && boards.length == 1;
  }

  public int indexOfBoard(BulletinBoard board) {
    return ArrayUtil.indexOf(boards, board);
  }

  public boolean hasCurrentBoard() {
    return currentBoardIndex != -1;
  }

  public boolean isKnownLocation() {
    return knownLocation;
  }

  /**
   * The picker icon is shown only when a board is selected and there is another one to switch to.
   * With one board this is false even though that board is auto-selected.
   */
  public boolean shouldShowPickerIcon() {
    return hasCurrentBoard() && moreThanOneBoard();
  }

  public Place getPlace() {
    return place;
  }

  private boolean moreThanOneBoard() {
    return getBoards().length > 1;
  }

  /**
   * Equality covers the boards, the index, knownLocation and the place, but not
   * isPlaceSearchEnabled.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BoardCollection that = (BoardCollection) o;

    if (currentBoardIndex != that.currentBoardIndex) return false;
    if (knownLocation != that.knownLocation) return false;
    if (!Arrays.equals(boards, that.boards)) return false;
    return ObjectUtil.equals(place, that.place);
  }

  @Override
  public int hashCode() {
    int result = Arrays.hashCode(boards);
    result = 31 * result + currentBoardIndex;
    result = 31 * result + (knownLocation ? 1 : 0);
    result = 31 * result + (place != null ? place.hashCode() : 0);
    return result;
  }

  public boolean isPlaceSearchEnabled() {
    return isPlaceSearchEnabled;
  }

  public void setPlaceSearchEnabled(boolean placeSearchEnabled) {
    isPlaceSearchEnabled = placeSearchEnabled;
  }

}

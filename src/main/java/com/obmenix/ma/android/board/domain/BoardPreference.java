/*
 * Holds a list of board ids and the selected id, which is either a member of the list or empty.
 * The constructors drop an unknown selection and auto-select the only id when the list has one
 * entry. selectBoard returns a new preference that uses the same list object.
 */
package com.obmenix.ma.android.board.domain;

import java.util.ArrayList;

public class BoardPreference {

  private static final String NO_SELECTION = "";

  private ArrayList<String> boardIds = new ArrayList<>();
  private String selectedBoard = NO_SELECTION;

  public BoardPreference(ArrayList<String> boardIds, String selectedBoard) {
    this.boardIds = boardIds;

    // An id that is not in boardIds is ignored, so the selection stays empty.
    if (isValidId(selectedBoard))
      this.selectedBoard = selectedBoard;
  }

  public BoardPreference(ArrayList<String> boardIds) {
    // With ["a"] this selects "a", and with ["a","b"] it selects nothing.
    this(boardIds, boardIds.size() == 1 ? boardIds.get(0) : NO_SELECTION);
  }

  private boolean isValidId(String id) {
    // The empty string counts as valid so that the no-selection value can be passed through the
    // main constructor.
    return id.isEmpty() || boardIds.indexOf(id) != -1;
  }

  public ArrayList<String> getBoardIds() {
    return boardIds;
  }

  public String getSelectedBoard() {
    return selectedBoard;
  }

  /**
   * indexOf gives -1 when selectedBoard is not found in boardIds.
   */
  public int getSelectedBoardIndex() {
    return boardIds.indexOf(selectedBoard);
  }


  /**
   * An out-of-range index does not throw. It falls back to the one-argument constructor, so a
   * single-id list still selects its only board.
   */
  public BoardPreference selectBoard(int boardIndex) {
    try {
      return new BoardPreference(boardIds, boardIds.get(boardIndex));
    } catch (IndexOutOfBoundsException exception) {
      return new BoardPreference(boardIds);
    }
  }
}

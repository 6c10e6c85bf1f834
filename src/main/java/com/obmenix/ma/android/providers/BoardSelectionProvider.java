/*
 * Keeps the list of bulletin board ids and the currently selected board in a private
 * shared-preferences file, so every read goes back to that file rather than to fields. The ids are
 * stored as one comma-joined string and read back by splitting it. Each read is wrapped in a
 * BoardPreference, which works out the selected index and the id to store for a new selection.
 * When a different board list arrives, it replaces the stored ids and the selection is set again.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.board.domain.BoardPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class BoardSelectionProvider {
    private static final String PREF_BOARD_SELECTION = "BOARD_SELECTION_PREFERENCE";
    private static final String PREF_BOARD_IDS = "PREF_BOARD_IDS";
    private static final String PREF_CURRENT_BOARD = "PREF_CURRENT_BOARD";

    private Context context;

    public BoardSelectionProvider(Context context) {
        this.context = context;
    }

    /**
     * Rebuilt on every call from the stored id string and the stored current board, so it reflects
     * the last edit that was applied.
     */
    private BoardPreference getStoredBoardPreference() {
        return new BoardPreference(getBoardIdList(), getPrefCurrentBoard());
    }

    public int getCurrentBoardIndex() {
        return getStoredBoardPreference().getSelectedBoardIndex();
    }

    public void setCurrentBoardSelection(int index) {
        // The id to store comes from BoardPreference for the given index. The index itself is not
        // saved, and getCurrentBoardIndex works it out again from the stored id.
        getSharedPreferences().edit().putString(PREF_CURRENT_BOARD, getStoredBoardPreference().selectBoard(index).getSelectedBoard()).apply();
    }

    public void setLatestBoards(BulletinBoard[] boards){
        // Writes only when the incoming ids differ from the stored ones; an identical list leaves
        // both the ids and the selection untouched.
        if (matchesCurrentBoards(boards)) {
            String bulletInIdsCSV = getStringIds(boards);

            getSharedPreferences().edit().putString(PREF_BOARD_IDS, bulletInIdsCSV).apply();

            // A single board is selected at index 0; with zero or several boards, -1 is passed
            // instead.
            if (boards.length ==1) {
                setCurrentBoardSelection(0);
            } else  {
                setCurrentBoardSelection(-1);
            }
        }

    }

    private boolean matchesCurrentBoards(BulletinBoard[] boards) {
        List<String> newIds = new ArrayList<>();
        for (BulletinBoard board:boards){
            newIds.add(board.getId());
        }
        // List equality also compares order, so boards [a, b] against stored [b, a] count as a
        // change and are rewritten.
        return !newIds.equals(getStoredBoardPreference().getBoardIds()); //we want the result to be true in this case
    }

    private String getPrefCurrentBoard() {
        return getSharedPreferences().getString(PREF_CURRENT_BOARD, "");
    }

    private String getStringIds(BulletinBoard[] boards){
        if (boards.length == 0) {
            return "";
        }
        String ids = boards[0].getId();
        // Joins the ids with commas; for example, ids a, b and c give "a,b,c".
        for (int i=1;boards.length>i;i++){
                ids = ids.concat(","+boards[i].getId());
        }
        return ids;
    }

    private ArrayList<String> getBoardIdList(){
        String boardsString = getSharedPreferences().getString(PREF_BOARD_IDS, "");
        return csvToArrayList(boardsString);
    }

    private ArrayList<String> csvToArrayList(String boardsString) {
        // Splitting trims spaces around commas, so "a, b ,c" gives [a, b, c]. An empty stored
        // value gives an empty list rather than a list holding one empty id.
        if (StringUtils.isNotEmpty(boardsString))
            return new ArrayList<>(Arrays.asList(boardsString.split("\\s*,\\s*")));
        else
            return new ArrayList<>();
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_BOARD_SELECTION, Context.MODE_PRIVATE);
    }
}

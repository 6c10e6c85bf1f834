/*
 * Checks, under Robolectric, how BoardSelectionProvider keeps or drops a stored board index as the
 * board list is replaced, and how a BoardCollection picks its current board from a list, an index
 * and a place. The boards helper makes BulletinBoard objects whose only distinguishing value is an
 * id, so every assertion compares boards by id alone.
 */
package com.obmenix.ma.android.board.domain

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.location.Place
import com.obmenix.ma.android.providers.BoardSelectionProvider
import moe.banana.jsonapi2.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which board opens: the stored choice, a lone board, or the picker. */
@RunWith(RobolectricTestRunner::class)
class BoardRulesTest {
    private val memphis = Place("Memphis, TN", LatLng(35.1495, -90.049))
    /**
     * The id field is declared on Resource, not on BulletinBoard, and getDeclaredField only finds
     * fields of the exact class given, so the lookup goes through Resource::class.java and must be
     * made accessible before set.
     */
    private fun boards(vararg ids: String) =
        ids.map { id -> BulletinBoard().also { Resource::class.java.getDeclaredField("id").apply { isAccessible = true }.set(it, id) } }.toTypedArray()

    @Test
    fun choiceIsKeptWhileTheBoardsStayTheSameAndResetWhenTheyChange() {
        val selection = BoardSelectionProvider(RuntimeEnvironment.getApplication())
        selection.setLatestBoards(boards("a", "b", "c"))
        assertEquals(-1, selection.currentBoardIndex)
        selection.setCurrentBoardSelection(2)
        selection.setLatestBoards(boards("a", "b", "c"))
        assertEquals(2, selection.currentBoardIndex)
        // The same ids in a new order count as a change, so the stored index 2 falls back to -1.
        selection.setLatestBoards(boards("a", "c", "b"))
        assertEquals(-1, selection.currentBoardIndex)
        // A one-board list selects that board outright, giving index 0, while an empty list
        // returns to -1.
        selection.setLatestBoards(boards("z"))
        assertEquals(0, selection.currentBoardIndex)
        selection.setLatestBoards(boards())
        assertEquals(-1, selection.currentBoardIndex)
    }

    @Test
    fun aLoneBoardOpensAndAStaleChoiceFallsBackToThePicker() {
        val lone = BoardCollection(boards("a"), -1, memphis)
        assertEquals("a", lone.currentBoard.id)
        assertFalse(lone.shouldShowPickerIcon())
        // Index 2 is past the end of a two-board list, so no board is current until a valid index
        // is set.
        val stale = BoardCollection(boards("a", "b"), 2, memphis)
        assertFalse(stale.hasCurrentBoard())
        stale.setCurrentBoardIndex(1)
        assertTrue(stale.shouldShowPickerIcon())
        stale.deselectBoard()
        assertFalse(stale.shouldShowPickerIcon())
        // A place with no boards still counts as a known location, while the no-argument
        // constructor has no place at all.
        val none = BoardCollection(boards(), memphis)
        assertTrue(none.isKnownLocation && none.isEmpty)
        assertFalse(BoardCollection().isKnownLocation)
    }
}

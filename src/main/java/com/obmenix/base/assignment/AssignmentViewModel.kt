package com.obmenix.base.assignment

import androidx.lifecycle.LiveData
import com.obmenix.ma.android.actions.PresenterAction

/**
 * What the assignment screens need from the view model of their host: the assignment state to
 * render, and a way to send actions back.
 */
interface AssignmentViewModel {
    /**
     * Every assignment screen of the host observes this one state, so they always render alike.
     */
    val assignmentState: LiveData<AssignmentMachine.AssignmentState>

    fun dispatch(action: PresenterAction)
}

/*
 * Maps any Throwable to an ErrorDetails action with the disconnected-warning string, the same
 * result RealDispatchDisconnectedError gives.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.functions.Function

object RealDispatchDisconnectedErrorAgain : Function<Throwable, PresenterAction> {
    override fun apply(it: Throwable): PresenterAction {
        // Nothing from the error reaches the action.
        return ErrorDetails(R.string.err_disconnected_warning)
    }
}

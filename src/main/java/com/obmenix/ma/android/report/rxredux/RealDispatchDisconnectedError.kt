/*
 * Turns any failure into an ErrorDetails presenter action showing the disconnected-warning string.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.functions.Function

object RealDispatchDisconnectedError : Function<Throwable, PresenterAction> {
    override fun apply(it: Throwable): PresenterAction {
        // The Throwable is never read, so every error gives the same message.
        return ErrorDetails(R.string.err_disconnected_warning)
    }
}

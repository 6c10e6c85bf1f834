/*
 * Maps any Throwable to an ErrorDetails action with the disconnected warning; the error's type and
 * content never change the result.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.functions.Function

object UpdateReportLocationError : Function<Throwable, PresenterAction> {
    override fun apply(it: Throwable): PresenterAction {
        return ErrorDetails(R.string.err_disconnected_warning)
    }
}

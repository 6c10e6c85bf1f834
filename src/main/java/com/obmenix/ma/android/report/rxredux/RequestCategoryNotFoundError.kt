/*
 * Maps a failure to an ErrorDetails action that keeps the Throwable itself.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.functions.Function

object RequestCategoryNotFoundError : Function<Throwable, PresenterAction> {
    override fun apply(error: Throwable): PresenterAction {
        // The map ties status code 404 to the category-not-found message; no other code is given a
        // message here.
        return ErrorDetails(error, mapOf(404 to R.string.rpt_err_category_not_found))
    }
}

/*
 * Wraps each emitted user name string in a ProvideUserName presenter action, passing the string
 * through unchanged.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName

import io.reactivex.functions.Function

object RealDispatchProvideUserName : Function<String, PresenterAction> {
    override fun apply(it: String): PresenterAction {
        return ProvideUserName(it)
    }
}

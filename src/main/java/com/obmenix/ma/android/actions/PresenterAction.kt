/*
 * Base for actions sent to the presenter; each one can wrap itself as a one-item Observable, Maybe
 * or Single.
 */
package com.obmenix.ma.android.actions

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

open class PresenterAction : Action() {
    fun toObservable() = Observable.just(this)!!
    fun toMaybe() = Maybe.just(this)!!
    fun toSingle() = Single.just(this)!!
}

/*
 * Presenter action that holds only an id, which defaults to zero.
 */
package com.obmenix.ma.android.actions

data class NopAction(val id: Int = 0) : PresenterAction()

/*
 * Presenter action that delivers the username to the presenter.
 */
package com.obmenix.ma.android.actions

data class ProvideUserName(val username: String) : PresenterAction()

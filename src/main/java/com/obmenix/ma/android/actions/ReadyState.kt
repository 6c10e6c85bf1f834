/*
 * Navigation action that wraps the presenter action it was built from.
 */
package com.obmenix.ma.android.actions

data class ReadyState(val source: PresenterAction) : NavigationAction()

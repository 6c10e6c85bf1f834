/*
 * Navigation action that wraps the presenter action it was raised for.
 */
package com.obmenix.ma.android.actions

data class BusyState(val source: PresenterAction) : NavigationAction()

/*
 * A presenter action with no data of its own; nothing defaults to false, so Logout() takes no
 * argument.
 */
package com.obmenix.ma.android.actions

data class Logout(val nothing: Any = false) : PresenterAction()

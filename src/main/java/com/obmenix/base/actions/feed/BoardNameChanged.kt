/*
 * Presenter action carrying a new board name as a non-null string.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class BoardNameChanged(val name: String): PresenterAction()

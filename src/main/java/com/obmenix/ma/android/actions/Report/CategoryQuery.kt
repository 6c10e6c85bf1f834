/*
 * Presenter action that carries a category query string with no checks.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class CategoryQuery(val query: String) : PresenterAction()

/*
 * Interactor action carrying a query string, with an empty default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class QueryTextUpdate(val query: String = "") : InteractorAction()

/*
 * Interactor action carrying a keywords string, with an empty default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class KeywordTextUpdate(val keywords: String = "") : InteractorAction()

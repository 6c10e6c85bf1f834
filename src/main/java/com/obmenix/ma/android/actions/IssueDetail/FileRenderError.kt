/*
 * Interactor action carrying only an integer index, with no default and no range check.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class FileRenderError(val index: Int) : InteractorAction()

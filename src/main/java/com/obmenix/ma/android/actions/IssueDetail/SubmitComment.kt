/*
 * Interactor action holding comment text as a non-null String with a default.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class SubmitComment(val text: String = "test"): InteractorAction()

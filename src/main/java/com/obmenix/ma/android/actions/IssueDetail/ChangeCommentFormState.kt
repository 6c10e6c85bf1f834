/*
 * Presenter action holding a single isFormExpanded flag, which is false when omitted.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

data class ChangeCommentFormState(val isFormExpanded: Boolean = false) : PresenterAction()

/*
 * Presenter action carrying one text value, which defaults to an empty string when omitted.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

data class CommentTextChange(val text: String = ""): PresenterAction()

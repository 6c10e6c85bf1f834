package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Expands the government section of the issue information.
 */
object GovShowMoreClicked : PresenterAction()

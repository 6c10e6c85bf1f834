package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Collapses the government section of the issue information.
 */
object GovShowLessClicked : PresenterAction()

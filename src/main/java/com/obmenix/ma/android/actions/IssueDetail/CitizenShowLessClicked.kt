package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Collapses the citizen section of the issue information.
 */
object CitizenShowLessClicked : PresenterAction()

package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Expands the citizen section of the issue information.
 */
object CitizenShowMoreClicked : PresenterAction()

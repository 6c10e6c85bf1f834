package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Asks for the first page of issues again at the current place or bounds.
 */
object RefreshIssues : InteractorAction()

package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Asks for the next page of issues; the list shows it is loading until the page arrives.
 */
object ShowMoreIssues : InteractorAction()

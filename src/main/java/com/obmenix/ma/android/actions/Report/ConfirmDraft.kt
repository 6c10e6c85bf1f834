package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Asks to confirm a stored draft: a saved or pending draft is offered to keep or replace.
 */
object ConfirmDraft : InteractorAction()

package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Signs in, then fetches the request types again.
 */
object PromptLoginForCategories : InteractorAction()

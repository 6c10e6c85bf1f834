/*
 * Interactor action whose only field, nothing, defaults to false, so UseDraft() needs no
 * arguments.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class UseDraft(val nothing: Any=  false) : InteractorAction()

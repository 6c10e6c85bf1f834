/*
 * Interactor action that carries the single Answer that should be cleared.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Answer
import com.obmenix.ma.android.actions.InteractorAction

data class ClearAnswer(val answer: Answer) :
    InteractorAction()

/*
 * Interactor action wrapping a single Answer; two instances are equal when their answers are.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Answer
import com.obmenix.ma.android.actions.InteractorAction

data class SubmitAnswer(val answer: Answer) : InteractorAction()

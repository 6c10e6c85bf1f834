package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Clears the category warnings (none, foreign, unaffiliated) once they were acknowledged.
 */
object ResetJurisdictionalCategoryState : InteractorAction()

/*
 * Interactor action carrying one token string, which its generated equals, hashCode and toString
 * all include.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class SubmitFormAsGuest(val token: String) : InteractorAction()

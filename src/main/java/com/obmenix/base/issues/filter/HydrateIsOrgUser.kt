/*
 * Interactor action carrying the isOrgUser flag, which is false unless set.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class HydrateIsOrgUser(val isOrgUser: Boolean = false) : InteractorAction()

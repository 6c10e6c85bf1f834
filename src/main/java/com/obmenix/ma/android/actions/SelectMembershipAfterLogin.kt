package com.obmenix.ma.android.actions

/**
 * After a sign-in, asks for a membership to be chosen when one is needed.
 */
object SelectMembershipAfterLogin : InteractorAction()

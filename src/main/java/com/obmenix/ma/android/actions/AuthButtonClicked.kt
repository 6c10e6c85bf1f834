package com.obmenix.ma.android.actions

/**
 * The sign-in / sign-out button was tapped.
 */
object AuthButtonClicked : InteractorAction()

/*
 * Navigation action with no payload; like the backward move, it needs no constructor arguments.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.NavigationAction

data class MoveForward constructor(val nothing: Any = false) : NavigationAction()

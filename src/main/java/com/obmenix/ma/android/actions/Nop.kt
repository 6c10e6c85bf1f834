/*
 * Interactor action that holds only an id, which defaults to zero.
 */
package com.obmenix.ma.android.actions

data class Nop(val id: Int = 0) : InteractorAction()

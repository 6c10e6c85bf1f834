/*
 * UI action whose only field can hold nothing but null, since its type is Nothing?.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class UseMyLocation(val nothing: Nothing? = null)
    : UIAction()

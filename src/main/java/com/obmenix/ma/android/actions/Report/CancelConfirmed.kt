/*
 * UI action with no real data; its placeholder field defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

data class CancelConfirmed(val nothing: Any =false) :
    UIAction()

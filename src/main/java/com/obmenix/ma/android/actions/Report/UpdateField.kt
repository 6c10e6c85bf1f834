/*
 * Action setting one report field to a FieldValue; pair rebuilds the key and value as a Pair on
 * each read.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.FieldValue

data class UpdateField(val key: String, val value: FieldValue): InteractorAction() {
    val pair: Pair<String, FieldValue>
        get() = key to value
}

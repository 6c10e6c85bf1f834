/*
 * Ignores the input string and returns a new default FieldValue.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.report.FieldValue

internal object EmptyFieldValueMapper : (String) -> FieldValue {
    override fun invoke(it: String): FieldValue = FieldValue()
}

/*
 * Shows a DatePickerDialog and reports the chosen date to a SingleEmitter. An empty start date
 * falls back to today. DateTriple months are shifted by one against the dialog's zero-based months
 * in both directions.
 */
package com.obmenix.base.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.obmenix.base.R
import com.obmenix.base.data.DateTriple

import io.reactivex.SingleEmitter

import java.util.Calendar

/**
 * The system rebuilds a showing picker through the no-argument constructor, without the emitter
 * it reported to; such a picker closes at once.
 */
class DatePickerFragment(private val emitter: SingleEmitter<DateTriple>? = null,
                         private val startDate: DateTriple = DateTriple()) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker rebuilt without an emitter has no one to report to. Turning off showsDialog
        // before dismiss keeps it from creating a dialog.
        if (emitter == null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = if (startDate.isEmpty()) DateTriple(Calendar.getInstance()) else startDate

        return DatePickerDialog(activity!!,
            R.style.reportStepper,
            { _, year, month, day -> emitter?.onSuccess(DateTriple(year, month + 1, day)) },
            c.year,
            c.month - 1,
            c.day)
    }
}

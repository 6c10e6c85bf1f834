package com.obmenix.base.util

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.obmenix.base.R
import com.obmenix.base.data.TimePair

import io.reactivex.Single

import java.util.Calendar

/**
 * Dialog that reports the picked time through a listener; timeSingle wires that listener to a
 * Single.
 */
class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {
  private var listener: TimePickerDialog.OnTimeSetListener? = null

  /**
   * A picker the system rebuilt has no listener to report to, so it closes at once.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (listener == null) {
      showsDialog = false
      dismiss()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Use the current time as the default values for the picker
    val c = Calendar.getInstance()
    // HOUR_OF_DAY is 0 to 23, matching what TimePickerDialog expects regardless of the 12/24-hour
    // display.
    val hour = c.get(Calendar.HOUR_OF_DAY)
    val minute = c.get(Calendar.MINUTE)

    // Create a new instance of TimePickerDialog and return it
    return TimePickerDialog(activity, R.style.reportStepper, listener, hour, minute,
        DateFormat.is24HourFormat(activity))
  }

  /**
   * Left empty; picks are delivered through the listener passed to the dialog, not through this
   * method.
   */
  override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
  }

  /**
   * Must be called before the dialog is created, because onCreateDialog reads the listener only
   * once.
   */
  fun setListener(listener: TimePickerDialog.OnTimeSetListener) {
    this.listener = listener
  }

  /**
   * The Single succeeds only when a time is set; cancelling the dialog leaves it pending, and the
   * listener is installed when subscribed.
   */
  fun timeSingle() = Single.create<TimePair> { emitter ->
    setListener(TimePickerDialog.OnTimeSetListener { _, hour, minute ->
      emitter.onSuccess(TimePair(hour, minute))
    })
  }
}

/*
 * Shows a question as separate date and time rows and turns picker choices into a field value.
 * Construction looks up the rows, buttons and text views in the inflated layout and adds the
 * layout to the container. render fills both text views from a stored datetime. values merges row
 * and button clicks into the date and time pickers and emits a field pair for the question from
 * both choices.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.TimePair
import com.obmenix.base.objects.Question
import com.obmenix.base.util.DateUtil
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.timeStream
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.FormatStyle

open class DateTimeFieldView(
    val activity: FragmentActivity,
    container: ViewGroup,
    question: Question,
    value: String = ""
) : FieldView(
    container,
    question,
    FieldValue(value, isRequired = question.isRequired)
) {

    private lateinit var dateRow: View
    private lateinit var dateButton: View
    private lateinit var timeRow: View
    private lateinit var timeButton: View
    private lateinit var dateSelectionTextView: TextView
    private lateinit var timeSelectionTextView: TextView

    override val layoutId: Int = R.layout.question_layout

    /**
     * buildView must run before anything touches the lateinit views it assigns, because render and
     * values read them directly.
     */
    init {
        buildView()

        container.addView(layout)
    }

    override fun render(item: FieldValue) {
        // A null datetime clears both texts to empty rather than leaving earlier text on screen.
        dateSelectionTextView.text = item.datetime?.let { DateUtil.localDate(it, FormatStyle.SHORT) } ?: ""
        timeSelectionTextView.text = item.datetime?.let { DateUtil.localTime(it, FormatStyle.SHORT) } ?: ""

        indicateError(item)
    }

    override val errorView: ViewGroup get() = fieldContainer

    private fun buildView() {
        inflateFieldView(R.layout.field_datetime)

        dateRow = layout.findViewById(R.id.q_date_row) as View
        dateRow.id = VU.generateViewId()
        // Rows and buttons carry the question as their tag; the two selection text views get no
        // tag.
        dateRow.tag = question

        timeRow = layout.findViewById(R.id.q_time_row) as View
        timeRow.id = VU.generateViewId()
        timeRow.tag = question

        dateButton = layout.findViewById(R.id.q_date_btn) as ImageButton
        dateButton.id = VU.generateViewId()
        dateButton.tag = question

        timeButton = layout.findViewById(R.id.q_time_btn) as ImageButton
        timeButton.id = VU.generateViewId()
        timeButton.tag = question

        dateSelectionTextView = layout.findViewById(R.id.q_date_selection) as TextView
        dateSelectionTextView.id = VU.generateViewId()

        timeSelectionTextView = layout.findViewById(R.id.q_time_selection) as TextView
        timeSelectionTextView.id = VU.generateViewId()
    }

    /**
     * Each read of this property builds a new chain from new click observables, so every
     * subscriber gets its own picker wiring.
     */
    override val values: Observable<Pair<String, FieldValue>> get() {

        val dateRowClicks = dateRow.debounceClicks()
        val dateButtonClicks = dateButton.debounceClicks()

        // Tapping either the row or its button opens the same date picker, and each choice is
        // written into the date text as soon as it is picked.
        val clicks = Observable.merge(dateRowClicks, dateButtonClicks)
        val datePickerStream = clicks
            .map { DateTriple() }
            .dateStream(activity.supportFragmentManager)
            .doOnNext { dateSelectionTextView.text = it.toLocalString() }

        val timeRowClicks = timeRow.debounceClicks()
        val timeButtonClicks = timeButton.debounceClicks()

        val timeClicks = Observable.merge(timeRowClicks, timeButtonClicks)
        val timePickerStream = timeClicks
            .timeStream(activity.supportFragmentManager)
            .doOnNext { timeSelectionTextView.text = it.toLocalString() }

        // combineLatest emits nothing until both a date and a time have been picked, then emits
        // again on every later choice, using the newest value of the other stream. For example,
        // picking a date and then a time gives one pair, and changing only the time afterwards
        // gives a second pair with the same date.
        return Observable.combineLatest(datePickerStream, timePickerStream,
            BiFunction<DateTriple, TimePair, Pair<String, FieldValue>> { (year, month, day), (hour, minute) ->
                val datetime = ZonedDateTime.of(year, month, day,
                    hour, minute,
                    0, 0, ZoneId.systemDefault())
                question.fieldPair(datetime)
            })
    }
}

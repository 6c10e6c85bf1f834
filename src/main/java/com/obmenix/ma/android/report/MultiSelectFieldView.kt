package com.obmenix.ma.android.report

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.obmenix.base.objects.Answer
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable

/**
 * This multi select control a list of checkboxes with associated text.  The state is contained
 * in [choices].
 *
 * A bit of state is kept in rows so we can respond to clicks on the row elements. They
 * actually forward clicks on labels etc to checkboxes.
 *
 * This behaves closely like a radio group, except that you can select multiple items.
 */
internal open class MultiSelectFieldView(container: ViewGroup,
                                           question: Question,
                                           value: String = "") : FieldView(container, question, FieldValue(value, isRequired = question.isRequired())) {

    override val layoutId: Int
        get() = R.layout.question_layout

    /** A map of checkboxes indexed under the label text. Ids are generated for each
     * row/checkbox pair.
     */
    internal val checkboxes = mutableMapOf<String, CheckBox>()
    /** A map of the rows themselves, indexed under the label text. */
    private val rows = mutableMapOf<String, ViewGroup>()

    /** The currently selected answer texts. */
    private var choices = mutableSetOf<String>()

    init {
        buildView()
        container.addView(layout)
    }

    override val errorView: ViewGroup
        get() = fieldContainer

    private fun buildView() {
        inflateFieldView(R.layout.field_multiselect)
        // a linear layout holding one row (label and checkbox) per answer
        val multiSelectLayout: LinearLayout = fieldContainer.findViewById(R.id.field_multiselect)
        question.answerList.forEach { answer: Answer ->
            val (row, checkBox) = viewForAnswer(answer)
            // Every row comes from the same layout, so a generated id keeps the checkboxes from
            // sharing one id.
            checkBox.id = VU.generateViewId()
            // Keyed by answer text: answers with the same text share a key, so the later checkbox
            // and row replace the earlier ones in the maps, yet both rows are still added.
            checkboxes[answer.answer] = checkBox
            rows[answer.answer] = row
            multiSelectLayout.addView(row)
        }
    }

    /**
     * On each of the checkboxes capture changes. And also intercept and forward click events from
     * the rows themselves.
     */
    override val values: Observable<Pair<String, FieldValue>>
        get() {
            val choiceClicks: Observable<Pair<String, Boolean>> = Observable.merge(checkboxes.entries
                    .map { checkBox: Map.Entry<String, CheckBox> ->
                        RxCompoundButton.checkedChanges(checkBox.value)
                                .skipInitialValue()
                                .map { checked -> checkBox.key to checked }
                    })

            val rowClicks: Observable<Pair<String, Boolean>> = Observable.merge(rows.entries
                    .map { row: Map.Entry<String, ViewGroup> ->
                        RxView.clicks(row.value)
                                .map { row.key to !checkboxes[row.key]!!.isChecked }
                    })

            // A row click does not tick its checkbox; it only updates choices. The filter drops
            // any event that matches choices already, so the change that follows when render ticks
            // the box is not sent again.
            return Observable.merge(choiceClicks, rowClicks)
                    .filter { (key, checked) -> choices.contains(key) != checked }
                    .map { (key, checked) ->
                        if (checked) choices.add(key) else choices.remove(key)
                        // toSet() copies the set, so later changes to choices do not alter a value
                        // already sent.
                        question.fieldPair(choices.toSet())
                    }
        }

    /** Set the state of the checkboxes from the [FieldValue]s contents. */
    override fun render(item: FieldValue) {
        // Choices is replaced before the checkboxes are set, so the change events this causes
        // match choices and are filtered out in values.
        choices = item.multiValue.toMutableSet()
        checkboxes.entries.forEach { (answerText, value): Map.Entry<String, CheckBox> ->
            val isChecked = item.multiValue.contains(answerText)
            // Setting only boxes that differ avoids change events for boxes already in the right
            // state.
            if (value.isChecked != isChecked) {
                value.isChecked = isChecked
            }
        }
        // show the error state if there is an error.
        indicateError(item)
    }

    private fun viewForAnswer(answer: Answer): Pair<ViewGroup, CheckBox> {
        val row = LayoutInflater.from(context)
                .inflate(R.layout.row_multivalue_q, fieldContainer, false) as ViewGroup
        val nameView = row.findViewById<TextView>(R.id.row_multivalue_name)
        val checkBox = row.findViewById<CheckBox>(R.id.row_multivalue_checkbox)
        checkBox.id = VU.generateViewId()
        nameView.text = answer.displayText
        row.tag = answer
        return Pair(row, checkBox)
    }
}

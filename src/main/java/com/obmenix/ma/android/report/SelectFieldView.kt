/*
 * Builds a dropdown form field for one question and adds it to the container on construction. The
 * Spinner's list starts with a placeholder entry, followed by the question's answers. Selections
 * reach callers as question field pairs through the values stream. The render method moves the
 * Spinner to match a given FieldValue and shows its error state.
 */
package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.obmenix.base.objects.Answer
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlin.Pair

open class SelectFieldView(val activity: FragmentActivity,
                  container: ViewGroup,
                  question: Question,
                  value: String = ""):
        FieldView(container, question, FieldValue(value, isRequired = question.isRequired)) {

    override val layoutId = R.layout.question_layout
    override val validColor = R.color.scf_gray1

    /**
     * Assigned in buildView, which init runs before anything else can read it.
     */
    private lateinit var spinner: Spinner

    init {
        buildView()
        container.addView(layout)
    }

    override val errorView: ViewGroup
        get() = fieldContainer

    private fun buildView(){
        inflateFieldView()
        val questionText = question.questionText ?: "question undefined"
        spinner = Spinner(context).apply{
            id = VU.generateViewId()
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            prompt = questionText
            tag = question
            onItemSelectedListener = null
            background = validBorderDrawable
            // The placeholder takes position 0, so every answer sits one position after its index
            // in answerList.
            adapter = ArrayAdapter<Answer>(context, R.layout.row_answer_select, listOf(noAnswer()) + question.answerList)
        }

        fieldContainer.addView(spinner)
    }

    /**
     * This creates the state of a spinner when nothing has been selected
     */
    private fun noAnswer() = Answer().apply {
        answer = ""
        displayText = context.getString(R.string.rpt_select_prompt)
        primaryKey = ""
    }

     /**
      * Subscribing installs a new listener on the spinner and replaces any earlier one, so only
      * the latest subscriber receives selections. skip(1) drops the first selection emitted to
      * that subscriber.
      */
     override val values get() = Observable.create<Pair<String, FieldValue>> {
         spinner.onItemSelectedListener = getListener(it)
     }.skip(1)

    override fun render(item: FieldValue) {
        question.selectValues.let{

            // indexOfFirst gives -1 for an unknown key, which maps to the placeholder at 0. A key
            // at index 2 maps to position 3.
            val position = it.indexOfFirst { it.key == item.textValue } + 1
            // Skipping setSelection when the position already matches avoids a redundant selection
            // change.
            if (spinner.selectedItemPosition != position) {
                spinner.setSelection(position)
            }
            indicateError(item)
        }
    }

    private fun getListener(emitter: ObservableEmitter<Pair<String, FieldValue>>):
                OnItemSelectedListener {
        return object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                parent.adapter.getItem(position)?.let {
                    if (it is Answer) {
                        // The position is recorded on the chosen Answer before its value is
                        // emitted as the question's field pair.
                        it.selectedPosition = position
                        emitter.onNext(question.fieldPair(it.value))
                    }
                }

            }

            /**
             * With nothing selected, the placeholder's value is emitted as if it had been chosen.
             */
            override fun onNothingSelected(parent: AdapterView<*>) {
                parent.adapter.getItem(0)?.let {
                    if (it is Answer) {
                        it.selectedPosition = 0
                        emitter.onNext(question.fieldPair(it.value))
                    }
                }
            }
        }
    }

}

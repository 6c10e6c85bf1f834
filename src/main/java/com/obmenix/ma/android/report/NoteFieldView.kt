package com.obmenix.ma.android.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obmenix.base.objects.Question
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable

/**
 * This is a field view which displays text but does not capture it.
 */
internal open class NoteFieldView(container: ViewGroup,
                                  question: Question,
                                  value: String = ""):
        FieldView(container, question, FieldValue(value)) {

    override val layoutId: Int
        get() = R.layout.question_note

    protected lateinit var textView: EditText
    override val errorView: View
        get() = textView

    init {
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        val questionView = layout.findViewById<TextView>(R.id.q_note)
        // A generated id keeps several notes on one screen from sharing the layout's id.
        questionView.id = VU.generateViewId()
        questionView.text = question.questionText
    }

    /** Render what we need, which is nothing, as we don't re-render anything. */
    override fun render(item: FieldValue) {
    }

    /**
     * Completes at once without emitting, so this field adds nothing to the report's values.
     */
    override val values: Observable<Pair<String, FieldValue>> = Observable.empty() // we've got no values to spit out
}

/*
 * Presents a question with a number input, maps debounced typing through question.fieldPair into
 * (String, FieldValue) pairs, and writes rendered values back into the box. The view is built in
 * init, before the layout joins the container, so textView is assigned first.
 */
package com.obmenix.ma.android.report

import android.view.ViewGroup
import android.widget.EditText
import com.obmenix.base.objects.Question
import com.obmenix.base.util.debounceString
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable

/**
 * This simple field just displays the question and asks the user to enter a number.
 */
internal open class NumberFieldView(container: ViewGroup,
                                    question: Question,
                                    value: String = ""):
        FieldView(container, question, FieldValue(value, isRequired = question.isRequired())) {

    override val layoutId: Int
        get() = R.layout.question_layout

    override val errorView: EditText
        get() = textView

    override val validColor: Int
        get() = R.color.scf_gray1

    override val validBorderDrawableId: Int
        get() = R.drawable.grey1_stroke_bottom_background

    protected lateinit var textView: EditText

    init {
        buildView()
        container.addView(layout)
    }

    private fun buildView() {
        inflateFieldView(R.layout.field_number)
        textView = layout.findViewById(R.id.field_number)
        // Each instance gets a generated id in place of the layout's fixed one.
        textView.id = VU.generateViewId()
    }

    override val values: Observable<Pair<String, FieldValue>>
        get() {
            return textView.debounceString()
                    .map { it -> question.fieldPair(it) }
        }

    override fun render(item: FieldValue) {
        // Only rewrite on a difference; setText would otherwise reset the cursor while the user is
        // typing.
        if (item.textValue != textView.text.toString()) {
            textView.setText(item.textValue)
        }
        // Error display follows every render, even when the text was unchanged.
        indicateError(item)
    }

}

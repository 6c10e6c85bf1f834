/*
 * Base class for text-entry question fields. A subclass calls buildView to inflate its layout,
 * find the EditText and hint label, and cap the text length. values turns typing into field
 * updates: each change resizes the box, recolors its tint and refreshes the count hint, then the
 * latest text is emitted once typing pauses. render writes model values back only while the box is
 * unfocused, so the user's typing is not overwritten.
 */
package com.obmenix.ma.android.report

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obmenix.base.objects.Question
import com.obmenix.base.util.setMaxLength
import com.obmenix.ma.android.R
import com.obmenix.ma.android.util.VU
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange

/** shared functions between types of text fields */
internal open class TextFieldBaseView(
    container: ViewGroup,
    question: Question,
    value: String = ""
) : FieldView(
    container,
    question,
    value = FieldValue(
        textValue = value,
        isRequired = question.isRequired,

        )
) {
    /**
     * Set by buildView, so buildView must run before values, render or the color helpers touch
     * these fields.
     */
    protected lateinit var textView: EditText
    protected lateinit var hints: TextView

    override val layoutId: Int
        get() = R.layout.question_layout

    /**
     * Default lets a text area grow from 3 to 1024 lines; subclasses can narrow this.
     */
    open fun lineCountRange(): IntRange = TEXTAREA_LINE_COUNT_RANGE

    override val errorView: EditText
        get() = textView

    protected fun buildView(@LayoutRes layoutId: Int, @IdRes editTextId: Int) {
        super.inflateFieldView(layoutId)
        textView = layout.findViewById(editTextId)
        // Replaces the layout's fixed id with a generated one, so each inflated field gets its own
        // id.
        textView.id = VU.generateViewId()
        val maxLen = question.maxLength ?: 0
        textView.setMaxLength(maxLen)
        hints = layout.findViewById(R.id.q_text_hints)
    }

    override val values: Observable<Pair<String, FieldValue>> get() {
        // skipInitialValue stops the text already present at subscription from emitting as an
        // edit.
        return RxTextView.textChanges(textView)
            .skipInitialValue()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Example: a one-line entry in a text area is raised to 3 lines; in a single-line
                // field with range 1..1, any count becomes 1.
                val numLines = textView.lineCount.coerceIn(lineCountRange())
                textView.setLines(numLines)
                adjustColor()
                adjustHint(it.length)
            }
            .debounce(1000, TimeUnit.MILLISECONDS)
            .map {
                question.fieldPair(it.toString())
            }
    }

    override val validColor: Int
        get() {
            // Tint is blue once any text is entered and gray while empty.
            return if (textView.text.isNotEmpty()) {
                R.color.scf_blue3
            } else {
                R.color.scf_gray1
            }
        }


    private fun adjustColor() {
        textView.background.setColorFilter(
            ContextCompat.getColor(context, validColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun adjustHint(actual: Int) {
        if (question.maxLength == null) {
            hints.text = ""
        } else {
            hints.let { text ->
                question.maxLength?.let { maxSize ->
                    text.text = text.resources.getString(
                        R.string.rpt_max_field_hint,
                        actual,
                        maxSize
                    )
                    // Example: with maxLength 50, 49 characters use the normal color and 50 use
                    // the error color.
                    if (actual >= maxSize) {
                        text.setTextColor(ContextCompat.getColor(context, errorColor))
                    } else {
                        text.setTextColor(ContextCompat.getColor(context, normalColor))
                    }
                }
            }
        }
    }

    override fun render(item: FieldValue) {
        // Both checks keep setText from running while the user types or when the text is
        // unchanged, since setText would emit another text change.
        if (!textView.hasFocus()) {
            if (item.textValue != textView.text.toString()) {
                textView.setText(item.textValue)
            }
        }
        indicateError(item)
    }

    companion object {
        private const val maxTextAreaLength = 1024

        private val TEXTAREA_LINE_COUNT_RANGE: IntRange = (3..maxTextAreaLength)
        val TEXT_LINE_COUNT_RANGE: IntRange = (1..1)
    }

    override val validBorderDrawableId: Int
        get() = R.drawable.grey1_stroke_bottom_background
}

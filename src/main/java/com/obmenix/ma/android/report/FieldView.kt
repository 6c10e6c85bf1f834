/*
 * Provides the shared base for one question's field view. Subclasses supply the layout, the view
 * that shows the error border, rendering, and the stream of values. The outer layout is inflated
 * lazily from the subclass's layoutId. inflateFieldView fills the label, finds the field container
 * and the message and hint texts, and adds any extra content. After that, indicateError can switch
 * the text colours and the border drawable between the valid and error looks, depending on the
 * FieldValue it is given.
 */
package com.obmenix.ma.android.report

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.obmenix.base.objects.Question
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.R

import io.reactivex.Observable

abstract class FieldView(val container: ViewGroup, val question: Question, val value: FieldValue) {

    /**
     * Inflated on first access. attachToRoot is false, so this does not add the view to container,
     * and it reads the subclass's layoutId at that moment.
     */
    val layout: View by lazy { LayoutInflater.from(context).inflate(layoutId, container, false) }

    abstract val layoutId: Int

    abstract val errorView: View

    open val validColor: Int = R.color.transparent

    open val validBorderDrawableId: Int = R.drawable.grey1_stroke_background

    open val errorBorderDrawableId: Int = R.drawable.grey1_stroke_background_error

    /**
     * mutate() gives this view its own drawable state, so the colour filter set in indicateError
     * does not tint other users of the same resource.
     */
    protected val validBorderDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, validBorderDrawableId)!!.mutate()
    }

    private val errorBorderDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, errorBorderDrawableId)!!.mutate()
    }

    val context: Context get() = container.context

    val type: String get() = question.questionType

    protected lateinit var fieldContainer: ViewGroup

    private lateinit var fieldMessageText: TextView

    private lateinit var fieldHintText: TextView

    private lateinit var visibilityText: TextView

    protected val errorColor = R.color.scf_alert_danger

    protected val normalColor = R.color.scf_gray1

    /**
     * Call this before indicateError, because it assigns the lateinit container and text views
     * that indicateError reads. When the argument is null, only the label and hints are set up and
     * the container is left as the layout defines it.
     */
    protected fun inflateFieldView(@LayoutRes fieldContentId: Int? = null): ViewGroup {
        layout.findViewById<TextView>(R.id.q_label).text =
            question.questionText.orEmpty()
        fieldContainer = layout.findViewById(R.id.q_container)
        if (fieldContentId != null)
            LayoutInflater.from(context).inflate(fieldContentId, fieldContainer, true)
        buildHints()
        return fieldContainer
    }

    private fun buildHints() {
        fieldMessageText = layout.findViewById(R.id.q_text_required)
        fieldHintText = layout.findViewById(R.id.q_text_hints)
        visibilityText = layout.findViewById(R.id.q_text_visibility)
        // Only private questions change the visibility text; otherwise it keeps whatever the
        // layout declares.
        if (question.isKeptPrivate) {
            layout.findViewById<TextView>(R.id.q_text_visibility).apply {
                text = this@FieldView.context.getString(R.string.rpt_not_public)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * On errors, errorColor tints both the message text and the border. Otherwise the text uses
     * normalColor and the border uses validColor, which is transparent by default. Messages go one
     * per line, so an empty list clears the text.
     */
    protected fun indicateError(item: FieldValue) {
        val colorId: Int
        val borderDrawable: Drawable
        val borderColorId: Int
        if (item.hasNoErrors) {
            colorId = normalColor
            borderColorId = validColor
            borderDrawable = validBorderDrawable
        } else {
            colorId = errorColor
            borderColorId = errorColor
            borderDrawable = errorBorderDrawable
        }
        fieldMessageText.apply {
            setTextColor(ContextCompat.getColor(this@FieldView.context, colorId))
            text = item.fieldMessages().joinToString("\n") { it.toString(this@FieldView.context.resources) }
        }
        // Hints are only shown while there are no errors
        fieldHintText.makeGoneUnless(item.hasNoErrors)
        // Border around the whole view reflects the error state
        errorView.apply {
            background = borderDrawable
            // SRC_IN swaps the drawable's colours for the tint but keeps its alpha, so only the
            // stroke shape takes the chosen colour.
            background.setColorFilter(
                ContextCompat.getColor(this@FieldView.context, borderColorId),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    abstract fun render(item: FieldValue)

    abstract val values: Observable<Pair<String, FieldValue>>
}

/*
 * Wraps common Android view chores as extension functions: syncing EditText text, loading images
 * with Picasso, toggling visibility, switching between theme ripple backgrounds and no background,
 * and expanding or collapsing an ExpandableLayout. RxBinding turns click and text events into
 * RxJava Observables, which are throttled or debounced before being delivered on the main thread.
 * throttle builds on throttledClicks, and makeRippleIf chooses among ripple, rippleBorderless and
 * defaultBackground. The functions keep no shared state, and the long-press helper holds its own
 * Handler for each listener.
 */
package com.obmenix.base.util

import android.content.Context
import android.os.Handler
import android.text.InputFilter
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import net.cachapa.expandablelayout.ExpandableLayout

const val DEFAULT_THROTTLE_TIME_MILLISECONDS = 2000L

/**
 * Rewrites only when the text differs, so a call with equal text leaves the cursor and any text
 * watchers untouched. After a rewrite the cursor moves to the end.
 */
fun EditText.synchronize(text: String) {
    if (this.text.toString() != text) {
        this.setText(text)
        this.setSelection(text.length)
    }
}

fun ImageView.loadImage(url: String, placeholder: Int, error: Int) {
    // fit() sizes the image to the view's bounds, and centerCrop() fills those bounds by cropping
    // the overflow.
    Picasso.with(context).load(url).placeholder(placeholder).error(error).fit().centerCrop().into(this)
}

fun ImageView.loadImage(drawableId: Int) {
    Picasso.with(context).load(drawableId).fit().centerCrop().into(this)
}

fun View.makeGoneUnless(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.makeInvisibleUnless(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

/**
 * If [condition] is true, then the [View] will be setup with a ripple background.
 * If the [condition] is false, then the [View] will have its background resource set to 0.
 *
 * @param condition - A boolean representing the condition for when a [View] should have a ripple background
 * @param borderless - Whether the ripple background should be borderless
 */
fun View.makeRippleIf(condition: Boolean, borderless: Boolean = false) {
    if (condition) {
        if (borderless) {
            rippleBorderless()
        } else {
            ripple()
        }
    } else {
        defaultBackground()
    }
}

fun View.defaultBackground() {
    setBackgroundResource(0)
}

fun View.ripple() {
    val typedValue = TypedValue()
    // The true flag follows attribute references, so resourceId holds the final drawable resource.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

fun View.rippleBorderless() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

fun ExpandableLayout.expandIf(condition: Boolean) {
    // Acts only when the wanted state differs from the current one, so repeated calls with the
    // same condition do nothing.
    if (condition && !this.isExpanded) {
        expand()
    } else if (!condition && isExpanded) {
        collapse()
    }
}

/**
 * A way to throttle clicks for views to control spamming.
 *
 * @param duration - The default throttle time is 2000 milliseconds
 * @return Disposable - returns a disposable so you can unsubscribe
 */
fun View.throttle(duration: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS, unit: TimeUnit = TimeUnit.MILLISECONDS, onClicked: () -> Unit): Disposable {
    // The caller must dispose the returned Disposable to stop onClicked from being called.
    return throttledClicks(duration, unit).subscribe { onClicked() }
}

fun View.throttledClicks(duration: Long = DEFAULT_THROTTLE_TIME_MILLISECONDS, unit: TimeUnit = TimeUnit.MILLISECONDS) : Observable<Any> {
    // throttleFirst passes the first click and drops the rest inside the window. With the 2000 ms
    // default, clicks at 0, 500 and 2100 ms yield the ones at 0 and 2100.
    return RxView.clicks(this)
            .throttleFirst(duration, unit)
            .observeOn(AndroidSchedulers.mainThread())
}

fun View.debounceClicks(debounceInMillis: Long = 200L): Observable<Any> {
    return RxView.clicks(this)
            .debounce(debounceInMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
}

fun TextView.debounceString(debounceInMillis: Long = 200L): Observable<String> {
    // skipInitialValue drops the text present at subscription, so only edits emit. A value is
    // emitted once typing pauses for debounceInMillis.
    return RxTextView.textChanges(this)
            .skipInitialValue()
            .debounce(debounceInMillis, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
}

fun View.longClicks(): Observable<Any> {
    return RxView.longClicks(this)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
}

fun EditText.setMaxLength(maxLength: Int) {
    // Zero means no limit. Each call adds another LengthFilter to the existing filters rather than
    // replacing one.
    if (maxLength != 0) {
        filters += InputFilter.LengthFilter(maxLength)
    }
}

fun View.setOnVeryLongClickListener(duration: Long, listener: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        // Handler() binds to the looper of the thread that calls setOnVeryLongClickListener.
        private val handler = Handler()

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Each ACTION_DOWN queues another delayed call; ACTION_UP and ACTION_CANCEL
                    // clear them.
                    handler.postDelayed({listener()}, duration)
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacksAndMessages(null)
                }
            }
            // Returning true consumes every touch event, so the view's ordinary click handling
            // does not receive them.
            return true
        }
    })
}

fun Context.getColorFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    // typedValue.data holds the resolved color value when the attribute resolves to a color. A
    // caller can pass in a TypedValue to reuse one.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

// Stands for the accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, Gradle only)
// generates for layout assignment_bottom_sheet, Activity, Fragment and Dialog receivers: just the ids the code uses.
package kotlinx.android.synthetic.main.assignment_bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obmenix.base.R

val Activity.assignment_visibility_internal: TextView get() = findViewById(R.id.assignment_visibility_internal)

val Activity.assignment_visibility_public: TextView get() = findViewById(R.id.assignment_visibility_public)

/**
 * Throws without a view; the plugin's accessor gives null.
 */
val Fragment.assignment_visibility_internal: TextView
    get() = requireView().findViewById(R.id.assignment_visibility_internal)

val Fragment.assignment_visibility_public: TextView
    get() = requireView().findViewById(R.id.assignment_visibility_public)

val Dialog.assignment_visibility_internal: TextView get() = findViewById(R.id.assignment_visibility_internal)

val Dialog.assignment_visibility_public: TextView get() = findViewById(R.id.assignment_visibility_public)

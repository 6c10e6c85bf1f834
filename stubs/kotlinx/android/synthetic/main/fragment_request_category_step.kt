// Stands for the accessors the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout fragment_request_category_step; that Gradle-only plugin can't run under Maven. Only the ids
// RequestCategoryStep uses. category_query is an EditTextWithBackDetect in the layout; the app's own view class
// compiles after this file, so it is typed by its base class EditText here.
package kotlinx.android.synthetic.main.fragment_request_category_step

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.obmenix.memphis311.app.R

/**
 * Each accessor calls requireView(), so it throws when the fragment has no view, and it finds the
 * view again on every read. The plugin's generated fragment accessors give null when the fragment
 * has no view, and they cache the views they find for each fragment.
 */
val Fragment.category_query get() = requireView().findViewById<EditText>(R.id.category_query)
val Fragment.category_signin get() = requireView().findViewById<Button>(R.id.category_signin)
val Fragment.service_request_types_list get() = requireView().findViewById<RecyclerView>(R.id.service_request_types_list)
val Fragment.privateRequestExplanation get() = requireView().findViewById<TextView>(R.id.privateRequestExplanation)
val Fragment.request_category_list get() = requireView().findViewById<Group>(R.id.request_category_list)
val Fragment.other_request_view get() = requireView().findViewById<ScrollView>(R.id.other_request_view)
val Fragment.other_request_title get() = requireView().findViewById<TextView>(R.id.other_request_title)
val Fragment.other_request_body get() = requireView().findViewById<TextView>(R.id.other_request_body)
val Fragment.other_request_card_two get() = requireView().findViewById<MaterialCardView>(R.id.other_request_card_two)
val Fragment.other_request_card_three get() = requireView().findViewById<MaterialCardView>(R.id.other_request_card_three)
val Fragment.ptn_1_title get() = requireView().findViewById<TextView>(R.id.ptn_1_title)
val Fragment.ptn_1_body get() = requireView().findViewById<TextView>(R.id.ptn_1_body)
val Fragment.ptn_1_label1 get() = requireView().findViewById<TextView>(R.id.ptn_1_label1)
val Fragment.ptn_1_label2 get() = requireView().findViewById<TextView>(R.id.ptn_1_label2)
val Fragment.ptn_2_title get() = requireView().findViewById<TextView>(R.id.ptn_2_title)
val Fragment.ptn_2_body get() = requireView().findViewById<TextView>(R.id.ptn_2_body)
val Fragment.ptn_2_label1 get() = requireView().findViewById<TextView>(R.id.ptn_2_label1)
val Fragment.ptn_2_label2 get() = requireView().findViewById<TextView>(R.id.ptn_2_label2)
val Fragment.ptn_3_title get() = requireView().findViewById<TextView>(R.id.ptn_3_title)
val Fragment.ptn_3_body get() = requireView().findViewById<TextView>(R.id.ptn_3_body)
val Fragment.ptn_3_label1 get() = requireView().findViewById<TextView>(R.id.ptn_3_label1)
val Fragment.ptn_3_label2 get() = requireView().findViewById<TextView>(R.id.ptn_3_label2)
val Fragment.no_request_view get() = requireView().findViewById<LinearLayout>(R.id.no_request_view)
val Fragment.no_request_signin get() = requireView().findViewById<LinearLayout>(R.id.no_request_signin)
val Fragment.introduce_us get() = requireView().findViewById<MaterialCardView>(R.id.introduce_us)
val Fragment.no_request_title get() = requireView().findViewById<TextView>(R.id.no_request_title)
val Fragment.no_request_body get() = requireView().findViewById<TextView>(R.id.no_request_body)
val Fragment.no_request_label1 get() = requireView().findViewById<TextView>(R.id.no_request_label1)
val Fragment.no_request_label2 get() = requireView().findViewById<TextView>(R.id.no_request_label2)

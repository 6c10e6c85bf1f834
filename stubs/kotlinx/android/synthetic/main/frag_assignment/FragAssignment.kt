// Stands for the accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, Gradle only)
// generates for layout frag_assignment, Activity and Fragment receivers: just the ids the code uses.
package kotlinx.android.synthetic.main.frag_assignment

import android.app.Activity
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obmenix.base.R

val Activity.searchView: SearchView get() = findViewById(R.id.searchView)

val Activity.assignees: RecyclerView get() = findViewById(R.id.assignees)

/**
 * requireView throws; the plugin gives null.
 */
val Fragment.searchView: SearchView get() = requireView().findViewById(R.id.searchView)

val Fragment.assignees: RecyclerView get() = requireView().findViewById(R.id.assignees)

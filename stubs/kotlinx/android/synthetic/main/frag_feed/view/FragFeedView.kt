// Stands for the accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, Gradle only)
// generates for layout frag_feed, View receivers: just the ids the code uses.
package kotlinx.android.synthetic.main.frag_feed.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obmenix.base.R

val View.feed_list: RecyclerView get() = findViewById(R.id.feed_list)

val View.my_list_swipe_refresh: SwipeRefreshLayout get() = findViewById(R.id.my_list_swipe_refresh)

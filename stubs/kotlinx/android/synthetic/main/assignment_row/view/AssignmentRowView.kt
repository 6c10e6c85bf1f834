// Stands for the accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, Gradle only)
// generates for layout assignment_row, View receivers: just the ids the code uses.
package kotlinx.android.synthetic.main.assignment_row.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.base.R

val View.avatar: RoundedImageView get() = findViewById(R.id.avatar)

val View.name: TextView get() = findViewById(R.id.name)

val View.assignment: ImageView get() = findViewById(R.id.assignment)

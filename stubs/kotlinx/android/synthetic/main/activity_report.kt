// Stands for the accessors the Kotlin Android Extensions plugin (kotlinx.android.synthetic) generated for
// layout activity_report; that Gradle-only plugin can't run under Maven. Only the ids ReportActivity uses.
// Views whose layout class lives in the app's own module (ReportStepper) are typed by their library base class,
// since this file compiles before the app's classes.
package kotlinx.android.synthetic.main.activity_report

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.memphis311.app.R

/**
 * Each read calls findViewById anew; the plugin's accessors cache the view per activity.
 */
val Activity.reportStepperPager get() = findViewById<ViewPager>(R.id.reportStepperPager)
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.progress_bar get() = findViewById<ProgressBar>(R.id.progress_bar)
val Activity.cancelReportButton get() = findViewById<ImageView>(R.id.cancelReportButton)
val Activity.helpReportButton get() = findViewById<ImageView>(R.id.helpReportButton)
val Activity.bottom_sheet get() = findViewById<LinearLayout>(R.id.bottom_sheet)
val Activity.bottom_sheet_camera get() = findViewById<LinearLayout>(R.id.bottom_sheet_camera)
val Activity.bottom_sheet_gallery get() = findViewById<LinearLayout>(R.id.bottom_sheet_gallery)
val Activity.bottom_sheet_close get() = findViewById<ImageView>(R.id.bottom_sheet_close)
val Activity.synopsis_container_group get() = findViewById<ConstraintLayout>(R.id.synopsis_container_group)
val Activity.report_address get() = findViewById<TextView>(R.id.report_address)
val Activity.report_category get() = findViewById<TextView>(R.id.report_category)
val Activity.image get() = findViewById<RoundedImageView>(R.id.image)
val Activity.image_icon get() = findViewById<ImageView>(R.id.image_icon)
val Activity.snackbarlocation get() = findViewById<CoordinatorLayout>(R.id.snackbarlocation)
val Activity.stepperMapBackground get() = findViewById<FrameLayout>(R.id.stepperMapBackground)

/*
 * Shows the image step of a report: a pager of attachments with per-image upload progress, an
 * empty-state prompt that opens a bottom sheet, and next buttons. onCreate injects the view-model
 * factory, and onStart builds the pager adapter over the `attachments` list and `bars` map, wires
 * the click handlers and observes the activity-scoped ReportViewModel. Each emitted ImageState
 * passes through renderView, which switches between the empty and filled layouts, syncs the
 * adapter and pager index, then calls renderProgress to update the progress bars keyed by
 * filename. User actions become dispatched actions, and onStop unhooks the listeners and disposes
 * the throttled click subscriptions.
 */
package com.obmenix.ma.android.report

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.ImageSelected
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.data.report.isNotEqual
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.util.PhotoPagerAdapter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.roundToInt
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ImageStep : Fragment() {

    /**
     * Set by the injection in onCreate and used in onStart to fetch the view model from the
     * activity, so every fragment of that activity using the same factory gets the same instance.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Returned by `throttle` for the two next buttons; onStart reassigns both and onStop disposes
     * them.
     */
    private var buttonDisposable: Disposable? = null
    private var textButtonDisposable: Disposable? = null
    /**
     * Maps an attachment filename to its progress bar and percentage label; it is handed to the
     * adapter, and renderProgress skips any attachment whose filename has no entry.
     */
    private var bars: MutableMap<String, Pair<MaterialProgressBar, TextView>> = mutableMapOf()
    private var attachments: MutableList<Attachment> = mutableListOf()
    private lateinit var adapter: PhotoPagerAdapter
    /**
     * Not injected; it is rebuilt in each onStart, and it is only read by retryImage and
     * clearMedia, which run from click handlers set after that.
     */
    lateinit var snackbarUtil: SnackbarUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onStart, which reads viewModelFactory; `activity!!` throws if the
        // fragment is not attached.
        application().networkComponent
                .reportActivityComponent(ReportActivityModule(activity!!))
                .reportStepperComponent()
                .inject(this)
    }

    fun application() = context!!.applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_step_images, container, false)

    override fun onStart() {
        super.onStart()

        snackbarUtil = SnackbarUtil(activity, com.obmenix.memphis311.app.R.id.snackbarlocation, android.R.id.content)

        // The selection lambda reads reportViewModel only when invoked, and that field is assigned
        // a few lines later in this same onStart.
        adapter = PhotoPagerAdapter(requireContext(),
                attachments,
                bars,
                { reportViewModel.dispatch(ImageSelected(it)) }
        )
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(requireView().findViewById<ViewPager>(R.id.viewpager).adapter as PhotoPagerAdapter)

        buttonDisposable = requireView().findViewById<View>(R.id.imageNextButton).throttle(onClicked = ::nextButton)
        textButtonDisposable = requireView().findViewById<View>(R.id.textNextButton).throttle(onClicked = ::nextButton)

        // The pager position is read at tap time, so the page visible when the button is pressed
        // is the one offered for deletion.
        requireView().findViewById<ImageButton>(R.id.clear_media).setOnClickListener { clearMedia(requireView().findViewById<ViewPager>(R.id.viewpager).currentItem) }

        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)

        // Each onStart observes with a new lambda, so existing observers for this view owner are
        // removed first to keep a single observer; null states are ignored.
        reportViewModel.imageStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.imageStateLiveData.observe(viewLifecycleOwner, Observer<ImageMachine.ImageState> { renderView(it ?: return@Observer) })

    }

    override fun onStop() {
        super.onStop()

        requireView().findViewById<View>(R.id.imageNextButton).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.textNextButton).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).setOnClickListener(null)
        requireView().findViewById<ImageButton>(R.id.clear_media).setOnClickListener(null)
        // Disposing the throttle subscriptions stops next-button clicks from dispatching
        // MoveForward after the fragment is stopped.
        buttonDisposable?.dispose()
        textButtonDisposable?.dispose()
    }

    private fun renderView(imageState: ImageMachine.ImageState) {
        // The bottom sheet lives in the activity's layout and is looked up again on every render;
        // each "add image" control expands it.
        val bottomSheetTrigger = BottomSheetBehavior.from(activity!!.findViewById<LinearLayout>(com.obmenix.memphis311.app.R.id.bottom_sheet))
        // Re-binds the dot indicator to the pager on every emitted state.
        requireView().findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(requireView().findViewById(R.id.viewpager), true)

        // Empty state: only the add prompt and the text-style next button are shown.
        if (imageState.attachments.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.image_holder).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.uploadingStatus).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.add_image_icon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.add_image_prompt).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.imageNextButton).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textNextButton).visibility = View.VISIBLE

            requireView().findViewById<ImageView>(R.id.add_image_icon).setOnClickListener { bottomSheetTrigger.state = BottomSheetBehavior.STATE_EXPANDED }
            requireView().findViewById<TextView>(R.id.add_image_prompt).setOnClickListener { bottomSheetTrigger.state = BottomSheetBehavior.STATE_EXPANDED }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.image_holder).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.uploadingStatus).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.add_image_icon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.add_image_prompt).visibility = View.GONE
            requireView().findViewById<Button>(R.id.imageNextButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.textNextButton).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).setOnClickListener { bottomSheetTrigger.state = BottomSheetBehavior.STATE_EXPANDED }

            // The adapter's pages are replaced only when isNotEqual reports a difference from the
            // new state's list.
            if (requireView().findViewById<ViewPager>(R.id.viewpager).adapter != null) {
                val adapter = requireView().findViewById<ViewPager>(R.id.viewpager).adapter as PhotoPagerAdapter
                if (imageState.attachments isNotEqual adapter.attachments) {
                    adapter.replaceAll(imageState.attachments)
                }
            }

            // The state's index is the source of truth; the pager is moved only when it shows a
            // different page.
            if (imageState.currentIndex != requireView().findViewById<ViewPager>(R.id.viewpager).currentItem) {
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = imageState.currentIndex
            }

            // Indexes the list with currentIndex, which must be within range, or this throws; the
            // list is known to be non-empty in this branch.
            if (imageState.attachments[imageState.currentIndex].status == Attachment.Status.ERROR) {
                requireView().findViewById<ImageView>(R.id.uploadError).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.uploadError).setOnClickListener { retryImage() }
            } else {
                requireView().findViewById<ImageView>(R.id.uploadError).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.uploadError).setOnClickListener(null)
            }

            when {
                imageState.isUploading() -> {
                    requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.uploadingStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.uploadingStatus).text = getString(R.string.rpt_photo_uploading)
                }
                imageState.attachments.size == imageState.maxAttachments -> {
                    requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.uploadingStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.uploadingStatus).text = getString(R.string.rpt_photo_max_indicator)
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.reportStepperGalleryButton).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.uploadingStatus).visibility = View.GONE
                }
            }
            // The count picks the plural form and is also the format argument, so two attachments
            // use the form for 2 with 2 filled in.
            requireView().findViewById<Button>(R.id.imageNextButton).text = resources.getQuantityString(R.plurals.rpt_next_with_count, imageState.attachments.size, imageState.attachments.size)

            // Progress is only rendered when there are attachments.
            renderProgress(imageState)
        }
    }

    private fun renderProgress(imageState: ImageMachine.ImageState) {
        imageState.attachments.forEach { a ->
            a.filename?.let { f ->
                bars[f]?.let { barLabel ->
                    when {
                        // A set url means the upload finished; that case and an error both hide
                        // the bar and label.
                        a.url != null -> {
                            barLabel.first.visibility = View.GONE
                            barLabel.second.visibility = View.GONE
                        }
                        a.status == Attachment.Status.ERROR -> {
                            barLabel.first.visibility = View.GONE
                            barLabel.second.visibility = View.GONE
                        }
                        else -> {
                            // The white tint is reapplied on each render.
                            barLabel.first.progressDrawable.setColorFilter(ContextCompat.getColor(context!!, R.color.white), PorterDuff.Mode.SRC_IN)
                            barLabel.first.visibility = View.VISIBLE
                            barLabel.second.visibility = View.VISIBLE
                            // Scales the fraction to a percent, so a progress of 0.426 becomes 43
                            // and the label shows "43".
                            barLabel.first.progress = (a.progress * 100).roundToInt()
                            barLabel.second.text = barLabel.first.progress.toString()
                        }
                    }
                }
            }
        }
    }

    private fun nextButton() {
        // Moving to the next step is left to the view model's handling of MoveForward.
        reportViewModel.dispatch(MoveForward())
    }

    private fun retryImage() {
        // The snackbar stays until dismissed; RetryImages is dispatched only if its action is
        // tapped.
        snackbarUtil.createSnackbar(getString(R.string.retry_image_message),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.err_retry_btn_text)) {
                    reportViewModel.dispatch(RetryImages)
                }.show()
    }

    private fun clearMedia(position: Int) {
        // Deletion is confirmed through an indefinite snackbar, and ClearMedia carries the
        // position captured when the clear button was tapped.
        snackbarUtil.createSnackbar(getString(R.string.delete_image_message), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.yes)) {
                    reportViewModel.dispatch(ClearMedia(position, "report"))
                }.show()
    }
}

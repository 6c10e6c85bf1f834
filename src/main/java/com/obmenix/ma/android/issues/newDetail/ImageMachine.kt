/*
 * Keeps the attachment slice of the issue detail state and turns attachment actions into
 * repository calls. The reducer works on ImageState through the lens and changes it only on
 * RefreshAttachments, taking the new list, the limit and a selected index worked out from the old
 * state. The add, camera and retry effects send their results through mapAttachments, which adds
 * an UploadComplete after a refresh that has no upload still running. The clear effects return the
 * repository's output unchanged. ImageState works out its thumbnail, uploading flag and can-add
 * flag from its own fields.
 */
package com.obmenix.ma.android.issues.newDetail

import android.widget.ImageView
import android.widget.TextView
import com.obmenix.base.objects.Attachment
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.report.StepState
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ImageMachine(override val lens: Lens<IssueDetailState, ImageState>, private val attachmentRepository: AttachmentRepository) : LensMachine<IssueDetailState, ImageMachine.ImageState, PresenterAction>(lens) {

    /**
     * Every action other than RefreshAttachments leaves the state unchanged.
     */
    override fun focusReduce(state: ImageState, action: PresenterAction): ImageState = when (action) {
        is RefreshAttachments -> reduceImageState(state, action)
        else -> state
    }

    private fun reduceImageState(imageState: ImageState, action: RefreshAttachments): ImageState {
        // The index comes from the old state, because generateNewIndex compares the old list size
        // with the new one.
        return imageState.copy(attachments = action.attachments, maxAttachments = action.max, currentIndex = imageState.generateNewIndex(action.attachments.size))
    }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> ImageState) -> Observable<out PresenterAction>> {
        return listOf(
                addImages,
                addCameraImage,
                clearMedia,
                clearAllMediaButFirst,
                retryImages
        )
    }

    data class ImageState(
            val attachments: List<Attachment> = emptyList(),
            val maxAttachments: Int = 0,
            val currentIndex: Int = -1,
            val stepState: StepState = StepState()
    ) {

        enum class LatlngOrigin { CONFIRMED, UNKNOWN }

        /**
         * This is computed when the object is built, so currentIndex must be -1 or a valid
         * position in attachments, or the lookup throws.
         */
        val thumbnail: String = if (currentIndex != -1) attachments[currentIndex].filename ?: "" else ""

        /**
         * Each state object is immutable, so each lazy value is computed at most once per
         * instance. The delegate field is marked transient.
         */
        @delegate:Transient
        private val uploading: Boolean by lazy {
            attachments.any { attachment -> attachment.isUploading }
        }
        fun isUploading(): Boolean = uploading

        @delegate:Transient
        private val canAdd: Boolean by lazy {
            // Adding stays blocked while the limit is reached or while any attachment is still
            // uploading.
            attachments.size < maxAttachments && !isUploading()
        }

        fun getCanAddImages(): Boolean = canAdd

        // Picks the selected index after the attachment list changes size.
        fun generateNewIndex(newAttachmentCount: Int): Int {
            // Examples: a list that grows from 3 to 5 selects index 3, the first new item. A list
            // that shrinks from 3 to 2 with index 2 selected clamps to 1. An empty list gives -1.
            return when {
                newAttachmentCount == 0 -> -1
                attachments.size < newAttachmentCount -> attachments.size
                attachments.size == newAttachmentCount -> currentIndex
                else -> currentIndex.coerceIn(0, newAttachmentCount - 1)
            }
        }
    }

    private val addImages: (Observable<PresenterAction>, () -> ImageState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(AddImages::class.java) { action, _ ->
                attachmentRepository.dispatch(action).flatMap { mapAttachments(it) }
            }

    private val addCameraImage: (Observable<PresenterAction>, () -> ImageState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(AddCameraImage::class.java) { action, _ ->
                attachmentRepository.dispatch(action).flatMap { mapAttachments(it) }
            }

    private val retryImages: (Observable<PresenterAction>, () -> ImageState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(RetryImages::class.java) { _, _ ->
                attachmentRepository.dispatch(AddImages("issue_detail", emptyList())).flatMap { mapAttachments(it) }
            }

    private val clearAllMediaButFirst: (Observable<PresenterAction>, () -> ImageState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(ClearAllMediaButFirst::class.java) { action, _ ->
                attachmentRepository.dispatch(ClearAllMediaButFirst(action.cacheKey))
            }

    private val clearMedia: (Observable<PresenterAction>, () -> ImageState) -> Observable<out PresenterAction> =
            CoreMachine.busyWrap(ClearMedia::class.java) { action, _ ->
                attachmentRepository.dispatch(ClearMedia(action.position, action.cacheKey))
            }

    /**
     * Any action that is not a refresh is passed on unchanged through toObservable.
     */
    internal fun mapAttachments(action: PresenterAction) = when (action) {
        is RefreshAttachments -> adjustRefreshAttachments(action)
        else -> action.toObservable()
    }

    // Follows the refresh with an UploadComplete once nothing is uploading anymore.
    private fun adjustRefreshAttachments(action: RefreshAttachments): Observable<PresenterAction> {
        // The refresh comes first so that the reducer has the final list before UploadComplete,
        // which carries the refresh's isValid.
        val actions: List<PresenterAction> = when {
            action.isUploading -> listOf(action)
            else -> listOf(action, UploadComplete(action.isValid))
        }
        return actions.toObservable()
    }

    data class PreviewImageContainer(val bar: MaterialProgressBar, val label: TextView, val cancel: ImageView, val error: ImageView)
}

package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The most photos one collection (a report, a comment) holds.
 */
const val MAX_PHOTO_COUNT = 5

/**
 * Photo collections kept under a key ("report", "issue_detail", ...): picked images are imported,
 * located and uploaded, and the lists are stored between runs.
 */
interface AttachmentRepository {
    /**
     * The current list under [key], with the maximum count.
     */
    fun fetch(key: String): Observable<RefreshAttachments>

    /**
     * Replaces the list under [key] by what [mapper] makes of it; emits the lists before and after.
     */
    fun updateAttachments(key: String, mapper: (attachments: List<Attachment>) -> List<Attachment>): Single<Pair<List<Attachment>, List<Attachment>>>

    /**
     * Runs an attachment action (add, clear, ...) and emits the resulting refreshes and errors.
     */
    fun dispatch(action: InteractorAction): Observable<PresenterAction>
}

/**
 * Drops empty attachments, then clears any error on the rest.
 */
val List<Attachment>.withoutErrors: List<Attachment> get() =
    filterNot(Attachment::isEmpty).map { it.withoutError() }

/**
 * Compares filenames in order, so the same files reordered count as not equal.
 */
infix fun List<Attachment>.isNotEqual(otherList: List<Attachment>) =
    this.map { it.filename } != otherList.map { it.filename }

fun List<Attachment>.isUploading() = any(Attachment::isUploading)

fun List<Attachment>.isNotUploading() = none(Attachment::isUploading)

fun List<Attachment>.isValid(): Boolean = all(Attachment::isValid)

/**
 * Needs both an extracted flag and a location; null when none match.
 */
fun List<Attachment>.findWithLocation() =
    firstOrNull { it.locationExtracted && it.location != null }

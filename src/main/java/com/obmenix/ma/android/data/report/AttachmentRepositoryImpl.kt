/*
 * Keeps attachment lists per cache key in an in-memory AttachmentCollection, which is written as
 * JSON into a string preference on every change, and turns attachment actions into presenter
 * actions. When images are added, each attachment goes through four stages: it is imported to a
 * temp file, its location is extracted, that location is reverse geocoded, and the file is
 * uploaded. Each stage pushes its intermediate copy into a stream for that attachment. batchFlow
 * merges those streams on a half-second timer, persists the list when statuses change and once
 * nothing is uploading, and evens out progress before wrapping the list in RefreshAttachments. The
 * collection is read only through get and written only through set.
 */
package com.obmenix.ma.android.data.report

import android.net.Uri
import android.util.Log
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.Attachment.Status.CACHED
import com.obmenix.base.objects.Attachment.Status.GEOCODED
import com.obmenix.base.objects.Attachment.Status.PENDING
import com.obmenix.base.util.withRetry
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.net.retrofit.api.FileService
import com.obmenix.ma.android.providers.ScopedStorageProvider
import com.obmenix.ma.android.util.ImageUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * When attachments is null, the collection is loaded from the preference. When _scheduler is null,
 * Schedulers.io() drives the batch timer and the delayed success emission. locationExtractor reads
 * a point from a temp filename and may return null.
 */
class AttachmentRepositoryImpl @Inject constructor(
        storageProvider: ScopedStorageProvider,
        private val scf: SCFServiceV2,
        private val fileService: FileService,
        private val geocoderRepository: GeocoderRepository,
        private val locationExtractor: (String) -> Geo.Point? = ImageUtil::extractLatLongFromImage,

        attachments: AttachmentCollection? = null,
        _scheduler: Scheduler? = null
) : AttachmentRepository {
    private val gson = Gson()
    private val scheduler: Scheduler = _scheduler ?: Schedulers.io()
    /**
     * Holds the JSON of the whole collection, not one entry per cache key.
     */
    private val preference: Preference<String> =
            storageProvider.getString(ATTACHMENT_PREFERENCES_KEY, "")
    /**
     * Fallback order: the injected collection, then the parsed preference, then a new empty
     * collection.
     */
    private val collections: AttachmentCollection = attachments
            ?: gson.fromJson(preference.get(), AttachmentCollection::class.java)
                    ?: AttachmentCollection()

    /**
     * fromCallable reads the list when the stream is subscribed, not when fetch is called.
     */
    override fun fetch(key: String): Observable<RefreshAttachments> = Observable.fromCallable {
        RefreshAttachments(
                key,
                MAX_PHOTO_COUNT,
                get(key)
        )
    }

    /**
     * The mapper runs at subscription. The result pairs the list it was given with the list that
     * was stored, so callers can compare the two.
     */
    override fun updateAttachments(key: String, mapper: (attachments: List<Attachment>) -> List<Attachment>): Single<Pair<List<Attachment>, List<Attachment>>> =
            Single.fromCallable {
                val before = get(key)
                val after = mapper(before)
                set(key, after)
                before to after
            }

    /**
     * The store-based branches call storeAttachments as soon as dispatch runs, before anything
     * subscribes. A ClearMedia position outside the list removes nothing. ClearMedia is answered
     * with Nop while the list is uploading. Unhandled actions give an empty stream.
     */
    override fun dispatch(action: InteractorAction): Observable<PresenterAction> =
            when (action) {
                is AddImages -> append(action.cacheKey, attachments(action.imageUris))
                is ClearMedia -> when {
                    get(action.cacheKey).isUploading() -> Nop().toObservable()
                    else -> storeAttachments(
                            action.cacheKey,
                            get(action.cacheKey).filterIndexed { position, _ ->
                                position != action.position
                            }).toObservable()
                }

                is ClearLocation -> clearAllLocations(action.cacheKey)
                is AddCameraImage -> append(action.cacheKey,
                        listOf(Attachment(filename = action.filename)))

                is ClearAllMediaButFirst -> storeAttachments(
                        action.cacheKey,
                        get(action.cacheKey).take(1)
                ).toObservable()

                is ClearAllMedia -> {
                    // Temp files are cleared before the emptied list is stored.
                    fileService.clearTempFiles()
                    storeAttachments(action.cacheKey, emptyList()).toObservable()
                }
                else -> Observable.empty()
            }

    /**
     * Setting locationExtracted to true makes reverseGeocodeAttachment skip these items if they
     * are processed again.
     */
    private fun clearAllLocations(cacheKey: String): Observable<PresenterAction> {
        return storeAttachments(cacheKey, get(cacheKey).map {
            it.copy(locationExtracted = true, location = null)
        }).toObservable()
    }

    private fun attachments(uris: List<Uri>): List<Attachment> =
            uris.map { uri ->
                when {
                    // A blank URI is kept as an attachment carrying the missing-file error id
                    // rather than being dropped.
                    uri.toString().isBlank() -> Attachment(uri = uri, errorId = R.string.err_missing_file)
                    else -> Attachment(uri = uri)
                }
            }

    private fun append(cacheKey: String, newList: List<Attachment>): Observable<PresenterAction> {
        val existing = get(cacheKey)
        // Overflow example, if MAX_PHOTO_COUNT were 5: with 3 existing and 4 new attachments, 5
        // are kept and diff is 2. The ErrorDetails for 2 is emitted before processing starts.
        val combined = (existing + newList).take(MAX_PHOTO_COUNT)
        val diff = existing.size + newList.size - MAX_PHOTO_COUNT
        return Observable.concat(
                if (diff > 0) ErrorDetails(R.plurals.rpt_photo_too_many, diff, MAX_PHOTO_COUNT, diff).toObservable() else Observable.empty(),
                processAndUpload(cacheKey, combined)
        )
    }

    private fun processAndUpload(cacheKey: String, newCollection: List<Attachment>): Observable<RefreshAttachments> {
        // Holds the subscription of each attachment's flow so that doFinally can dispose them
        // together when the batch ends or is disposed.
        val subscriptions = CompositeDisposable()

        // Locations are only read from the photos when nothing was attached before
        val disregardLocation = get(cacheKey).isNotEmpty()

        // disregardLocation is computed before defer, so it reflects the list as it was before
        // storeAttachments stores the combined list.
        return Observable.defer {
            val realAttachments = newCollection.withoutErrors
            // Stored right away so fetch sees the new items before any stage finishes.
            storeAttachments(cacheKey, realAttachments)
            val attachmentFlows = realAttachments.map { attachment ->
                Observable.create<Attachment> {
                    // Errors are already forwarded to the emitter by attachmentFlow through
                    // tryOnError, so the inner subscriber ignores both values and errors.
                    subscriptions.add(attachmentFlow(attachment, disregardLocation, it).observeOn(Schedulers.io()).subscribe({}, {}))
                }
            }

            batchFlow(cacheKey, attachmentFlows).subscribeOn(Schedulers.io()).doFinally {
                subscriptions.clear()
            }
        }
    }

    /**
     * combineLatest emits nothing until the timer has ticked and every attachment flow has emitted
     * at least once, so the first list appears after about 500 ms. After that the timer re-emits
     * the latest list every half second even when nothing changed. If there are no attachment
     * flows, the inner combineLatest completes without a value and no list is produced.
     */
    internal fun batchFlow(cacheKey: String, attachmentFlows: List<Observable<Attachment>>) =
            Observable.combineLatest<Any, List<Attachment>>(
                    listOf(
                            Observable.interval(500, TimeUnit.MILLISECONDS, scheduler),
                            Observable.combineLatest(attachmentFlows) { it }
                    )
            ) { it ->
                when (val mostRecentAttachmentValue = it[1]) {
                    is Array<*> -> mostRecentAttachmentValue.filterIsInstance<Attachment>()
                    else -> emptyList<Attachment>()
                }
            }.takeUntil {
                // takeUntil passes this list downstream and then completes. The final list is
                // persisted here because scan only persists when a status changes.
                it.isNotUploading().also { allAreNotUploading ->
                    if (allAreNotUploading) {
                        set(cacheKey, it)
                    }
                }
            }.scan { previous: List<Attachment>, current: List<Attachment> ->
                if (previous.map { it.status } != current.map { it.status }) {
                    // persist whenever a status changed
                    set(cacheKey, current)
                }
                // The first list passes through scan unchanged and is not persisted by it.
                return@scan current
            }.flatMap { adjustProgress(it, scheduler) }
                    .map { RefreshAttachments(cacheKey, MAX_PHOTO_COUNT, it) }

    /**
     * The branches are checked in order: uploading first, then invalid lists, then finished valid
     * lists.
     */
    private fun adjustProgress(it: List<Attachment>, scheduler: Scheduler): Observable<List<Attachment>> {
        return when {
            it.isUploading() -> {
                // Every item gets the same mean progress, e.g. 0.2, 0.6 and 1.0 give 0.6 each, so
                // the collection shows one shared value; url is cleared so no item
                // looks finished while others still upload.
                val averageProgress = it.map { it.progress }.fold(0.0, Double::plus) / it.size
                Observable.just(it.map { it.copy(url = null, progress = averageProgress) })
            }

            // Lists that are not valid show full progress at once, with urls kept, and no success
            // flash.
            !it.isValid() -> Observable.just(it.map { it.copy(progress = 1.0) })

            else -> Observable.concat(
                    Observable.just(
                            it.map { it.copy(url = null, progress = 1.0) }            // flash uploaded status
                    ),
                    Observable.just(
                            it.map { it.copy(progress = 1.0) }                                   // flash success
                    ).delay(500, TimeUnit.MILLISECONDS, scheduler).doOnNext { Log.d("", "delayed success") }
            )
        }
    }

    /**
     * Each stage pushes its result to the emitter, so the batch sees every intermediate copy.
     * Statuses that a stage does not handle pass through unchanged.
     */
    internal fun attachmentFlow(attachment: Attachment, disregardLocation: Boolean, emitter: ObservableEmitter<Attachment>) =
            Single.just(attachment)  // start flow
                    .importFile()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess {
                        emitter.onNext(it)
                    }
                    .extractLocation(disregardLocation)
                    .doOnSuccess {
                        emitter.onNext(it)
                    }
                    .reverseGeocodeAttachment()
                    .doOnSuccess {
                        emitter.onNext(it)
                    }
                    .flatMapObservable { uploader(it) }
                    .map { adjustSnapshot(it) }
                    .doOnNext { emitter.onNext(it) }
                    .doOnError { emitter.tryOnError(it) }
                    .doOnComplete { emitter.onComplete() }

    /**
     * Maps upload progress from 0..1 into 0.075..0.95. 0 becomes 0.075, which is the three 0.025
     * steps before upload; 0.5 becomes 0.5125; 1.0 becomes 0.95.
     */
    private fun adjustSnapshot(it: Attachment) = it.copy(
            progress = UPLOAD_PROGRESS_SCALE_FACTOR * it.progress + UPLOAD_PROGRESS_START)

    private fun Single<Attachment>.importFile(): Single<Attachment> {
        return flatMap { attachment ->
            if (attachment.status == PENDING) {
                Single.fromCallable {
                    try {
                        // Only IOException is turned into an errorMessage. A null uri throws here
                        // and fails the Single instead.
                        val uri = attachment.uri!!
                        val filename = fileService.createTempFile(uri)
                        attachment.copy(progress = 0.025, filename = filename)
                    } catch (ioe: IOException) {
                        attachment.copy(errorMessage = ioe.localizedMessage)
                    }
                }
            } else {
                Single.just(attachment)
            }
        }
    }

    private fun Single<Attachment>.extractLocation(disregardLocation: Boolean) = flatMap { attachment ->
        if (attachment.status == CACHED && !disregardLocation) {
            Single.fromCallable {
                // A null filename yields a null location without calling the extractor.
                val location = attachment.filename?.let { locationExtractor(it) }
                attachment.copy(progress = attachment.progress + 0.025, location = location)
            }
        } else Single.just(attachment)
    }

    private fun Single<Attachment>.reverseGeocodeAttachment() =
            flatMap { attachment ->
                if (attachment.status == CACHED && !attachment.locationExtracted) {
                    // When extraction was skipped, this still runs with whatever location the
                    // attachment already has. A null location gives an empty GeoAddress.
                    reverseGeocode(attachment.location).map {
                        attachment.copy(
                                progress = attachment.progress + 0.025,
                                locationExtracted = true,
                                address = it.simpleAddress,
                                addressComponents = it
                        )
                    }.onErrorReturn {
                        // A geocoding failure still marks the location as extracted, so it is not
                        // retried, and the location and address are cleared.
                        attachment.copy(
                                progress = attachment.progress + 0.025,
                                locationExtracted = true,
                                location = null,
                                address = null)
                    }
                } else {
                    Single.just(attachment)
                }
            }

    private fun reverseGeocode(location: Geo.Point?, groupId: String = ""): Single<GeoAddress> =
            location?.let {
                // Only the first address is used. An empty list makes this index fail, and the
                // caller's onErrorReturn handles that failure.
                geocoderRepository.reverseGeocode(it).withRetry()
                        .map { it.geoAddressList[0] }
            } ?: Single.just(GeoAddress())

    private fun uploader(attachment: Attachment): Observable<Attachment> {
        return when {
            // A failed upload keeps the attachment and stores the throwable's text as
            // errorMessage. Any status other than GEOCODED with a filename skips the upload and
            // reports full progress.
            attachment.status == GEOCODED && attachment.filename != null -> uploadImage(attachment.filename!!)
                    .map { (progress, response) ->
                        attachment.copy(url = response?.location, progress = progress)
                    }.onErrorReturn {
                        attachment.copy(errorMessage = "$it")
                    }
                    .toObservable()

            else -> Observable.just(attachment.copy(progress = 1.0))
        }
    }

    /**
     * The upload blocks the subscribing thread until the server responds. The final pair carries
     * progress 1.0 and the response. LATEST keeps only the newest pair when the consumer lags.
     */
    private fun uploadImage(filename: String): Flowable<Pair<Double, TransientFileResponse?>> =
            Flowable.create({ emitter ->
                val part = fileService.multipartCountingBody("file", filename, emitter)
                try {
                    val fileLocationResponse = scf.uploadFile(part).blockingGet()
                    emitter.onNext(1.0 to fileLocationResponse)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }, BackpressureStrategy.LATEST)

    /**
     * Persists the list and returns the matching action synchronously, so callers can wrap the
     * result with toObservable.
     */
    internal fun storeAttachments(cacheKey: String, newCollection: List<Attachment>): RefreshAttachments {
        set(cacheKey, newCollection)
        return RefreshAttachments(cacheKey, MAX_PHOTO_COUNT, newCollection)
    }

    /**
     * A key that was never stored reads as an empty list.
     */
    private fun get(cacheKey: String) =
            collections.attachments[cacheKey] ?: emptyList()

    private fun set(cacheKey: String, newCollection: List<Attachment>) {
        collections.attachments[cacheKey] = newCollection
        // Each write serializes the entire collection, including lists under other keys.
        preference.set(gson.toJson(collections))
    }

    companion object {
        private const val ATTACHMENT_PREFERENCES_KEY = "AttachmentRepository"
        /**
         * Together with UPLOAD_PROGRESS_START this maps full upload progress to 0.875 + 0.075 =
         * 0.95.
         */
        private const val UPLOAD_PROGRESS_SCALE_FACTOR = 0.875
        private const val UPLOAD_PROGRESS_START = 0.075
        private const val UPLOAD_PROGRESS_END = 0.95
    }

}

/*
 * Checks the report flow's rules without screens. ReportEffects is built over FakeRepo, which
 * keeps one draft in memory and counts submits, and FakeAttachments, which serves a fixed photo
 * list; ReportReducer is fed actions to see which step follows. ReportStepperRepositoryImpl runs
 * over a DraftDelegate held in a local variable to check request params and category clearing.
 * Effects are read by blocking on their output, so each result is complete before the draft is
 * checked. The last tests cover FieldValue serialisation, field focus, and date and time pickers
 * across recreation.
 */
package com.obmenix.ma.android.report

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.data.DateTriple
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Question
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.unused
import com.obmenix.base.util.dateStream
import com.obmenix.base.util.timeStream
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Report.*
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.DraftDelegate
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.data.report.ReportStepperRepositoryImpl
import com.obmenix.ma.android.issues.newDetail.with
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.ma.android.report.ReportState.Step
import com.obmenix.ma.android.report.rxredux.ReportEffects
import com.obmenix.ma.android.report.rxredux.ReportReducer
import com.obmenix.ma.android.report.rxredux.RequestCategorySelectedDraft
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Proxy
import kotlin.reflect.KProperty

/** Draft store in memory; submitReport answers with the given response. */
private class FakeRepo(var draft: Draft, val answer: IssueCreationResponse = IssueCreationResponse(IssueStatus.UNAUTHORIZED)) : ReportStepperRepository {
    /**
     * Counted at call time, before the returned Single is subscribed; tests read it to see whether
     * a submit reached the repository.
     */
    var submitted = 0
    /**
     * Calls the tested flows must not make fail the test with AssertionError.
     */
    override fun categories(latLng: com.google.android.gms.maps.model.LatLng) = throw AssertionError()
    override fun detailedRequestType(requestCategory: ServiceRequestType?) = throw AssertionError()
    /**
     * fromCallable delays the mapper until subscription and yields the draft before and after it;
     * each subscription maps the current draft again.
     */
    override fun updateDraft(mapper: (d: Draft) -> Draft) = Single.fromCallable { val b = draft; draft = mapper(draft); b to draft }
    /**
     * The mapped draft is stored only when the mapper's Single emits.
     */
    override fun updateDraftSingle(mapper: (d: Draft) -> Single<Draft>) = Single.defer { val b = draft; mapper(draft).map { draft = it; b to it } }
    override fun duplicateIssue(url: String?) = Single.just(listOf<Issue>())
    override fun unvote(issue: Issue) = throw AssertionError()
    override fun vote(issue: Issue) = throw AssertionError()
    /**
     * Ignores the flag and replaces the draft with a NEW one at (1.0, 2.0), returned like any
     * other update.
     */
    override fun freshDraft(useGeocodeLocation: Boolean) = updateDraft { Draft("ReportStatus:NEW", Geo.Point(1.0, 2.0)) }
    override fun submitReport(attachments: List<Attachment>, token: String?): Single<IssueCreationResponse> { submitted++; return Single.just(answer) }
    override fun refreshCategories(pendingDraft: Draft) = Single.just(pendingDraft)
}

/**
 * Attachment store over a fixed list that records the latest result of updateAttachments.
 */
private class FakeAttachments(val list: List<Attachment>) : AttachmentRepository {
    var mapped: List<Attachment>? = null
    override fun fetch(key: String) = Observable.just(RefreshAttachments(key, 5, list))
    /**
     * Every call maps the original list, since it never changes, and returns it paired with the
     * result.
     */
    override fun updateAttachments(key: String, mapper: (attachments: List<Attachment>) -> List<Attachment>) =
        Single.fromCallable { list to mapper(list).also { mapped = it } }
    override fun dispatch(action: InteractorAction): Observable<PresenterAction> = Observable.empty()
}

@RunWith(RobolectricTestRunner::class)
class ReportStepperRulesTest {
    /**
     * Builds a Question by setting primaryKey, questionType, required and questionText through the
     * imported with helper.
     */
    private fun question(key: String, type: String, required: Boolean, text: String) =
        Question().with("primaryKey", key).with("questionType", type).with("required", required).with("questionText", text)
    private val color = question("color", "text", true, "Color")
    private val lanes = question("lanes", "multivaluelist", false, "Lanes")
    private val photo = question("issue_image", "file", false, "Photo")
    /**
     * One category whose questions are, in order, an optional file photo, a required text color
     * and an optional multivaluelist of lanes.
     */
    private val category = DetailedServiceRequestType(id = "a", title = "Pothole", questions = listOf(photo, color, lanes))
    private val here = Geo.Point(35.1, -90.0)

    /**
     * Wires ReportEffects by position; the EventTracker is a proxy that returns null from every
     * call, and the unused() arguments fill the other dependencies.
     */
    private fun effects(repo: ReportStepperRepository, att: AttachmentRepository = unused(), auth: AuthManagerHelper = unused(),
                        geocoder: GeocoderRepository = unused()) =
        ReportEffects(repo, att, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker,
            RuntimeEnvironment.getApplication(), geocoder, unused(), unused(), auth)

    /** The real repository over a draft kept in memory instead of the preferences. */
    private fun storedRepo(start: Draft): Pair<ReportStepperRepositoryImpl, () -> Draft> {
        // The repository reads and writes the draft through the delegate, so stored always holds
        // its latest write and the returned lambda reads it.
        var stored = start
        val delegate = object : DraftDelegate {
            override fun getValue(thisRef: Any?, property: KProperty<*>) = stored
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Draft) { stored = value }
        }
        return ReportStepperRepositoryImpl(OptionsProvider(unused()), Gson(), unused(), unused(),
            PlaceProvider(RuntimeEnvironment.getApplication(), unused()), unused(), delegate) to { stored }
    }

    /**
     * A default state moved to step, with nothing else changed.
     */
    private fun on(step: Step) = ReportState().let { it.copy(synopsisState = it.synopsisState.copy(currentStep = step)) }

    @Test
    fun detailsStepHoldsUntilRequiredQuestionsAreAnswered() {
        val reducer = ReportReducer()
        val blank = FakeRepo(Draft(location = here, requestCategory = category))
        // With color empty, confirming Details returns a draft that marks the required color
        // question with rpt_question_required and adds no entry for the optional lanes.
        val ack = effects(blank).realDispatch(ReportState(), ConfirmStep(Step.Details)).blockingSingle() as AckConfirmStep
        assertEquals(R.string.rpt_question_required, ack.draft.fieldValues.getValue("color").messages.single().textId)
        assertFalse(ack.draft.fieldValues.containsKey("lanes"))
        // The reducer keeps the user on Details and marks the step INVALID.
        var state = reducer.reduce(on(Step.Details), ack)
        assertEquals(Step.Details, state.currentStep)
        assertEquals(StepStatus.INVALID, state.detailsState.stepState.status)

        val answered = FakeRepo(Draft(location = here, requestCategory = category, fieldValues = mapOf("color" to FieldValue("red", isRequired = true))))
        val ack2 = effects(answered).realDispatch(ReportState(), ConfirmStep(Step.Details)).blockingSingle() as AckConfirmStep
        // RefreshDraft goes in first so the state holds the answered draft when the
        // acknowledgement arrives; Details then advances to Identity.
        state = reducer.reduce(reducer.reduce(state, RefreshDraft(ack2.draft, Nop())), ack2)
        assertEquals(Step.Identity, state.currentStep)
    }

    @Test
    fun stepsRunInOrderAndSkipAnEmptyDuplicatesStep() {
        val reducer = ReportReducer()
        val draft = Draft(location = here, address = "1 Main", requestCategory = category)
        // From Location the steps go to Category and then Images; the draft's duplicateIssues is
        // empty, so Duplicates is passed over.
        var state = reducer.reduce(reducer.reduce(on(Step.Location), RefreshDraft(draft, Nop())), AckConfirmStep(Step.Location, draft))
        assertEquals(Step.Category, state.currentStep)
        state = reducer.reduce(state, AckConfirmStep(Step.Category, draft))
        assertEquals(Step.Images, state.currentStep)
        state = reducer.reduce(state, MoveBack())
        assertEquals(Step.Category, state.currentStep)

        val withDuplicate = draft.copy(duplicateIssues = listOf(Issue()))
        // One duplicate issue in the draft makes Category lead to Duplicates instead.
        state = reducer.reduce(reducer.reduce(on(Step.Category), RefreshDraft(withDuplicate, Nop())), AckConfirmStep(Step.Category, withDuplicate))
        assertEquals(Step.Duplicates, state.currentStep)
    }

    @Test
    fun draftMovesThroughItsStatesAndKeepsTheNameChoice() {
        val repo = FakeRepo(Draft(location = here))
        val e = effects(repo)
        // toList().blockingGet() waits for the effect stream to complete, so the repository's
        // draft is final before each check; SubmitLocation stores the source and zoom 17 and moves
        // the draft to DRAFT.
        e.realDispatch(ReportState(), SubmitLocation(Geo.Point(3.0, 4.0), SubmitLocation.LocationSource.Place, zoom = 17f, address = "x", addressList = emptyList())).toList().blockingGet()
        assertEquals("ReportStatus:DRAFT", repo.draft.state)
        assertEquals(SubmitLocation.LocationSource.Place, repo.draft.locationSource)
        assertEquals(17f, repo.draft.mapZoom)
        // Cancelling ends with CancelConfirmed and saves the draft; ConfirmDraft and UseDraft then
        // move it to CONFIRM and back to DRAFT, and the two name choices flip disguiseReporter.
        assertTrue(e.realDispatch(ReportState(), CancelReport()).toList().blockingGet().last() is CancelConfirmed)
        assertEquals("ReportStatus:SAVED", repo.draft.state)
        e.realDispatch(ReportState(), ConfirmDraft).toList().blockingGet()
        assertEquals("ReportStatus:CONFIRM", repo.draft.state)
        e.realDispatch(ReportState(), UseDraft()).toList().blockingGet()
        assertEquals("ReportStatus:DRAFT", repo.draft.state)
        e.realDispatch(ReportState(), ReportWithoutName).toList().blockingGet()
        assertTrue(repo.draft.disguiseReporter)
        e.realDispatch(ReportState(), ReportWithName).toList().blockingGet()
        assertFalse(repo.draft.disguiseReporter)
    }

    @Test
    fun submitWaitsForUploadsAndActionsDoNotStallBehindTheUserStream() {
        val repo = FakeRepo(Draft(location = here))
        // The only photo has a filename but no url, so submit stops before the repository:
        // submitted stays 0 and the stream ends with ReenableSubmit.
        val uploading = effects(repo, FakeAttachments(listOf(Attachment(filename = "/tmp/x.jpg")))).realDispatch(ReportState(), SubmitForm).toList().blockingGet()
        assertEquals(0, repo.submitted)
        assertTrue(uploading.last() is ReenableSubmit)
        // With the photo's url present, the same action reaches submitReport once.
        effects(repo, FakeAttachments(listOf(Attachment(url = "http://x/1.jpg")))).realDispatch(ReportState(), SubmitForm).toList().blockingGet()
        assertEquals(1, repo.submitted)

        // getUserObservable never emits or completes, and any other call fails the test.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthManagerHelper::class.java)) { _, m, _ ->
            if (m.name == "getUserObservable") Observable.never<String>() else throw AssertionError(m.name) } as AuthManagerHelper
        val actions = PublishSubject.create<PresenterAction>()
        // effects[0] runs the first effect over a live action stream; ConfirmStep must still
        // produce an AckConfirmStep within 2000 ms while ObserveUser's stream stays open.
        val out = effects(repo, auth = auth).effects[0](actions) { ReportState() }.test()
        actions.onNext(ObserveUser())
        actions.onNext(ConfirmStep(Step.Location))
        out.awaitCount(4, TestWaitStrategy.SLEEP_10MS, 2000)
        assertTrue(out.values().any { it is AckConfirmStep })
    }

    @Test
    fun draftParamsCarryAnswersPhotosIdentityAndLocation() {
        // The draft answers color and two lanes, asks to hide the reporter, and holds a text value
        // for the photo question that must not be sent.
        val (repo, _) = storedRepo(Draft(location = here, address = "1 Main St", requestCategory = category, disguiseReporter = true,
            fieldValues = mapOf("color" to FieldValue("red"), "lanes" to FieldValue(multiValue = setOf("left", "right")),
                "issue_image" to FieldValue("ignored"))))
        // Position 1 has only a filename and is left out; the other two keep their positions in
        // the names, so position 0 becomes answers[issue_image] and position 2
        // answers[issue_image2].
        val photos = listOf(Attachment(url = "http://f/0.jpg"), Attachment(filename = "/tmp/up.jpg"), Attachment(url = "http://f/2.jpg"))
        val named = repo.draftParams(photos, null).blockingGet().entries.map { it.key to it.value }
        // Each lanes value gets its own answers[lanes][] entry, and lat and address also appear
        // under location_details.
        assertTrue(named.containsAll(listOf("request_type_id" to "a", "address" to "1 Main St", "lat" to "35.1", "lng" to "-90.0",
            "anonymize_reporter" to "true", "answers[color]" to "red", "answers[lanes][]" to "left", "answers[lanes][]" to "right",
            "answers[issue_image]" to "http://f/0.jpg", "answers[issue_image2]" to "http://f/2.jpg",
            "location_details[lat]" to "35.1", "location_details[address]" to "1 Main St")))
        // The photo answer comes only from the attachments; the draft's own issue_image value is
        // not sent.
        assertEquals(listOf("answers[issue_image]", "answers[issue_image2]"), named.map { it.first }.filter { it.startsWith("answers[issue_image") })
        // All location_details entries follow the last answers entry.
        assertTrue(named.indexOfFirst { it.first.startsWith("location_details") } > named.indexOfLast { it.first.startsWith("answers") })

        // With a captcha token it goes in g-recaptcha-response, and anonymize_reporter is false
        // even though the same draft asks to disguise the reporter.
        val guest = repo.draftParams(emptyList(), "captcha").blockingGet()
        assertEquals("captcha", guest["g-recaptcha-response"])
        assertEquals("false", guest["anonymize_reporter"])
    }

    @Test
    fun serverErrorsAreMergedIntoFieldsAndPhotos() {
        // issue_image1 names the photo at position 1, request errors go to a base field, and the
        // location message naming Lanes ends up on the lanes field.
        val errors = ValidationErrors(mapOf("color" to arrayOf("is too long"), "issue_image1" to arrayOf("too big", "bad type"),
            "location" to arrayOf("Lanes takes one choice"), "request" to arrayOf("was rejected")))
        // color already carries an old message, which the server's message must replace while the
        // value red stays.
        val repo = FakeRepo(Draft(location = here, requestCategory = category, fieldValues = mapOf(
            "color" to FieldValue("red", messages = listOf(com.obmenix.ma.android.actions.Message("old"))), "lanes" to FieldValue())),
            IssueCreationResponse(IssueStatus.UNPROCESSABLE, validationErrors = errors))
        val photos = FakeAttachments(listOf(Attachment(url = "http://f/0.jpg"), Attachment(url = "http://f/1.jpg")))
        val out = effects(repo, photos).realDispatch(ReportState(), SubmitForm).toList().blockingGet()

        val fields = repo.draft.fieldValues
        assertEquals(listOf("is too long"), fields.getValue("color").messages.map { it.text })
        assertEquals("red", fields.getValue("color").textValue)
        assertEquals(listOf("Lanes takes one choice"), fields.getValue("lanes").messages.map { it.text })
        assertEquals(listOf("was rejected"), fields.getValue("base").messages.map { it.text })
        // The first photo keeps no error; the second gets both messages joined with a comma and
        // loses its url.
        assertEquals(listOf(null, "too big, bad type"), photos.mapped!!.map { it.errorMessage })
        assertEquals(null, photos.mapped!![1].url)
        // The flow sends the user back to Images and ends by enabling submit again.
        assertTrue(out.contains(MoveTo(Step.Images)))
        assertTrue(out.last() is ReenableSubmit)
    }

    @Test
    fun aMapLocationWithNoAddressFoundStillGoesIntoTheDraft() {
        val repo = FakeRepo(Draft(location = here))
        // A geocoder proxy that returns the asked point with no addresses for any call.
        val nowhere = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeocoderRepository::class.java)) { _, _, args ->
            Single.just(ReverseGeocoderResult(args[0] as Geo.Point, emptyList())) } as GeocoderRepository
        // A camera move on the Location step must still store the new point in the draft and
        // report no error.
        val out = effects(repo, geocoder = nowhere).realDispatch(on(Step.Location), CameraChange(Geo.Point(3.0, 4.0), 15f)).toList().blockingGet()
        assertEquals(Geo.Point(3.0, 4.0), repo.draft.location)
        assertFalse(out.any { it is ErrorDetails })
    }

    @Test
    fun clearingTheCategoryKeepsTheCategoriesToPickFrom() {
        val pothole = ServiceRequestType(id = "a", title = "Pothole")
        val (repo, stored) = storedRepo(Draft(location = here, requestCategory = category, sparseRequestCategory = pothole,
            requestCategories = listOf(pothole, ServiceRequestType(id = "b", title = "Graffiti"))))
        // Selecting a null category clears requestCategory but keeps the list of categories a and
        // b.
        repo.updateDraft(RequestCategorySelectedDraft(null)).blockingGet()
        assertNull(stored().requestCategory)
        assertEquals(listOf("a", "b"), stored().requestCategories.map { it.id })
    }

    @Test
    fun aStoredDateAnswerKeepsItsDateWhenErrorsComeAndGo() {
        val date = ZonedDateTime.of(2026, 12, 14, 9, 30, 0, 0, ZoneOffset.UTC)
        // Round-trips a date answer through Gson before a message is added and removed.
        val stored = Gson().run { fromJson(toJson(FieldValue(zonedDateTime = date)), FieldValue::class.java) }
        val withError = stored.withErrors(listOf(com.obmenix.ma.android.actions.Message("too early")))
        // Compared as instants, so a zone written differently after Gson still counts as the same
        // moment.
        assertEquals(date.toInstant(), withError.datetime!!.toInstant())
        assertEquals(date.toInstant(), withError.withoutMessages().datetime!!.toInstant())
    }

    @Test
    fun aRenderedValueFillsAnUnfocusedFieldAndFocusStaysWhereTheUserTypes() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val form = LinearLayout(act).also { act.setContentView(it) }
        val (typing, other) = listOf("a", "b").map { FieldFactory.buildView(act, form, question(it, "text", false, it))!! }
        // Focus sits in field a while field b renders a value; the render must not pull focus to
        // b.
        typing.errorView.requestFocus()
        other.render(FieldValue("from the draft"))
        assertTrue(typing.errorView.hasFocus())
        // A render with a new value must replace b's text.
        other.render(FieldValue("from outside"))
        assertEquals("from outside", (other.errorView as TextView).text.toString())
    }

    @Test
    fun pickersShowingWhenTheScreenIsRebuiltLeaveNoPickerThatReportsNowhere() {
        val ctl = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Each stream shows one picker fragment, two in all before recreation.
        Observable.just(DateTriple()).dateStream(ctl.get().supportFragmentManager).subscribe()
        Observable.just<Any>(Unit).timeStream(ctl.get().supportFragmentManager).subscribe()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ctl.get().supportFragmentManager.fragments.size)
        // After recreation no picker may be left, since its stream's subscriber belongs to the old
        // screen.
        ctl.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(), ctl.get().supportFragmentManager.fragments)
    }
}

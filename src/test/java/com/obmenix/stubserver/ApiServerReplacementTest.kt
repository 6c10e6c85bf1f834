/*
 * Starts StubServer in process and points the app at it with the custom environment preference.
 * The app's own Retrofit services are built from BaseNetworkModule, plus a JSON:API client for
 * bulletin boards, and each test calls the server through them. Each test starts from a new
 * server, a signed-out AuthManagerImpl and one shared OkHttpClient. signIn follows the OAuth
 * redirect without a browser and stores the token, and later calls go through the same client.
 * Some results are checked against server.state rather than through the API.
 */
package com.obmenix.stubserver

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.gson.Gson
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.board.BulletinBoard
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.modules.BaseNetworkModule
import com.obmenix.base.dagger.common.modules.BaseUrlModule
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.base.login.UserProfileController
import com.obmenix.base.net.ErrorResponse
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.service.AppBuild
import com.obmenix.base.service.OAuthStateService
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import moe.banana.jsonapi2.JsonApiConverterFactory
import moe.banana.jsonapi2.ResourceAdapterFactory
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Starts the API server replacement in-process and calls it through the app's own Retrofit
 * interfaces, built by BaseNetworkModule's provide methods with the app pointed at the server
 * through its custom environment setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServerReplacementTest {

    /**
     * Replaced in every setUp, so no state carries from one test to the next.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var auth: AuthManagerImpl
    /**
     * Shared by every Retrofit service and by the raw requests the tests make, so all of them pass
     * through the same interceptors.
     */
    private lateinit var client: OkHttpClient
    private lateinit var gson: Gson
    private lateinit var baseUrl: String
    private lateinit var scf: SCFService
    private lateinit var v2: SCFServiceV2
    private lateinit var org: SCFOrgServiceV2
    private lateinit var oauth: OAuthService
    private lateinit var boards: SCFServiceV3

    /**
     * The same point the mobile config reports as the organization's location.
     */
    private val downtownLat = 35.1495
    private val downtownLng = -90.0490

    @Before
    fun setUp() {
        // Started first so its baseUrl can be written into the preferences AppBuild reads.
        server = StubServer().start()
        app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("Pref:application", Context.MODE_PRIVATE)
        // commit writes synchronously, so AppBuild sees the custom environment as soon as it is
        // built.
        prefs.edit()
                .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
                .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl)
                .commit()
        val buildInfo = BuildInfo(true, "com.obmenix.memphis311.app", "release", "memphis311", 1, "1.0", "memphis311", "Memphis 311")
        val appBuild = AppBuild(buildInfo, app, prefs)
        // Resolved from appBuild, so it follows the custom server URL saved above.
        baseUrl = BaseUrlModule().providesBaseUrl(appBuild)
        val oAuthState = OAuthStateService(app, buildInfo, appBuild, baseUrl, "test-client", "prod-client", "int-client", OAuthStateServiceForwarder())
        auth = AuthManagerImpl(oAuthState, UserProfileController(prefs), TokenRepositoryImpl(app), BehaviorSubject.create(), baseUrl, buildInfo, PublishSubject.create())

        val module = BaseNetworkModule()
        gson = module.provideGson()
        // provideDeviceParams reads the Firebase instance id, which needs Firebase set up: the same
        // three parameters are given here.
        val deviceParams = mapOf("device_id" to "test-device", "device_os" to "android", "device_name" to Build.MODEL)
        client = module.provideOkHttpClient(
                module.provideOkHttpCache(app),
                module.provideAuthenticationInterceptor(app, auth, appBuild),
                module.provideDeviceParamsIntercepter(deviceParams),
                module.provideLoggingInterceptor(buildInfo))
        val retrofit = module.provideRetrofit(gson, client, baseUrl)
        scf = module.provideSCFService(retrofit)
        v2 = module.provideSCFServiceV2(retrofit)
        org = module.provideSCFOrgServiceV2(retrofit)
        oauth = module.provideOAuthService(retrofit)
        // As NetworkModule.provideJsonRetrofit builds the JSON:API client.
        val moshi = Moshi.Builder().add(ResourceAdapterFactory.builder().add(BulletinBoard::class.java).build()).build()
        // The trampoline scheduler runs each call on the calling thread, which keeps blockingGet
        // on the test thread.
        boards = Retrofit.Builder()
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.trampoline()))
                .baseUrl(baseUrl)
                .client(client)
                .build()
                .create(SCFServiceV3::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Sign-in as the browser would: follow /oauth/authorize to its redirect and hand that to the app. */
    private fun signIn() {
        // Redirects are turned off so the 302 and its Location header can be read; that location
        // uses the app's own scheme and could not be fetched anyway.
        val noRedirects = client.newBuilder().followRedirects(false).build()
        val response = noRedirects.newCall(Request.Builder().url(auth.buildUri(null).toString()).build()).execute()
        assertEquals(302, response.code())
        val location = response.header("Location")!!
        // Closes the response so its connection is released.
        response.close()
        assertTrue(location.startsWith("com.obmenix.memphis311.app://oauth/callback#access_token="))
        // A true result means the token from the fragment has been accepted; after it, currentUser
        // returns a body instead of 401.
        assertTrue(auth.validateOAuthUriSingle(Uri.parse(location)).blockingGet())
    }

    /**
     * Two lookups: root discovery gives the v2 discovery URL, and that gives profile_url.
     */
    private fun profileUrl(): String {
        val links = scf.discovery().blockingGet().links
        return scf.apiV2Discovery(links.getValue("api_v2_discovery_url")).blockingGet().links.getValue("profile_url")
    }

    /**
     * HashMap copies the filter's map, so adding "page" does not change it; for example,
     * filterParams(2) gives the filter's entries plus page=2.
     */
    private fun filterParams(page: Int = 1, build: IssueFilter.() -> Unit = {}): Map<String, String> =
            HashMap(IssueFilter().apply(build).get()).apply { put("page", page.toString()) }

    @Test
    fun discoveryConfigStringsSignInUserAndSignOut() {
        val links = scf.discovery().blockingGet().links
        // Discovery links are absolute URLs on the local server.
        assertTrue(links.getValue("mobile_app_config").startsWith(server.baseUrl))
        val config = scf.mobileAppConfigSingle(links.getValue("mobile_app_config")).blockingGet()
        assertEquals("City of Memphis", config.organization.name)
        assertEquals(35.1495, config.organization.currentOrgLocation().latitude, 1e-9)
        assertTrue(config.features.isNoticesEnabled)
        assertEquals(true, config.options.isPlaceSearchEnabled)
        val strings = scf.apiTranslations(links.getValue("strings_mobile_url")).blockingGet()
        assertEquals("No categories here", strings.translations["no_request_types_title"])

        val profileUrl = profileUrl()
        // currentUser returns a Response, so a signed-out call gives a 401 code rather than an
        // error.
        assertEquals(401, v2.currentUser(profileUrl).blockingGet().code())
        signIn()
        val user = v2.currentUser(profileUrl).blockingGet().body()!!
        assertEquals("Pat Reporter", user.name)
        assertEquals("City of Memphis", user.memberships.single().organization.name)
        assertTrue(user.canAcknowledge)

        val push = scf.registerPushEndpoint("push-token-1", "Pixel").execute()
        assertEquals(204, push.code())
        // Registration is checked on the server's state, since the call returns no body (204).
        assertTrue(server.state.hasPushEndpoint("push-token-1"))

        scf.userLifecycleSignout().blockingAwait()
        // The lifecycle sign-out removes the push endpoint on the server.
        assertFalse(server.state.hasPushEndpoint("push-token-1"))
        oauth.logoutObservable().blockingAwait()
        // After logout the same profile call is rejected again.
        assertEquals(401, v2.currentUser(profileUrl).blockingGet().code())
    }

    @Test
    fun issuesNearAndInBoundsWithFiltersPagingAndVotes() {
        val lat = downtownLat.toString()
        val lng = downtownLng.toString()
        // Signed out: the private code-enforcement issue 1004 stays hidden.
        val nearest = v2.issueList(filterParams { sortFilter = IssueFilter.SORT_BY_CLOSEST }, lat, lng, 20).blockingGet().body()!!
        assertEquals(listOf(1001, 1002, 1003, 1005), nearest.issues.map { it.id })
        val newest = v2.issueList(filterParams(), lat, lng, 20).blockingGet().body()!!.issues.map { it.id }
        // Newest first puts 1005 ahead of the others, while closest put it last.
        assertEquals(listOf(1005, 1001, 1002, 1003), newest)
        val byVotes = v2.issueList(filterParams { sortFilter = IssueFilter.SORT_BY_VOTES }, lat, lng, 20).blockingGet().body()!!
        assertEquals(1003, byVotes.issues.first().id)
        val closed = v2.issueList(filterParams { statusFilters = listOf(IssueFilter.STATUS_CLOSED) }, lat, lng, 20).blockingGet().body()!!
        assertEquals(listOf(1003), closed.issues.map { it.id })
        val searched = v2.issueList(filterParams { keywords = "crosswalk" }, lat, lng, 20).blockingGet().body()!!
        assertEquals(listOf(1003), searched.issues.map { it.id })
        val midtown = v2.issueList(filterParams { geographyIdFilter = listOf("12") }, lat, lng, 20).blockingGet().body()!!
        assertEquals(listOf(1005), midtown.issues.map { it.id })
        // Of the visible issues only 1005 falls inside this box.
        val inBox = v2.issuesListBounds(filterParams(), "35.14", "-90.02", "35.145", "-90.0", 20).blockingGet().body()!!
        assertEquals(listOf(1005), inBox.issues.map { it.id })

        // With three per page and four visible issues, page 1 holds three and points to page 2,
        // and page 2 holds only 1003 with no next page.
        val page1 = v2.issueList(filterParams(1), lat, lng, 3).blockingGet().body()!!
        assertEquals(3, page1.issues.size)
        assertEquals(2, page1.pagination.nextPage)
        assertTrue(page1.pagination.nextPageUrl.contains("page=2"))
        val page2 = v2.issueList(filterParams(2), lat, lng, 3).blockingGet().body()!!
        assertEquals(listOf(1003), page2.issues.map { it.id })
        assertNull(page2.pagination.nextPage)

        // Voting needs a signed-in user.
        assertEquals(401, v2.vote(1003).blockingGet().code())
        signIn()
        val before = v2.issueWithDetails(1003).blockingGet().body()!!
        assertFalse(before.isVotedBefore)
        assertTrue(v2.vote(1003).blockingGet().isSuccessful)
        val voted = v2.issueWithDetails(1003).blockingGet().body()!!
        assertEquals(before.rating + 1, voted.rating)
        assertTrue(voted.isVotedBefore)
        assertEquals(true, voted.userRelationships["voted"])
        val again = v2.vote(1003).blockingGet()
        // A second vote is refused with 422, and the error map is keyed by "vote".
        assertEquals(422, again.code())
        assertTrue(gson.fromJson(again.errorBody()!!.string(), ErrorResponse::class.java).errors!!.containsKey("vote"))
        assertTrue(v2.revoke(1003).blockingGet().isSuccessful)
        // Revoking takes the rating back to its value before the vote.
        assertEquals(before.rating, v2.issueWithDetails(1003).blockingGet().body()!!.rating)

        // A member reads the organization's listing, private issues included.
        val issuesUrl = v2.currentUser(profileUrl()).blockingGet().body()!!.memberships.single().organization.issueUrl
        // Once signed in, the organization's own issue URL returns 1004 as well.
        val orgIssues = org.issueList(issuesUrl, filterParams { sortFilter = IssueFilter.SORT_BY_CLOSEST }, lat, lng, 20).blockingGet().body()!!
        assertTrue(orgIssues.issues.any { it.id == 1004 })
        // A small box around 1004 on the organization listing returns only 1004.
        val orgBox = org.issuesListBounds(issuesUrl, filterParams(), "35.15", "-90.046", "35.151", "-90.045", 20).blockingGet().body()!!
        assertEquals(listOf(1004), orgBox.issues.map { it.id })
    }

    @Test
    fun issueDetailCommentsFlagsStatusAssignmentDueDateAndOrgLists() {
        signIn()
        val upload = v2.uploadFile(MultipartBody.Part.createFormData("file", "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2, 3, 4)))).blockingGet()
        // The upload's location serves back the exact bytes sent.
        val stored = client.newCall(Request.Builder().url(upload.location!!).build()).execute()
        assertEquals(listOf<Byte>(1, 2, 3, 4), stored.body()!!.bytes().toList())

        val public = v2.issueWithDetails(1001).blockingGet().body()!!
        // The public detail has no internal comments, while the org view of the same issue has one
        // and lists its transitions.
        assertTrue(public.internalComments.isEmpty())
        assertTrue(public.orgIssueUrl.isNotEmpty())
        val full = v2.getOrgIssue(public.orgIssueUrl).blockingGet().body()!!
        assertEquals(1, full.internalComments.size)
        assertEquals(listOf("Acknowledged", "Closed"), full.transitions)

        val comment = SimpleMultiMap<String, String>().apply { put("image", upload.location!!); put("comment", "Getting worse") }
        // The public comment carries the uploaded image's location, which comes back as
        // imageFullUrl.
        assertEquals(201, v2.postComment(full.commentUrl, comment).blockingGet().code())
        val internal = SimpleMultiMap<String, String>().apply { put("body", "Truck booked") }
        assertEquals(201, v2.postComment(full.internalCommentsUrl, internal).blockingGet().code())
        val reloaded = v2.getOrgIssue(public.orgIssueUrl).blockingGet().body()!!
        assertEquals(public.comments.size + 1, reloaded.comments.size)
        assertEquals(upload.location, reloaded.comments.last().imageFullUrl)
        assertEquals("Truck booked", reloaded.internalComments.last().body)
        // The new public comment also shows in the public detail, not only in the org view.
        assertEquals(public.comments.size + 1, v2.issueWithDetails(1001).blockingGet().body()!!.comments.size)

        assertTrue(v2.commentFlag(reloaded.comments.first().flagUrl, "Rude").blockingGet().isSuccessful)
        // The server records the comment flag under issue 1001 and 3001; the issue flag below is
        // kept under null.
        assertEquals(1, server.state.flagsOf(1001, 3001).size)
        assertTrue(v2.issueFlag(1001, "Duplicate").blockingGet().isSuccessful)
        assertEquals(1, server.state.flagsOf(1001, null).size)

        val closeParams = SimpleMultiMap<String, String>().apply { put("comment", "Patched") }
        assertTrue(v2.issueClose(1001, emptyList(), closeParams).blockingGet().isSuccessful)
        val closed = v2.getOrgIssue(public.orgIssueUrl).blockingGet().body()!!
        assertEquals("Closed", closed.status)
        assertEquals("Patched", closed.comments.last().comment)
        // Closing an issue that is already closed is refused with 422.
        assertEquals(422, v2.issueClose(1001, emptyList(), closeParams).blockingGet().code())
        assertTrue(v2.issueOpen(1001, emptyList(), mapOf("comment" to "Back")).blockingGet().isSuccessful)
        // Reopened and then acknowledged, so the status read next is "Acknowledged".
        assertTrue(v2.issueAcknowledge(1001, emptyList(), mapOf("comment" to "Seen")).blockingGet().isSuccessful)
        assertEquals("Acknowledged", v2.issueWithDetails(1001).blockingGet().body()!!.status)

        val assigneesUrl = full.serviceRequest.assigneesUrl!!
        val assignees = v2.assignees(assigneesUrl).blockingGet().body()!!.memberships
        assertEquals(listOf("Pat Reporter", "Sam Crew"), assignees.map { it.user.name })
        val sam = assignees.first { it.user.name == "Sam Crew" }
        // The id is sent as a string with false; unassigning below sends "unassigned" with true.
        assertEquals(204, v2.assign(assigneesUrl, sam.id.toString(), false).blockingGet().code())
        assertEquals("Sam Crew", v2.getOrgIssue(public.orgIssueUrl).blockingGet().body()!!.assignee.name)
        val organization = v2.currentUser(profileUrl()).blockingGet().body()!!.memberships.single().organization
        val samsIssues = org.issueList(organization.issueUrl, filterParams { userIdFilters = listOf(sam.user.id.toString()) }, "35.1495", "-90.049", 20)
                .blockingGet().body()!!.issues.map { it.id }
        // Sorted because the order of this listing is not asserted.
        assertEquals(listOf(1001, 1002), samsIssues.sorted())
        assertEquals(204, v2.assign(assigneesUrl, "unassigned", true).blockingGet().code())
        assertNull(v2.getOrgIssue(public.orgIssueUrl).blockingGet().body()!!.assignee)

        // The due date comes back as the same string that was sent.
        assertEquals(204, v2.dueAt(full.serviceRequest.due_at_url!!, "2030-01-02T17:00:00Z").blockingGet().code())
        assertEquals("2030-01-02T17:00:00Z", v2.getOrgIssue(public.orgIssueUrl).blockingGet().body()!!.serviceRequest.due_at)

        // per_page=1 splits the two members into two pages, and the second page has no next URL.
        val firstMembers = v2.members(organization.membershipsUrl + "?per_page=1").blockingGet().body()!!
        assertEquals(1, firstMembers.list.size)
        assertTrue(firstMembers.hasNextPageUrl())
        val secondMembers = v2.members(firstMembers.nextPageUrl).blockingGet().body()!!
        assertEquals("Sam Crew", secondMembers.list.single().user.name)
        assertFalse(secondMembers.hasNextPageUrl())
        assertEquals(listOf("Downtown", "Midtown"), v2.geographies(organization.geographiesUrl).blockingGet().body()!!.list.map { it.title })
        assertEquals(3, v2.cannedMessages(organization.cannedMessagesUrl).blockingGet().body()!!.list.size)
    }

    @Test
    fun reportCategoriesDuplicatesValidationAndCreation() {
        // At downtown all three categories are offered; the far point at 40, -80 gets none.
        val categories = v2.requestTypes(downtownLat, downtownLng, "100", "").blockingGet().body()!!.list
        assertEquals(listOf("Pothole", "Streetlight out", "Code enforcement"), categories.map { it.title })
        assertTrue(v2.requestTypes(40.0, -80.0, "100", "").blockingGet().body()!!.list.isEmpty())
        // The last argument narrows the list by text: "pot" leaves only Pothole.
        assertEquals(listOf("Pothole"), v2.requestTypes(downtownLat, downtownLng, "100", "pot").blockingGet().body()!!.list.map { it.title })
        val pothole = categories.first()
        val details = v2.requestType(pothole.url).blockingGet()
        // Question keys come back in form order; size offers three choices.
        assertEquals(listOf("issue_image", "description", "size", "lanes", "phone"), details.questions.map { it.primaryKey })
        assertEquals(3, details.questions.first { it.primaryKey == "size" }.answerList.size)
        assertTrue(details.permitGuestReporting)
        assertFalse(details.isForeign)

        // Right next to issue 1001 it is the one potential duplicate.
        val nearby = v2.requestTypes(35.1497, -90.0486, "100", "").blockingGet().body()!!.list.first()
        // Right next to 1001, that issue is the only potential duplicate.
        assertEquals(listOf(1001), v2.potentialDuplicates(nearby.potentialDuplicateIssuesUrl!!, true).blockingGet().issues.map { it.id })

        signIn()
        val lat = 35.1550
        val lng = -90.0600
        // Builds a signed-in pothole request at a point away from the seeded issues; answers are
        // added on top of the fixed fields.
        fun form(vararg answers: Pair<String, String>) = SimpleMultiMap<String, String>().apply {
            put("request_type_id", pothole.id)
            put("address", "9 Test St")
            put("lat", lat.toString())
            put("lng", lng.toString())
            put("anonymize_reporter", "false")
            answers.forEach { put(it.first, it.second) }
        }
        // With a description but no size, only "size" is reported, so lanes, phone and issue_image
        // are not required.
        val missing = v2.createIssueFromMap(form("answers[description]" to "Big hole")).blockingGet()
        assertEquals(422, missing.code())
        val errors = gson.fromJson(missing.errorBody()!!.string(), ErrorResponse::class.java).errors!!
        assertEquals(setOf("size"), errors.keys)
        // A size value outside its choices is refused as well.
        val wrongChoice = v2.createIssueFromMap(form("answers[description]" to "Big hole", "answers[size]" to "huge")).blockingGet()
        assertEquals(422, wrongChoice.code())

        // SimpleMultiMap keeps both answers[lanes][] entries; they come back joined as "Left lane,
        // Shoulder".
        val created = v2.createIssueFromMap(form("answers[description]" to "Big hole", "answers[size]" to "large",
                "answers[lanes][]" to "left", "answers[lanes][]" to "shoulder", "answers[issue_image]" to "${baseUrl}images/new.png")).blockingGet()
        assertEquals(201, created.code())
        val issue = created.body()!!
        assertEquals("Pat Reporter", issue.reporter.name)
        assertEquals("${baseUrl}images/new.png", issue.photoLargeUrl)
        assertTrue(issue.questions.any { it.answer == "Left lane, Shoulder" })
        // The new issue sorts first by distance from the point it was filed at.
        val near = v2.issueList(filterParams { sortFilter = IssueFilter.SORT_BY_CLOSEST }, lat.toString(), lng.toString(), 20).blockingGet().body()!!
        assertEquals(issue.id, near.issues.first().id)
        val mine = v2.issuesByUser(mapOf("page" to "1")).execute().body()!!
        assertEquals(issue.id, mine.issues.first().id)

        oauth.logoutObservable().blockingAwait()
        // Drops the local token too, so the next requests are sent as a guest.
        auth.destroyToken()
        val streetlight = categories.first { it.title == "Streetlight out" }
        val guestNotAllowed = SimpleMultiMap<String, String>().apply {
            put("request_type_id", streetlight.id); put("lat", lat.toString()); put("lng", lng.toString()); put("answers[pole_number]", "12")
        }
        // Without sign-in, a streetlight report is refused with 401.
        assertEquals(401, v2.createIssueFromMap(guestNotAllowed).blockingGet().code())
        // A pothole allows guest reporting; with a captcha token it is created under "Anonymous".
        val guest = form("answers[description]" to "Guest hole", "answers[size]" to "small").apply { put("g-recaptcha-response", "captcha-token") }
        val guestIssue = v2.createIssueFromMap(guest).blockingGet()
        assertEquals(201, guestIssue.code())
        assertEquals("Anonymous", guestIssue.body()!!.reporter.name)
    }

    @Test
    fun userCommentsNoticesAndBulletinBoards() {
        signIn()
        // The signed-in user's single existing comment.
        val comments = v2.commentsByUser(mapOf("page" to "1")).execute().body()!!.comments
        assertEquals(listOf("Still there this morning."), comments.map { it.comment })
        // Two per page over three notices: page 1 points to page 2, which holds one notice and has
        // no next page.
        val notices1 = v2.myNotices(1, 2).execute().body()!!
        assertEquals(listOf("Street sweeping this weekend", "Your report #1002 was acknowledged"), notices1.notices.map { it.subject })
        assertEquals(2, notices1.metadata.pagination.nextPage)
        val notices2 = v2.myNotices(2, 2).execute().body()!!
        assertEquals(1, notices2.notices.size)
        assertNull(notices2.metadata.pagination.nextPage)
        // Each notice's htmlUrl serves an HTML page from the server.
        val page = client.newCall(Request.Builder().url(notices2.notices.single().htmlUrl).build()).execute()
        assertTrue(page.body()!!.string().contains("Welcome to Memphis 311"))

        // The location goes as one "lat,lng" string; one board covers downtown and none covers 40,
        // -80.
        val here = boards.bulletinBoards("$downtownLat,$downtownLng").blockingGet()
        assertEquals(1, here.size)
        assertEquals("41", here[0].id)
        assertEquals("Memphis 311", here[0].title)
        assertEquals(listOf("Report", "Call", "Trash"), here[0].listItems.map { it.messageLabel })
        assertEquals("Report issues to the City of Memphis", here[0].bannerItem.label)
        assertEquals("#1B4F72", here[0].style.backgroundColor)
        assertTrue(boards.bulletinBoards("40.0,-80.0").blockingGet().isEmpty())
    }
}

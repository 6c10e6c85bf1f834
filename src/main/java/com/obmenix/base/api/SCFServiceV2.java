package com.obmenix.base.api;

import com.obmenix.base.api.objects.CommentsResponse;
import com.obmenix.base.api.objects.IssueActionResponse;
import com.obmenix.base.api.objects.IssuesResponse;
import com.obmenix.base.api.objects.MembershipResponse;
import com.obmenix.base.api.objects.NoticesResponse;
import com.obmenix.base.api.objects.TransientFileResponse;
import com.obmenix.base.objects.CannedMessage;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.base.objects.DetailedServiceRequestType;
import com.obmenix.base.objects.Geography;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.objects.Membership;
import com.obmenix.base.objects.PaginatedList;
import com.obmenix.base.objects.ServiceRequestType;
import com.obmenix.base.objects.User;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Methods taking a url are given links the server put in earlier answers (issues, comments,
 * organizations, request types, discovery).
 */
public interface SCFServiceV2 {

    // ---- issues

    /**
     * Issues near the point; params carries the filter and the page.
     */
    @GET("api/v2/issues")
    Single<Response<IssuesResponse>> issueList(
            @QueryMap Map<String, String> params,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("per_page") int perPage);

    /**
     * Issues inside the box from the south-west to the north-east corner.
     */
    @GET("api/v2/issues")
    Single<Response<IssuesResponse>> issuesListBounds(
            @QueryMap Map<String, String> params,
            @Query("sw_lat") String swLat,
            @Query("sw_lng") String swLng,
            @Query("ne_lat") String neLat,
            @Query("ne_lng") String neLng,
            @Query("per_page") int perPage);

    /**
     * The issue with its details by id; the Response wrapper lets callers read the status code and
     * the error body.
     */
    @GET("api/v2/issues/{id}")
    Single<Response<Issue>> issueWithDetails(
            @Path("id") int id);

    /**
     * The organization's view of an issue, at the issue's org issue url.
     */
    @GET
    Single<Response<Issue>> getOrgIssue(
            @Url String url);

    /**
     * A new issue from the report form fields; 202 means it awaits moderation, 422 carries the
     * validation errors.
     */
    @FormUrlEncoded
    @POST("api/v2/issues")
    Single<Response<Issue>> createIssueFromMap(
            @FieldMap Map<String, String> params);

    /**
     * Open issues that may be the same as a new report, at the request type's potential
     * duplicate issues url.
     */
    @GET
    Single<IssuesResponse> potentialDuplicates(
            @Url String url,
            @Query("open_only") boolean openOnly);

    /**
     * Vote and revoke share one path: POST adds the user's vote, DELETE takes it back.
     */
    @POST("api/v2/issues/{id}/vote")
    Single<Response<IssueActionResponse>> vote(
            @Path("id") int id);

    @DELETE("api/v2/issues/{id}/vote")
    Single<Response<IssueActionResponse>> revoke(
            @Path("id") int id);

    /**
     * The reason for the flag travels in message as a form field.
     */
    @FormUrlEncoded
    @POST("api/v2/issues/{id}/flag")
    Single<Response<IssueActionResponse>> issueFlag(
            @Path("id") int id,
            @Field("message") String message);

    /**
     * Status changes: params holds the comment ("comment", "body") and image urls ("image",
     * "image1", ...).
     */
    @Multipart
    @POST("api/v2/issues/{id}/close")
    Single<Response<IssueActionResponse>> issueClose(
            @Path("id") int id,
            @Part List<MultipartBody.Part> parts,
            @PartMap Map<String, String> params);

    /**
     * Same parts and params as issueClose; only the target status differs.
     */
    @Multipart
    @POST("api/v2/issues/{id}/open")
    Single<Response<IssueActionResponse>> issueOpen(
            @Path("id") int id,
            @Part List<MultipartBody.Part> parts,
            @PartMap Map<String, String> params);

    /**
     * Same parts and params as issueClose; only the target status differs.
     */
    @Multipart
    @POST("api/v2/issues/{id}/acknowledge")
    Single<Response<IssueActionResponse>> issueAcknowledge(
            @Path("id") int id,
            @Part List<MultipartBody.Part> parts,
            @PartMap Map<String, String> params);

    /**
     * Sets the due date at the issue's due at url; the server answers 204.
     */
    @FormUrlEncoded
    @PUT
    Single<Response<Void>> dueAt(
            @Url String url,
            @Field("due_at") String iso8601);

    // ---- comments

    /**
     * A public or internal comment, posted to the issue's comment url or internal comments url.
     */
    @FormUrlEncoded
    @POST
    Single<Response<CommentV2>> postComment(
            @Url String url,
            @FieldMap Map<String, String> params);

    /**
     * url is a link the server gave with the comment; message carries the reason for the flag.
     */
    @FormUrlEncoded
    @POST
    Single<Response<IssueActionResponse>> commentFlag(
            @Url String url,
            @Field("message") String message);

    // ---- assignment

    /**
     * The members an issue may be assigned to, at its assignees url.
     */
    @GET
    Single<Response<MembershipResponse>> assignees(
            @Url String url);

    /**
     * The assignee id is a membership id, or "unassigned"; the server answers 204.
     */
    @FormUrlEncoded
    @POST
    Single<Response<Void>> assign(
            @Url String url,
            @Field("assignee_id") String assigneeId,
            @Field("internal") boolean internal);

    // ---- organization lists, one page each

    @GET
    Single<Response<PaginatedList<Membership>>> members(
            @Url String url);

    /**
     * Each call fetches only the page the url names; later pages need their own url.
     */
    @GET
    Single<Response<PaginatedList<Geography>>> geographies(
            @Url String url);

    @GET
    Single<Response<PaginatedList<CannedMessage>>> cannedMessages(
            @Url String url);

    // ---- request types

    /**
     * The first page of request types for the point.
     */
    @GET("api/v2/request_types")
    Single<Response<PaginatedList<ServiceRequestType>>> requestTypes(
            @Query("lat") double lat,
            @Query("lng") double lng,
            @Query("per_page") String perPage,
            @Query("search") String search);

    /**
     * A later page of request types, at the previous page's next page url.
     */
    @GET
    Single<Response<PaginatedList<ServiceRequestType>>> requestTypes(
            @Url String url);

    /**
     * A request type with its questions, at the request type's url.
     */
    @GET
    Single<DetailedServiceRequestType> requestType(
            @Url String url);

    // ---- files

    @Multipart
    @POST("api/v2/files")
    Single<TransientFileResponse> uploadFile(
            @Part MultipartBody.Part file);

    // ---- the signed-in user

    /**
     * The url is the api v2 discovery link "profile_url".
     */
    @GET
    Single<Response<User>> currentUser(
            @Url String url);

    /**
     * Returns a plain Call, not a Single, so the caller runs or enqueues it; params is sent as the
     * query unchanged.
     */
    @GET("api/v2/user/issues")
    Call<IssuesResponse> issuesByUser(
            @QueryMap Map<String, String> params);

    /**
     * Returns a plain Call like issuesByUser; params is sent as the query unchanged.
     */
    @GET("api/v2/user/comments")
    Call<CommentsResponse> commentsByUser(
            @QueryMap Map<String, String> params);

    /**
     * page and per_page pick one page; metadata in the answer tells whether a next page exists.
     */
    @GET("api/v2/user/notices")
    Call<NoticesResponse> myNotices(
            @Query("page") int page,
            @Query("per_page") int pageSize);

}

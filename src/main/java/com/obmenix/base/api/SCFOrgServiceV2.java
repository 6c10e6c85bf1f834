package com.obmenix.base.api;

import com.obmenix.base.api.objects.IssuesResponse;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Issue listings of an organization; the url is the organization's issues url.
 */
public interface SCFOrgServiceV2 {

    /**
     * Issues near the point at lat and lng; params carries the filter and the page. Coordinates
     * are sent as the given text.
     */
    @GET
    Single<Response<IssuesResponse>> issueList(
            @Url String url,
            @QueryMap Map<String, String> params,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("per_page") int perPage);

    /**
     * Issues inside the box from the south-west to the north-east corner.
     */
    @GET
    Single<Response<IssuesResponse>> issuesListBounds(
            @Url String url,
            @QueryMap Map<String, String> params,
            @Query("sw_lat") String swLat,
            @Query("sw_lng") String swLng,
            @Query("ne_lat") String neLat,
            @Query("ne_lng") String neLng,
            @Query("per_page") int perPage);

}

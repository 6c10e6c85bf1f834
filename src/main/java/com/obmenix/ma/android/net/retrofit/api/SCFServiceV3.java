/*
 * Declares a GET endpoint that emits bulletin boards as an RxJava Single, filtered by the
 * filter[point] query parameter.
 */
package com.obmenix.ma.android.net.retrofit.api;

import com.obmenix.base.board.BulletinBoard;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SCFServiceV3 {

    @GET("api/v3/bulletin_boards")
    Single<BulletinBoard[]> bulletinBoards(
            @Query("filter[point]") String filterPoint);

}

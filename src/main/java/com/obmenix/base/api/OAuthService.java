package com.obmenix.base.api;

import io.reactivex.Completable;

import retrofit2.http.POST;

/**
 * Relative paths resolve against the base URL of the Retrofit instance using it.
 */
public interface OAuthService {

    /**
     * Ends the OAuth session of the token the request is sent with.
     */
    @POST("oauth/logout")
    Completable logoutObservable();

}

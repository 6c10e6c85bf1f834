package com.obmenix.base.api;

import com.obmenix.base.api.objects.DiscoveryLinks;
import com.obmenix.base.api.objects.MobileAppConfigResponse;
import com.obmenix.base.api.objects.RemoteStrings;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SCFService {

    /**
     * The root discovery document; its links name the urls of the other documents.
     */
    @GET("api/discovery")
    Single<DiscoveryLinks> discovery();

    /**
     * The url is the discovery link "strings_mobile_url".
     */
    @GET
    Single<RemoteStrings> apiTranslations(
            @Url String url);

    /**
     * The url is the discovery link "api_v2_discovery_url".
     */
    @GET
    Single<DiscoveryLinks> apiV2Discovery(
            @Url String url);

    /**
     * The url is the discovery link "mobile_app_config".
     */
    @GET
    Single<MobileAppConfigResponse> mobileAppConfigSingle(
            @Url String url);

    /**
     * Ends the signed-in user's session on the server.
     */
    @POST("api/user_lifecycle/signout")
    Completable userLifecycleSignout();

    /**
     * Registers this device's push token under its device name.
     */
    @FormUrlEncoded
    @POST("api/push_endpoints")
    Call<Void> registerPushEndpoint(
            @Field("token") String token,
            @Field("device_name") String deviceName);

}

package com.obmenix.base.repository;

import com.obmenix.base.api.ApiCache;
import com.obmenix.base.api.DiscoveryRepo;
import com.obmenix.base.api.objects.MobileAppConfigResponse;

/**
 * The documents reached from the root discovery links.
 */
public interface ScfDiscoveryRepo {

    /**
     * The remote translations and settings ("strings_mobile_url").
     */
    RemoteStringsRepo getMobileStrings();

    /**
     * The api v2 discovery links ("api_v2_discovery_url").
     */
    DiscoveryRepo getApiV2Discovery();

    /**
     * The mobile app configuration ("mobile_app_config").
     */
    ApiCache<MobileAppConfigResponse> getMobileAppConfig();
}

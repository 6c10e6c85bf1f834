package com.obmenix.ma.android.data.appconfig;

import com.obmenix.base.api.objects.MobileAppConfigResponse;

/**
 * Holds the mobile app configuration fetched at start-up, for the parts of the app that read its
 * options, features and organization.
 */
public interface ApplicationConfigRepository {

    /**
     * The last configuration set, or null before the configuration has arrived.
     */
    MobileAppConfigResponse getMobileAppConfigResponse();

    /**
     * Replaces whatever configuration was held before; later reads return the new one.
     */
    void setMobileAppConfig(MobileAppConfigResponse mobileAppConfigResponse);
}

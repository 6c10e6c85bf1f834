/*
 * Single in-memory slot for the app configuration: each set replaces the held response, and the
 * getter returns the latest one.
 */
package com.obmenix.ma.android.data.appconfig;

import com.obmenix.base.api.objects.MobileAppConfigResponse;

/**
 * Keeps the configuration in memory for the life of the process.
 */
public class ApplicationConfigRepositoryImpl implements ApplicationConfigRepository {

    /**
     * Volatile, so a response set on one thread is visible to readers on others.
     */
    private volatile MobileAppConfigResponse mobileAppConfigResponse;

    public ApplicationConfigRepositoryImpl() {
    }

    @Override
    public MobileAppConfigResponse getMobileAppConfigResponse() {
        return mobileAppConfigResponse;
    }

    @Override
    public void setMobileAppConfig(MobileAppConfigResponse mobileAppConfigResponse) {
        this.mobileAppConfigResponse = mobileAppConfigResponse;
    }
}

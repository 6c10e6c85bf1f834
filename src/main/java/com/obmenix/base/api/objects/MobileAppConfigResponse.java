package com.obmenix.base.api.objects;

/**
 * The mobile app configuration: the organization the app is branded for, its options and its
 * feature switches. Any of them may be missing.
 */
public class MobileAppConfigResponse {
    private Organization organization;
    private Options options;
    private Features features;

    /**
     * Every block stays null until the body is read into it.
     */
    public MobileAppConfigResponse() {
    }

    /**
     * Each getter returns null when its block is missing, so callers check each one.
     */
    public Organization getOrganization() {
        return organization;
    }

    public Options getOptions() {
        return options;
    }

    public Features getFeatures() {
        return features;
    }
}

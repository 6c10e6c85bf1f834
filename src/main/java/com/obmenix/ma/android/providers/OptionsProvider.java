/*
 * Gives read access to the options, features and organization carried in the mobile app config
 * from ApplicationConfigRepository. Options and features are cached the first time the config
 * supplies them, so later changes to the config do not reach them, while the organization is
 * looked up on every call. While no config is present, callers get freshly created empty objects,
 * and the single-value getters read from those.
 */
package com.obmenix.ma.android.providers;

import com.obmenix.base.api.objects.Features;
import com.obmenix.base.api.objects.MobileAppConfigResponse;
import com.obmenix.base.api.objects.Options;
import com.obmenix.base.api.objects.Organization;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;

@PerApplication
public class OptionsProvider {

    private ApplicationConfigRepository applicationConfigRepository;
    /**
     * Stays null until a config with options is seen, and is never cleared after that.
     */
    private Options cachedOptions;
    private Features cachedFeatures;

    public OptionsProvider(ApplicationConfigRepository applicationConfigRepository) {
        this.applicationConfigRepository = applicationConfigRepository;
    }

    public Options getOptions() {
        if (cachedOptions != null) {
            return cachedOptions;
        }
        MobileAppConfigResponse mobileAppConfigResponse = applicationConfigRepository.getMobileAppConfigResponse();

        if (mobileAppConfigResponse != null && mobileAppConfigResponse.getOptions() != null) {
            cachedOptions = mobileAppConfigResponse.getOptions();
        } else {
            // A missing response or missing options gives an empty Options without caching it,
            // so a config that arrives later is still picked up.
            return new Options();
        }

        return cachedOptions;
    }

    public Features getFeatures() {
        if (cachedFeatures != null) {
            return cachedFeatures;
        }

        MobileAppConfigResponse mobileAppConfigResponse = applicationConfigRepository.getMobileAppConfigResponse();

        if (mobileAppConfigResponse != null && mobileAppConfigResponse.getFeatures() != null) {
            cachedFeatures = mobileAppConfigResponse.getFeatures();
        } else {
            // Follows the same rule as getOptions: an empty Features is returned and not cached.
            return new Features();
        }

        return cachedFeatures;
    }

    public boolean isPlaceSearchEnabled() {
        // A null flag counts as enabled. Before options are cached, each of the two getOptions
        // calls goes back to the repository.
        return getOptions().isPlaceSearchEnabled() != null ? getOptions().isPlaceSearchEnabled() : true;
    }

    public boolean showOutsideZonesNotice() {
        return getOptions().showOutsideZonesNotice();
    }

    public Organization getOrganization() {
        // Not cached, so a changed organization in the repository shows up on the next call.
        MobileAppConfigResponse mobileAppConfigResponse = applicationConfigRepository.getMobileAppConfigResponse();
        if (mobileAppConfigResponse != null && mobileAppConfigResponse.getOrganization() != null) {
            return mobileAppConfigResponse.getOrganization();
        } else {
            return new Organization();
        }

    }

    public String getHelpHtml() {
        return getOptions().getHelpHtml();
    }

    public boolean showRatingsprompt() {
        return getOptions().isRatingsPrompt();
    }

    public String getOrganizationName() {
        // Before any config arrives, this reads the name of an empty Organization.
        return getOrganization().getName();
    }

    public boolean showOnboarding() {
        return getOptions().showOnboarding();
    }
}

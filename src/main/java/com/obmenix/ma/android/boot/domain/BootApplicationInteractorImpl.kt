/*
 * Loads the mobile app config at boot, stores it in ApplicationConfigRepository, then applies the
 * organization's defaults. It saves the help HTML from OptionsProvider into the named
 * SharedPreferences. When the organization has a default location, it sets that as the default
 * place and fills the issues and community places only where they are still unknown. The returned
 * Completable finishes after this work and carries any error from the config value or from the
 * success handler.
 */
package com.obmenix.ma.android.boot.domain

import android.content.SharedPreferences

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.objects.Organization
import com.obmenix.base.location.Place
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ScfDiscoveryRepo
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository
import com.obmenix.ma.android.providers.OptionsProvider

import io.reactivex.Completable

import javax.inject.Named

class BootApplicationInteractorImpl(private val eventTracker: EventTracker, private val placeProvider: PlaceProvider, private val scfDiscoveryRepo: ScfDiscoveryRepo, private val applicationConfigRepository: ApplicationConfigRepository, @param:Named("mobile_config_options") private val sharedPreferences: SharedPreferences, private val optionsProvider: OptionsProvider) : BootApplicationInteractor {

    /**
     * The config itself is dropped after its side effects run, so callers only learn success or
     * failure, and both steps are done before completion reaches them.
     */
    override fun configurationComplete(): Completable {

        return scfDiscoveryRepo
                .mobileAppConfig
                .value
                .doOnSuccess { mobileAppConfig ->
                    applicationConfigRepository.setMobileAppConfig(mobileAppConfig)
                    val organization = mobileAppConfig.organization
                    onFetchMobileAppConfigSuccess(organization)
                }
                .ignoreElement()

    }

    fun onFetchMobileAppConfigSuccess(organization: Organization) {
        val htmlHelpText = optionsProvider.helpHtml
        // A null help text leaves any earlier saved value in place.
        if (htmlHelpText != null) {
            sharedPreferences.edit().putString(HTML_HELP_TEXT_KEY, htmlHelpText).apply()
        }

        if (organization.defaultLocation != null) {
            // Assumes defaultLocationPoint is set whenever defaultLocation is.
            val defaultPlace = Place(organization.defaultLocation, LatLng(organization.defaultLocationPoint!!.latitude, organization.defaultLocationPoint!!.longitude))
            placeProvider.setDefaultPlace(defaultPlace)

            val issuesPlace = placeProvider.issuesPlace
            // Only places still unknown get the default, so a place chosen earlier is kept, and
            // the CONFIG source is tracked only when the default is actually applied.
            if (issuesPlace.isUnknown) {
                eventTracker.trackIssuesViewLocationProvided(EventTracker.ProvidedLocationSource.CONFIG)
                placeProvider.issuesPlace = defaultPlace
            }
            val communityPlace = placeProvider.communityPlace
            if (communityPlace.isUnknown) {
                eventTracker.trackPlaceViewLocationProvided(EventTracker.ProvidedLocationSource.CONFIG)
                placeProvider.communityPlace = defaultPlace
            }

        }
    }


    companion object {

        private val HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt"
    }
}

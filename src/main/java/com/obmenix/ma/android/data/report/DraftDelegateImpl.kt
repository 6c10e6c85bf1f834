package com.obmenix.ma.android.data.report

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.obmenix.base.location.Geo
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.providers.ScopedStorageProvider
import kotlin.reflect.KProperty

class DraftDelegateImpl(
        private val reportStorageProvider: ScopedStorageProvider,
        private val gson: Gson,
        private val placeProvider: PlaceProvider
) : DraftDelegate {

    var draftCache : Draft? = null

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Draft {
        // Reads storage only while the cache is empty; after that every read returns the cached
        // draft without touching storage.
        val drafted = draftCache ?: newDraft()
        val result = drafted
        draftCache = result
        return result
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Draft) {
        // Writes to storage only when the new draft differs by equals from the cached one, so
        // reassigning an equal draft costs no write.
        if (value != draftCache) {
            reportStorePreference().set(gson.toJson(value))
            draftCache = value
        }
    }

    companion object {
        private const val ReportStepperPreferences = "ReportStepper"
    }
    /**
     * Holds the preference last fetched by reportStorePreference; it stays uninitialized until the
     * first read or write.
     */
    lateinit var preference: Preference<String>

    // Restores the stored draft, or starts a new one with the map at the provider's starting
    // location; its location stays unset, so the first update gives it the starting point and
    // its categories
    private fun newDraft(): Draft =
        gson.fromJson(reportStorePreference().get(), Draft::class.java)
        ?: Draft(mapLocation = Geo.point(placeProvider.startingLocation))


    /**
     * Each call fetches the ReportStepper string preference afresh and also stores it in
     * preference.
     */
    private fun reportStorePreference(default:String = "") =
        reportStorageProvider.getString(ReportStepperPreferences, default).also {
            preference = it
        }
}

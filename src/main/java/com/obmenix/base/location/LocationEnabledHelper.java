package com.obmenix.base.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * Answers which location providers are switched on and reads their last fixes.
 */
public class LocationEnabledHelper {
    private final LocationManager locationManager;

    public LocationEnabledHelper(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * True when GPS or the network provider is switched on.
     */
    public boolean isLocationEnabled() {
        // A null manager counts as location off, rather than throwing.
        return locationManager != null
                && (isProviderEnabled(LocationManager.GPS_PROVIDER)
                || isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * The most recent last-known fix of the enabled providers, or null.
     * The caller must hold a location permission.
     */
    @SuppressWarnings("MissingPermission")
    public Location getLastKnownLocation() {
        Location best = null;
        if (locationManager == null) {
            return null;
        }
        // getProviders(true) lists every enabled provider, which can include the passive one, not
        // only GPS and network.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix by time wins. On equal times, the provider listed first is kept.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private boolean isProviderEnabled(String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            // the device has no such provider
            return false;
        }
    }
}

/*
 * Returns the device's last known location, or null. It first checks that a location permission is
 * held and that GPS or the network provider is switched on, then takes the newest fix from
 * LocationEnabledHelper.
 */
package com.obmenix.base.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

/**
 * Reads the last known location from the platform location manager, only when location is
 * switched on and the app holds a location permission.
 */
public class LocationAdapter implements LocationProviderAdapter {
    private final Context context;
    private final LocationEnabledHelper locationEnabledHelper;

    public LocationAdapter(Context context, LocationEnabledHelper locationEnabledHelper) {
        this.context = context;
        this.locationEnabledHelper = locationEnabledHelper;
    }

    @Override
    public Location getLastLocationIfAvailable() {
        // Permission is checked before the helper reads any fix, because reading last-known fixes
        // needs a held location permission; failing either check gives null.
        if (!hasPermission() || !locationEnabledHelper.isLocationEnabled()) {
            return null;
        }
        return locationEnabledHelper.getLastKnownLocation();
    }

    private boolean hasPermission() {
        // A grant of either fine or coarse location is enough, so coarse alone passes.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}

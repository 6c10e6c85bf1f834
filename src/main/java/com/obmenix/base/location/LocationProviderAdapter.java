package com.obmenix.base.location;

import android.location.Location;

/**
 * Source of the device's last known location.
 */
public interface LocationProviderAdapter {
    /**
     * @return the last known fix, or null when there is none, location is off or not permitted
     */
    Location getLastLocationIfAvailable();
}

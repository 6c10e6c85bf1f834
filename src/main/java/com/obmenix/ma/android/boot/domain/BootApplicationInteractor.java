package com.obmenix.ma.android.boot.domain;

import io.reactivex.Completable;

/**
 * The work done while the start screen shows.
 */
public interface BootApplicationInteractor {

    /**
     * Completes once the mobile app configuration is fetched and applied.
     */
    Completable configurationComplete();
}

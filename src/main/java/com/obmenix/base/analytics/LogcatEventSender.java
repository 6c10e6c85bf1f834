package com.obmenix.base.analytics;

import android.util.Log;

/**
 * Writes every event to logcat, so analytics can be followed while debugging.
 */
public class LogcatEventSender implements EventTracker.Sender {

    /**
     * Tag to filter logcat by when following analytics events.
     */
    private static final String TAG = "Analytics";

    public LogcatEventSender() {
    }

    @Override
    public void sendEvent(Event event) {
        // The logged line is whatever the event's toString gives.
        Log.d(TAG, event.toString());
    }

    /**
     * Left empty: the tracker passes every screen view to sendEvent as well, which logs it.
     */
    @Override
    public void sendScreenView(ScreenViewEvent event) {
    }
}

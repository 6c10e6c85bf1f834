/*
 * Forwards each tracked event to Firebase Analytics as a named event with a Bundle of parameters.
 * The Bundle holds the event's metrics and attributes, followed by the app-wide global attributes
 * and metrics injected under the GlobalAttributes and GlobalMetrics qualifiers. sendScreenView
 * does nothing, so screen views reach Firebase only through sendEvent.
 */
package com.obmenix.base.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.dagger.common.modules.GlobalAttributes;
import com.obmenix.base.dagger.common.modules.GlobalMetrics;

import java.util.Map;

import javax.inject.Inject;

public class FirebaseEventSender implements EventTracker.Sender {
    FirebaseAnalytics firebaseAnalytics;
    private Map<String, String> globalAttributes;
    private Map<String, Double> globalMetrics;

    @Inject
    public FirebaseEventSender(FirebaseAnalytics firebaseAnalytics,
                                @GlobalAttributes Map<String, String> globalAttributes,
                                @GlobalMetrics Map<String, Double> globalMetrics) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.globalAttributes = globalAttributes;
        this.globalMetrics = globalMetrics;
    }

    @Override
    public void sendEvent(Event event) {
        Bundle params = new Bundle();
        // Event metrics go in as floats while the global metrics below are put as doubles, so 2.5
        // from an event arrives as a float parameter.
        event.forEachMetric((key, value) -> params.putFloat(key, value.floatValue()));
        event.forEachAttribute((key, value) -> params.putString(key, value));

        // Globals are put after the event's own values, so when a key is shared the global value
        // replaces the event's value in the Bundle.
        for (Map.Entry<String, String> attr : globalAttributes.entrySet()){
            params.putString(attr.getKey(), attr.getValue());
        }
        for (Map.Entry<String, Double> metric : globalMetrics.entrySet()){
            params.putDouble(metric.getKey(), metric.getValue());
        }


        // Makes one logEvent call per sendEvent, with a Bundle built fresh each time and not kept
        // afterwards.
        firebaseAnalytics.logEvent(event.getName(), params);
    }

    @Override
    public void sendScreenView(ScreenViewEvent event) {
    }
}

/*
 * Sends each tracked event to Amazon Pinpoint through an injected AnalyticsClient. It merges in
 * the app-wide attribute and metric maps that Dagger supplies under the GlobalAttributes and
 * GlobalMetrics qualifiers. sendEvent builds one Pinpoint event per call and uploads it straight
 * away, and screen views reach Pinpoint only through sendEvent.
 */
package com.obmenix.base.analytics;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.obmenix.base.dagger.common.modules.GlobalAttributes;
import com.obmenix.base.dagger.common.modules.GlobalMetrics;

import java.util.Map;

import javax.inject.Inject;

public class AwsPinpointEventSender implements EventTracker.Sender {

    @Inject
    public AwsPinpointEventSender(
            AnalyticsClient amplifyClient,
            @GlobalAttributes Map<String, String> globalAttributes,
            @GlobalMetrics Map<String, Double> globalMetrics){
        this.analyticsClient = amplifyClient;
        this.globalAttributes = globalAttributes;
        this.globalMetrics = globalMetrics;
    }

    AnalyticsClient analyticsClient;
    private final Map<String, String> globalAttributes;
    private final Map<String, Double> globalMetrics;

    @Override
    public void sendEvent(Event event) {
        // The event's own attributes and metrics are copied first and the global maps after them,
        // so every Pinpoint event carries the global keys on top of its own.
        AnalyticsEvent analyticsEvent = analyticsClient.createEvent(event.getName());
        event.forEachAttribute(analyticsEvent::addAttribute);
        event.forEachMetric(analyticsEvent::addMetric);

        for (Map.Entry<String, String> attr : globalAttributes.entrySet()){
            analyticsEvent.addAttribute(attr.getKey(),attr.getValue());
        }
        for (Map.Entry<String, Double> metric : globalMetrics.entrySet()){
            analyticsEvent.addMetric(metric.getKey(),metric.getValue());
        }


        // recordEvent stores the event with the client, and submitEvents then asks the client to
        // upload what is stored. Because of this, every sendEvent call starts an upload instead of
        // waiting to be batched with later events.
        analyticsClient.recordEvent(analyticsEvent);
        analyticsClient.submitEvents();
    }

    /**
     * Left empty, because the tracker passes every screen view to sendEvent as well, which sends it
     * under the screen name.
     */
    @Override
    public void sendScreenView(ScreenViewEvent event) {
    }
}

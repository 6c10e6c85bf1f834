package com.obmenix.base.analytics;

/**
 * A screen view, sent as an event named after the screen.
 */
public class ScreenViewEvent extends Event {

    public ScreenViewEvent(String screenName) {
        // The screen name doubles as the event name, so each screen is its own event.
        super(screenName);
    }
}

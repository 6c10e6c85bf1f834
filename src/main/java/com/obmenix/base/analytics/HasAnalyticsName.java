package com.obmenix.base.analytics;

/**
 * A screen that reports its views under a name of its own.
 */
public interface HasAnalyticsName {

    /**
     * The screen name sent with screen views; blank names are not sent.
     */
    String getCanonicalStringName();
}

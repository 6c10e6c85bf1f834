package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.analytics.CombinedEventTracker;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.LogcatEventSender;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;

import javax.inject.Singleton;

/**
 * Stands in for the analytics module where no back end should receive events: every event only
 * goes to logcat.
 */
@Module
public class MockAnalyticsModule {

    @Provides
    @Singleton
    public EventTracker provideEventTracker() {
        // The singleton set is immutable and holds one sender; to add senders, pass a different
        // collection.
        return new CombinedEventTracker(Collections.<EventTracker.Sender>singleton(new LogcatEventSender()));
    }
}

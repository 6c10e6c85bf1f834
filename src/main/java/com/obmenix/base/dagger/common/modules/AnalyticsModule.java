/*
 * Builds the analytics graph: three senders are added to one injected set, EventTracker resolves
 * to CombinedEventTracker, and the AWS sender's AnalyticsClient comes from a single
 * PinpointManager. That manager's configuration takes its app id and Cognito identity pool from
 * string resources. Global attributes describe the build, so events can be grouped by app and
 * version. The module must be given the Application when the component is built, because the
 * Pinpoint setup reads resources from it.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.pinpoint.model.ChannelType;
import com.obmenix.base.R;
import com.obmenix.base.analytics.AwsPinpointEventSender;
import com.obmenix.base.analytics.CombinedEventTracker;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.FirebaseEventSender;
import com.obmenix.base.analytics.LogcatEventSender;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

/**
 * Analytics bindings: the senders go into one set that CombinedEventTracker fans every event out
 * to, and the Pinpoint client behind the AWS sender is built from the application's resources.
 */
@Module
public class AnalyticsModule {

    /**
     * A single region serves both the Cognito credentials and the Pinpoint configuration, so
     * changing it moves both together.
     */
    private static final Regions PINPOINT_REGION = Regions.US_EAST_1;

    /**
     * Kept to read the app id and identity pool strings and to give Pinpoint and Cognito a
     * context.
     */
    private final Application application;

    public AnalyticsModule(final Application application) {
        this.application = application;
    }

    @Provides
    @IntoSet
    @Singleton
    public EventTracker.Sender provideAwsPinpointSender(AwsPinpointEventSender eventSender) {
        return eventSender;
    }

    @Provides
    @IntoSet
    @Singleton
    public EventTracker.Sender provideFirebaseSender(FirebaseEventSender eventSender) {
        return eventSender;
    }

    @Provides
    @IntoSet
    @Singleton
    public EventTracker.Sender provideLogcatEventSender(LogcatEventSender eventSender) {
        return eventSender;
    }

    /**
     * Code that injects EventTracker gets the combined tracker, not any single sender.
     */
    @Provides
    @Singleton
    public EventTracker provideEventTracker(CombinedEventTracker combinedEventTracker) {
        return combinedEventTracker;
    }

    /**
     * Attributes sent with every event, so each one can be told apart by app and version.
     */
    @Provides
    @GlobalAttributes
    @Singleton
    public Map<String, String> provideGlobalAttributes(BuildInfo buildInfo) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("app_id", buildInfo.getAppId());
        attributes.put("application_id", buildInfo.getApplicationId());
        attributes.put("app_version", buildInfo.getVersionName());
        // The version code is a number, turned into text because the map holds only strings; 42,
        // for example, becomes "42".
        attributes.put("version_code", String.valueOf(buildInfo.getVersionCode()));
        attributes.put("flavor", buildInfo.getFlavor());
        attributes.put("build_type", buildInfo.getBuildType());
        return attributes;
    }

    /**
     * No metric is common to every event.
     */
    @Provides
    @GlobalMetrics
    @Singleton
    public Map<String, Double> provideGlobalMetrics() {
        return new HashMap<>();
    }

    /**
     * Only a production environment of a non-debug build reports to the production Pinpoint app;
     * every other build reports to the test app.
     */
    @Provides
    @Singleton
    public PinpointConfiguration providePinpointConfiguration(AppBuild appBuild, BuildInfo buildInfo) {
        // Both conditions are needed: a debug build pointed at the production environment gets
        // false here, and so the test app id.
        final boolean production = appBuild.isProduction() && !buildInfo.getDebug();
        final String appId = application.getString(
                production ? R.string.aws_pinpoint_app_id : R.string.aws_pinpoint_test_app_id);
        final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                application,
                application.getString(R.string.aws_cognito_identity_pool_id),
                PINPOINT_REGION);
        // ChannelType.GCM names the push channel Pinpoint registers this app under.
        return new PinpointConfiguration(application, appId, PINPOINT_REGION, ChannelType.GCM, credentialsProvider);
    }

    @Provides
    @Singleton
    public PinpointManager providePinpointManager(PinpointConfiguration pinpointConfig) {
        return new PinpointManager(pinpointConfig);
    }

    /**
     * Unscoped, so each injection calls getAnalyticsClient again, though always on the one
     * singleton PinpointManager.
     */
    @Provides
    public AnalyticsClient providePinpointAnalyticsClient(PinpointManager pinpointManager) {
        return pinpointManager.getAnalyticsClient();
    }
}

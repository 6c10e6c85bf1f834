/*
 * Receives Firebase Cloud Messaging callbacks for the app. On creation it pulls its token manager
 * and push message interactor from the application's network component, then sets up the notice
 * notification channel. Each incoming message is logged, converted from its data map into a
 * PushMessage and handed to the interactor. A refreshed token triggers re-registration of the push
 * endpoint.
 */
package com.obmenix.ma.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.ma.android.notices.PushMessage;
import com.obmenix.ma.android.notices.PushMessageInteractor;

import java.util.Map;

import javax.inject.Inject;

public class SCFFirebaseMessagingService extends FirebaseMessagingService {
    public static final String NOTICE_INTENT_ACTION_EXTRA = "scf_notice_intent";

    /**
     * Both fields are set by the network component in onCreate, which Android runs before it
     * delivers messages or tokens.
     */
    @Inject
    PushTokenManager tokenManager;

    @Inject
    PushMessageInteractor pushMessageInteractor;

    @Override
    public void onCreate() {
        super.onCreate();

        MyApplication app = (MyApplication) getApplication();
        // The cast requires the application class to be MyApplication.
        app.getNetworkComponent().inject(this);

        // create channels on android api-26 and higher
        initalizeNotificationChannels(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        logRemoteMessage(remoteMessage);

        handleNoticeMessage(remoteMessage);
    }

    private void handleNoticeMessage(RemoteMessage message) {
        // Only the data map is used here; the notification part is logged but not passed on.
        PushMessage pushMessage = PushMessage.fromMap(message.getData());

        pushMessageInteractor.handleMessage(pushMessage);
    }

    private void logRemoteMessage(RemoteMessage message) {
        StringBuilder sb = new StringBuilder();
        sb.append("Received message: ====================\n");
        // data map
        for (Map.Entry<String, String> e : message.getData().entrySet()) {
            sb.append(e.getKey()).append(" : ").append(e.getValue()).append("\n");
        }

        // notification
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            sb.append("Notification: \n");
            sb.append("Title: " + notification.getTitle() + "\n");
            sb.append("Body: " + notification.getBody() + "\n");
        }

        sb.append("End message: ====================\n");
        // The whole data map, every value included, goes to the info log.
        Log.i("SCFFirebase", sb.toString());
    }

    /**
     * Creates the notice notification channel; channels only exist on api-26 and higher.
     */
    public void initalizeNotificationChannels(Context context) {
        //Channels from api-26 (android 8)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int noticeImportance = NotificationManager.IMPORTANCE_HIGH;

        // Creating a channel with an id that already exists does not add a second channel, so
        // repeating this on each service creation keeps a single channel.
        NotificationChannel noticeChannel =
                new NotificationChannel("Notice",
                        getString(R.string.notification_channel_notice_title), noticeImportance);
        noticeChannel.setDescription(getString(R.string.notification_channel_notice_description));
        notificationManager.createNotificationChannel(noticeChannel);
    }

    @Override
    public void onNewToken(String token) {
        // The token argument is not passed on; the token manager is asked to register the push
        // endpoint itself.
        tokenManager.registerPushEndpoint();

        Log.d("SCFFirebase", "Refreshed token");
    }
}

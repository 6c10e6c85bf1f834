/*
 * Base for push-message renderers that post a displayable message as a system notification. A
 * subclass builds the PendingIntent for the message's own destination and passes it to
 * showNotification. showNotification nests that intent as an extra inside a second intent that
 * opens BootActivity, so a tap goes through BootActivity with the subclass's intent attached. The
 * title, body and channel come from the message.
 */
package com.obmenix.ma.android.notices;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.boot.presentation.BootActivity;

import java.util.UUID;

public abstract class DisplayableMessageRenderer<T extends DisplayableMessage> implements PushMessageRenderer<T> {
    /**
     * Extra key under which the subclass's PendingIntent is carried inside the BootActivity
     * intent.
     */
    public static final String MESSAGE_NOTIFICATION_EXTRA = "scf_notice_intent";
    private Context context;

    protected Context getContext() {
        return context;
    }

    public DisplayableMessageRenderer(Context context) {
        this.context = context;
    }

    protected void showNotification(DisplayableMessage message, PendingIntent wrappedIntent) {
        PendingIntent clickIntent = getClickActionIntent(wrappedIntent);
        String title = message.getTitle();
        String contentText = message.getBody();
        // The channel comes from the message, so each message type posts to its own channel; for
        // example, NoticeMessage uses "Notice".
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, message.getChannelId())
                .setContentTitle(title)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.filled_heart)
                .setPriority(Notification.PRIORITY_MAX)
                .setTicker(title)
                .setDefaults(Notification.DEFAULT_ALL)
                .setGroup(UUID.randomUUID().toString()) //Allow multiple groups for channel_id so that multiple notices *from the same source* can be shown
                .setContentIntent(clickIntent)
                .setAutoCancel(true);

        //Don't allow coalescing of notifications.
        NotificationManagerCompat.from(context).notify(UUID.randomUUID().toString(), 0, notificationBuilder.build());
    }

    private PendingIntent getClickActionIntent(PendingIntent wrappedIntent) {
        Intent clickIntent = new Intent(context.getApplicationContext(), BootActivity.class);
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        clickIntent.putExtra(MESSAGE_NOTIFICATION_EXTRA, wrappedIntent);
        // A fresh random action makes this intent unequal to earlier ones.
        // PendingIntent.getActivity with request code 0 therefore returns a new PendingIntent
        // instead of matching an earlier one that carries different extras.
        clickIntent.setAction(UUID.randomUUID().toString());
        return PendingIntent.getActivity(
                context.getApplicationContext(),
                0,
                clickIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }
}

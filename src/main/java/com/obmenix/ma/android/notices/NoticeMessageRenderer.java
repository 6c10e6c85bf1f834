/*
 * Turns a notice push into a notification whose tap opens the notice's HTML page in
 * WebviewActivity. It wraps that intent so DisplayableMessageRenderer can nest it inside its
 * BootActivity launch.
 */
package com.obmenix.ma.android.notices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obmenix.ma.android.activities.WebviewActivity;

import java.util.UUID;

public class NoticeMessageRenderer extends DisplayableMessageRenderer<NoticeMessage> {

    public NoticeMessageRenderer(Context context) {
        super(context);
    }

    @Override
    public void renderMessage(NoticeMessage noticeMessage) {
        Context context = getContext();
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("webview_uri", noticeMessage.getHtmlBodyUrl());
        intent.putExtra("webview_title", noticeMessage.getTitle());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A random action keeps each PendingIntent distinct, because request code 0 is shared and
        // extras do not count when intents are matched.
        intent.setAction(UUID.randomUUID().toString());
        PendingIntent wrappedIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        showNotification(noticeMessage, wrappedIntent);
    }
}

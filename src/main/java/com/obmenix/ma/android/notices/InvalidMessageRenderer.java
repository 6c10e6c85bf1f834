package com.obmenix.ma.android.notices;

import android.util.Log;

/**
 * Nothing can be shown for an unknown payload; it is only logged.
 */
public class InvalidMessageRenderer implements PushMessageRenderer<InvalidMessage> {
    private static final String TAG = "SCFFirebase";

    public InvalidMessageRenderer() {
    }

    @Override
    public void renderMessage(InvalidMessage message) {
        // Only a warning is logged. No notification is posted, so the user sees nothing.
        Log.w(TAG, "Ignoring push message of unknown type: " + message);
    }
}

/*
 * Routes each push message to the renderer that the map holds for the message's exact runtime
 * class, and logs and drops a message that has none.
 */
package com.obmenix.ma.android.notices;

import android.util.Log;

import java.util.Map;

/**
 * Hands each message to the renderer registered for its exact class.
 */
public class DefaultPushMessageInteractor implements PushMessageInteractor {
    private static final String TAG = "SCFFirebase";

    /**
     * Lookup uses getClass, so a renderer registered for a superclass never receives its
     * subclasses.
     */
    private final Map<Class<? extends PushMessage>, PushMessageRenderer<? extends PushMessage>> renderers;

    public DefaultPushMessageInteractor(
            Map<Class<? extends PushMessage>, PushMessageRenderer<? extends PushMessage>> renderers) {
        this.renderers = renderers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(PushMessage message) {
        // The cast holds when each entry pairs a class with a renderer for that class, as
        // PushMessageRenderers.addRenderer enforces.
        PushMessageRenderer<PushMessage> renderer =
                (PushMessageRenderer<PushMessage>) renderers.get(message.getClass());
        if (renderer == null) {
            Log.w(TAG, "No renderer for " + message.getClass().getSimpleName());
            return;
        }
        renderer.renderMessage(message);
    }
}

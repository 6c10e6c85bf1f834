package com.obmenix.ma.android.notices;

/**
 * Handles a push message that arrived.
 */
public interface PushMessageInteractor {

    /**
     * Called once for each arriving message. What is shown depends on the message's class.
     */
    void handleMessage(PushMessage message);
}

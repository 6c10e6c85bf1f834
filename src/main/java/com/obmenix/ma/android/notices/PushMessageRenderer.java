package com.obmenix.ma.android.notices;

/**
 * Shows one type of push message to the user.
 */
public interface PushMessageRenderer<T extends PushMessage> {

    /**
     * Used through DefaultPushMessageInteractor, it receives only messages of exactly class T.
     */
    void renderMessage(T message);
}

package com.obmenix.ma.android.notices;

import java.util.Map;

/**
 * A push message shown as a system notification on its channel.
 */
public abstract class DisplayableMessage extends PushMessage {

    public DisplayableMessage(Map<String, String> message) {
        super(message);
    }

    /**
     * The payload value under key, or null when the payload lacks it.
     */
    public String getDataField(String key) {
        return getData().get(key);
    }

    public abstract String getTitle();

    public abstract String getBody();

    /**
     * The id of the notification channel it is posted on. That channel must exist first.
     */
    public abstract String getChannelId();
}

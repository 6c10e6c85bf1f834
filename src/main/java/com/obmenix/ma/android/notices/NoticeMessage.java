/*
 * Reads a notice push payload: the title, body and html_url come from getDataField, and every
 * instance posts to the "Notice" notification channel.
 */
package com.obmenix.ma.android.notices;

import java.util.Map;

public class NoticeMessage extends DisplayableMessage {
    static public final String CHANNEL_ID = "Notice";

    public NoticeMessage(Map<String, String> message) {
        super(message);
    }

    public String getHtmlBodyUrl() {
        return getDataField("html_url");
    }

    @Override
    public String getTitle() {
        return getDataField("title");
    }

    @Override
    public String getBody() {
        return getDataField("body");
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }
}

package com.obmenix.ma.android.notices;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The data payload of a push message, typed by what it carries. Each type has its renderer in
 * PushMessageRenderers.
 */
public abstract class PushMessage {
    private final Map<String, String> data;

    protected PushMessage(Map<String, String> data) {
        // Copied and made read-only, so later changes to the caller's map never reach the message;
        // null becomes an empty map.
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
    }

    protected Map<String, String> getData() {
        return data;
    }

    /**
     * A payload with a notice page ("html_url") is a notice; anything else can't be shown.
     */
    public static PushMessage fromMap(Map<String, String> data) {
        // Only whether html_url is present counts; any value makes the payload a notice.
        if (data != null && data.get("html_url") != null) {
            return new NoticeMessage(data);
        }
        return new InvalidMessage(data);
    }
}

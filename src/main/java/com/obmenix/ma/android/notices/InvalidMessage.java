package com.obmenix.ma.android.notices;

import java.util.Map;

/**
 * A push payload of no known type.
 */
public class InvalidMessage extends PushMessage {

    public InvalidMessage(Map<String, String> data) {
        super(data);
    }

    @Override
    public String toString() {
        // Prints the whole payload, so the log of an ignored message shows every field.
        return "InvalidMessage" + getData();
    }
}

package com.obmenix.base.objects;

import android.app.Application;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.obmenix.base.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The issue statuses the app knows with their display labels, dot drawables and colours. The keys are
 * the status values and transitions as the server sends them ("Open", ...), which the comment
 * form matches exactly; the filter's lowercase query values (IssueFilter.STATUS_*) are a separate thing.
 */
public class StatusMap {
    private static final String OPEN = "Open";
    private static final String ACKNOWLEDGED = "Acknowledged";
    private static final String CLOSED = "Closed";
    private static final String ARCHIVED = "Archived";

    private final Map<String, String> stateMap;

    public StatusMap(Application application) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(OPEN, application.getString(R.string.status_open));
        map.put(ACKNOWLEDGED, application.getString(R.string.status_acknowledged));
        map.put(CLOSED, application.getString(R.string.status_closed));
        map.put(ARCHIVED, application.getString(R.string.status_archived));
        stateMap = Collections.unmodifiableMap(map);
    }

    /**
     * Status key to display label, for example "Open" to its label.
     */
    public Map<String, String> getStateMap() {
        return stateMap;
    }

    /**
     * @return the coloured dot drawable of the status; an unknown or null status gets the plain dot
     */
    @DrawableRes
    public static int getStatusColor(String status) {
        if (status == null) {
            return R.drawable.status_dot;
        }
        switch (status) {
            case OPEN:
                return R.drawable.status_dot_open;
            case ACKNOWLEDGED:
                return R.drawable.status_dot_acknowledged;
            case CLOSED:
                return R.drawable.status_dot_closed;
            case ARCHIVED:
                return R.drawable.status_dot_archived;
            default:
                return R.drawable.status_dot;
        }
    }

    /**
     * @return the colour resource of the status; an unknown or null status is black
     */
    @ColorRes
    static int getStatusColorRes(String status) {
        if (status == null) {
            return R.color.black;
        }
        switch (status) {
            case OPEN:
                return R.color.status_open;
            case ACKNOWLEDGED:
                return R.color.status_acknowledged;
            case CLOSED:
                return R.color.status_closed;
            case ARCHIVED:
                return R.color.status_archived;
            default:
                return R.color.black;
        }
    }
}

package com.obmenix.base.objects;

import android.app.Application;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.obmenix.base.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The issue statuses the app knows ("open", "acknowledged", "closed", "archived") with their
 * display labels, dot drawables and colours.
 */
public class StatusMap {
    private final Map<String, String> stateMap;

    public StatusMap(Application application) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(IssueFilter.STATUS_OPEN, application.getString(R.string.status_open));
        map.put(IssueFilter.STATUS_ACK, application.getString(R.string.status_acknowledged));
        map.put(IssueFilter.STATUS_CLOSED, application.getString(R.string.status_closed));
        map.put(IssueFilter.STATUS_ARCHIVED, application.getString(R.string.status_archived));
        stateMap = Collections.unmodifiableMap(map);
    }

    /**
     * Status key to display label, for example "open" to "Open".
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
            case IssueFilter.STATUS_OPEN:
                return R.drawable.status_dot_open;
            case IssueFilter.STATUS_ACK:
                return R.drawable.status_dot_acknowledged;
            case IssueFilter.STATUS_CLOSED:
                return R.drawable.status_dot_closed;
            case IssueFilter.STATUS_ARCHIVED:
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
            case IssueFilter.STATUS_OPEN:
                return R.color.status_open;
            case IssueFilter.STATUS_ACK:
                return R.color.status_acknowledged;
            case IssueFilter.STATUS_CLOSED:
                return R.color.status_closed;
            case IssueFilter.STATUS_ARCHIVED:
                return R.color.status_archived;
            default:
                return R.color.black;
        }
    }
}

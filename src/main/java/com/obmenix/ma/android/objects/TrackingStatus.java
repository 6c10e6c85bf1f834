package com.obmenix.ma.android.objects;

/**
 * Whether a tab's place follows the device (Dynamic, "Nearby") or stays where the user put it
 * (Static). The codes are what saved instance state stores.
 */
public enum TrackingStatus {
    /**
     * These codes are persisted in saved state. Changing or reusing one changes how a saved tab is
     * read back.
     */
    Static(0),
    Dynamic(1);

    private final int code;

    TrackingStatus(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    /**
     * Unknown codes give Static.
     */
    public static TrackingStatus fromCode(int code) {
        for (TrackingStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        // A code that matches no value falls back to Static, so the tab stays where it is instead
        // of failing to restore.
        return Static;
    }
}

package com.obmenix.base.objects;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Colours of the issue statuses: the colour int for status dots and a map pin in the status's hue.
 */
public class StatusColor {
    private final Application application;
    private final StatusMap statusMap;

    public StatusColor(Application application, StatusMap statusMap) {
        this.application = application;
        this.statusMap = statusMap;
    }

    @ColorInt
    public int getStatusColor(String status) {
        // An unknown or null status gets black.
        return ContextCompat.getColor(application, StatusMap.getStatusColorRes(status));
    }

    /**
     * The default map marker tinted with the hue of the status colour.
     */
    public BitmapDescriptor getPinByStatus(String status) {
        float[] hsv = new float[3];
        // Only the hue is kept; the marker keeps its own saturation and brightness.
        Color.colorToHSV(getStatusColor(status), hsv);
        // Black has hue 0, so an unknown status gets a red pin.
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }
}

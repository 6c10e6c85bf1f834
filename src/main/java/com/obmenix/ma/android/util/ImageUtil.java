/*
 * Reads GPS coordinates from an image's EXIF metadata, either from a content URI or from a file
 * path. The URI variant first makes a temporary file from the URI, using the MIME type and
 * extension worked out by SCFServiceUtils, reads its EXIF data, and then deletes the file. Both
 * variants return null rather than throwing when there are no coordinates or the image can't be
 * read.
 */
package com.obmenix.ma.android.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.location.Geo;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceUtils;

import java.io.File;
import java.io.IOException;

public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Returns null when no temp file is produced, the EXIF data has no lat/long, or an IOException
     * occurs. The finally block deletes the temp file on every one of these paths.
     */
    public static LatLng extractLatLongFromImage(Uri imageUri, Context context) {

        LatLng result = null;
        File imageTemp = null;
        try {
            // copy the content into a temp file so its exif data can be read
            String mimeType = SCFServiceUtils.getMimeType(context, imageUri);
            String ext = SCFServiceUtils.getExtension(imageUri, mimeType);
            imageTemp = FileUtil.createTempFile(context, imageUri, ext);
            ExifInterface exif;
            if (imageTemp != null) {
                exif = new ExifInterface(imageTemp.getPath());
                float[] latLong = new float[2];
                // getLatLong fills index 0 with latitude and index 1 with longitude, and returns
                // false if the GPS tags are absent.
                if (exif.getLatLong(latLong)) {
                    result = new LatLng(latLong[0], latLong[1]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "extractLatLongFromImage: Error extracting exif info from " + imageUri.toString());
        } finally {
            if (imageTemp != null) {
                imageTemp.delete();
            }
        }
        return result;
    }

    /**
     * Same lookup on a local file, returning a Geo.Point. An unreadable file gives null, just like
     * a file without coordinates.
     */
    public static Geo.Point extractLatLongFromImage(String path) {
        float[] latLong = new float[2];
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            return null;
        }

        if (exif.getLatLong(latLong)) {
           return new Geo.Point(latLong[0], latLong[1]);
        } else {
            return  null;

        }

    }
}

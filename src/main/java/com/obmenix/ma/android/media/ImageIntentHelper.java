/*
 * Collects the image URIs from an Intent result. On API 16 and above it reads every ClipData item
 * first, and falls back to the single getData() URI only when the clip yields nothing. A null
 * result gives an empty list.
 */
package com.obmenix.ma.android.media;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageIntentHelper {

    public static List<Uri> getUris(Intent result) {
        List<Uri> uris = new ArrayList<>();
        if(result != null) {
            // A ClipData with zero items leaves the list empty, so the getData() fallback below
            // still applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && result.getClipData() != null) {
                uris = extractUris(result.getClipData());
            }
            if (result.getData() != null && uris.isEmpty()) {
                // Arrays.asList gives a fixed-size list, so callers cannot add to the result on
                // this path, unlike the ArrayList returned otherwise.
                uris = Arrays.asList(new Uri[]{
                        result.getData()
                });
            }
        }
        return uris;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static List<Uri> extractUris(ClipData clipData) {
        final List<Uri> uris = new ArrayList<>();
        for ( int i = 0 ; clipData.getItemCount()-1 >= i ; i++ ){
            ClipData.Item item = clipData.getItemAt(i);
            uris.add(item.getUri());
        }
        return uris;
    }
}

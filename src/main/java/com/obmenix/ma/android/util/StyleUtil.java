package com.obmenix.ma.android.util;

import android.text.Html;

/**
 * Text styling helpers.
 */
public final class StyleUtil {

    private StyleUtil() {
    }

    /**
     * Renders a string holding simple HTML markup into styled text.
     */
    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}

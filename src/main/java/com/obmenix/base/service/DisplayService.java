/*
 * Derives display-dependent values from an activity's display metrics: a density bucket, a
 * high-resolution flag and dp-to-pixel conversion. These are substituted into asset URL templates
 * so images match the device. Two colors resolved at construction pick a button background
 * depending on whether a board style scheme has a background image. Static helpers tint drawables,
 * shape backgrounds and image views with a color.
 */
package com.obmenix.base.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obmenix.base.R;
import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.util.StringUtils;

public class DisplayService {
    private static final String NORMAL_RESOLUTION_VERSION = "v2x";
    private static final String HIGH_RESOLUTION_VERSION = "v1x";

    /**
     * Width in pixels above which the display counts as high resolution, so 720 qualifies and 540
     * does not.
     */
    public static int HIRES_WIDTH = 540;

    private DisplayMetrics metrics;

    private int tintBackground = 0;
    private int transparentBackground = 0;

    public enum DENSITY {
        LOW(0),
        MEDIUM(1),
        HIGH(2),
        XHIGH(3),
        XXHIGH(4),
        XXXHIGH(5),
        /**
         * UNKNOWN shares index 5 with XXXHIGH, so it reports "xxxhdpi", 640 dpi and an icon size
         * of 512.
         */
        UNKNOWN(5);

        /**
         * These three arrays are indexed in parallel by a constant's index, so each needs six
         * entries in the same order.
         */
        static int[] ICON_SIZE = { 28, 36, 48, 72, 96, 512 };
        static int[] DPI = { 120, 160, 240, 320, 480, 640 };
        static String[] DPI_LABEL = { "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi" };

        private int index;

        DENSITY(int index) {
            this.index = index;
        }

        public int getIndex() { return index; }
        public String getLabel() { return DPI_LABEL[index]; }
        public int getDpi() { return DPI[index]; }
        public int getIconSize() {
            return ICON_SIZE[index];
        }
    }

    public DisplayService(Activity activity) {
        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.tintBackground = activity == null ? 0 : ContextCompat.getColor(activity, R.color.black_alpha_87);
        this.transparentBackground = activity == null ? 0 : ContextCompat.getColor(activity, R.color.transparent);
    }

    public DisplayMetrics getMetrics() {
        return metrics;
    }

    public DENSITY getDensity() {
        if ( getMetrics() == null )
            return DENSITY.UNKNOWN;

        // Only 120, 160, 240 and 320 have their own cases; every other value, 480 included, falls
        // through to default.
        switch ( getMetrics().densityDpi ) {
            case 120: return DENSITY.LOW;
            case 160: return DENSITY.MEDIUM;
            case 240: return DENSITY.HIGH;
            case 320: return DENSITY.XHIGH;
            case 480:
            default:
                // Any unmatched value below 160 maps to MEDIUM and any other maps to XXHIGH, so
                // 213 and 640 both give XXHIGH.
                if ( metrics.densityDpi < 160 )
                    return DENSITY.MEDIUM;
                return DENSITY.XXHIGH;
        }
    }

    public boolean isHighDensity() {
        // True for HIGH and above, because each has more than 160 dpi.
        return getDensity().getDpi() > DENSITY.MEDIUM.getDpi();
    }

    public boolean isHighResolution() {
        return getMetrics().widthPixels > HIRES_WIDTH;
    }

    public String assetVersion(String backgroundAspect) {
        // A blank aspect adds no suffix; with aspect "tall" on a wide screen the result is
        // "v1x_tall", otherwise plain "v1x" or "v2x".
        String aspect =  StringUtils.isBlank(backgroundAspect) ? "" : "_" + backgroundAspect;
        return isHighResolution() ?
                HIGH_RESOLUTION_VERSION + aspect :
                NORMAL_RESOLUTION_VERSION + aspect;
    }

    public String getResourceUrl(String assetUrl, String backgroundAspect) {
        if (assetUrl == null) return "";

        // Replaces template placeholders; on a 320 dpi screen "{dpi}" becomes "72", the XHIGH icon
        // size.
        return assetUrl
                .replace("{dpi}", Integer.toString(getDensity().getIconSize()))
                .replace("{platform}", "android")
                .replace("{version}", assetVersion(backgroundAspect));
    }

    public String getBackgroundImageUrl(BoardStyleScheme scheme) {
        String bkgUrl = scheme.getBackgroundImageUrl();
        String bkgAspect = scheme.getBackgroundAspect();

        String bkgImgUrl = getResourceUrl(bkgUrl, bkgAspect);

        return bkgImgUrl;
    }

    /**
     * In the event the Board Style Scheme has a background image, the button's background image should also be
     * given a tinted color background.
     */
    public int getButtonBackgroundColor(BoardStyleScheme scheme) {
        // The tint color goes behind buttons only when the scheme has a background image;
        // otherwise they stay transparent.
        return scheme.hasBackgroundImage() ?
                this.tintBackground :
                this.transparentBackground;
    }

    /**
     * Tints a vector drawable resource with a given color.
     */
    public static Drawable tintColor(Context context, int resourceId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        drawable = DrawableCompat.wrap(drawable);
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        DrawableCompat.setTint(drawable.mutate(), color);
        return drawable;
    }

    /**
     * Tints a color and opacity of a solid/gradient background color for a gradient drawable based on a color and alpha.
     */
    public static void tintShapeDrawableWithOpacity(View view, int color, int opacity) {
        // The view's background has to be a GradientDrawable or the cast throws. mutate keeps the
        // color and alpha change local to this view.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setColor(color);
        background.setAlpha(opacity);
    }

    /**
     * Sets the filter for a ImageView's drawable for PNGs.
     */
    public static void tintBitmapColor(ImageView icon, int color) {
        // SRC_ATOP paints the color only over the image's opaque pixels, keeping its shape.
        icon.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Tints a drawable with a color filter.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * Gets pixels value from dp value.
     */
    public int getPixelsForDp(int dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, so 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * getMetrics().density + 0.5f);
    }
}

package com.obmenix.ma.android.objects;

import android.content.Context;

import com.obmenix.base.objects.PageParams;

/**
 * Builds the "page_params" arguments of the paged screens.
 */
public final class PageParamsFactory {

    /**
     * Holds only static factories and is never instantiated.
     */
    private PageParamsFactory() {
    }

    /**
     * The profile screen's pages (my reports, my comments) take the default settings.
     */
    public static PageParams getMePageParams(Context context) {
        // A new instance on every call, so one page can change its params without affecting
        // another page.
        return new PageParams();
    }
}

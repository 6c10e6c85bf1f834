/*
 * Carries no fields, so writing and reading the parcel do nothing. Unparceling yields a fresh
 * empty instance.
 */
package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arguments of a paged screen, handed over under "page_params". The default carries no settings.
 */
public class PageParams implements Parcelable {

    public PageParams() {
    }

    /**
     * Must read exactly what writeToParcel writes, and that is nothing here.
     */
    protected PageParams(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageParams> CREATOR = new Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel in) {
            return new PageParams(in);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}

/*
 * A mutable holder that passes an image to the viewer through a Parcel: type, location, title and
 * subtitle, all strings, any of which may be null. writeToParcel and the Parcel constructor must
 * use the same field order. A new field has to go in at the same position in both.
 */
package com.obmenix.ma.android.objects.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the image viewer shows: the image's location (a remote url when type is REMOTE_IMAGE_URL,
 * a local path otherwise) with a title and subtitle.
 */
public class ImageParcel implements Parcelable {

    /**
     * This is the only type value the class checks. Any other type, including null, counts as
     * local for isRemote.
     */
    public static final String REMOTE_IMAGE_URL = "REMOTE_IMAGE_URL";

    private String type;
    private String uriPath;
    private String title;
    private String subtitle;

    public ImageParcel() {
    }

    protected ImageParcel(Parcel in) {
        // Reads in the order writeToParcel wrote: type, uriPath, title, subtitle. A mismatch would
        // shift values into the wrong fields.
        type = in.readString();
        uriPath = in.readString();
        title = in.readString();
        subtitle = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild the object and arrays of it from a Parcel.
     */
    public static final Creator<ImageParcel> CREATOR = new Creator<ImageParcel>() {
        @Override
        public ImageParcel createFromParcel(Parcel in) {
            return new ImageParcel(in);
        }

        @Override
        public ImageParcel[] newArray(int size) {
            return new ImageParcel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isRemote() {
        // Calling equals on the constant keeps this null-safe when type is unset.
        return REMOTE_IMAGE_URL.equals(type);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uriPath);
        dest.writeString(title);
        dest.writeString(subtitle);
    }
}

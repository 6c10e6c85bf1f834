/*
 * Displays one image with Picasso, set up through the Builder: build copies the builder's fields
 * into the helper, setPic shows the optional container and starts the load, and cancel drops any
 * pending request for the image view. Failures, an empty path or a load error, pass through fail
 * to the callback with the path.
 */
package com.obmenix.ma.android.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows one captured or picked image (a local path, a file or content uri, or a url) in an image
 * view; a failed load goes to the failure callback with the path that failed.
 */
public class MediaCaptureHelper {

    public interface FailureCallback {
        void onFailure(Exception exception, String imagePath);
    }

    private final Context context;
    private final ImageView imageView;
    private final View viewToShow;
    private final String photoUri;
    private final FailureCallback failureCallback;

    private MediaCaptureHelper(Builder builder) {
        this.context = builder.context;
        this.imageView = builder.imageView;
        this.viewToShow = builder.viewToShow;
        this.photoUri = builder.photoUri;
        this.failureCallback = builder.failureCallback;
    }

    /**
     * Loads the image, fitted and centre-cropped, and shows the container view.
     */
    public void setPic() {
        // The container becomes visible before the path is checked, so it shows even when the load
        // is skipped.
        if (viewToShow != null) {
            viewToShow.setVisibility(View.VISIBLE);
        }
        if (photoUri == null || photoUri.isEmpty()) {
            // An empty path is reported at once, without starting a Picasso request.
            fail(new IllegalArgumentException("no image"));
            return;
        }
        Uri uri = Uri.parse(photoUri);
        Picasso picasso = Picasso.with(context);
        (uri.getScheme() == null ? picasso.load(new File(photoUri)) : picasso.load(uri))
                .fit()
                .centerCrop()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        fail(new Exception("Could not load " + photoUri));
                    }
                });
    }

    public void cancel() {
        // Cancels by target, so any pending Picasso request into this ImageView stops, whoever
        // started it.
        Picasso.with(context).cancelRequest(imageView);
    }

    private void fail(Exception exception) {
        // With no callback set, failures are dropped.
        if (failureCallback != null) {
            failureCallback.onFailure(exception, photoUri);
        }
    }

    public static class Builder {
        private Context context;
        private ImageView imageView;
        private View viewToShow;
        private String photoUri;
        private FailureCallback failureCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder viewToShow(View viewToShow) {
            this.viewToShow = viewToShow;
            return this;
        }

        public Builder photoUri(String photoUri) {
            this.photoUri = photoUri;
            return this;
        }

        public Builder failureCallback(FailureCallback failureCallback) {
            this.failureCallback = failureCallback;
            return this;
        }

        /**
         * Nothing is checked here; unset fields stay null in the helper.
         */
        public MediaCaptureHelper build() {
            return new MediaCaptureHelper(this);
        }
    }
}

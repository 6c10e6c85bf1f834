/*
 * Wires ImageViewerHelper's annotated fields and click handlers to views found under a source
 * view, and undoes that wiring in unbind(). The constructor looks up each required view, casts it
 * into the target's field, and, for the six clickable ones, installs a DebouncingOnClickListener
 * that calls the matching handler. Each clickable view is kept so its listener can be removed
 * later. unbind() works once: it nulls the target's fields and the saved views, and a second call
 * throws.
 */
package com.obmenix.ma.android.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ImageViewerHelper_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(). A null value is how a repeated unbind is detected.
   */
  private ImageViewerHelper target;

  /**
   * This and the five similar fields exist only so unbind() can detach their click listeners.
   */
  private View imageViewClickedView;

  private View previousMediaClickedView;

  private View nextMediaClickedView;

  private View clearMediaClickedView;

  private View takePhotoClickedView;

  private View pickPhotoClickedView;

  /**
   * Must run on the UI thread. Each quoted description names the field and handler, for the
   * lookup's error message when a view cannot be used.
   */
  @UiThread
  public ImageViewerHelper_ViewBinding(final ImageViewerHelper target, android.view.View source) {
    this.target = target;

    target.photoCountIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.photo_count_indicator, "field 'photoCountIndicatorTextView'", TextView.class);
    View view;
    // Uses findRequiredView then castView, not a single typed lookup, because the untyped view is
    // also needed to attach the listener and to be saved.
    view = Utils.findRequiredView(source, com.facebook.R.id.image, "field 'imageView' and method 'onimageTakePhotoClicked'");
    target.imageView = Utils.castView(view, com.facebook.R.id.image, "field 'imageView'", ImageView.class);
    imageViewClickedView = view;
    // Each listener captures target, which is why unbind() must detach them as well as null the
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onimageTakePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_media, "field 'previousMediaButton' and method 'onPreviousPhotoClicked'");
    target.previousMediaButton = Utils.castView(view, R.id.previous_media, "field 'previousMediaButton'", ImageButton.class);
    previousMediaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        // This handler takes the clicked view, so it can hide the button itself when there is no
        // earlier image.
        target.onPreviousPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_media, "field 'nextMediaButton' and method 'onNextPhotoClicked'");
    target.nextMediaButton = Utils.castView(view, R.id.next_media, "field 'nextMediaButton'", ImageButton.class);
    nextMediaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onNextPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.obmenix.memphis311.app.R.id.clear_media, "field 'clearMediaButton' and method 'onClearMediaClicked'");
    target.clearMediaButton = Utils.castView(view, com.obmenix.memphis311.app.R.id.clear_media, "field 'clearMediaButton'", ImageButton.class);
    clearMediaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClearMediaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_viewer_photo_btn, "field 'takePhotoButton' and method 'onTakePhotoClicked'");
    target.takePhotoButton = Utils.castView(view, R.id.image_viewer_photo_btn, "field 'takePhotoButton'", LinearLayout.class);
    takePhotoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onTakePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_viewer_gallery_btn, "field 'pickPhotoButton' and method 'onPickPhotoClicked'");
    target.pickPhotoButton = Utils.castView(view, R.id.image_viewer_gallery_btn, "field 'pickPhotoButton'", LinearLayout.class);
    pickPhotoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onPickPhotoClicked();
      }
    });
    // These views have no click handler, so a single typed lookup sets them and nothing is saved
    // for unbind().
    target.photoMaxIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.photo_max_indicator, "field 'photoMaxIndicatorTextView'", TextView.class);
    target.previewImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container_preview, "field 'previewImageContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ImageViewerHelper target = this.target;
    // Guards against a second unbind(), since by then the saved views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, working from the local copy, so this binding reports itself cleared before
    // any field is touched.
    this.target = null;

    target.photoCountIndicatorTextView = null;
    target.imageView = null;
    target.previousMediaButton = null;
    target.nextMediaButton = null;
    target.clearMediaButton = null;
    target.takePhotoButton = null;
    target.pickPhotoButton = null;
    target.photoMaxIndicatorTextView = null;
    target.previewImageContainer = null;

    // Removing each listener drops the views' references to the target through the captured
    // listeners. Nulling the saved view then releases the view itself.
    imageViewClickedView.setOnClickListener(null);
    imageViewClickedView = null;
    previousMediaClickedView.setOnClickListener(null);
    previousMediaClickedView = null;
    nextMediaClickedView.setOnClickListener(null);
    nextMediaClickedView = null;
    clearMediaClickedView.setOnClickListener(null);
    clearMediaClickedView = null;
    takePhotoClickedView.setOnClickListener(null);
    takePhotoClickedView = null;
    pickPhotoClickedView.setOnClickListener(null);
    pickPhotoClickedView = null;
  }
}

/*
 * Gives typed access to an image container layout: a RelativeLayout preview, an image view,
 * previous, next and clear buttons, count and maximum indicators in StyledTextView, and photo and
 * gallery button rows. Inflation hands the root to bind, which looks up nine children by ID in a
 * fixed order and throws a NullPointerException naming the first missing one. Otherwise bind
 * builds the binding, storing the root both privately and as imageContainer.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class ImageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearMedia;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RelativeLayout imageContainerPreview;

  @NonNull
  public final LinearLayout imageViewerGalleryBtn;

  @NonNull
  public final LinearLayout imageViewerPhotoBtn;

  @NonNull
  public final ImageButton nextMedia;

  @NonNull
  public final StyledTextView photoCountIndicator;

  @NonNull
  public final StyledTextView photoMaxIndicator;

  @NonNull
  public final ImageButton previousMedia;

  private ImageContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearMedia,
      @NonNull ImageView image, @NonNull LinearLayout imageContainer,
      @NonNull RelativeLayout imageContainerPreview, @NonNull LinearLayout imageViewerGalleryBtn,
      @NonNull LinearLayout imageViewerPhotoBtn, @NonNull ImageButton nextMedia,
      @NonNull StyledTextView photoCountIndicator, @NonNull StyledTextView photoMaxIndicator,
      @NonNull ImageButton previousMedia) {
    this.rootView = rootView;
    this.clearMedia = clearMedia;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageContainerPreview = imageContainerPreview;
    this.imageViewerGalleryBtn = imageViewerGalleryBtn;
    this.imageViewerPhotoBtn = imageViewerPhotoBtn;
    this.nextMedia = nextMedia;
    this.photoCountIndicator = photoCountIndicator;
    this.photoMaxIndicator = photoMaxIndicator;
    this.previousMedia = previousMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached since an attached inflate returns the parent, not this root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageContainerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A missing child breaks to the throw below with id set to its constant; for example, if
    // clear_media and image are found but the preview is missing, the message names
    // image_container_preview and the six later lookups are skipped.
    missingId: {
      id = com.obmenix.memphis311.app.R.id.clear_media;
      ImageButton clearMedia = rootView.findViewById(com.obmenix.memphis311.app.R.id.clear_media);
      if (clearMedia == null) {
        break missingId;
      }

      // This ID comes from a library's R class, not the app's; it must resolve to the ID the
      // inflated layout gives the image view, or the lookup returns null.
      id = com.facebook.R.id.image;
      ImageView image = rootView.findViewById(com.facebook.R.id.image);
      if (image == null) {
        break missingId;
      }

      // Cast after the first two lookups, so if either is missing that ID is reported even when
      // the root is not a LinearLayout.
      LinearLayout imageContainer = (LinearLayout) rootView;

      id = R.id.image_container_preview;
      RelativeLayout imageContainerPreview = rootView.findViewById(R.id.image_container_preview);
      if (imageContainerPreview == null) {
        break missingId;
      }

      id = R.id.image_viewer_gallery_btn;
      LinearLayout imageViewerGalleryBtn = rootView.findViewById(R.id.image_viewer_gallery_btn);
      if (imageViewerGalleryBtn == null) {
        break missingId;
      }

      id = R.id.image_viewer_photo_btn;
      LinearLayout imageViewerPhotoBtn = rootView.findViewById(R.id.image_viewer_photo_btn);
      if (imageViewerPhotoBtn == null) {
        break missingId;
      }

      id = R.id.next_media;
      ImageButton nextMedia = rootView.findViewById(R.id.next_media);
      if (nextMedia == null) {
        break missingId;
      }

      id = R.id.photo_count_indicator;
      StyledTextView photoCountIndicator = rootView.findViewById(R.id.photo_count_indicator);
      if (photoCountIndicator == null) {
        break missingId;
      }

      id = R.id.photo_max_indicator;
      StyledTextView photoMaxIndicator = rootView.findViewById(R.id.photo_max_indicator);
      if (photoMaxIndicator == null) {
        break missingId;
      }

      id = R.id.previous_media;
      ImageButton previousMedia = rootView.findViewById(R.id.previous_media);
      if (previousMedia == null) {
        break missingId;
      }

      return new ImageContainerBinding((LinearLayout) rootView, clearMedia, image, imageContainer,
          imageContainerPreview, imageViewerGalleryBtn, imageViewerPhotoBtn, nextMedia,
          photoCountIndicator, photoMaxIndicator, previousMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the issue_detail_image_preview_tile layout, so callers do not
 * repeat findViewById lookups. inflate builds the view tree and hands the root to bind. bind looks
 * up each required child once and stops at the first one that is missing. The found views go to
 * the private constructor, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class IssueDetailImagePreviewTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar determinateBar;

  @NonNull
  public final RoundedImageView previewImage;

  @NonNull
  public final ImageView previewImageCancel;

  /**
   * Always the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout previewImageContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView uploadError;

  private IssueDetailImagePreviewTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar determinateBar, @NonNull RoundedImageView previewImage,
      @NonNull ImageView previewImageCancel, @NonNull ConstraintLayout previewImageContainer,
      @NonNull TextView progressText, @NonNull ImageView uploadError) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.previewImage = previewImage;
    this.previewImageCancel = previewImageCancel;
    this.previewImageContainer = previewImageContainer;
    this.progressText = progressText;
    this.uploadError = uploadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets LayoutInflater build layout params for the
    // root without adding it. This keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.issue_detail_image_preview_tile, parent, false);
    // attachToParent may only be true with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.determinateBar;
      MaterialProgressBar determinateBar = rootView.findViewById(R.id.determinateBar);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.preview_image;
      RoundedImageView previewImage = rootView.findViewById(R.id.preview_image);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_image_cancel;
      ImageView previewImageCancel = rootView.findViewById(R.id.preview_image_cancel);
      if (previewImageCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after the first three lookups
      // succeed, so a missing earlier view is reported before a wrong root type could raise
      // ClassCastException.
      ConstraintLayout previewImageContainer = (ConstraintLayout) rootView;

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(R.id.progressText);
      if (progressText == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.uploadError;
      ImageView uploadError = rootView.findViewById(com.obmenix.memphis311.app.R.id.uploadError);
      if (uploadError == null) {
        break missingId;
      }

      return new IssueDetailImagePreviewTileBinding((ConstraintLayout) rootView, determinateBar,
          previewImage, previewImageCancel, previewImageContainer, progressText, uploadError);
    }
    // Reached only through a break. For example, a missing preview_image leaves id at
    // R.id.preview_image, and getResourceName turns it into a full "package:id/preview_image" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

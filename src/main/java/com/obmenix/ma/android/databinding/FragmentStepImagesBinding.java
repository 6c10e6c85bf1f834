/*
 * Gives typed access to the views of the image step layout: an add-image icon and prompt, a
 * gallery button, a text button, an upload status line, and the included next-step button.
 * Inflation passes the new root to bind, which checks each child by ID in order. bind stops at the
 * first absent child and throws a NullPointerException naming it; otherwise it builds the binding
 * with every field set.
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

import com.obmenix.ma.android.R;

public final class FragmentStepImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageIcon;

  @NonNull
  public final TextView addImagePrompt;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NextStepButtonBinding imageNextButton;

  @NonNull
  public final TextView reportStepperGalleryButton;

  @NonNull
  public final TextView textNextButton;

  @NonNull
  public final TextView uploadingStatus;

  private FragmentStepImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageIcon, @NonNull TextView addImagePrompt,
      @NonNull ConstraintLayout content, @NonNull NextStepButtonBinding imageNextButton,
      @NonNull TextView reportStepperGalleryButton, @NonNull TextView textNextButton,
      @NonNull TextView uploadingStatus) {
    this.rootView = rootView;
    this.addImageIcon = addImageIcon;
    this.addImagePrompt = addImagePrompt;
    this.content = content;
    this.imageNextButton = imageNextButton;
    this.reportStepperGalleryButton = reportStepperGalleryButton;
    this.textNextButton = textNextButton;
    this.uploadingStatus = uploadingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because an attached inflate returns the parent and
    // bind must receive the new root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_step_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepImagesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order; for example, with the icon, prompt, button and gallery view
    // present but textNextButton missing, id holds R.id.textNextButton when the break lands and
    // uploadingStatus is never searched.
    missingId: {
      id = com.obmenix.memphis311.app.R.id.add_image_icon;
      ImageView addImageIcon = rootView.findViewById(com.obmenix.memphis311.app.R.id.add_image_icon);
      if (addImageIcon == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.add_image_prompt;
      TextView addImagePrompt = rootView.findViewById(com.obmenix.memphis311.app.R.id.add_image_prompt);
      if (addImagePrompt == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups, so if either is missing the error names
      // that ID even when the root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.imageNextButton;
      View imageNextButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.imageNextButton);
      if (imageNextButton == null) {
        break missingId;
      }
      NextStepButtonBinding binding_imageNextButton = NextStepButtonBinding.bind(imageNextButton);

      id = com.obmenix.memphis311.app.R.id.reportStepperGalleryButton;
      TextView reportStepperGalleryButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.reportStepperGalleryButton);
      if (reportStepperGalleryButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.textNextButton;
      TextView textNextButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.textNextButton);
      if (textNextButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.uploadingStatus;
      TextView uploadingStatus = rootView.findViewById(com.obmenix.memphis311.app.R.id.uploadingStatus);
      if (uploadingStatus == null) {
        break missingId;
      }

      return new FragmentStepImagesBinding((ConstraintLayout) rootView, addImageIcon, addImagePrompt,
          content, binding_imageNextButton, reportStepperGalleryButton, textNextButton,
          uploadingStatus);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

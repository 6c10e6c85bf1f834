/*
 * Wraps one branding picker item, built on a CardView root, and exposes its background image, the
 * container around that image, a banner image and a text label as fields. inflate creates the view
 * tree from branding_picker_item and hands it to bind. bind looks up the four children by id in a
 * fixed order and fails with the name of the first one it cannot find. The fields are final and
 * set once, so a binding stays tied to the single view tree it was built from.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.TopCropImageView;

public final class BrandingPickerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TopCropImageView pickerBrandingBackground;

  @NonNull
  public final ConstraintLayout pickerBrandingBackgroundContainer;

  @NonNull
  public final ImageView pickerBrandingBanner;

  @NonNull
  public final TextView pickerBrandingText;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already found.
   */
  private BrandingPickerItemBinding(@NonNull CardView rootView,
      @NonNull TopCropImageView pickerBrandingBackground,
      @NonNull ConstraintLayout pickerBrandingBackgroundContainer,
      @NonNull ImageView pickerBrandingBanner, @NonNull TextView pickerBrandingText) {
    this.rootView = rootView;
    this.pickerBrandingBackground = pickerBrandingBackground;
    this.pickerBrandingBackgroundContainer = pickerBrandingBackgroundContainer;
    this.pickerBrandingBanner = pickerBrandingBanner;
    this.pickerBrandingText = pickerBrandingText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that only the explicit addView below attaches the root. With
    // attachToParent true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.branding_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingPickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.picker_branding_background;
      // The cast requires the view with this id to be a TopCropImageView. A view of another class
      // throws ClassCastException rather than taking the missing-view path.
      TopCropImageView pickerBrandingBackground = (TopCropImageView) rootView.findViewById(id);
      if (pickerBrandingBackground == null) {
        break missingId;
      }

      id = R.id.picker_branding_background_container;
      ConstraintLayout pickerBrandingBackgroundContainer = (ConstraintLayout) rootView.findViewById(id);
      if (pickerBrandingBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.picker_branding_banner;
      ImageView pickerBrandingBanner = (ImageView) rootView.findViewById(id);
      if (pickerBrandingBanner == null) {
        break missingId;
      }

      id = R.id.picker_branding_text;
      TextView pickerBrandingText = (TextView) rootView.findViewById(id);
      if (pickerBrandingText == null) {
        break missingId;
      }

      return new BrandingPickerItemBinding((CardView) rootView, pickerBrandingBackground,
          pickerBrandingBackgroundContainer, pickerBrandingBanner, pickerBrandingText);
    }
    // Example: if picker_branding_banner is absent, the first two lookups succeed, id still holds
    // R.id.picker_branding_banner when the block is left, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Fills the banner, text, background image and background container fields of a branding picker
 * row from the row's view, and nulls them on unbind, so the holder's fields are only usable
 * between construction and unbind.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class BrandingAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private BrandingAdapter.ListItemViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the row layout must
   * contain all four ids.
   */
  public BrandingAdapter$ListItemViewHolder_ViewBinding(BrandingAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    target.pickerBrandingBanner = Utils.findRequiredViewAsType(source, R.id.picker_branding_banner, "field 'pickerBrandingBanner'", ImageView.class);
    target.pickerBrandingText = Utils.findRequiredViewAsType(source, R.id.picker_branding_text, "field 'pickerBrandingText'", TextView.class);
    target.pickerBrandingBackground = Utils.findRequiredViewAsType(source, R.id.picker_branding_background, "field 'pickerBrandingBackground'", ImageView.class);
    target.pickerBrandingBackgroundContainer = Utils.findRequiredViewAsType(source, R.id.picker_branding_background_container, "field 'pickerBrandingBackgroundContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BrandingAdapter.ListItemViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerBrandingBanner = null;
    target.pickerBrandingText = null;
    target.pickerBrandingBackground = null;
    target.pickerBrandingBackgroundContainer = null;
  }
}

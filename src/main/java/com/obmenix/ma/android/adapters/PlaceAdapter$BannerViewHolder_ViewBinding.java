/*
 * Fills the banner holder's three view fields with views looked up by id in the source view when
 * constructed, and unbind sets them to null again; target is kept only so that one release can
 * happen.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class PlaceAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.BannerViewHolder target;

  public PlaceAdapter$BannerViewHolder_ViewBinding(PlaceAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view found is not of the requested class.
    target.bannerBackgroundColorContainer = Utils.findRequiredViewAsType(source, R.id.banner_bg_color_container, "field 'bannerBackgroundColorContainer'", ViewGroup.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerIV'", ImageView.class);
    target.bannerTV = Utils.findRequiredViewAsType(source, R.id.banner_text, "field 'bannerTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerBackgroundColorContainer = null;
    target.bannerIV = null;
    target.bannerTV = null;
  }
}

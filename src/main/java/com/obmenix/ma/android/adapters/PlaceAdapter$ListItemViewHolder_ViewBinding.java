/*
 * Fills the list-item holder's icon, text and container fields from the source view on
 * construction and clears them in unbind, which can run only once.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class PlaceAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.ListItemViewHolder target;

  public PlaceAdapter$ListItemViewHolder_ViewBinding(PlaceAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException, with
    // the quoted field name in the message.
    target.btnIconIV = Utils.findRequiredViewAsType(source, R.id.btn_icon, "field 'btnIconIV'", ImageView.class);
    target.btnTextTV = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnTextTV'", TextView.class);
    target.mobileButtonContainer = Utils.findRequiredViewAsType(source, R.id.mobile_btn_container, "field 'mobileButtonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceAdapter.ListItemViewHolder target = this.target;
    // A second unbind finds target already null and throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIconIV = null;
    target.btnTextTV = null;
    target.mobileButtonContainer = null;
  }
}

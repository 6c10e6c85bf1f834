/*
 * Binds the stat holder's two text views and divider line from the source view on construction,
 * and releases them in unbind.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class PlaceAdapter$StatViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.StatViewHolder target;

  public PlaceAdapter$StatViewHolder_ViewBinding(PlaceAdapter.StatViewHolder target, View source) {
    this.target = target;

    target.stat = Utils.findRequiredViewAsType(source, R.id.bb_stat, "field 'stat'", TextView.class);
    target.statText = Utils.findRequiredViewAsType(source, R.id.bb_stat_text, "field 'statText'", TextView.class);
    // The divider is fetched as a plain View, so any view class under that id is accepted.
    target.divideLine = Utils.findRequiredView(source, R.id.bb_stat_divide_line, "field 'divideLine'");
  }

  @Override
  public void unbind() {
    PlaceAdapter.StatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.stat = null;
    target.statText = null;
    target.divideLine = null;
  }
}

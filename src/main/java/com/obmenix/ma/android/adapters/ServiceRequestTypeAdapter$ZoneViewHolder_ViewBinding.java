/*
 * Connects a zone header holder to its single title view on construction, and clears that
 * reference on unbind. The lookup is required, so the header layout must contain the zone_header
 * id. A binding can be cleared only once: a second unbind throws IllegalStateException.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ServiceRequestTypeAdapter$ZoneViewHolder_ViewBinding implements Unbinder {
  private ServiceRequestTypeAdapter.ZoneViewHolder target;

  public ServiceRequestTypeAdapter$ZoneViewHolder_ViewBinding(
      ServiceRequestTypeAdapter.ZoneViewHolder target, View source) {
    this.target = target;

    target.zoneHeader = Utils.findRequiredViewAsType(source, R.id.zone_header, "field 'zoneHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceRequestTypeAdapter.ZoneViewHolder target = this.target;
    // Nulling the field before clearing makes every later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoneHeader = null;
  }
}

/*
 * Connects a request-type row holder to the views in its inflated row. The constructor looks up
 * four views by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. Each lookup is a required one, so a row layout that lacks any of these ids fails while the
 * binding is built rather than later, when a row is bound.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ServiceRequestTypeAdapter$RequestTypeViewHolder_ViewBinding implements Unbinder {
  private ServiceRequestTypeAdapter.RequestTypeViewHolder target;

  public ServiceRequestTypeAdapter$RequestTypeViewHolder_ViewBinding(
      ServiceRequestTypeAdapter.RequestTypeViewHolder target, View source) {
    this.target = target;

    target.serviceRequestType = Utils.findRequiredViewAsType(source, R.id.service_request_type, "field 'serviceRequestType'", TextView.class);
    target.selectedRequest = Utils.findRequiredViewAsType(source, R.id.selected_request, "field 'selectedRequest'", ImageView.class);
    target.requestTypeContainer = Utils.findRequiredView(source, R.id.service_request_type_container, "field 'requestTypeContainer'");
    target.privateRequestLabel = Utils.findRequiredView(source, R.id.service_request_type_privacy_label, "field 'privateRequestLabel'");
  }

  @Override
  public void unbind() {
    ServiceRequestTypeAdapter.RequestTypeViewHolder target = this.target;
    // The target is read into a local and the field is nulled before anything else, so a second
    // call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRequestType = null;
    target.selectedRequest = null;
    target.requestTypeContainer = null;
    target.privateRequestLabel = null;
  }
}

/*
 * Binds the service_request_type_row layout: a LinearLayout root holding an ImageView, a type
 * TextView and a nested privacy-label LinearLayout. inflate passes the inflated root to bind,
 * which fetches the children by id in a fixed order. The binding is built only when all three
 * lookups succeed. bind gets serviceRequestTypeContainer by casting the root rather than by
 * searching, so the root is exposed both there and through getRoot.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ServiceRequestTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedRequest;

  @NonNull
  public final TextView serviceRequestType;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by findViewById.
   */
  @NonNull
  public final LinearLayout serviceRequestTypeContainer;

  @NonNull
  public final LinearLayout serviceRequestTypePrivacyLabel;

  private ServiceRequestTypeRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedRequest, @NonNull TextView serviceRequestType,
      @NonNull LinearLayout serviceRequestTypeContainer,
      @NonNull LinearLayout serviceRequestTypePrivacyLabel) {
    this.rootView = rootView;
    this.selectedRequest = selectedRequest;
    this.serviceRequestType = serviceRequestType;
    this.serviceRequestTypeContainer = serviceRequestTypeContainer;
    this.serviceRequestTypePrivacyLabel = serviceRequestTypePrivacyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRequestTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_request_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestTypeRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is rewritten before each one, so the error path
    // after the block names the first view that was missing. For example, if service_request_type
    // is absent, the message names that id and the privacy label is never searched.
    missingId: {
      id = R.id.selected_request;
      ImageView selectedRequest = rootView.findViewById(id);
      if (selectedRequest == null) {
        break missingId;
      }

      id = R.id.service_request_type;
      TextView serviceRequestType = rootView.findViewById(id);
      if (serviceRequestType == null) {
        break missingId;
      }

      // There is no lookup or null check here. If the root is not a LinearLayout, the cast throws
      // ClassCastException rather than the missing-id NullPointerException.
      LinearLayout serviceRequestTypeContainer = (LinearLayout) rootView;

      id = R.id.service_request_type_privacy_label;
      LinearLayout serviceRequestTypePrivacyLabel = rootView.findViewById(id);
      if (serviceRequestTypePrivacyLabel == null) {
        break missingId;
      }

      return new ServiceRequestTypeRowBinding((LinearLayout) rootView, selectedRequest,
          serviceRequestType, serviceRequestTypeContainer, serviceRequestTypePrivacyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

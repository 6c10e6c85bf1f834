/*
 * Binds the service_request_type_header_row layout, whose LinearLayout root contains one TextView
 * reached through zoneHeader. Either inflate overload ends in bind. bind finds the header by id
 * and throws a NullPointerException naming the resource when the header is absent.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ServiceRequestTypeHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zoneHeader;

  private ServiceRequestTypeHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView zoneHeader) {
    this.rootView = rootView;
    this.zoneHeader = zoneHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRequestTypeHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestTypeHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_request_type_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestTypeHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zone_header;
      TextView zoneHeader = rootView.findViewById(id);
      if (zoneHeader == null) {
        break missingId;
      }

      return new ServiceRequestTypeHeaderRowBinding((LinearLayout) rootView, zoneHeader);
    }
    // Reached only through the break above, while id still holds zone_header. getResourceName
    // turns that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

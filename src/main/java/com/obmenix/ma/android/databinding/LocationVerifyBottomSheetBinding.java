/*
 * Binds location_verify_bottom_sheet, a LinearLayout root holding two address texts and a dialog
 * description. inflate builds the layout and passes its root to bind. bind looks up the three
 * children in order and throws NullPointerException with the resource name of the first one
 * absent; otherwise it returns a binding in which bottomSheet is the root itself.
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

public final class LocationVerifyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressFromImageButtonLatLngVerify;

  @NonNull
  public final TextView addressFromReportButtonLatLngVerify;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView dialogDescription;

  private LocationVerifyBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressFromImageButtonLatLngVerify,
      @NonNull TextView addressFromReportButtonLatLngVerify, @NonNull LinearLayout bottomSheet,
      @NonNull TextView dialogDescription) {
    this.rootView = rootView;
    this.addressFromImageButtonLatLngVerify = addressFromImageButtonLatLngVerify;
    this.addressFromReportButtonLatLngVerify = addressFromReportButtonLatLngVerify;
    this.bottomSheet = bottomSheet;
    this.dialogDescription = dialogDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationVerifyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationVerifyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; it is added to only when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.location_verify_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationVerifyBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the error path can name the view that was not found.
    int id;
    missingId: {
      id = com.obmenix.memphis311.app.R.id.addressFromImageButtonLatLngVerify;
      TextView addressFromImageButtonLatLngVerify = rootView.findViewById(id);
      if (addressFromImageButtonLatLngVerify == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.addressFromReportButtonLatLngVerify;
      TextView addressFromReportButtonLatLngVerify = rootView.findViewById(id);
      if (addressFromReportButtonLatLngVerify == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of another type throws ClassCastException
      // before dialog_description is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // All three lookup IDs in this binding come from com.obmenix.memphis311.app.R.
      id = com.obmenix.memphis311.app.R.id.dialog_description;
      TextView dialogDescription = rootView.findViewById(id);
      if (dialogDescription == null) {
        break missingId;
      }

      return new LocationVerifyBottomSheetBinding((LinearLayout) rootView,
          addressFromImageButtonLatLngVerify, addressFromReportButtonLatLngVerify, bottomSheet,
          dialogDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds location_conflict_bottom_sheet: a LinearLayout root holding a button and a text for an
 * address from an image, a button and a text for an address from a report, and textView6. inflate
 * creates the layout and passes the root to bind. bind looks up the five children in a fixed order
 * and breaks out at the first null, throwing NullPointerException that names that ID; when every
 * child is found it builds the binding. The root is stored both as rootView and as bottomSheet, so
 * both names refer to one view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class LocationConflictBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addressFromImageButtonLatLngConflict;

  @NonNull
  public final TextView addressFromImageLatLngVerify;

  @NonNull
  public final Button addressFromReportButtonLatLngConflict;

  @NonNull
  public final TextView addressFromReportLatLngVerify;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView textView6;

  private LocationConflictBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button addressFromImageButtonLatLngConflict,
      @NonNull TextView addressFromImageLatLngVerify,
      @NonNull Button addressFromReportButtonLatLngConflict,
      @NonNull TextView addressFromReportLatLngVerify, @NonNull LinearLayout bottomSheet,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.addressFromImageButtonLatLngConflict = addressFromImageButtonLatLngConflict;
    this.addressFromImageLatLngVerify = addressFromImageLatLngVerify;
    this.addressFromReportButtonLatLngConflict = addressFromReportButtonLatLngConflict;
    this.addressFromReportLatLngVerify = addressFromReportLatLngVerify;
    this.bottomSheet = bottomSheet;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationConflictBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationConflictBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView call runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.location_conflict_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationConflictBottomSheetBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so after a break the error message names the first
    // absent child in lookup order.
    int id;
    missingId: {
      // The four address IDs come from com.obmenix.memphis311.app.R and textView6 comes from this
      // package's R; findViewById receives only the int.
      id = com.obmenix.memphis311.app.R.id.addressFromImageButtonLatLngConflict;
      Button addressFromImageButtonLatLngConflict = rootView.findViewById(id);
      if (addressFromImageButtonLatLngConflict == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.addressFromImageLatLngVerify;
      TextView addressFromImageLatLngVerify = rootView.findViewById(id);
      if (addressFromImageLatLngVerify == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.addressFromReportButtonLatLngConflict;
      Button addressFromReportButtonLatLngConflict = rootView.findViewById(id);
      if (addressFromReportButtonLatLngConflict == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.addressFromReportLatLngVerify;
      TextView addressFromReportLatLngVerify = rootView.findViewById(id);
      if (addressFromReportLatLngVerify == null) {
        break missingId;
      }

      // The root is cast before textView6 is looked up, so a non-LinearLayout root throws
      // ClassCastException even when textView6 is also absent.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      return new LocationConflictBottomSheetBinding((LinearLayout) rootView,
          addressFromImageButtonLatLngConflict, addressFromImageLatLngVerify,
          addressFromReportButtonLatLngConflict, addressFromReportLatLngVerify, bottomSheet,
          textView6);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the status_change_bottom_sheet layout, a LinearLayout root that contains a status
 * container LinearLayout and a close ImageView. Both inflate overloads end in bind, which looks up
 * the two children and reuses the root as statusChangeBottomSheet. The child ids are read from
 * com.obmenix.memphis311.app.R rather than the R class used for the layout. The lookups succeed
 * only if those ids match views actually present in the inflated tree.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class StatusChangeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetStatusContainer;

  /**
   * Refers to the same view as rootView; bind takes it by casting.
   */
  @NonNull
  public final LinearLayout statusChangeBottomSheet;

  @NonNull
  public final ImageView statusChangeBottomSheetClose;

  private StatusChangeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetStatusContainer,
      @NonNull LinearLayout statusChangeBottomSheet,
      @NonNull ImageView statusChangeBottomSheetClose) {
    this.rootView = rootView;
    this.bottomSheetStatusContainer = bottomSheetStatusContainer;
    this.statusChangeBottomSheet = statusChangeBottomSheet;
    this.statusChangeBottomSheetClose = statusChangeBottomSheetClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_change_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusChangeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id constants come from a different R class than the layout constant in inflate.
      // findViewById matches only if the inflated layout carries views with these integer ids.
      id = com.obmenix.memphis311.app.R.id.bottom_sheet_status_container;
      LinearLayout bottomSheetStatusContainer = rootView.findViewById(id);
      if (bottomSheetStatusContainer == null) {
        break missingId;
      }

      LinearLayout statusChangeBottomSheet = (LinearLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.status_change_bottom_sheet_close;
      ImageView statusChangeBottomSheetClose = rootView.findViewById(id);
      if (statusChangeBottomSheetClose == null) {
        break missingId;
      }

      return new StatusChangeBottomSheetBinding((LinearLayout) rootView,
          bottomSheetStatusContainer, statusChangeBottomSheet, statusChangeBottomSheetClose);
    }
    // The name is resolved through the view's own Resources, so it reports whichever id value was
    // last assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the branding_picker_layout tree, whose LinearLayout root holds a FrameLayout board
 * container and a RecyclerView for the picker. Only the two children are looked up by id. The root
 * itself is exposed twice, through getRoot and as menuBrandingPicker.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class BrandingPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout boardContainer;

  @NonNull
  public final RecyclerView brandingPickerContainer;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout menuBrandingPicker;

  private BrandingPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout boardContainer, @NonNull RecyclerView brandingPickerContainer,
      @NonNull LinearLayout menuBrandingPicker) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.brandingPickerContainer = brandingPickerContainer;
    this.menuBrandingPicker = menuBrandingPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes inflate return the layout's own
    // root. With true, LayoutInflater would return the parent instead, and bind would search for
    // the children from the wrong view.
    View root = inflater.inflate(R.layout.branding_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingPickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.board_container;
      FrameLayout boardContainer = (FrameLayout) rootView.findViewById(id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.branding_picker_container;
      RecyclerView brandingPickerContainer = (RecyclerView) rootView.findViewById(id);
      if (brandingPickerContainer == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so it can never be the one
      // reported as missing. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout menuBrandingPicker = (LinearLayout) rootView;

      return new BrandingPickerLayoutBinding((LinearLayout) rootView, boardContainer,
          brandingPickerContainer, menuBrandingPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the row_status_dropdown layout, a FrameLayout root with one TextView. That TextView uses
 * the same row_status_textview id as in row_status, but is inflated from a different layout
 * resource.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class RowStatusDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rowStatusTextview;

  private RowStatusDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rowStatusTextview) {
    this.rootView = rootView;
    this.rowStatusTextview = rowStatusTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStatusDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStatusDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates row_status_dropdown, not row_status, although the child id is shared. attachToRoot
    // false makes the inflater return the row for bind.
    View root = inflater.inflate(R.layout.row_status_dropdown, parent, false);
    // Only this branch adds the row to a parent, and it needs that parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStatusDropdownBinding bind(@NonNull View rootView) {
    int id;
    // If row_status_textview is missing, the break skips construction and the message names it. A
    // root that is not a FrameLayout throws ClassCastException once the lookup succeeds.
    missingId: {
      id = R.id.row_status_textview;
      TextView rowStatusTextview = rootView.findViewById(id);
      if (rowStatusTextview == null) {
        break missingId;
      }

      return new RowStatusDropdownBinding((FrameLayout) rootView, rowStatusTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

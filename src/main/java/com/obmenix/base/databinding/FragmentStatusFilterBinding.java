/*
 * Binds the fragment_status_filter layout: four check boxes plus apply and clear buttons under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind finds each child by
 * id, then casts the root and builds the binding. The first view that cannot be found stops the
 * scan with a NullPointerException naming its id.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

/**
 * The check box ids also appear in FragmentFilterBinding. Each binding holds only the views of the
 * tree it was built from.
 */
public final class FragmentStatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button clear;

  @NonNull
  public final CheckBox filterAcknowledged;

  @NonNull
  public final CheckBox filterArchived;

  @NonNull
  public final CheckBox filterClosed;

  @NonNull
  public final CheckBox filterOpened;

  /**
   * Four parameters are CheckBoxes, so the order in bind's call must match this list, or the
   * fields would silently point at the wrong boxes.
   */
  private FragmentStatusFilterBinding(@NonNull LinearLayout rootView, @NonNull Button apply,
      @NonNull Button clear, @NonNull CheckBox filterAcknowledged, @NonNull CheckBox filterArchived,
      @NonNull CheckBox filterClosed, @NonNull CheckBox filterOpened) {
    this.rootView = rootView;
    this.apply = apply;
    this.clear = clear;
    this.filterAcknowledged = filterAcknowledged;
    this.filterArchived = filterArchived;
    this.filterClosed = filterClosed;
    this.filterOpened = filterOpened;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind receives the layout root. When
    // attachToParent is true the view is added to parent before bind runs, and a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.filter_acknowledged;
      CheckBox filterAcknowledged = rootView.findViewById(id);
      if (filterAcknowledged == null) {
        break missingId;
      }

      id = R.id.filter_archived;
      CheckBox filterArchived = rootView.findViewById(id);
      if (filterArchived == null) {
        break missingId;
      }

      id = R.id.filter_closed;
      CheckBox filterClosed = rootView.findViewById(id);
      if (filterClosed == null) {
        break missingId;
      }

      id = R.id.filter_opened;
      CheckBox filterOpened = rootView.findViewById(id);
      if (filterOpened == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. Any other root type
      // fails here with ClassCastException.
      return new FragmentStatusFilterBinding((LinearLayout) rootView, apply, clear,
          filterAcknowledged, filterArchived, filterClosed, filterOpened);
    }
    // The failing id is converted to its full resource name for the message, so the log shows
    // which view is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

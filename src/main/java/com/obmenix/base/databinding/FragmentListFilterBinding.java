/*
 * Binds the fragment_list_filter layout: a search field, a container, a no-items label and apply
 * and clear buttons inside a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which looks up each child by id. Only when all are found does it cast the root and build
 * the binding. A missing view ends with a NullPointerException naming its id.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.obmenix.base.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it returns one only
 * with every view present.
 */
public final class FragmentListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final LinearLayout applyClearContainer;

  @NonNull
  public final Button clear;

  /**
   * filterListContainer is a LinearLayout, the same type as applyClearContainer. Both are found by
   * id, so a layout that swapped their ids would still bind without error.
   */
  @NonNull
  public final LinearLayout filterListContainer;

  @NonNull
  public final TextView filterListNoItems;

  @NonNull
  public final TextInputEditText filterListSearch;

  /**
   * The id constant R.id.linearLayout is shared with FragmentFilterBinding, but this lookup
   * searches only this binding's tree.
   */
  @NonNull
  public final MaterialCardView linearLayout;

  private FragmentListFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button apply,
      @NonNull LinearLayout applyClearContainer, @NonNull Button clear,
      @NonNull LinearLayout filterListContainer, @NonNull TextView filterListNoItems,
      @NonNull TextInputEditText filterListSearch, @NonNull MaterialCardView linearLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyClearContainer = applyClearContainer;
    this.clear = clear;
    this.filterListContainer = filterListContainer;
    this.filterListNoItems = filterListNoItems;
    this.filterListSearch = filterListSearch;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. parent
    // only supplies layout parameters, and it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The order of the lookups decides which id is reported when several are missing. For example,
    // if both apply and clear are absent, apply is reported.
    missingId: {
      id = R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_clear_container;
      LinearLayout applyClearContainer = rootView.findViewById(id);
      if (applyClearContainer == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.filterListContainer;
      LinearLayout filterListContainer = rootView.findViewById(id);
      if (filterListContainer == null) {
        break missingId;
      }

      id = R.id.filter_list_no_items;
      TextView filterListNoItems = rootView.findViewById(id);
      if (filterListNoItems == null) {
        break missingId;
      }

      id = R.id.filter_list_search;
      TextInputEditText filterListSearch = rootView.findViewById(id);
      if (filterListSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      MaterialCardView linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout gives
      // ClassCastException rather than the missing-view message.
      return new FragmentListFilterBinding((ConstraintLayout) rootView, apply, applyClearContainer,
          clear, filterListContainer, filterListNoItems, filterListSearch, linearLayout);
    }
    // getResourceName turns the failed integer id into its full resource name, so the message
    // shows the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assignment picker fragment layout, a ConstraintLayout with a RecyclerView of assignees
 * and a SearchView. inflate builds the tree and hands it to bind, which checks both views and
 * either returns the binding or throws. The public fields are therefore never null once an
 * instance exists.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class FragAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assignees;

  /**
   * The platform android.widget.SearchView, not the AppCompat one, as the imports show.
   */
  @NonNull
  public final SearchView searchView;

  private FragAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assignees, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.assignees = assignees;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAssignmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // assignees is looked up before searchView, so if both are missing the error names assignees.
    missingId: {
      id = R.id.assignees;
      RecyclerView assignees = rootView.findViewById(id);
      if (assignees == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragAssignmentBinding((ConstraintLayout) rootView, assignees, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assignment bottom sheet layout, whose ConstraintLayout root carries a title and two
 * TextViews for internal and public visibility. The root is exposed twice, through getRoot and
 * through the assignmentBottomSheet field, and both point to one object. inflate builds the tree
 * and delegates to bind, which validates the three text views before constructing the binding.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class AssignmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a child; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout assignmentBottomSheet;

  @NonNull
  public final TextView assignmentTitle;

  @NonNull
  public final TextView assignmentVisibilityInternal;

  @NonNull
  public final TextView assignmentVisibilityPublic;

  private AssignmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assignmentBottomSheet, @NonNull TextView assignmentTitle,
      @NonNull TextView assignmentVisibilityInternal,
      @NonNull TextView assignmentVisibilityPublic) {
    this.rootView = rootView;
    this.assignmentBottomSheet = assignmentBottomSheet;
    this.assignmentTitle = assignmentTitle;
    this.assignmentVisibilityInternal = assignmentVisibilityInternal;
    this.assignmentVisibilityPublic = assignmentVisibilityPublic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout parameters;
    // attaching is left to the addView call so the same bind path runs in both cases.
    View root = inflater.inflate(R.layout.assignment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout assignmentBottomSheet = (ConstraintLayout) rootView;

      id = R.id.assignment_title;
      TextView assignmentTitle = rootView.findViewById(id);
      if (assignmentTitle == null) {
        break missingId;
      }

      // Both visibility views are required; a layout with only one of them still throws, naming
      // the absent one.
      id = R.id.assignment_visibility_internal;
      TextView assignmentVisibilityInternal = rootView.findViewById(id);
      if (assignmentVisibilityInternal == null) {
        break missingId;
      }

      id = R.id.assignment_visibility_public;
      TextView assignmentVisibilityPublic = rootView.findViewById(id);
      if (assignmentVisibilityPublic == null) {
        break missingId;
      }

      return new AssignmentBottomSheetBinding((ConstraintLayout) rootView, assignmentBottomSheet,
          assignmentTitle, assignmentVisibilityInternal, assignmentVisibilityPublic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the duplicate-report step layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by ID in a
 * fixed order, wraps the included next-step button in its own binding, and then builds the
 * instance. If any child is missing, bind throws a NullPointerException naming that ID, so a
 * binding never exists with a null field.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentStepDuplicatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout duplicateIssueListContainer;

  @NonNull
  public final NextStepButtonBinding duplicateNextButton;

  @NonNull
  public final ScrollView rptDuplicateList;

  @NonNull
  public final TextView rptDuplicateWarning;

  private FragmentStepDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout duplicateIssueListContainer,
      @NonNull NextStepButtonBinding duplicateNextButton, @NonNull ScrollView rptDuplicateList,
      @NonNull TextView rptDuplicateWarning) {
    this.rootView = rootView;
    this.content = content;
    this.duplicateIssueListContainer = duplicateIssueListContainer;
    this.duplicateNextButton = duplicateNextButton;
    this.rptDuplicateList = rptDuplicateList;
    this.rptDuplicateWarning = rptDuplicateWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the new root, so the
    // root is inflated detached and added by hand; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_step_duplicates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDuplicatesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this block and skips every later lookup; for example, if the
    // warning text is absent, id still holds R.id.rpt_duplicate_warning and the thrown message
    // names it.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of a missing-ID error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.duplicateIssueListContainer;
      LinearLayout duplicateIssueListContainer = rootView.findViewById(com.obmenix.memphis311.app.R.id.duplicateIssueListContainer);
      if (duplicateIssueListContainer == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.duplicateNextButton;
      View duplicateNextButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.duplicateNextButton);
      if (duplicateNextButton == null) {
        break missingId;
      }
      NextStepButtonBinding binding_duplicateNextButton = NextStepButtonBinding.bind(duplicateNextButton);

      id = R.id.rpt_duplicate_list;
      ScrollView rptDuplicateList = rootView.findViewById(R.id.rpt_duplicate_list);
      if (rptDuplicateList == null) {
        break missingId;
      }

      id = R.id.rpt_duplicate_warning;
      TextView rptDuplicateWarning = rootView.findViewById(R.id.rpt_duplicate_warning);
      if (rptDuplicateWarning == null) {
        break missingId;
      }

      return new FragmentStepDuplicatesBinding((ConstraintLayout) rootView, content,
          duplicateIssueListContainer, binding_duplicateNextButton, rptDuplicateList,
          rptDuplicateWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

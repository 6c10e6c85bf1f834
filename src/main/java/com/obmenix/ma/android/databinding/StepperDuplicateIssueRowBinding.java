/*
 * Binds the stepper_duplicate_issue_row layout, whose root is a CardView. It exposes eight
 * children: five TextViews, a LinearLayout, a CheckBox and an ImageView. The two inflate overloads
 * build the view tree and hand its root to bind, which looks up every child by id before building
 * the binding. All eight are required. The first one missing aborts with a NullPointerException
 * naming it, and later ones are not searched.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class StepperDuplicateIssueRowBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the passed view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duplicateIssueAddress;

  @NonNull
  public final TextView duplicateIssueDate;

  @NonNull
  public final TextView duplicateIssueDesc;

  /**
   * Found by id under the card, unlike the container fields of other bindings in this package,
   * which are the root itself.
   */
  @NonNull
  public final LinearLayout duplicateIssueRowContainer;

  @NonNull
  public final TextView duplicateIssueStatus;

  @NonNull
  public final TextView duplicateIssueSummary;

  /**
   * A CheckBox, so it carries a checked state that callers can read or set.
   */
  @NonNull
  public final CheckBox rowIssVotesBtn;

  @NonNull
  public final ImageView statusDot;

  private StepperDuplicateIssueRowBinding(@NonNull CardView rootView,
      @NonNull TextView duplicateIssueAddress, @NonNull TextView duplicateIssueDate,
      @NonNull TextView duplicateIssueDesc,
      @NonNull LinearLayout duplicateIssueRowContainer, @NonNull TextView duplicateIssueStatus,
      @NonNull TextView duplicateIssueSummary, @NonNull CheckBox rowIssVotesBtn,
      @NonNull ImageView statusDot) {
    this.rootView = rootView;
    this.duplicateIssueAddress = duplicateIssueAddress;
    this.duplicateIssueDate = duplicateIssueDate;
    this.duplicateIssueDesc = duplicateIssueDesc;
    this.duplicateIssueRowContainer = duplicateIssueRowContainer;
    this.duplicateIssueStatus = duplicateIssueStatus;
    this.duplicateIssueSummary = duplicateIssueSummary;
    this.rowIssVotesBtn = rowIssVotesBtn;
    this.statusDot = statusDot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperDuplicateIssueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperDuplicateIssueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams suited to
    // the parent type, which the CardView root keeps for a later addView.
    View root = inflater.inflate(R.layout.stepper_duplicate_issue_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperDuplicateIssueRowBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, and id always holds the current one. For example, a
    // break at the sixth lookup leaves id equal to R.id.duplicate_issue_summary, so the error
    // names that view and row_iss_votes_btn and status_dot go unchecked.
    missingId: {
      id = R.id.duplicate_issue_address;
      TextView duplicateIssueAddress = rootView.findViewById(id);
      if (duplicateIssueAddress == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_date;
      TextView duplicateIssueDate = rootView.findViewById(id);
      if (duplicateIssueDate == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_desc;
      TextView duplicateIssueDesc = rootView.findViewById(id);
      if (duplicateIssueDesc == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_row_container;
      LinearLayout duplicateIssueRowContainer = rootView.findViewById(id);
      if (duplicateIssueRowContainer == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_status;
      TextView duplicateIssueStatus = rootView.findViewById(id);
      if (duplicateIssueStatus == null) {
        break missingId;
      }

      id = R.id.duplicate_issue_summary;
      TextView duplicateIssueSummary = rootView.findViewById(id);
      if (duplicateIssueSummary == null) {
        break missingId;
      }

      id = R.id.row_iss_votes_btn;
      CheckBox rowIssVotesBtn = rootView.findViewById(id);
      if (rowIssVotesBtn == null) {
        break missingId;
      }

      id = R.id.status_dot;
      ImageView statusDot = rootView.findViewById(id);
      if (statusDot == null) {
        break missingId;
      }

      // The cast to CardView is reached only after every lookup passes. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new StepperDuplicateIssueRowBinding((CardView) rootView, duplicateIssueAddress,
          duplicateIssueDate, duplicateIssueDesc, duplicateIssueRowContainer, duplicateIssueStatus,
          duplicateIssueSummary, rowIssVotesBtn, statusDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the issue-detail layout and binds its fragment container and progress bar, both
 * required. bind looks them up in that order and throws with the name of the first id it cannot
 * find, so the progress bar is never checked when the container is missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ActivityIssueDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout issueDetailFragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityIssueDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout issueDetailFragmentContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.issueDetailFragmentContainer = issueDetailFragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // attaching then happens at most once, through addView below.
    View root = inflater.inflate(R.layout.activity_issue_detail, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the last id tried names the missing one.
    int id;
    missingId: {
      id = R.id.issue_detail_fragment_container;
      FrameLayout issueDetailFragmentContainer = rootView.findViewById(id);
      if (issueDetailFragmentContainer == null) {
        break missingId;
      }

      // Reached only after the container was found, so a failure from here on reports the progress
      // bar's id.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException.
      return new ActivityIssueDetailBinding((CoordinatorLayout) rootView,
          issueDetailFragmentContainer, progressBar);
    }
    // Resolves the numeric id to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

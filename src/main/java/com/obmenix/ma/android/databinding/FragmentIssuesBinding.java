/*
 * Binds fragment_issues, a ConstraintLayout root, to six children: a linear layout, a progress
 * bar, a tab layout, a view pager and two included layouts wrapped in nested bindings. bind walks
 * the ids in field order and builds each nested binding as soon as its view is found. It stops at
 * the first absent view with a NullPointerException naming it. The inflate overloads create the
 * tree and always finish in bind.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmenix.ma.android.R;

/**
 * Binds fragment_issues; most ids here come from the com.obmenix.memphis311.app R class, and
 * the progress bar id comes from com.facebook.R.
 */
public final class FragmentIssuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout issueFragment;

  /**
   * Nested binding made from the view with id issues_onboarding.
   */
  @NonNull
  public final OnboardingLayoutIssuesBinding issuesOnboarding;

  /**
   * Nested binding made from the view with id place_empty_state. Its type is
   * PlaceEmptyStateBinding, unlike the same-named field in FragmentBoardBinding, which uses
   * PlaceNoLatlngLayoutBinding.
   */
  @NonNull
  public final PlaceEmptyStateBinding placeEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIssuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout issueFragment,
      @NonNull OnboardingLayoutIssuesBinding issuesOnboarding,
      @NonNull PlaceEmptyStateBinding placeEmptyState, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.issueFragment = issueFragment;
    this.issuesOnboarding = issuesOnboarding;
    this.placeEmptyState = placeEmptyState;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuesBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent view is reported. If issue_fragment and tab_layout were both missing,
    // the break at the first check leaves id at issue_fragment and the later lookups never run.
    missingId: {
      id = com.obmenix.memphis311.app.R.id.issue_fragment;
      LinearLayout issueFragment = rootView.findViewById(com.obmenix.memphis311.app.R.id.issue_fragment);
      if (issueFragment == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.issues_onboarding;
      View issuesOnboarding = rootView.findViewById(com.obmenix.memphis311.app.R.id.issues_onboarding);
      if (issuesOnboarding == null) {
        break missingId;
      }
      // The nested bind runs before place_empty_state is checked, so any exception it throws stops
      // binding at this point.
      OnboardingLayoutIssuesBinding binding_issuesOnboarding = OnboardingLayoutIssuesBinding.bind(issuesOnboarding);

      id = com.obmenix.memphis311.app.R.id.place_empty_state;
      View placeEmptyState = rootView.findViewById(com.obmenix.memphis311.app.R.id.place_empty_state);
      if (placeEmptyState == null) {
        break missingId;
      }
      PlaceEmptyStateBinding binding_placeEmptyState = PlaceEmptyStateBinding.bind(placeEmptyState);

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(com.facebook.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.tab_layout;
      // The generic findViewById result is cast on assignment, so the view with this id must be a
      // TabLayout or a ClassCastException is thrown.
      TabLayout tabLayout = rootView.findViewById(com.obmenix.memphis311.app.R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(com.obmenix.memphis311.app.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentIssuesBinding((ConstraintLayout) rootView, issueFragment,
          binding_issuesOnboarding, binding_placeEmptyState, progressBar, tabLayout, viewPager);
    }
    // getResourceName converts the id left by the failed step into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

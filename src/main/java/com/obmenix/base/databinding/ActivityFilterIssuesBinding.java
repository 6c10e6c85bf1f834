/*
 * Binds the filter-issues screen layout, whose LinearLayout root holds an app bar, a toolbar and a
 * fragment container. Both inflate overloads funnel into bind, which checks the three views in a
 * fixed order. It either returns a fully populated binding or throws, so a binding with a null
 * field is never handed out.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obmenix.base.R;

public final class ActivityFilterIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView filterFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView filterFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filterFrame = filterFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent also means no layout parameters from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filter_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterIssuesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run appbar, filter_frame, toolbar; if several are missing, only the first in that
    // order is named in the message, for example an id shown as package:id/appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filter_frame;
      FragmentContainerView filterFrame = rootView.findViewById(id);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, so bind only
      // suits trees whose top view is one.
      return new ActivityFilterIssuesBinding((LinearLayout) rootView, appbar, filterFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the main activity layout and binds its app bar, bottom navigation, main frame, snackbar
 * anchor and included toolbar. bind checks each required view in order, reusing the root itself as
 * coordinatorLayout. The toolbar view is wrapped in its own MainToolbarBinding, so callers reach
 * the toolbar's contents through that binding. Any missing view throws NullPointerException naming
 * its id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.obmenix.base.databinding.MainToolbarBinding;
import com.obmenix.ma.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationViewEx bottomBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final CoordinatorLayout snackbarlocation;

  /**
   * Holds a nested binding for the included toolbar layout rather than the bare View.
   */
  @NonNull
  public final MainToolbarBinding toolbarLayout;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationViewEx bottomBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout mainFrame, @NonNull CoordinatorLayout snackbarlocation,
      @NonNull MainToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.mainFrame = mainFrame;
    this.snackbarlocation = snackbarlocation;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // attaching then happens at most once, through addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the last id tried names the missing one.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationViewEx bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup here: coordinatorLayout is the root itself, so this field and getRoot return the
      // same object, and a root of another type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.snackbarlocation;
      CoordinatorLayout snackbarlocation = rootView.findViewById(id);
      if (snackbarlocation == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found view is handed to MainToolbarBinding.bind, so the public field exposes the
      // toolbar's own binding instead of the raw view.
      MainToolbarBinding binding_toolbarLayout = MainToolbarBinding.bind(toolbarLayout);

      // rootView is cast again for the private root; a root that is not a CoordinatorLayout would
      // already have failed at the earlier cast.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appbar, bottomBar, coordinatorLayout,
          mainFrame, snackbarlocation, binding_toolbarLayout);
    }
    // Resolves the numeric id to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the notices logged-in layout, whose only tracked view is its FrameLayout root. inflate
 * builds the root from the layout resource and passes it to bind, which checks for null, casts the
 * root and stores it twice, so getRoot and noticesLoggedInRoot return the same object.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentNoticesLoggedInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout noticesLoggedInRoot;

  private FragmentNoticesLoggedInBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout noticesLoggedInRoot) {
    this.rootView = rootView;
    this.noticesLoggedInRoot = noticesLoggedInRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notices_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesLoggedInBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path here; a null root is the only case
    // reported by name, and a root that is not a FrameLayout fails with ClassCastException on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout noticesLoggedInRoot = (FrameLayout) rootView;

    return new FragmentNoticesLoggedInBinding((FrameLayout) rootView, noticesLoggedInRoot);
  }
}

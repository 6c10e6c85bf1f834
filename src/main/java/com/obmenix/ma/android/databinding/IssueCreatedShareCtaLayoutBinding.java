/*
 * Wraps the share call-to-action layout, whose LinearLayout root is the only view it exposes;
 * inflate builds the tree and bind wraps the root.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class IssueCreatedShareCtaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IssueCreatedShareCtaLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCreatedShareCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCreatedShareCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this root, not the parent an attached inflate would return.
    View root = inflater.inflate(R.layout.issue_created_share_cta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCreatedShareCtaLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, and casting null yields
    // null, so this check is what makes a null root fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IssueCreatedShareCtaLayoutBinding((LinearLayout) rootView);
  }
}

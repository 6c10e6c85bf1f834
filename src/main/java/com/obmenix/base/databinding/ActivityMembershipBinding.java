/*
 * Binds the membership picker layout, a ConstraintLayout holding a title TextView and a
 * LinearLayout list. inflate creates the tree and passes it to bind. bind looks up both children
 * and stores them alongside the root, so a caller reaches them through the public fields rather
 * than through repeated findViewById calls.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class ActivityMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout membershipList;

  @NonNull
  public final TextView membershipPickerTitle;

  private ActivityMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout membershipList, @NonNull TextView membershipPickerTitle) {
    this.rootView = rootView;
    this.membershipList = membershipList;
    this.membershipPickerTitle = membershipPickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the parent is used only for
    // layout parameters here and attachment happens on the next step.
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // membershipList is checked before membershipPickerTitle, so a layout missing both reports
    // membershipList.
    missingId: {
      id = R.id.membershipList;
      LinearLayout membershipList = rootView.findViewById(id);
      if (membershipList == null) {
        break missingId;
      }

      id = R.id.membershipPickerTitle;
      TextView membershipPickerTitle = rootView.findViewById(id);
      if (membershipPickerTitle == null) {
        break missingId;
      }

      return new ActivityMembershipBinding((ConstraintLayout) rootView, membershipList,
          membershipPickerTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

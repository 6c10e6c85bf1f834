/*
 * Binds one assignment row: a LinearLayout holding an ImageView, a RoundedImageView for the avatar
 * and a TextView for the name. inflate creates the row and passes it to bind. bind fetches all
 * three children once, so holders of the binding reuse the references rather than searching the
 * tree again.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.base.R;

public final class AssignmentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assignment;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  private AssignmentRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView assignment,
      @NonNull RoundedImageView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.assignment = assignment;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new row tree; with attachToParent true the row is appended as the
    // parent's last child, and parent must then be non-null.
    View root = inflater.inflate(R.layout.assignment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The checks run assignment, avatar, name; the id reported on failure is the first one missing
    // in that order.
    missingId: {
      id = R.id.assignment;
      ImageView assignment = rootView.findViewById(id);
      if (assignment == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups succeed.
      return new AssignmentRowBinding((LinearLayout) rootView, assignment, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

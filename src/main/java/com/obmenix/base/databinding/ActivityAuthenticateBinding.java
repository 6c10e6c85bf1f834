/*
 * Wraps the view tree of the authenticate screen layout, holding its root RelativeLayout and a
 * nested binding for the progress bar it includes. Callers either inflate the layout through one
 * of the inflate overloads or hand an existing tree to bind. Both routes end in bind, which looks
 * up the progress bar and builds the object once, so the fields never change afterwards.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class ActivityAuthenticateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout activityAuthenticate;

  @NonNull
  public final ProgressbarBinding progressbar;

  private ActivityAuthenticateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAuthenticate, @NonNull ProgressbarBinding progressbar) {
    this.rootView = rootView;
    this.activityAuthenticate = activityAuthenticate;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      RelativeLayout activityAuthenticate = (RelativeLayout) rootView;

      id = R.id.progressbar;
      View progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }
      ProgressbarBinding binding_progressbar = ProgressbarBinding.bind(progressbar);

      return new ActivityAuthenticateBinding((RelativeLayout) rootView, activityAuthenticate,
          binding_progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

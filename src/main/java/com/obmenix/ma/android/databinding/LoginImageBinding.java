/*
 * Wraps the login_image layout, whose root view is itself the animation view. bind therefore does
 * no lookups: it rejects a null root and stores the same view as both rootView and animationView.
 * inflate creates the layout and passes its root to bind.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class LoginImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View animationView;

  private LoginImageBinding(@NonNull View rootView, @NonNull View animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to the parent only if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginImageBinding bind(@NonNull View rootView) {
    // Without any findViewById call, nothing else here would fail on a null root, so this check is
    // what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the root, and no type check is made, so any View is accepted.
    return new LoginImageBinding(rootView, rootView);
  }
}

/*
 * Binds the frag_splash layout, whose root is a RelativeLayout, to its two ImageView children.
 * inflate builds the tree, and bind looks up ic_app_splash and then imageView, throwing on the
 * first one missing and naming its id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icAppSplash;

  @NonNull
  public final ImageView imageView;

  private FragSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icAppSplash,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.icAppSplash = icAppSplash;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned and passed to
    // bind. addView attaches it afterwards only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.ic_app_splash;
      ImageView icAppSplash = rootView.findViewById(id);
      if (icAppSplash == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. It is
      // reached only after both lookups succeed.
      return new FragSplashBinding((RelativeLayout) rootView, icAppSplash, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

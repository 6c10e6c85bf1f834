/*
 * Binds the wrencheart_blue layout, whose whole tree is a single ImageView. bind only checks that
 * the view is non-null and casts it, so animationView and getRoot refer to the same view. No child
 * lookup can fail.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class WrencheartBlueBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView animationView;

  private WrencheartBlueBinding(@NonNull ImageView rootView, @NonNull ImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WrencheartBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrencheartBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wrencheart_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrencheartBlueBinding bind(@NonNull View rootView) {
    // With no ids to look up, an explicit null check takes the place of the per-id error path used
    // in the other bindings. The message is simply the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView animationView = (ImageView) rootView;

    return new WrencheartBlueBinding((ImageView) rootView, animationView);
  }
}

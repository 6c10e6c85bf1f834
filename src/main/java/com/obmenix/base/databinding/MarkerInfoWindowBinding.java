/*
 * Binds the marker_info_window layout: a LinearLayout root holding one TextView. inflate builds
 * the tree and hands its root to bind, which finds the text view by id. If the text view is
 * missing, bind throws a NullPointerException that names the id.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class MarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTextTv;

  /**
   * This field refers to the same LinearLayout as rootView, because bind fills both from a single
   * cast of the root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private MarkerInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTextTv,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.infoTextTv = infoTextTv;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_text_tv;
      TextView infoTextTv = rootView.findViewById(id);
      if (infoTextTv == null) {
        break missingId;
      }

      // The root is used directly rather than found by id, so no missing-id check is needed for
      // it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new MarkerInfoWindowBinding((LinearLayout) rootView, infoTextTv, layoutRoot);
    }
    // Reached only when info_text_tv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

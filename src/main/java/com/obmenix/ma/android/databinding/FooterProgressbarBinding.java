/*
 * Inflates footer_progressbar, whose root must be a LinearLayout, and exposes its ProgressBar as
 * footerProgressbar. The one-argument inflate delegates with no parent. The three-argument one
 * inflates detached, optionally adds the view to parent, and hands it to bind, which also accepts
 * a view inflated elsewhere.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FooterProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar footerProgressbar;

  private FooterProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar footerProgressbar) {
    this.rootView = rootView;
    this.footerProgressbar = footerProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is left to addView, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.footer_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_progressbar;
      ProgressBar footerProgressbar = rootView.findViewById(id);
      if (footerProgressbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the ProgressBar is found, so a wrong root type
      // throws ClassCastException.
      return new FooterProgressbarBinding((LinearLayout) rootView, footerProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

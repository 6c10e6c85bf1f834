package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

/**
 * Binding for the progressbar layout, whose root is the progress bar itself.
 */
public final class ProgressbarBinding implements ViewBinding {
  /**
   * The same view as progressbar, because the layout root is the bar itself.
   */
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ProgressbarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no layout params, and the view stays
   * unattached.
   */
  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the progress bar itself is returned and bound; attaching happens
    // below.
    View root = inflater.inflate(R.layout.progressbar, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarBinding bind(@NonNull View rootView) {
    // The root is the progressbar view, so the cast throws ClassCastException if the layout root
    // is not a ProgressBar.
    ProgressBar progressbar = (ProgressBar) rootView;

    // Both fields get the same view, so getRoot() and progressbar are always one object.
    return new ProgressbarBinding((ProgressBar) rootView, progressbar);
  }
}

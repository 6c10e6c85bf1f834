/*
 * Holds direct references to the filter row layout, whose FrameLayout root also serves as the row
 * background. bind needs only one lookup, for the title TextView, and inflate loads the layout and
 * passes its root to bind.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class RowFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout rowBackground;

  @NonNull
  public final TextView rowTitle;

  private RowFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rowBackground,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowBackground = rowBackground;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a FrameLayout makes this cast throw ClassCastException before any
      // lookup runs.
      FrameLayout rowBackground = (FrameLayout) rootView;

      id = R.id.row_title;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      return new RowFilterBinding((FrameLayout) rootView, rowBackground, rowTitle);
    }
    // The only break is for the missing title, so the message always names row_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the toast_hint layout: a LinearLayout root containing a StyledTextView for hint text and
 * an ImageView icon. inflate builds the tree and passes it to bind, which finds the text and icon
 * by id and also exposes the root as layoutRoot. A missing text or icon view stops binding with a
 * NullPointerException naming its resource.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class ToastHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own StyledTextView. The layout must declare that class at hint_text_tv, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StyledTextView hintTextTv;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView toastIcon;

  private ToastHintBinding(@NonNull LinearLayout rootView, @NonNull StyledTextView hintTextTv,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.hintTextTv = hintTextTv;
    this.layoutRoot = layoutRoot;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_text_tv;
      StyledTextView hintTextTv = rootView.findViewById(id);
      if (hintTextTv == null) {
        break missingId;
      }

      // Taken from the root by cast, so layoutRoot and getRoot return the same view and no null
      // check is needed.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.toast_icon;
      ImageView toastIcon = rootView.findViewById(id);
      if (toastIcon == null) {
        break missingId;
      }

      return new ToastHintBinding((LinearLayout) rootView, hintTextTv, layoutRoot, toastIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

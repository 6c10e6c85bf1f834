/*
 * Holds direct references to the views of the error row layout: a LinearLayout root with an
 * account Button and a TextView. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up the two children by ID, in that order, and either builds the binding or throws,
 * naming the first one absent.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class RowErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rowErrBtnAccount;

  @NonNull
  public final TextView rowErrTextview;

  private RowErrorBinding(@NonNull LinearLayout rootView, @NonNull Button rowErrBtnAccount,
      @NonNull TextView rowErrTextview) {
    this.rootView = rootView;
    this.rowErrBtnAccount = rowErrBtnAccount;
    this.rowErrTextview = rowErrTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_error, parent, false);
    // Attaching is done by hand after inflating unattached; when this is true, parent must not be
    // null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.row_err_btn_account;
      Button rowErrBtnAccount = rootView.findViewById(id);
      if (rowErrBtnAccount == null) {
        break missingId;
      }

      id = R.id.row_err_textview;
      TextView rowErrTextview = rootView.findViewById(id);
      if (rowErrTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new RowErrorBinding((LinearLayout) rootView, rowErrBtnAccount, rowErrTextview);
    }
    // Reached only through a break, with id holding the missing view's ID, e.g. row_err_textview
    // when the button was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

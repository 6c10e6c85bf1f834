/*
 * Binds the dialog_warn_once layout: a LinearLayout root holding a message TextView and a
 * CheckBox. inflate builds the tree and passes it to bind. bind finds the text view, then the
 * checkbox, and returns the binding. If either is absent, it throws a NullPointerException naming
 * the first id not found.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class DialogWarnOnceBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so inflated trees with another root type fail there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlgMsgTextview;

  @NonNull
  public final CheckBox dlgWarnCheckbox;

  /**
   * Reached only from bind, once both child lookups are non-null.
   */
  private DialogWarnOnceBinding(@NonNull LinearLayout rootView, @NonNull TextView dlgMsgTextview,
      @NonNull CheckBox dlgWarnCheckbox) {
    this.rootView = rootView;
    this.dlgMsgTextview = dlgMsgTextview;
    this.dlgWarnCheckbox = dlgWarnCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnOnceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method keeps a handle on the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.dialog_warn_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnOnceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The message view is looked up first, so it is the id reported when both children are
      // absent.
      id = R.id.dlg_msg_textview;
      TextView dlgMsgTextview = rootView.findViewById(id);
      if (dlgMsgTextview == null) {
        break missingId;
      }

      id = R.id.dlg_warn_checkbox;
      CheckBox dlgWarnCheckbox = rootView.findViewById(id);
      if (dlgWarnCheckbox == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a LinearLayout; both children were already
      // found.
      return new DialogWarnOnceBinding((LinearLayout) rootView, dlgMsgTextview, dlgWarnCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_form layout: a FrameLayout root holding an EditText and a LinearLayout panel.
 * inflate builds the tree and passes it to bind. bind looks up the input first, then the panel,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class DialogFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final LinearLayout dialogPanel;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private DialogFormBinding(@NonNull FrameLayout rootView, @NonNull EditText dialogInput,
      @NonNull LinearLayout dialogPanel) {
    this.rootView = rootView;
    this.dialogInput = dialogInput;
    this.dialogPanel = dialogPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root; the optional parent only contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_form, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // dialog_input is checked before dialog_panel, so when both are absent the message names
      // dialog_input.
      id = R.id.dialog_input;
      EditText dialogInput = rootView.findViewById(id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_panel;
      LinearLayout dialogPanel = rootView.findViewById(id);
      if (dialogPanel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new DialogFormBinding((FrameLayout) rootView, dialogInput, dialogPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_checkbox layout: a FrameLayout root with a single required CheckBox. inflate
 * builds the tree, and bind finds the checkbox by id, throwing a NullPointerException with the
 * id's resource name if it is absent.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class DialogCheckboxBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox dialogCheckbox;

  private DialogCheckboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox dialogCheckbox) {
    this.rootView = rootView;
    this.dialogCheckbox = dialogCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root; attaching to a parent is done only
    // on request below.
    View root = inflater.inflate(R.layout.dialog_checkbox, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = rootView.findViewById(id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      // The cast runs only after the checkbox is found; a root of another type throws
      // ClassCastException here.
      return new DialogCheckboxBinding((FrameLayout) rootView, dialogCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

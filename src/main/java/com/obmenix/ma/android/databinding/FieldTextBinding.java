/*
 * Puts the field_text layout into a mandatory parent and exposes its EditText as fieldText. Since
 * inflate adds the layout to the parent and bind then searches from that parent, the binding's
 * root is the parent passed in.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FieldTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fieldText;

  private FieldTextBinding(@NonNull View rootView, @NonNull EditText fieldText) {
    this.rootView = rootView;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast because the @NonNull annotation on parent is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.field_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FieldTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field_text;
      EditText fieldText = rootView.findViewById(id);
      if (fieldText == null) {
        break missingId;
      }

      return new FieldTextBinding((View) rootView, fieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

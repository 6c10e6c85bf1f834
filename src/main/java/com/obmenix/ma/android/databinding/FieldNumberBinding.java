/*
 * Inflates the field_number layout into a required parent and exposes its EditText as fieldNumber
 * through a ViewBinding. bind searches the parent rather than the inflated layout, so getRoot
 * returns that parent. A missing EditText ends in a NullPointerException carrying the resource
 * name.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FieldNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fieldNumber;

  private FieldNumberBinding(@NonNull View rootView, @NonNull EditText fieldNumber) {
    this.rootView = rootView;
    this.fieldNumber = fieldNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout to the parent and
    // returns the parent, which is why bind is handed parent here.
    inflater.inflate(R.layout.field_number, parent);
    return bind(parent);
  }

  @NonNull
  public static FieldNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field_number;
      EditText fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      return new FieldNumberBinding((View) rootView, fieldNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

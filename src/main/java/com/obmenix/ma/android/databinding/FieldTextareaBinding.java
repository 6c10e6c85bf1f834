/*
 * Adds the field_textarea layout to a required parent and exposes its EditText as fieldTextarea.
 * bind searches whatever view it is given, so inflate passes the parent and getRoot later returns
 * that parent. bind can also be called directly on a view that already contains field_textarea.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FieldTextareaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fieldTextarea;

  private FieldTextareaBinding(@NonNull View rootView, @NonNull EditText fieldTextarea) {
    this.rootView = rootView;
    this.fieldTextarea = fieldTextarea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.field_textarea, parent);
    return bind(parent);
  }

  @NonNull
  public static FieldTextareaBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so that, after break, the throw below can name the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.field_textarea;
      EditText fieldTextarea = rootView.findViewById(id);
      if (fieldTextarea == null) {
        break missingId;
      }

      return new FieldTextareaBinding((View) rootView, fieldTextarea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

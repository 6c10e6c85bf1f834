/*
 * Binds the field_datetime layout, which has no root view of its own: inflate adds the layout's
 * children straight into a caller-supplied parent. bind then searches that parent for the date and
 * time rows, buttons, selection texts and the table. getRoot therefore returns the parent, not a
 * view from the layout. bind checks seven ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FieldDatetimeBinding implements ViewBinding {
  /**
   * Plain View because it is whatever bind was given, usually the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton qDateBtn;

  @NonNull
  public final TableRow qDateRow;

  @NonNull
  public final TextView qDateSelection;

  @NonNull
  public final TableLayout qDatetime;

  @NonNull
  public final ImageButton qTimeBtn;

  @NonNull
  public final TableRow qTimeRow;

  @NonNull
  public final TextView qTimeSelection;

  private FieldDatetimeBinding(@NonNull View rootView, @NonNull ImageButton qDateBtn,
      @NonNull TableRow qDateRow, @NonNull TextView qDateSelection,
      @NonNull TableLayout qDatetime, @NonNull ImageButton qTimeBtn,
      @NonNull TableRow qTimeRow, @NonNull TextView qTimeSelection) {
    this.rootView = rootView;
    this.qDateBtn = qDateBtn;
    this.qDateRow = qDateRow;
    this.qDateSelection = qDateSelection;
    this.qDatetime = qDatetime;
    this.qTimeBtn = qTimeBtn;
    this.qTimeRow = qTimeRow;
    this.qTimeSelection = qTimeSelection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's children need a container to be
   * added to.
   */
  @NonNull
  public static FieldDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced by the compiler, so a null parent is rejected here
    // with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's contents to parent right
    // away.
    inflater.inflate(R.layout.field_datetime, parent);
    // bind receives the parent, so each lookup searches the whole parent subtree; if the parent
    // already contains views with these ids, findViewById returns whichever match it reaches
    // first.
    return bind(parent);
  }

  @NonNull
  public static FieldDatetimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in field order, starting with q_date_btn, which decides which id is named
    // when several are absent.
    missingId: {
      id = R.id.q_date_btn;
      ImageButton qDateBtn = rootView.findViewById(id);
      if (qDateBtn == null) {
        break missingId;
      }

      id = R.id.q_date_row;
      TableRow qDateRow = rootView.findViewById(id);
      if (qDateRow == null) {
        break missingId;
      }

      id = R.id.q_date_selection;
      TextView qDateSelection = rootView.findViewById(id);
      if (qDateSelection == null) {
        break missingId;
      }

      id = R.id.q_datetime;
      TableLayout qDatetime = rootView.findViewById(id);
      if (qDatetime == null) {
        break missingId;
      }

      id = R.id.q_time_btn;
      ImageButton qTimeBtn = rootView.findViewById(id);
      if (qTimeBtn == null) {
        break missingId;
      }

      id = R.id.q_time_row;
      TableRow qTimeRow = rootView.findViewById(id);
      if (qTimeRow == null) {
        break missingId;
      }

      id = R.id.q_time_selection;
      TextView qTimeSelection = rootView.findViewById(id);
      if (qTimeSelection == null) {
        break missingId;
      }

      // No cast is needed here, unlike the other bindings, because the root is kept as a plain
      // View.
      return new FieldDatetimeBinding(rootView, qDateBtn, qDateRow, qDateSelection, qDatetime,
          qTimeBtn, qTimeRow, qTimeSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

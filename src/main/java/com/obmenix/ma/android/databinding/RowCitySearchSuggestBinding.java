/*
 * Binds one row of a city search suggestion list: a FrameLayout root holding a single required
 * result text. inflate produces the row, and bind looks up the text, throwing with its resource
 * name when it is absent.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class RowCitySearchSuggestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rowSearchResultTextview;

  private RowCitySearchSuggestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rowSearchResultTextview) {
    this.rootView = rootView;
    this.rowSearchResultTextview = rowSearchResultTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCitySearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCitySearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater resolve the row's layout params against that container
    // while leaving the row unattached when attachToParent is false.
    View root = inflater.inflate(R.layout.row_city_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCitySearchSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row_search_result_textview;
      TextView rowSearchResultTextview = rootView.findViewById(id);
      if (rowSearchResultTextview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; for any other root type the cast throws ClassCastException
      // even when the text view is present.
      return new RowCitySearchSuggestBinding((FrameLayout) rootView, rowSearchResultTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

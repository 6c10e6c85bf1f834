/*
 * Holds typed references to the views of the board_empty_branding_state layout, which are a
 * ScrollView root and two TextViews. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or call bind on a view tree they already have.
 * bind resolves every child by id once, so later access is a plain field read with no lookup.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class BoardEmptyBrandingStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView noBrandingCallToAction;

  @NonNull
  public final TextView noBrandingExplanation;

  private BoardEmptyBrandingStateBinding(@NonNull ScrollView rootView,
      @NonNull TextView noBrandingCallToAction, @NonNull TextView noBrandingExplanation) {
    this.rootView = rootView;
    this.noBrandingCallToAction = noBrandingCallToAction;
    this.noBrandingExplanation = noBrandingExplanation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardEmptyBrandingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardEmptyBrandingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still lets
    // it build layout params for the root. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.board_empty_branding_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardEmptyBrandingStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.no_branding_call_to_action;
      TextView noBrandingCallToAction = (TextView) rootView.findViewById(id);
      if (noBrandingCallToAction == null) {
        break missingId;
      }

      id = R.id.no_branding_explanation;
      TextView noBrandingExplanation = (TextView) rootView.findViewById(id);
      if (noBrandingExplanation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a ScrollView.
      return new BoardEmptyBrandingStateBinding((ScrollView) rootView, noBrandingCallToAction,
          noBrandingExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

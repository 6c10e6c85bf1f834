/*
 * Binds a two-text layout, an explanation and a call to action, under a ScrollView root. Both
 * texts are required. bind checks the call to action first, then the explanation, and throws
 * naming whichever is missing first. The inflate overloads only produce the tree for bind.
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

public final class PlaceNoLatlngLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView noPlaceCallToAction;

  @NonNull
  public final TextView noPlaceExplanation;

  private PlaceNoLatlngLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView noPlaceCallToAction, @NonNull TextView noPlaceExplanation) {
    this.rootView = rootView;
    this.noPlaceCallToAction = noPlaceCallToAction;
    this.noPlaceExplanation = noPlaceExplanation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceNoLatlngLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceNoLatlngLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_no_latlng_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceNoLatlngLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the
    // throw, with id left at the failing lookup.
    missingId: {
      id = R.id.no_place_call_to_action;
      TextView noPlaceCallToAction = rootView.findViewById(id);
      if (noPlaceCallToAction == null) {
        break missingId;
      }

      id = R.id.no_place_explanation;
      TextView noPlaceExplanation = rootView.findViewById(id);
      if (noPlaceExplanation == null) {
        break missingId;
      }

      return new PlaceNoLatlngLayoutBinding((ScrollView) rootView, noPlaceCallToAction,
          noPlaceExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

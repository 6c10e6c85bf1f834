/*
 * Binds the views of a place empty-state screen whose root is a ScrollView: a background
 * container, a city block with its text, a login text, and report and sign-up blocks. bind looks
 * up all six by id in a fixed order and builds the holder only when every one is found. Otherwise
 * it throws, naming the first missing id. The inflate overloads create the tree and pass it to
 * bind.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class PlaceEmptyStateBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; it is private, so callers reach the root only through that
   * accessor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final LinearLayout emptyStateCity;

  @NonNull
  public final TextView emptyStateCityText;

  @NonNull
  public final TextView emptyStateLogin;

  @NonNull
  public final LinearLayout emptyStateReport;

  @NonNull
  public final LinearLayout emptyStateSignUp;

  private PlaceEmptyStateBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout backgroundContainer, @NonNull LinearLayout emptyStateCity,
      @NonNull TextView emptyStateCityText, @NonNull TextView emptyStateLogin,
      @NonNull LinearLayout emptyStateReport, @NonNull LinearLayout emptyStateSignUp) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.emptyStateCity = emptyStateCity;
    this.emptyStateCityText = emptyStateCityText;
    this.emptyStateLogin = emptyStateLogin;
    this.emptyStateReport = emptyStateReport;
    this.emptyStateSignUp = emptyStateSignUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to resolve layout params; the third argument false
    // keeps the inflater from attaching, so attachment happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.place_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id pointing at the view just checked.
      id = R.id.background_container;
      LinearLayout backgroundContainer = rootView.findViewById(id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_city;
      LinearLayout emptyStateCity = rootView.findViewById(id);
      if (emptyStateCity == null) {
        break missingId;
      }

      id = R.id.empty_state_city_text;
      TextView emptyStateCityText = rootView.findViewById(id);
      if (emptyStateCityText == null) {
        break missingId;
      }

      id = R.id.empty_state_login;
      TextView emptyStateLogin = rootView.findViewById(id);
      if (emptyStateLogin == null) {
        break missingId;
      }

      id = R.id.empty_state_report;
      LinearLayout emptyStateReport = rootView.findViewById(id);
      if (emptyStateReport == null) {
        break missingId;
      }

      id = R.id.empty_state_sign_up;
      LinearLayout emptyStateSignUp = rootView.findViewById(id);
      if (emptyStateSignUp == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a tree with another root type throws
      // ClassCastException here even if all six views exist.
      return new PlaceEmptyStateBinding((ScrollView) rootView, backgroundContainer, emptyStateCity,
          emptyStateCityText, emptyStateLogin, emptyStateReport, emptyStateSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the issue-list map fragment layout, a RelativeLayout holding a FrameLayout container and
 * an attribution TextView. inflate creates the tree and delegates to bind. bind finds both views
 * and returns a binding whose public fields give direct access to them.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

public final class FragIssuelistMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView issuesPlaceAttribution;

  @NonNull
  public final FrameLayout maplistContainer;

  private FragIssuelistMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView issuesPlaceAttribution, @NonNull FrameLayout maplistContainer) {
    this.rootView = rootView;
    this.issuesPlaceAttribution = issuesPlaceAttribution;
    this.maplistContainer = maplistContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIssuelistMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIssuelistMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that addView below does the attaching; when
    // attachToParent is true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.frag_issuelist_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIssuelistMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups go attribution then container; the error message names the first id not found,
    // as a package:id/name string from getResourceName.
    missingId: {
      id = R.id.issues_place_attribution;
      TextView issuesPlaceAttribution = rootView.findViewById(id);
      if (issuesPlaceAttribution == null) {
        break missingId;
      }

      id = R.id.maplist_container;
      FrameLayout maplistContainer = rootView.findViewById(id);
      if (maplistContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast is done only after both lookups pass, so a wrong root type
      // surfaces as ClassCastException here.
      return new FragIssuelistMapBinding((RelativeLayout) rootView, issuesPlaceAttribution,
          maplistContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

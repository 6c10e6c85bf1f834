/*
 * Binds the views of the frag_issue_details_map layout, whose root is a ConstraintLayout, to seven
 * final fields. inflate builds the tree and always routes through bind. bind looks up each child
 * by id in a fixed order and throws on the first one that is absent, so a returned binding never
 * holds a null field.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class FragIssueDetailsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout dtlmapContainer;

  @NonNull
  public final TextView dtlmapHeaderText;

  @NonNull
  public final TextView dtlmapHeaderText2;

  @NonNull
  public final RoundedImageView dtlmapImageView;

  @NonNull
  public final Button getDirectionsButton;

  @NonNull
  public final Guideline guideline;

  private FragIssueDetailsMapBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout dtlmapContainer, @NonNull TextView dtlmapHeaderText,
      @NonNull TextView dtlmapHeaderText2, @NonNull RoundedImageView dtlmapImageView,
      @NonNull Button getDirectionsButton, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dtlmapContainer = dtlmapContainer;
    this.dtlmapHeaderText = dtlmapHeaderText;
    this.dtlmapHeaderText2 = dtlmapHeaderText2;
    this.dtlmapImageView = dtlmapImageView;
    this.getDirectionsButton = getDirectionsButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIssueDetailsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other inflate overload, inflation never attaches by itself. attachToParent only
   * triggers the explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static FragIssueDetailsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_issue_details_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragIssueDetailsMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets every failed check jump to one shared error path, and id is set
    // before each lookup so the failing id survives the jump. For example, if dtlmap_imageView is
    // absent, the four earlier lookups succeed, the break happens with id equal to
    // R.id.dtlmap_imageView, and get_directions_button and guideline are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dtlmap_container;
      FrameLayout dtlmapContainer = rootView.findViewById(id);
      if (dtlmapContainer == null) {
        break missingId;
      }

      id = R.id.dtlmap_header_text;
      TextView dtlmapHeaderText = rootView.findViewById(id);
      if (dtlmapHeaderText == null) {
        break missingId;
      }

      id = R.id.dtlmap_header_text2;
      TextView dtlmapHeaderText2 = rootView.findViewById(id);
      if (dtlmapHeaderText2 == null) {
        break missingId;
      }

      id = R.id.dtlmap_imageView;
      RoundedImageView dtlmapImageView = rootView.findViewById(id);
      if (dtlmapImageView == null) {
        break missingId;
      }

      id = R.id.get_directions_button;
      Button getDirectionsButton = rootView.findViewById(id);
      if (getDirectionsButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout. It
      // runs only after all seven children were found.
      return new FragIssueDetailsMapBinding((ConstraintLayout) rootView, barrier, dtlmapContainer,
          dtlmapHeaderText, dtlmapHeaderText2, dtlmapImageView, getDirectionsButton, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

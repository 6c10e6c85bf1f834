/*
 * Binds a question layout under a ConstraintLayout root: a label, hint, required and visibility
 * texts, a FrameLayout container and a barrier. bind checks the six ids in order and returns a
 * holder only when all are found; otherwise it throws naming the first missing one. Both inflate
 * overloads end in bind, so every route runs the same checks.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class QuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout qContainer;

  @NonNull
  public final TextView qLabel;

  @NonNull
  public final TextView qTextHints;

  @NonNull
  public final TextView qTextRequired;

  @NonNull
  public final TextView qTextVisibility;

  private QuestionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout qContainer, @NonNull TextView qLabel, @NonNull TextView qTextHints,
      @NonNull TextView qTextRequired, @NonNull TextView qTextVisibility) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.qContainer = qContainer;
    this.qLabel = qLabel;
    this.qTextHints = qTextHints;
    this.qTextRequired = qTextRequired;
    this.qTextVisibility = qTextVisibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fixed to question_layout; parent only shapes the root's layout params, and
    // attachment happens in the branch below.
    View root = inflater.inflate(R.layout.question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out with id set to that view. For example, a tree missing only
    // q_text_required passes four checks and then throws naming q_text_required.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.q_container;
      FrameLayout qContainer = rootView.findViewById(id);
      if (qContainer == null) {
        break missingId;
      }

      id = R.id.q_label;
      TextView qLabel = rootView.findViewById(id);
      if (qLabel == null) {
        break missingId;
      }

      id = R.id.q_text_hints;
      TextView qTextHints = rootView.findViewById(id);
      if (qTextHints == null) {
        break missingId;
      }

      id = R.id.q_text_required;
      TextView qTextRequired = rootView.findViewById(id);
      if (qTextRequired == null) {
        break missingId;
      }

      id = R.id.q_text_visibility;
      TextView qTextVisibility = rootView.findViewById(id);
      if (qTextVisibility == null) {
        break missingId;
      }

      // All six references are non-null here. The constructor only stores them, so the holder
      // reflects the tree at bind time and its final fields do not follow later view replacements.
      return new QuestionLayoutBinding((ConstraintLayout) rootView, barrier, qContainer, qLabel,
          qTextHints, qTextRequired, qTextVisibility);
    }
    // Resolves the failing id to its name for the message, which requires the id to exist in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

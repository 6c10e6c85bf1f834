/*
 * Binds a layout with a single required note text under a ConstraintLayout root. inflate produces
 * the tree, and bind looks up q_note, throwing with its resource name if the tree lacks it.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class QuestionNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qNote;

  private QuestionNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView qNote) {
    this.rootView = rootView;
    this.qNote = qNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request, so with attachToParent false, adding
    // the root is left to the caller.
    View root = inflater.inflate(R.layout.question_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.q_note;
      TextView qNote = rootView.findViewById(id);
      if (qNote == null) {
        break missingId;
      }

      return new QuestionNoteBinding((ConstraintLayout) rootView, qNote);
    }
    // Only one check exists, so reaching this point always means q_note was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the step details layout, a ConstraintLayout root with a card, text views, a LinearLayout
 * form, a ScrollView and an included next-step button. inflate builds the view tree from the
 * layout resource and passes the root to bind. bind looks up each child by id in a fixed order and
 * builds the instance through the private constructor. The included button is kept as a nested
 * NextStepButtonBinding rather than a plain View, so callers go through that object for it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obmenix.ma.android.R;

public final class FragmentStepDetailsBinding implements ViewBinding {
  /**
   * Same object as content; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView baseCard;

  @NonNull
  public final TextView baseMessages;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds a nested binding built from the view found at R.id.detailNextButton, not that View
   * itself.
   */
  @NonNull
  public final NextStepButtonBinding detailNextButton;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructions2;

  @NonNull
  public final LinearLayout reportForm;

  @NonNull
  public final ScrollView scrollView;

  private FragmentStepDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView baseCard, @NonNull TextView baseMessages,
      @NonNull ConstraintLayout content, @NonNull NextStepButtonBinding detailNextButton,
      @NonNull TextView instructions, @NonNull TextView instructions2,
      @NonNull LinearLayout reportForm, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.baseCard = baseCard;
    this.baseMessages = baseMessages;
    this.content = content;
    this.detailNextButton = detailNextButton;
    this.instructions = instructions;
    this.instructions2 = instructions2;
    this.reportForm = reportForm;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; a true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_step_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseCard;
      MaterialCardView baseCard = rootView.findViewById(id);
      if (baseCard == null) {
        break missingId;
      }

      id = R.id.baseMessages;
      TextView baseMessages = rootView.findViewById(id);
      if (baseMessages == null) {
        break missingId;
      }

      // The root doubles as content; a root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after baseCard and baseMessages were found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.detailNextButton;
      // Found as a plain View because only the nested bind needs its concrete type; the null check
      // runs first, so that call is never given null from here.
      View detailNextButton = rootView.findViewById(id);
      if (detailNextButton == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method; it does not
      // reach the missing-id message below.
      NextStepButtonBinding binding_detailNextButton = NextStepButtonBinding.bind(detailNextButton);

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions2;
      TextView instructions2 = rootView.findViewById(id);
      if (instructions2 == null) {
        break missingId;
      }

      id = R.id.report_form;
      LinearLayout reportForm = rootView.findViewById(id);
      if (reportForm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Nine arguments in field order; instructions and instructions2 are both TextView, so
      // swapping them still compiles and silently exchanges the fields.
      return new FragmentStepDetailsBinding((ConstraintLayout) rootView, baseCard, baseMessages,
          content, binding_detailNextButton, instructions, instructions2, reportForm, scrollView);
    }
    // Example: if report_form is absent, every earlier lookup succeeded and id still equals
    // R.id.report_form, so that name is appended to the message. The String local reuses the
    // label's name; Java keeps label names apart from variable names, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the date filter layout, a ConstraintLayout holding apply and clear buttons, today and
 * seven-day buttons, two headers, and start and end date cards, each card paired with a TextView.
 * inflate builds the tree and delegates to bind. bind checks ten child views in alphabetical order
 * of their ids and stops at the first that is absent. Only when all ten are found does it build
 * the binding, so every public field is non-null on a returned instance.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obmenix.base.R;

public final class FragmentDateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView customHeader;

  /**
   * A card view paired with endText; the binding holds both but does not tie them together in any
   * way.
   */
  @NonNull
  public final MaterialCardView endDate;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView requestHeader;

  @NonNull
  public final Button sevenDayButton;

  @NonNull
  public final MaterialCardView startDate;

  @NonNull
  public final TextView startText;

  @NonNull
  public final Button todayButton;

  /**
   * Takes the root plus the ten children in the same order as the field declarations and as bind
   * passes them; any reordering here must be matched at the call in bind.
   */
  private FragmentDateFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button apply,
      @NonNull Button clear, @NonNull TextView customHeader, @NonNull MaterialCardView endDate,
      @NonNull TextView endText, @NonNull TextView requestHeader, @NonNull Button sevenDayButton,
      @NonNull MaterialCardView startDate, @NonNull TextView startText,
      @NonNull Button todayButton) {
    this.rootView = rootView;
    this.apply = apply;
    this.clear = clear;
    this.customHeader = customHeader;
    this.endDate = endDate;
    this.endText = endText;
    this.requestHeader = requestHeader;
    this.sevenDayButton = sevenDayButton;
    this.startDate = startDate;
    this.startText = startText;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.fragment_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // With several views missing, the message names the earliest in lookup order; for example, a
    // layout lacking both end_text and start_text reports end_text.
    missingId: {
      id = R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.custom_header;
      TextView customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.end_date;
      MaterialCardView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.request_header;
      TextView requestHeader = rootView.findViewById(id);
      if (requestHeader == null) {
        break missingId;
      }

      id = R.id.seven_day_button;
      Button sevenDayButton = rootView.findViewById(id);
      if (sevenDayButton == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialCardView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.today_button;
      Button todayButton = rootView.findViewById(id);
      if (todayButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check; a root of another type throws
      // ClassCastException even after all ten lookups succeed.
      return new FragmentDateFilterBinding((ConstraintLayout) rootView, apply, clear, customHeader,
          endDate, endText, requestHeader, sevenDayButton, startDate, startText, todayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

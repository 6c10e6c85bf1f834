/*
 * Binds the content_report layout, whose root ConstraintLayout holds one ReportStepper found by
 * id. inflate builds the tree and passes it to bind. bind finds the stepper and returns the
 * binding; if the stepper is absent it throws a NullPointerException naming its id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.report.ReportStepper;

public final class ContentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById is generic, so the result is cast to ReportStepper on assignment; a view of
   * another type with this id throws ClassCastException.
   */
  @NonNull
  public final ReportStepper reportStepperPager;

  /**
   * Same view as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout reportSteps;

  private ContentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportStepper reportStepperPager, @NonNull ConstraintLayout reportSteps) {
    this.rootView = rootView;
    this.reportStepperPager = reportStepperPager;
    this.reportSteps = reportSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; any parent only supplies LayoutParams, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.content_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.obmenix.memphis311.app.R.id.reportStepperPager;
      ReportStepper reportStepperPager = rootView.findViewById(id);
      if (reportStepperPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout reportSteps = (ConstraintLayout) rootView;

      return new ContentReportBinding((ConstraintLayout) rootView, reportStepperPager, reportSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

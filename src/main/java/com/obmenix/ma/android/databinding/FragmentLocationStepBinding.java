/*
 * Binds fragment_location_step, a ConstraintLayout root, to fifteen public fields of mixed widget
 * types, including one included next-step layout wrapped in its own binding. bind checks each id
 * in field order, leaves the labeled block at the first absent view, and turns the recorded id
 * into a NullPointerException message. The content field is the root itself, so it needs no
 * lookup. Both inflate overloads build the tree and always finish in bind.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.EditTextWithBackDetect;

public final class FragmentLocationStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout candidateAddresses;

  @NonNull
  public final ImageButton changeMapType;

  /**
   * Same object as the root; bind assigns the cast root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView3;

  /**
   * The view with id linearLayout must be a MaterialCardView. The generic lookup result is cast on
   * assignment, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView linearLayout;

  /**
   * Nested binding made by passing the view with id locationNextButton to NextStepButtonBinding's
   * bind.
   */
  @NonNull
  public final NextStepButtonBinding locationNextButton;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final FrameLayout locationProgressBarWrapper;

  @NonNull
  public final TextView reportAttribution;

  /**
   * Custom EditText subclass from the app's views package; the layout must declare this class for
   * report_stepper_address, or the assignment in bind fails.
   */
  @NonNull
  public final EditTextWithBackDetect reportStepperAddress;

  @NonNull
  public final ImageButton reportStepperAddressAction;

  @NonNull
  public final ImageButton searchLocationCancel;

  @NonNull
  public final FrameLayout stepperMapBackground;

  @NonNull
  public final ImageButton useMyLocationButton;

  private FragmentLocationStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout candidateAddresses, @NonNull ImageButton changeMapType,
      @NonNull ConstraintLayout content, @NonNull Guideline guideline5,
      @NonNull ImageView imageView3, @NonNull MaterialCardView linearLayout,
      @NonNull NextStepButtonBinding locationNextButton, @NonNull ProgressBar locationProgressBar,
      @NonNull FrameLayout locationProgressBarWrapper, @NonNull TextView reportAttribution,
      @NonNull EditTextWithBackDetect reportStepperAddress,
      @NonNull ImageButton reportStepperAddressAction, @NonNull ImageButton searchLocationCancel,
      @NonNull FrameLayout stepperMapBackground, @NonNull ImageButton useMyLocationButton) {
    this.rootView = rootView;
    this.candidateAddresses = candidateAddresses;
    this.changeMapType = changeMapType;
    this.content = content;
    this.guideline5 = guideline5;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.locationNextButton = locationNextButton;
    this.locationProgressBar = locationProgressBar;
    this.locationProgressBarWrapper = locationProgressBarWrapper;
    this.reportAttribution = reportAttribution;
    this.reportStepperAddress = reportStepperAddress;
    this.reportStepperAddressAction = reportStepperAddressAction;
    this.searchLocationCancel = searchLocationCancel;
    this.stepperMapBackground = stepperMapBackground;
    this.useMyLocationButton = useMyLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the optional attach happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationStepBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break reports exactly the view that failed. If
    // only searchLocationCancel is missing, the first eleven checks pass and the message names
    // searchLocationCancel.
    missingId: {
      // These ids come from the com.obmenix.memphis311.app R class, while guideline5,
      // imageView3 and linearLayout use the local R; renaming an id means editing the right class.
      id = com.obmenix.memphis311.app.R.id.candidateAddresses;
      LinearLayout candidateAddresses = rootView.findViewById(com.obmenix.memphis311.app.R.id.candidateAddresses);
      if (candidateAddresses == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.changeMapType;
      ImageButton changeMapType = rootView.findViewById(com.obmenix.memphis311.app.R.id.changeMapType);
      if (changeMapType == null) {
        break missingId;
      }

      // This cast has no lookup or null check. It runs between the changeMapType and guideline5
      // checks, so a root of the wrong type fails here with ClassCastException after two children
      // were found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // As with every typed lookup here, findViewById's generic result is cast on assignment, so a
      // view of another class throws ClassCastException rather than breaking to the missing-id
      // message.
      MaterialCardView linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.locationNextButton;
      View locationNextButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.locationNextButton);
      if (locationNextButton == null) {
        break missingId;
      }
      // The nested bind runs immediately, before locationProgressBar and the later ids are
      // checked, so any exception from it ends binding here.
      NextStepButtonBinding binding_locationNextButton = NextStepButtonBinding.bind(locationNextButton);

      id = com.obmenix.memphis311.app.R.id.locationProgressBar;
      ProgressBar locationProgressBar = rootView.findViewById(com.obmenix.memphis311.app.R.id.locationProgressBar);
      if (locationProgressBar == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.locationProgressBarWrapper;
      FrameLayout locationProgressBarWrapper = rootView.findViewById(com.obmenix.memphis311.app.R.id.locationProgressBarWrapper);
      if (locationProgressBarWrapper == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.report_attribution;
      TextView reportAttribution = rootView.findViewById(com.obmenix.memphis311.app.R.id.report_attribution);
      if (reportAttribution == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.report_stepper_address;
      // The lookup is typed to the custom subclass, so a plain EditText under this id would throw
      // ClassCastException on assignment.
      EditTextWithBackDetect reportStepperAddress = rootView.findViewById(com.obmenix.memphis311.app.R.id.report_stepper_address);
      if (reportStepperAddress == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.report_stepper_address_action;
      ImageButton reportStepperAddressAction = rootView.findViewById(com.obmenix.memphis311.app.R.id.report_stepper_address_action);
      if (reportStepperAddressAction == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.searchLocationCancel;
      ImageButton searchLocationCancel = rootView.findViewById(com.obmenix.memphis311.app.R.id.searchLocationCancel);
      if (searchLocationCancel == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.stepperMapBackground;
      FrameLayout stepperMapBackground = rootView.findViewById(com.obmenix.memphis311.app.R.id.stepperMapBackground);
      if (stepperMapBackground == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.useMyLocationButton;
      ImageButton useMyLocationButton = rootView.findViewById(com.obmenix.memphis311.app.R.id.useMyLocationButton);
      if (useMyLocationButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast again for the private
      // field, so rootView and content refer to the same view.
      return new FragmentLocationStepBinding((ConstraintLayout) rootView, candidateAddresses,
          changeMapType, content, guideline5, imageView3, linearLayout, binding_locationNextButton,
          locationProgressBar, locationProgressBarWrapper, reportAttribution, reportStepperAddress,
          reportStepperAddressAction, searchLocationCancel, stepperMapBackground, useMyLocationButton);
    }
    // Reached only by a break; getResourceName converts the id left by the failed step into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

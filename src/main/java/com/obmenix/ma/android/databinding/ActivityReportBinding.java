/*
 * Inflates the report screen layout and binds its ten required views: cancel and help buttons,
 * image and icon, progress bar, address and category text, snackbar anchor, synopsis group and
 * toolbar. bind checks them in field order and throws NullPointerException naming the first id it
 * cannot find, so views after a missing one are never looked up. The snackbar anchor is the root
 * itself rather than a child.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cancelReportButton;

  @NonNull
  public final ImageView helpReportButton;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reportAddress;

  @NonNull
  public final TextView reportCategory;

  /**
   * Same object as the private root, set by a cast in bind.
   */
  @NonNull
  public final CoordinatorLayout snackbarlocation;

  @NonNull
  public final ConstraintLayout synopsisContainerGroup;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView cancelReportButton, @NonNull ImageView helpReportButton,
      @NonNull RoundedImageView image, @NonNull ImageView imageIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView reportAddress,
      @NonNull TextView reportCategory, @NonNull CoordinatorLayout snackbarlocation,
      @NonNull ConstraintLayout synopsisContainerGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelReportButton = cancelReportButton;
    this.helpReportButton = helpReportButton;
    this.image = image;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.reportAddress = reportAddress;
    this.reportCategory = reportCategory;
    this.snackbarlocation = snackbarlocation;
    this.synopsisContainerGroup = synopsisContainerGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // attaching then happens at most once, through addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the last id tried names the missing one.
    int id;
    missingId: {
      id = com.obmenix.memphis311.app.R.id.cancelReportButton;
      ImageView cancelReportButton = rootView.findViewById(id);
      if (cancelReportButton == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.helpReportButton;
      ImageView helpReportButton = rootView.findViewById(id);
      if (helpReportButton == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the declared type, so a view with this id that
      // is not a RoundedImageView throws ClassCastException instead of returning null.
      id = com.facebook.R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.report_address;
      TextView reportAddress = rootView.findViewById(id);
      if (reportAddress == null) {
        break missingId;
      }

      id = com.obmenix.memphis311.app.R.id.report_category;
      TextView reportCategory = rootView.findViewById(id);
      if (reportCategory == null) {
        break missingId;
      }

      // Taken from the root by cast, so this step cannot fail with a missing id; a root that is
      // not a CoordinatorLayout throws ClassCastException instead.
      CoordinatorLayout snackbarlocation = (CoordinatorLayout) rootView;

      id = com.obmenix.memphis311.app.R.id.synopsis_container_group;
      ConstraintLayout synopsisContainerGroup = rootView.findViewById(id);
      if (synopsisContainerGroup == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = com.patloew.rxlocation.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow constructor order, with rootView cast again as the private root.
      return new ActivityReportBinding((CoordinatorLayout) rootView, cancelReportButton,
          helpReportButton, image, imageIcon, progressBar, reportAddress, reportCategory,
          snackbarlocation, synopsisContainerGroup, toolbar);
    }
    // If only the category text is absent, id was last set to report_category, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

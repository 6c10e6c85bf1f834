/*
 * Binds the bulletin_board layout, a LinearLayout root with two icon-and-text groups
 * (branding_only_issues and branding_only_report), a RecyclerView for the board items and a
 * no_button_message group. bind requires all eight children and looks them up in the order their
 * fields are declared. It returns a binding only when each view is found, and otherwise throws
 * naming the first absent id. Each group's container, icon and text are separate fields, so each
 * can be reached without further lookups.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class BulletinBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandingOnlyIssues;

  @NonNull
  public final ImageView brandingOnlyIssuesIcon;

  @NonNull
  public final TextView brandingOnlyIssuesText;

  @NonNull
  public final LinearLayout brandingOnlyReport;

  @NonNull
  public final ImageView brandingOnlyReportIcon;

  @NonNull
  public final TextView brandingOnlyReportText;

  @NonNull
  public final RecyclerView bulletinBoardContainer;

  @NonNull
  public final LinearLayout noButtonMessage;

  /**
   * Takes the nine views in the same order that bind finds them, and only bind calls it.
   */
  private BulletinBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandingOnlyIssues, @NonNull ImageView brandingOnlyIssuesIcon,
      @NonNull TextView brandingOnlyIssuesText, @NonNull LinearLayout brandingOnlyReport,
      @NonNull ImageView brandingOnlyReportIcon, @NonNull TextView brandingOnlyReportText,
      @NonNull RecyclerView bulletinBoardContainer, @NonNull LinearLayout noButtonMessage) {
    this.rootView = rootView;
    this.brandingOnlyIssues = brandingOnlyIssues;
    this.brandingOnlyIssuesIcon = brandingOnlyIssuesIcon;
    this.brandingOnlyIssuesText = brandingOnlyIssuesText;
    this.brandingOnlyReport = brandingOnlyReport;
    this.brandingOnlyReportIcon = brandingOnlyReportIcon;
    this.brandingOnlyReportText = brandingOnlyReportText;
    this.bulletinBoardContainer = bulletinBoardContainer;
    this.noButtonMessage = noButtonMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bulletin_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.branding_only_issues;
      // findViewById searches the whole tree under rootView, including rootView itself, so the
      // icon and text views are found whether or not they sit directly inside their container.
      LinearLayout brandingOnlyIssues = (LinearLayout) rootView.findViewById(id);
      if (brandingOnlyIssues == null) {
        break missingId;
      }

      id = R.id.branding_only_issues_icon;
      ImageView brandingOnlyIssuesIcon = (ImageView) rootView.findViewById(id);
      if (brandingOnlyIssuesIcon == null) {
        break missingId;
      }

      id = R.id.branding_only_issues_text;
      TextView brandingOnlyIssuesText = (TextView) rootView.findViewById(id);
      if (brandingOnlyIssuesText == null) {
        break missingId;
      }

      id = R.id.branding_only_report;
      LinearLayout brandingOnlyReport = (LinearLayout) rootView.findViewById(id);
      if (brandingOnlyReport == null) {
        break missingId;
      }

      id = R.id.branding_only_report_icon;
      ImageView brandingOnlyReportIcon = (ImageView) rootView.findViewById(id);
      if (brandingOnlyReportIcon == null) {
        break missingId;
      }

      id = R.id.branding_only_report_text;
      TextView brandingOnlyReportText = (TextView) rootView.findViewById(id);
      if (brandingOnlyReportText == null) {
        break missingId;
      }

      id = R.id.bulletin_board_container;
      RecyclerView bulletinBoardContainer = (RecyclerView) rootView.findViewById(id);
      if (bulletinBoardContainer == null) {
        break missingId;
      }

      id = R.id.no_button_message;
      LinearLayout noButtonMessage = (LinearLayout) rootView.findViewById(id);
      if (noButtonMessage == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point, so every @NonNull field of the new binding
      // holds a found view.
      return new BulletinBoardBinding((LinearLayout) rootView, brandingOnlyIssues,
          brandingOnlyIssuesIcon, brandingOnlyIssuesText, brandingOnlyReport,
          brandingOnlyReportIcon, brandingOnlyReportText, bulletinBoardContainer, noButtonMessage);
    }
    // Example: with branding_only_report absent, the three issues lookups succeed, the fourth
    // returns null and breaks out, and id still equals R.id.branding_only_report. The message then
    // ends with a name of the form package:id/branding_only_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

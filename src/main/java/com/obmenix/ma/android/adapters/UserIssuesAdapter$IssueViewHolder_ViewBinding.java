/*
 * Connects an issue row holder to its views. Six text and image views are looked up and stored in
 * the holder's fields, and the row container gets a click listener that calls the holder's
 * onMyReportClick. The container is also kept in this binding's own field, so unbind can detach
 * that listener after it has cleared the holder's references. Each lookup is required, so the row
 * layout must contain every one of these ids, and unbind throws if it is called a second time.
 */
package com.obmenix.ma.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class UserIssuesAdapter$IssueViewHolder_ViewBinding implements Unbinder {
  private UserIssuesAdapter.IssueViewHolder target;

  private View myReportContainer;

  public UserIssuesAdapter$IssueViewHolder_ViewBinding(UserIssuesAdapter.IssueViewHolder target,
      View source) {
    this.target = target;

    target.myReportCreatedAt = Utils.findRequiredViewAsType(source, R.id.my_reports_created_at, "field 'myReportCreatedAt'", TextView.class);
    target.reportAttachmentIV = Utils.findRequiredViewAsType(source, R.id.my_report_attachments, "field 'reportAttachmentIV'", ImageView.class);
    target.myReportVotes = Utils.findRequiredViewAsType(source, R.id.my_reports_votes, "field 'myReportVotes'", TextView.class);
    target.myReportStatus = Utils.findRequiredViewAsType(source, R.id.my_reports_status, "field 'myReportStatus'", TextView.class);
    target.myReportSummary = Utils.findRequiredViewAsType(source, R.id.my_reports_summary, "field 'myReportSummary'", TextView.class);
    target.myReportAddress = Utils.findRequiredViewAsType(source, R.id.my_reports_address, "field 'myReportAddress'", TextView.class);
    // The description names the method that this click target serves, and it shows in the error
    // message if the id is missing.
    View view =
        Utils.findRequiredView(source, R.id.my_report_container, "method 'onMyReportClick'");
    myReportContainer = view;
    // The ButterKnife debouncing listener drops repeated clicks that arrive in quick succession,
    // so one tap opens one report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyReportClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserIssuesAdapter.IssueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReportCreatedAt = null;
    target.reportAttachmentIV = null;
    target.myReportVotes = null;
    target.myReportStatus = null;
    target.myReportSummary = null;
    target.myReportAddress = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into a
    // holder whose fields are now null.
    myReportContainer.setOnClickListener(null);
    myReportContainer = null;
  }
}

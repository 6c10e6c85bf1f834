/*
 * Shows a user's issues as a paged list, in which a null entry stands for a loading footer.
 * getItemViewType checks each position for null to choose between the footer layout and the issue
 * row, and onBindViewHolder fills only issue rows. Attaching the adapter to a RecyclerView
 * installs an EndlessScrollListener built around the load-more callback. setLoaded clears that
 * listener's loading flag, so it may only be called after the adapter is attached. addItem and
 * removeItem change the shared list and notify only the one position they touch, and addItem(null)
 * appends a footer.
 */
package com.obmenix.ma.android.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.DateExtensionsKt;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.R;

import java.util.List;

import org.threeten.bp.format.FormatStyle;

public class UserIssuesAdapter  extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

  private List<Issue> issueList;
  /**
   * The view types are the layout resource ids themselves, so the two are distinct and
   * onCreateViewHolder can switch on them directly.
   */
  private static final int VIEW_TYPE_REPORT = R.layout.row_my_report;
  private static final int VIEW_TYPE_FOOTER = R.layout.footer_progressbar;
  private OnIssueItemClickListener onIssueItemClickListener;
  private EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
  private EndlessScrollListener endlessScrollListener;
  private final StatusMap statusMap;
  private final StatusColor statusColor;

  public UserIssuesAdapter(List<Issue> issueList,
      StatusMap statusMap,
      StatusColor statusColor,
      OnIssueItemClickListener onIssueItemClickListener,
      EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
   this.issueList = issueList;
    this.onIssueItemClickListener = onIssueItemClickListener;
    this.onLoadMoreListener = onLoadMoreListener;
    this.statusMap = statusMap;
    this.statusColor = statusColor;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;

    switch (viewType) {
      case VIEW_TYPE_FOOTER:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_progressbar, parent, false);
        return new UserIssuesAdapter.LoadingViewHolder(view);
      case VIEW_TYPE_REPORT:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_report, parent, false);
        return new UserIssuesAdapter.IssueViewHolder(view);
      default:
        throw new IllegalStateException("Unsupported view holder type");
    }

  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Footer holders have nothing to bind, so only issue rows are filled.
      if (holder instanceof UserIssuesAdapter.IssueViewHolder){
        Issue issue = issueList.get(position);
        ((IssueViewHolder) holder).bind(issue);
      }
  }

  @Override public int getItemViewType(int position) {
    if(isFooterProgressBar(position)){
      return VIEW_TYPE_FOOTER;
    } else {
      return VIEW_TYPE_REPORT;
    }
  }

  @Override public int getItemCount() {
    return issueList.size();
  }

  /**
   * The new item is always added at the end, so the inserted position is the new size minus one;
   * for example, a list of 4 notifies position 4.
   */
  public void addItem(Issue issue){
    issueList.add(issue);
    notifyItemInserted(issueList.size()-1);

  }

  /**
   * The position must be valid for the list, or remove throws before anything is notified.
   */
  public void removeItem(int position){
    issueList.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * endlessScrollListener is set only in onAttachedToRecyclerView, so calling this before the
   * adapter is attached would dereference null.
   */
  public void setLoaded(){
    endlessScrollListener.setLoading(false);
  }

  class IssueViewHolder extends BaseViewHolder<Issue> {

    /**
     * Holds the last bound issue, so a click reports the issue this row currently shows.
     */
    Issue issue;
    @BindView(R.id.my_reports_created_at) TextView myReportCreatedAt;
    @BindView(R.id.my_report_attachments) ImageView reportAttachmentIV;
    @BindView(R.id.my_reports_votes) TextView myReportVotes;
    @BindView(R.id.my_reports_status) TextView myReportStatus;
    @BindView(R.id.my_reports_summary) TextView myReportSummary;
    @BindView(R.id.my_reports_address) TextView myReportAddress;

    @OnClick(R.id.my_report_container) void onMyReportClick(){
      onIssueItemClickListener.onIssueItemClicked(issue);
    }

    public IssueViewHolder(View view) {
      super(view);
    }

    @Override void bind(Issue issue) {
      this.issue = issue;

      myReportSummary.setText(issue.getSummary());
      myReportAddress.setText(issue.getAddress());
      // The label is looked up by status in the state map, and the pill colour below is derived
      // from the same status.
      myReportStatus.setText(statusMap.getStateMap().get(issue.getStatus()));
      myReportCreatedAt.setText(DateExtensionsKt.date(issue.localCreatedAt(), FormatStyle.SHORT));
      // INVISIBLE keeps the attachment icon's space, so rows keep the same layout with or without
      // a photo.
      reportAttachmentIV.setVisibility(!StringUtils.isEmpty(issue.getPhotoLargeUrl()) ? View.VISIBLE : View.INVISIBLE);
      // The rating is passed twice: once to choose the plural form and once as the format
      // argument. A rating of 1 picks the "one" form and 3 picks the "other" form in English.
      String votesText  =  itemView.getResources().getQuantityString(R.plurals.followers_label,issue.getRating(),issue.getRating());
      myReportVotes.setText(votesText);

      int color = statusColor.getStatusColor(issue.getStatus());
      Drawable background = DisplayService.tintColor(itemView.getContext(), R.drawable.dw_pill_background, color);
      myReportStatus.setBackground(background);

    }
  }

  class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
      super(view);
    }
  }

  /**
   * The position must be in range. A null entry is the footer marker.
   */
  public boolean isFooterProgressBar(int position){

    return issueList.get(position) == null;
  }
  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The assignment inside the call keeps a reference to the listener for setLoaded. Attaching to
    // a second RecyclerView replaces that reference, so setLoaded then reaches only the newest
    // listener.
    recyclerView.addOnScrollListener(endlessScrollListener = new EndlessScrollListener(onLoadMoreListener));

  }

  public interface OnIssueItemClickListener {
    void onIssueItemClicked(Issue issue);
  }
}

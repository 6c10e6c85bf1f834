/*
 * Shows a list of comments in a RecyclerView, with one row layout per comment and a progress-bar
 * footer row. When the adapter is attached it adds a scroll listener built around the load-more
 * callback, and setLoaded later clears that listener's loading state. The caller's list is kept by
 * reference and changed in place by addItem and removeItem, which also notify the RecyclerView of
 * the changed position. A tap on a comment row looks the comment up by the row's current position
 * and hands it to the click listener.
 */
package com.obmenix.ma.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.base.util.DateExtensionsKt;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.R;

import java.util.List;

import org.threeten.bp.format.FormatStyle;

public class MyCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View types are the layout ids themselves, so onCreateViewHolder can switch on them directly.
   */
  private static final int VIEW_TYPE_COMMENT = R.layout.row_my_comment;
  private static final int VIEW_TYPE_FOOTER = R.layout.footer_progressbar;
  private final OnCommentItemClickListener onCommentItemClickListener;
  private final List<CommentV2> commentList;
  private EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
  private EndlessScrollListener endlessScrollListener;

  public MyCommentsAdapter(List<CommentV2> commentList,
                           OnCommentItemClickListener onCommentItemClickListener,
                           EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
    this.commentList = commentList;
    this.onCommentItemClickListener = onCommentItemClickListener;
    this.onLoadMoreListener = onLoadMoreListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case VIEW_TYPE_COMMENT:
        View commentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_comment, parent, false);
        return new MyCommentViewHolder(commentView);
      case VIEW_TYPE_FOOTER:
        View progressBarView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_progressbar, parent, false);
        return new LoadingViewHolder(progressBarView);
      // Not reached for types from getItemViewType, which returns only these two layout ids.
      default: throw new IllegalStateException("Unsupported view holder type");
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer rows have nothing to bind, since their list entry is null.
    if (holder instanceof MyCommentViewHolder) {
      CommentV2 comment = commentList.get(position);
      MyCommentViewHolder commentViewHolder = (MyCommentViewHolder) holder;
      commentViewHolder.bind(comment);
    }
  }

  @Override
  public int getItemCount() {
    return commentList.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (isFooterProgressBar(position)) {
      return VIEW_TYPE_FOOTER;
    } else {
      return VIEW_TYPE_COMMENT;
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // A new scroll listener is made on each attach; calling setLoaded before any attach throws
    // because this field is still null.
    endlessScrollListener = new EndlessScrollListener(onLoadMoreListener);
    recyclerView.addOnScrollListener(endlessScrollListener);
  }

  public void addItem(CommentV2 commentV2) {
    commentList.add(commentV2);
    // The new item sits at the last index; for example a list of 5 grows to 6 and position 5 is
    // announced.
    notifyItemInserted(commentList.size() - 1);
  }

  public void removeItem(int position) {
    commentList.remove(position);
    notifyItemRemoved(position);
  }

  public void setLoaded() {
    // Resets the scroll listener's loading flag once a page has been handled.
    endlessScrollListener.setLoading(false);
  }

  // A null entry stands for the loading footer.
  public boolean isFooterProgressBar(int position) {
    return commentList.get(position) == null;
  }

  public class MyCommentViewHolder extends BaseViewHolder<CommentV2> {
    @BindView(R.id.my_comment_username)
    TextView commentUserNameTV;
    @BindView(R.id.my_comment_text)
    TextView commentTextTV;
    @BindView(R.id.my_comment_date)
    TextView commentDateTV;
    @BindView(R.id.my_comment_attachments)
    ImageView commentAttachmentIV;

    public MyCommentViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    void bind(CommentV2 comment) {
      commentUserNameTV.setText(comment.getCommenter().getName());
      commentTextTV.setText(comment.getComment());
      commentDateTV.setText(DateExtensionsKt.date(comment.localCreatedAt(), FormatStyle.SHORT));
      // INVISIBLE rather than GONE keeps the icon's space, so rows line up with or without an
      // attachment.
      commentAttachmentIV.setVisibility(StringUtils.isNotBlank(comment.getImageSquareUrl()) ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.my_comment_container)
    void onMyCommentClicked() {
      int position = getAdapterPosition();
      // NO_POSITION occurs while the row is being removed or before a data change has been laid
      // out; the click is ignored then.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      CommentV2 comment = commentList.get(position);
      onCommentItemClickListener.onMyCommentItemClick(comment);
    }
  }

  class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Receives the comment of the tapped row.
   */
  public interface OnCommentItemClickListener {
    void onMyCommentItemClick(CommentV2 comment);
  }
}

/*
 * Shows a paged list of notices in a RecyclerView, one row per Notice. PagedListAdapter diffs each
 * new list with Notice.DIFF_CALLBACK and rows are inflated from row_organizational_notice. Each
 * item goes to ViewHolder.bindTo, which fills in the sender, subject, logo and relative time, and
 * makes the row open the notice's HTML page in a web view.
 */
package com.obmenix.ma.android.notices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmenix.base.objects.Notice;
import com.obmenix.base.util.DateUtil;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.WebviewActivity;
import com.squareup.picasso.Picasso;

public class NoticeAdapter extends PagedListAdapter<Notice, NoticeAdapter.ViewHolder> {

    public NoticeAdapter() {
        super(Notice.DIFF_CALLBACK);
    }

    @Override
    public NoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_organizational_notice, parent, false);
        // The holder keeps the parent's context for its click handler and for Picasso.
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void onBindViewHolder(NoticeAdapter.ViewHolder holder, int position) {
        Notice notice = getItem(position);
        holder.bindTo(notice);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private final View itemView;

        @BindView(R.id.org_name)
        TextView orgName;

        @BindView(R.id.org_notice_title)
        TextView title;

        @BindView(R.id.org_logo)
        ImageView logoImage;

        @BindView(R.id.org_notice_time_stamp)
        TextView timestamp;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(Notice notice) {
            orgName.setText(notice.getSender());
            title.setText(notice.getSubject());
            // The listener captures this notice and is replaced on every bind, so a recycled row
            // never opens a previous item's page.
            itemView.setOnClickListener((v) -> WebviewActivity.openWebview(context, null, notice.getHtmlUrl()));
            Picasso.with(context).load(notice.getOrganizationLogoUrl()).into(logoImage);
            // The label is relative to the current time and is only recomputed when the row is
            // bound again.
            CharSequence formattedDate = DateUtil.getRelativeTimeSpanString(notice.localCreatedAt());
            timestamp.setText(formattedDate);
        }
    }
}

/*
 * Shows a list of Issue objects as card rows in a RecyclerView and turns taps on those rows into
 * actions sent to feedViewModel. ListAdapter compares each new list with Issue.DIFF_CALLBACK and
 * inflates one row layout per holder. IssueViewHolder.bindTo then fills in the text, status
 * colour, date, button states and image. Paging goes through an EndlessScrollListener that is
 * created when the adapter is attached to a RecyclerView. setLoaded clears that listener's
 * isLoading flag, so it can only be called after onAttachedToRecyclerView has run.
 */
package com.obmenix.base.issues

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obmenix.base.R
import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.actions.feed.IssueCardClicked
import com.obmenix.base.actions.feed.IssueCommentClicked
import com.obmenix.base.actions.feed.ShowCrm
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.adapters.EndlessScrollListener
import com.obmenix.base.config.Defaults
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.util.StringRef
import com.obmenix.base.util.dateTime
import com.obmenix.base.util.makeGoneUnless
import com.squareup.picasso.Picasso

import org.threeten.bp.format.FormatStyle

class FeedAdapter(
    private val onLoadMoreListener: EndlessScrollListener.OnLoadMoreListener,
    private val statusColor: StatusColor,
    val feedViewModel: FeedViewModel,
    private val resolver: StringRef.Resolver
) : ListAdapter<Issue, FeedAdapter.IssueViewHolder>(Issue.DIFF_CALLBACK) {

    /**
     * Null until onAttachedToRecyclerView runs.
     */
    private var endlessScrollListener: EndlessScrollListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Each attach creates and registers a fresh listener, and this field keeps only the most
        // recent one.
        endlessScrollListener = EndlessScrollListener(onLoadMoreListener).also(recyclerView::addOnScrollListener)
    }

    fun setLoaded() {
        // The !! throws a NullPointerException if the adapter has not been attached to a
        // RecyclerView yet.
        endlessScrollListener!!.isLoading = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_issuelist, parent, false)
        return IssueViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        val dto = getItem(position)
        // The !! turns a null item into an exception here, so bindTo gets only non-null issues
        // from this path.
        holder.bindTo(dto!!)
    }

    private fun renderVotesButton(votesBtn: CheckedTextView, voteButtonWrapper: View, issue: Issue) {
        // voting is only enabled when the issue offers either a vote or a revoke url
        val enabled = issue.voteUrl.isPresent || issue.revokeVoteUrl.isPresent
        // The checked state shows a prior vote, while the wrapper, which holds the click listener,
        // carries the enabled state.
        votesBtn.isChecked = issue.isVotedBefore
        voteButtonWrapper.isEnabled = enabled
        // Refreshes state-list drawables so they match the new checked or enabled state.
        votesBtn.refreshDrawableState()
    }

    private fun renderCommentsButton(commentsBtn: ImageView, issue: Issue) {
        // An empty commentUrl hides the button with GONE, so it takes no layout space.
        val enabled = issue.commentUrl.isNotEmpty()
        commentsBtn.visibility = if (enabled) View.VISIBLE else View.GONE
        commentsBtn.isEnabled = enabled
        commentsBtn.refreshDrawableState()
    }

    private fun renderCrmButton(crmButton: ImageView, issue: Issue) {
        // isNotBlank treats a whitespace-only URL such as " " as missing, which hides the button.
        val enabled = issue.crmIssueUrl.isNotBlank()
        crmButton.visibility = if (enabled) View.VISIBLE else View.GONE
        crmButton.isEnabled = enabled
        crmButton.refreshDrawableState()
    }

    inner class IssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var itemObj: Issue? = null

        fun bindTo(issue: Issue?) {
            // With a null issue, the row keeps whatever content and listeners it had before.
            if (issue == null) return

            itemView.findViewById<TextView>(R.id.primary_id).text = resolver.resolve(issue.primaryIssue)
            itemView.findViewById<TextView>(R.id.summary).text = issue.summary

            // A null privateIssue counts as false, so the label is hidden.
            itemView.findViewById<Group>(R.id.privacy_label).makeGoneUnless(issue.privateIssue ?: false)

            itemView.findViewById<TextView>(R.id.status_indicator_text).text = issue.status
            itemView.findViewById<ImageView>(R.id.status_indicator)
                .setColorFilter(statusColor.getStatusColor(issue.status))

            itemView.findViewById<TextView>(R.id.description).text = issue.description
            // Clips the description to one line with an ellipsis at the end.
            itemView.findViewById<TextView>(R.id.description).maxLines = 1
            itemView.findViewById<TextView>(R.id.description).ellipsize = TextUtils.TruncateAt.END

            itemView.findViewById<TextView>(R.id.date_and_time).text =
                issue.localCreatedAt().dateTime(FormatStyle.SHORT)

            itemView.findViewById<TextView>(R.id.location).text = issue.address
            itemObj = issue

            // Render voting button
            renderVotesButton(
                itemView.findViewById<CheckedTextView>(R.id.vote_button),
                itemView.findViewById<LinearLayout>(R.id.vote_button_wrapper),
                issue
            )

            renderCommentsButton(itemView.findViewById<ImageView>(R.id.comments_button), issue)

            renderCrmButton(itemView.findViewById<ImageView>(R.id.crm_button), issue)

            // Events
            itemView.findViewById<LinearLayout>(R.id.vote_button_wrapper).setOnClickListener { feedViewModel.dispatch(VoteOrRevoke(issue)) }
            // Listeners are set again on every bind, and each lambda captures the current issue,
            // so a recycled row dispatches for the issue it now shows.
            itemView.findViewById<ImageView>(R.id.crm_button).setOnClickListener { feedViewModel.dispatch(ShowCrm(issue.crmIssueUrl, issue.id)) }
            itemView.findViewById<ImageView>(R.id.share_button).setOnClickListener { feedViewModel.dispatch(DisplayShareSheet(issue)) }
            itemView.findViewById<CardView>(R.id.issue_list_row).setOnClickListener { feedViewModel.dispatch(IssueCardClicked(issue)) }
            itemView.findViewById<ImageView>(R.id.comments_button).setOnClickListener { feedViewModel.dispatch(IssueCommentClicked(issue)) }

            val iconUrl: String? = getURLForIssueImage(issue)

            with(itemView.findViewById<ImageView>(R.id.icon)) {
                // Resets visibility because an earlier bind of this recycled row may have set it
                // to GONE.
                visibility = View.VISIBLE
                // A URL containing "no-image" is treated as missing, so the icon is hidden rather
                // than loaded.
                if (iconUrl != null && !iconUrl.contains("no-image")) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE

                    // The placeholder and the error image are the same resource. fit() sizes the
                    // request to the view's bounds before centerCrop.
                    Picasso.with(itemView.context)
                        .load(iconUrl)
                        .placeholder(Defaults.NO_IMAGE_RES_ID)
                        .error(Defaults.NO_IMAGE_RES_ID)
                        .fit()
                        .centerCrop()
                        .into(itemView.findViewById<ImageView>(R.id.icon))
                } else visibility = View.GONE
            }

            // Stores the bound issue on the row view as its tag.
            itemView.tag = issue
        }
    }

    /**
     * Picks the first non-null URL in this order: large photo, small photo, category icon. For
     * example, a null large photo and a small photo of "s.jpg" give "s.jpg". An empty string still
     * counts as present.
     */
    private fun getURLForIssueImage(dto: Issue) = when {
        dto.photoLargeUrl != null -> dto.photoLargeUrl
        dto.photoSmallUrl != null -> dto.photoSmallUrl
        dto.categoryIcon != null -> dto.categoryIcon
        else -> null
    }
}

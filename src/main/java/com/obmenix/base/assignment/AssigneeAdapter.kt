/*
 * Lists assignable users in a RecyclerView. Each row shows an avatar, a name and a selection
 * marker, and tapping it sends that row's PresenterAction to the AssignmentViewModel. The owner
 * calls render with each new AssignmentState, and each holder binds one Triple of user, selected
 * flag and action.
 */
package com.obmenix.base.assignment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.obmenix.base.R
import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.base.base.BaseViewHolder
import com.obmenix.base.objects.User
import com.obmenix.base.util.loadImage
import com.obmenix.base.util.makeInvisibleUnless
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.assignment_row.view.*
import java.util.concurrent.TimeUnit

class AssigneeAdapter(private val unassignmentLabel: String,
                      var list: List<Triple<User, Boolean, PresenterAction>>,
                      private var viewModel: AssignmentViewModel) : RecyclerView.Adapter<AssigneeAdapter.AssigneeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeHolder {
        return AssigneeHolder(parent, viewModel)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AssigneeHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Rows are rebuilt only when the new choices differ from the current list by equals, so a
     * state whose choices equal the current ones triggers no notifyDataSetChanged.
     */
    fun render(assignmentState: AssignmentState) {
        val list = assignmentState.assignmentChoices(unassignmentLabel)
        if (this.list != list) {
            this.list = list
            notifyDataSetChanged()
        }
    }

    class AssigneeHolder(parent: ViewGroup,
                         private var viewModel: AssignmentViewModel) : BaseViewHolder<Triple<User, Boolean, PresenterAction>>(parent, R.layout.assignment_row) {
        // Click subscriptions keyed by user id, disposed before rebinding the same user
        private val clickDisposable = mutableMapOf<Int?, Disposable>()

        override fun bind(model: Triple<User, Boolean, PresenterAction>) {
            val user = model.first
            val isSelected = model.second
            val onClickAction = model.third

            // Without an avatar URL the view still loads the transparent color, which replaces any
            // image left from the row's earlier binding.
            user.avatarSquareImageUrl?.let { url ->
                itemView.avatar.loadImage(url, R.color.transparent, R.color.transparent)
            } ?: itemView.avatar.loadImage(R.color.transparent)

            itemView.name.text = user.name.orEmpty()

            itemView.assignment.makeInvisibleUnless(isSelected)

            // Disposes the earlier click subscription for this user id, so rebinding the same user
            // does not leave two subscriptions dispatching one tap twice.
            clickDisposable[user.id]?.dispose()

            // A burst of taps dispatches the action once, 200 ms after the last tap.
            val disposable = RxView.clicks(itemView)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .subscribe {
                        viewModel.dispatch(onClickAction)
                    }

            clickDisposable[user.id] = disposable
        }
    }
}

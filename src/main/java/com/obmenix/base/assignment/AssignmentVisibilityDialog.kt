/*
 * Bottom sheet that offers internal or public visibility for an assignment. renderVisibility shows
 * or hides it from the assignee-changed flag of each state. When the dialog shows, it expands
 * fully and binds debounced clicks on the two options to SelectVisibility actions, and dismissing
 * it dispatches ResetAssignee. Clicks and dismissal both go to the AssignmentViewModel, which
 * onStart re-reads from the activity in place of the constructor value.
 */
package com.obmenix.base.assignment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmenix.base.R
import com.obmenix.base.assignment.AssignmentMachine.Actions.ResetAssignee
import com.obmenix.base.assignment.AssignmentMachine.Actions.SelectVisibility
import com.obmenix.base.assignment.AssignmentMachine.AssignmentState
import com.obmenix.base.assignment.AssignmentMachine.Visibility.INTERNAL
import com.obmenix.base.assignment.AssignmentMachine.Visibility.PUBLIC
import com.obmenix.base.util.debounceClicks
import com.obmenix.base.util.ripple
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.assignment_bottom_sheet.*

class AssignmentVisibilityDialog(
        private var assignmentViewModel: AssignmentViewModel): BottomSheetDialogFragment() {
    lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    var disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.assignment_bottom_sheet, container, false) as ConstraintLayout
    }

    override fun onStart() {
        super.onStart()
        assignmentViewModel = (requireActivity() as AssignmentViewModelProvider).provideAssignmentViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            // Expands the sheet fully instead of leaving it at its peek height.
            behavior = BottomSheetBehavior.from(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet))
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The show listener can run on every show, so earlier option subscriptions are cleared
            // before new ones are added, keeping one dispatch per click.
            disposables.clear()

            dialog.assignment_visibility_internal.ripple()

            dialog.assignment_visibility_public.ripple()

            dialog.assignment_visibility_internal
                    .debounceClicks()
                    .subscribe {
                        assignmentViewModel.dispatch(SelectVisibility(INTERNAL))
                    }.also {
                        disposables.add(it)
                    }

            dialog.assignment_visibility_public
                    .debounceClicks()
                    .subscribe {
                        assignmentViewModel.dispatch(SelectVisibility(PUBLIC))
                    }.also {
                        disposables.add(it)
                    }

        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // ResetAssignee is sent before the dismissal completes, whether the user or
        // renderVisibility closed the sheet.
        assignmentViewModel.dispatch(ResetAssignee)
        super.onDismiss(dialog)
    }

    fun renderVisibility(assignmentState: AssignmentState, fragmentManager: FragmentManager) {
        // For example, a state with hasAssigneeChanged true shows the sheet once. The isVisible
        // checks keep repeated states from showing it again or dismissing a sheet that is already
        // hidden.
        if (assignmentState.hasAssigneeChanged) {
            if (!this.isVisible) {
                show(fragmentManager, null)
            }
        } else {
            if (this.isVisible) this.dismiss()
        }
    }
}

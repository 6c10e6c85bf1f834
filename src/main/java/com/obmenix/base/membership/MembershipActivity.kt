/*
 * Shows a list of organization memberships and lets the user pick one. After injection, each start
 * fetches MembershipViewModel and observes its membership state, which rebuilds the list, and its
 * UI events, which can close the screen. Row taps and the back button are sent to the view model
 * as actions; the screen closes only on a FinishMembershipPicker event.
 */
package com.obmenix.base.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.obmenix.base.R
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.membership.dagger.MembershipActivityProviderComponent
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class MembershipActivity : AppCompatActivity() {

    companion object { 
        /**
         * Starts for result, so the caller's onActivityResult receives this request code, 1907
         * unless given.
         */
        fun startActivity(activity: Activity, requestCode: Int = 1907) {
            activity.startActivityForResult(Intent(activity, MembershipActivity::class.java), requestCode)
        }
    }

    private lateinit var membershipViewModel : MembershipViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The application object must implement MembershipActivityProviderComponent or this cast
     * throws; injection runs first so viewModelFactory is set before use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as MembershipActivityProviderComponent)
            .provideMembershipActivityComponent(this)
            .inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_membership)
    }

    override fun onStart() {
        super.onStart()

        membershipViewModel = ViewModelProviders.of(this, viewModelFactory).get(MembershipViewModel::class.java)
        // onStart runs on every return to the foreground, so old observers are removed first;
        // otherwise each restart would add another observer.
        membershipViewModel.membershipLiveData.removeObservers(this)
        membershipViewModel.membershipLiveData.observe(this, Observer { it?.let { renderList(it) } })
        membershipViewModel.uiEvents.removeObservers(this)
        membershipViewModel.uiEvents.observe(this, Observer { it?.let { handle(it) } })
    }

    private fun renderList(orgMembershipState: MembershipMachine.MembershipMachineState) {
       // The list is cleared and rebuilt on every state emission, so rows never pile up.
       findViewById<LinearLayout>(R.id.membershipList).removeAllViews()

        orgMembershipState.membershipList.forEach { membership->
            val itemView = LayoutInflater.from(this).inflate(R.layout.membership_picker_item, findViewById<LinearLayout>(R.id.membershipList), false) as LinearLayout
            val title = itemView.findViewById<TextView>(R.id.membershipListItemTitle)
            val checked = itemView.findViewById<ImageView>(R.id.membershipListItemChecked)
            title.text = membership.organization.name

            // Only the row matching the current organization's id gets the blue title and check
            // mark.
            if (orgMembershipState.currentOrganization?.id==membership.organization.id) {
                title.setTextColor(ContextCompat.getColor(this, R.color.scf_blue3))
                checked.visibility=View.VISIBLE
            }
            else {
                title.setTextColor(ContextCompat.getColor(this, R.color.black))
                checked.visibility=View.GONE
            }
            findViewById<LinearLayout>(R.id.membershipList).addView(itemView)
            itemView.setOnClickListener {
                // The tap does not change the row itself; the list redraws when new state arrives.
                membershipViewModel.dispatch(AuthMachine.Actions.SelectMembership(membership))
            }
        }
    }

    private fun handle(event: UIAction) {
        // Events other than FinishMembershipPicker are ignored.
        when (event) {
            is MembershipMachine.Actions.FinishMembershipPicker-> finish()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only if the view model
        // answers with FinishMembershipPicker.
        membershipViewModel.dispatch(MembershipMachine.Actions.BackButtonClicked)
    }
}

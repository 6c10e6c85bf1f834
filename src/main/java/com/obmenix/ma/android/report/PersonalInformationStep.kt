/*
 * Fragment for the personal-information step of a report flow. It injects its dependencies in
 * onCreate, wires button clicks to actions on an activity-scoped ReportViewModel in onStart, and
 * redraws whenever that view model's LiveData emits. The personal information state decides
 * whether the signed-out panel or the signed-in group shows, which identity option is highlighted,
 * the submit label, and where the disclosure bubble's arrow points. The submit-in-progress state
 * and the guest reCAPTCHA path both toggle the two submit buttons through configureSubmitButton.
 * Guest submission first obtains a SafetyNet reCAPTCHA token and only then dispatches the guest
 * submit action.
 */
package com.obmenix.ma.android.report

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.daasuu.bl.BubbleLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.StringUtils
import com.obmenix.base.util.makeGoneUnless
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Report.PromptRegister
import com.obmenix.ma.android.actions.Report.ReportWithName
import com.obmenix.ma.android.actions.Report.ReportWithoutName
import com.obmenix.ma.android.actions.Report.SubmitForm
import com.obmenix.ma.android.actions.Report.SubmitFormAsGuest
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.util.MainThreadExecutor
import com.obmenix.ma.android.util.StyleUtil

import javax.inject.Inject

class PersonalInformationStep : Fragment() {

    /**
     * Assigned in onStart, after the click listeners are set; the listeners read it only when
     * tapped, so it is always initialised by then.
     */
    private lateinit var reportViewModel: ReportViewModel

    /**
     * Converts dp to pixels for the disclosure bubble's arrow position in renderView.
     */
    @Inject
    lateinit var displayService: DisplayService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onStart reads viewModelFactory and renderView reads
        // displayService; activity!! throws if the fragment is not attached.
        application().networkComponent
                .reportActivityComponent(ReportActivityModule(activity!!))
                .reportStepperComponent()
                .inject(this)
    }

    /**
     * The cast throws ClassCastException if the application context is not a MyApplication.
     */
    fun application() = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        var view = inflater.inflate(R.layout.fragment_step_personal_info, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached on every start and cleared in onStop, so they react only while
        // the fragment is started.
        requireView().findViewById<Button>(R.id.signinButton).setOnClickListener {
            reportViewModel.dispatch(AuthButtonClicked)
        }

        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener {
            reportViewModel.dispatch(PromptRegister())
        }

        requireView().findViewById<Button>(R.id.submit_authenticated).setOnClickListener {
            // Both submit buttons are made unclickable before dispatching, so a second tap cannot
            // resend; they become clickable again when submitInProgress emits false or on the next
            // resume.
            configureSubmitButton(false)
            reportViewModel.dispatch(SubmitForm)
        }

        requireView().findViewById<Button>(R.id.asGuestButton).setOnClickListener {
            // The guest path disables the buttons before the reCAPTCHA round trip; the failure
            // listener in submitAsGuest re-enables them.
            configureSubmitButton(false)
            submitAsGuest()
        }

        requireView().findViewById<Button>(R.id.show_display_name).setOnClickListener {
            reportViewModel.dispatch(ReportWithName)
        }

        requireView().findViewById<Button>(R.id.hide_display_name).setOnClickListener {
            reportViewModel.dispatch(ReportWithoutName)
        }
        // Scoping to the activity keeps the same view model, and its state, across recreations of
        // this fragment's view.
        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(ReportViewModel::class.java)
        // onStart runs again after every stop with the same viewLifecycleOwner, so old observers
        // are removed first; otherwise each restart would add another observer and render once
        // more per emission.
        reportViewModel.personalInformationStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.personalInformationStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                renderView(it)
            }
        })

        reportViewModel.submitInProgressStateLiveData.removeObservers(viewLifecycleOwner)
        reportViewModel.submitInProgressStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // An in-progress value of true makes the buttons unclickable, and false makes them
                // clickable.
                configureSubmitButton(!it)
            }
        })
    }

    /**
     * Sets the clickability of both submit buttons and restyles them: disabled gives a grey
     * background to the authenticated button and grey text to the guest button, while enabled
     * gives a dark blue background and black text.
     */
    private fun configureSubmitButton(clickable: Boolean) {
        // Returns early when the layout has no authenticated submit button, before any styling is
        // applied.
        if (requireView().findViewById<Button>(R.id.submit_authenticated) == null) return
        requireView().findViewById<Button>(R.id.submit_authenticated).setClickable(clickable)
        requireView().findViewById<Button>(R.id.asGuestButton).setClickable(clickable)

        if (!clickable) {
            requireView().findViewById<Button>(R.id.submit_authenticated).background = ContextCompat.getDrawable(activity!!, R.color.scf_bg_grey)
            requireView().findViewById<Button>(R.id.asGuestButton).setTextColor(ContextCompat.getColor(activity!!, R.color.scf_bg_grey))
        } else {
            requireView().findViewById<Button>(R.id.submit_authenticated).background = ContextCompat.getDrawable(activity!!, R.color.scf_blue_primary_dark)
            requireView().findViewById<Button>(R.id.asGuestButton).setTextColor(ContextCompat.getColor(activity!!, R.color.black))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onStart, so each resume leaves both submit buttons enabled until a later
        // in-progress emission disables them.
        configureSubmitButton(true)
    }

    override fun onStop() {
        super.onStop()
        // Clears the listeners set in onStart; onStart sets them again when the fragment restarts.
        requireView().findViewById<Button>(R.id.signinButton).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.signUpButton).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.submit_authenticated).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.show_display_name).setOnClickListener(null)
        requireView().findViewById<Button>(R.id.hide_display_name).setOnClickListener(null)
    }

    /**
     * A blank user shows the sign-in/sign-up panel and hides everything else. Otherwise the
     * signed-in group shows. For example, disguiseReporter true highlights the hide button, shifts
     * the show button 12px right, labels submit "without display name" and puts the bubble arrow
     * under the hide button.
     */
    private fun renderView(personalInformationState: PersonalInformationState) {
        if (StringUtils.isBlank(personalInformationState.user)) {
            requireView().findViewById<Group>(R.id.authenticated_group).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.noUserState).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.authenticated_group).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.noUserState).visibility = View.GONE

            // Resets the show button's label on every render.
            requireView().findViewById<Button>(R.id.show_display_name).text = getString(R.string.rpt_show_display_name)
            // Renders the guest controls only in the signed-in branch; with a blank user they keep
            // their previous visibility.
            renderGuestSubmission(personalInformationState.permitGuestReporting)

            if (personalInformationState.disguiseReporter) {
                renderAsSelected(requireView().findViewById(R.id.hide_display_name))
                renderAsNotSelected(requireView().findViewById(R.id.show_display_name))
            } else {
                renderAsNotSelected(requireView().findViewById(R.id.hide_display_name))
                renderAsSelected(requireView().findViewById(R.id.show_display_name))
            }

            // With a single target value the animator starts from the current translationX in
            // pixels, so repeated renders with the same state leave the button where it is.
            ObjectAnimator.ofFloat(requireView().findViewById<Button>(R.id.show_display_name), "translationX", if (personalInformationState.disguiseReporter) 12f else 0f)
                    .start()

            requireView().findViewById<Button>(R.id.submit_authenticated).text =
                    if (personalInformationState.disguiseReporter)
                        getString(R.string.rpt_submit_without_display_name)
                    else
                        getString(R.string.rpt_submit_with_display_name, personalInformationState.user)

            // Point the disclosure bubble's arrow at the selected button
            if (personalInformationState.disguiseReporter) {
                // Half the hide button's width plus 8dp, at least ARROW_OFFSET dp, is measured
                // from the bubble's right edge. Example at 2x density: button 200px gives
                // 100+16=116, raised to 128; a 600px bubble puts the arrow at 472. Before layout
                // the widths are 0, so the minimum applies.
                val offsetFromWidthOfButton = (requireView().findViewById<Button>(R.id.hide_display_name).width / 2) + displayService.getPixelsForDp(8)
                val arrowPosition = offsetFromWidthOfButton.coerceAtLeast(displayService.getPixelsForDp(ARROW_OFFSET))
                requireView().findViewById<BubbleLayout>(R.id.disclosure_layout).arrowPosition =
                        requireView().findViewById<BubbleLayout>(R.id.disclosure_layout).width - arrowPosition

                // Private request types use different disclosure text, and the signed_in line is
                // formatted with requestName and orgName.
                if (personalInformationState.privateRequestTypeSelected) {
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_without_identity_private))
                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(getString(R.string.rpt_private_request_notice_submit_step, personalInformationState.requestName, personalInformationState.orgName))
                } else {
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_without_identity))
                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(getString(R.string.rpt_submit_as_self_summary, personalInformationState.requestName, personalInformationState.orgName))
                }
            } else {
                // Half the show button's width minus 8dp, at least ARROW_OFFSET dp, is measured
                // from the bubble's left edge. Example at 2x density: a 300px button gives
                // 150-16=134, which stays above the 128 minimum.
                val offsetFromWidthOfButton = (requireView().findViewById<Button>(R.id.show_display_name).width / 2) - displayService.getPixelsForDp(8)
                val arrowPosition = offsetFromWidthOfButton.coerceAtLeast(displayService.getPixelsForDp(ARROW_OFFSET))
                requireView().findViewById<BubbleLayout>(R.id.disclosure_layout).arrowPosition = arrowPosition

                if (personalInformationState.privateRequestTypeSelected) {
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_with_identity_private, personalInformationState.user))
                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(getString(R.string.rpt_private_request_notice_submit_step, personalInformationState.requestName, personalInformationState.orgName))
                } else {
                    requireView().findViewById<TextView>(R.id.disclosure).text = StyleUtil.fromHtml(getString(R.string.rpt_disclosure_with_identity, personalInformationState.user))
                    requireView().findViewById<TextView>(R.id.signed_in).text = StyleUtil.fromHtml(getString(R.string.rpt_submit_as_self_summary, personalInformationState.requestName, personalInformationState.orgName))
                }
            }
        }
    }

    /**
     * Applies the guest-reporting flag to the guest button, the "or" separator and the guest
     * details text through makeGoneUnless.
     */
    private fun renderGuestSubmission(permitGuestReporting: Boolean) {
        val visibility = permitGuestReporting
        requireView().findViewById<Button>(R.id.asGuestButton).makeGoneUnless(visibility)
        requireView().findViewById<TextView>(R.id.orSeparator).makeGoneUnless(visibility)
        requireView().findViewById<TextView>(R.id.guestReportingDetails).makeGoneUnless(visibility)
    }

    private fun renderAsSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.scf_blue_primary_dark))
        // mutate() gives this button its own drawable state, so the colour filter does not tint
        // other users of the same resource.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.heavy_stroke_bottom_background)!!.mutate()
        button.background = drawable
        // SRC_IN replaces the drawable's colour with dark blue while keeping its shape.
        drawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.scf_blue_primary_dark), PorterDuff.Mode.SRC_IN)
    }

    private fun renderAsNotSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.scf_gray3))
        // Removing the background removes the selected underline.
        button.background = null
    }

    /**
     * Requests a reCAPTCHA token using the key from resources. Both listeners run through
     * MainThreadExecutor, so they can touch views and the view model. A null or empty token
     * dispatches nothing and leaves the buttons disabled until the next resume or in-progress
     * emission.
     */
    private fun submitAsGuest() {
        val executor = MainThreadExecutor()
        SafetyNet.getClient(activity!!).verifyWithRecaptcha(getString(R.string.recaptcha_key))
                .addOnSuccessListener(executor, OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
                    // Indicates communication with reCAPTCHA service was
                    // successful.
                    val userResponseToken = it.tokenResult
                    if (userResponseToken?.isNotEmpty() == true) {
                        reportViewModel.dispatch(SubmitFormAsGuest(userResponseToken))
                    }
                })
                .addOnFailureListener(executor, OnFailureListener {
                    // ApiException carries a status code, which is turned into a readable name for
                    // the log.
                    if (it is ApiException) {
                        // An error occurred when communicating with the
                        // reCAPTCHA service.
                        Log.d("reCAPTCHA", "Error: ${CommonStatusCodes.getStatusCodeString(it.statusCode)}")
                    } else {
                        // A different, unknown type of error occurred.
                        Log.d("reCAPTCHA", "Error: ${it.message}")
                    }
                    // Re-enables submission and dispatches an error action with the
                    // guest-authentication-failed message.
                    configureSubmitButton(true)
                    reportViewModel.dispatch(ErrorDetails(R.string.err_guest_authentication_failed))
                })
    }

    companion object {
        const val ARROW_WIDTH = 16
        /**
         * ARROW_OFFSET, 64 in dp, is the smallest distance of the bubble arrow from the bubble's
         * edge; renderView converts it to pixels.
         */
        const val ARROW_OFFSET = 48 + ARROW_WIDTH
    }
}

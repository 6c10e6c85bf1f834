/*
 * Runs the details step of the report flow as a fragment. On start it gets the activity-scoped
 * ReportViewModel and observes its details live data. That data delivers a request-category state
 * paired with a details state. The category state drives renderDetails, which rebuilds the form
 * only when the category changes and merges every field view's value stream into UpdateField
 * dispatches. The details state drives render, which updates field views, the base error card and
 * the next button. onStop drops subscriptions and the remembered category, so the next start
 * rebuilds the form.
 */
package com.obmenix.ma.android.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ConfirmStep
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.Report.UpdateField
import com.obmenix.ma.android.dagger.report.ReportActivityModule

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class DetailsStep : Fragment() {

    @Inject           lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Category the form was last built for; while it equals the incoming category, renderDetails
     * does nothing, and a null category arriving while this is null builds no form.
     */
    private           var previousRequestCategory   : DetailedServiceRequestType?     = null
    private           lateinit var viewModel        : ReportViewModel
    /**
     * Built field views keyed by question primaryKey, so render can route each field value to its
     * view.
     */
    private           var fieldViews                : MutableMap<String, FieldView>   = mutableMapOf()
    private           val disposables               : CompositeDisposable             = CompositeDisposable()
    /**
     * Click subscription of the next button, replaced on every render.
     */
    private           var buttonDisposable          : Disposable?                     = null

    /**
     * Injection happens here so viewModelFactory is set before onStart uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject objects
        application().networkComponent
                .reportActivityComponent(ReportActivityModule(requireActivity()))
                .reportStepperComponent()
                .inject(this)
    }

    fun application(): MyApplication = requireContext().applicationContext as MyApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_step_details, container, false)
    }

    fun dispatch(action: PresenterAction) = viewModel.dispatch(action)

    override fun onStart() {
        super.onStart()

        // Scoped to the activity, so this fragment shares the view model instance held by the
        // activity.
        viewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(ReportViewModel::class.java)

        // Drops observers left from an earlier start, so repeated starts do not render each update
        // twice.
        viewModel.detailsStepLiveData.removeObservers(viewLifecycleOwner)
        viewModel.detailsStepLiveData.observe(viewLifecycleOwner, Observer { pair ->

            pair?.let {
                val (details, state) = it

                // The form must exist before values are rendered, otherwise render finds no field
                // views to update.
                renderDetails(details)
                render(state)
            }
        })

    }

    override fun onStop() {
        super.onStop()

        // Clearing keeps the composite usable, so renderDetails can add to it again after the next
        // onStart; forgetting the rendered category makes that next render rebuild the form.
        disposables.clear()
        previousRequestCategory = null
        buttonDisposable?.dispose()
    }



    // ----------------------------------------------------------------------------- PRIVATE FUNCTIONS

    private fun render(state: DetailsState) {

        // base fields: hidden unless the base value has errors
        if (state.fieldValues["base"]?.hasNoErrors ?: true) {
            requireView().findViewById<View>(R.id.baseCard).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.baseMessages).visibility = View.GONE
        }
        else {
            requireView().findViewById<View>(R.id.baseCard).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.baseMessages).visibility = View.VISIBLE
        }

        state.fieldValues.forEach {
            // Values whose key has no built view are skipped by the safe call.
            fieldViews[it.key]?.render(it.value)

            if (it.key == "base") {
                // Base messages are resolved through resources and shown one per line.
                requireView().findViewById<TextView>(R.id.baseMessages).text =
                        it.value.messages.joinToString("\n", transform = { message ->
                            message.toString(this@DetailsStep.resources)
                        })
            }
        }

        renderNextButton(state.stepState, requireView().findViewById<Button>(R.id.detailNextButton))
    }

    // only build the form for the detailed step when the request category changes
    private fun renderDetails(state: RequestCategoryState) {
        // Example: two updates with the same category keep the existing views and subscriptions;
        // only a different category rebuilds.
        if (previousRequestCategory == state.requestCategory) return
        previousRequestCategory = state.requestCategory

        val fieldValues : MutableList<Observable<Pair<String, FieldValue>>> = mutableListOf()
        // Old field subscriptions are dropped before their views are removed and replaced.
        disposables.clear()
        requireView().findViewById<LinearLayout>(R.id.report_form).removeAllViews()
        fieldViews.clear()

        // build the form from the request category's questions
        state.requestCategory?.questions.orEmpty()
                .forEach { question -> 
                    if (!fieldViews.containsKey(question.primaryKey) 
                            && !(question.primaryKey == "summary" && state.requestCategory?.id != "other")) {
                        // With no attached activity the question is silently skipped.
                        activity?.let { activity ->
                            FieldFactory
                                    .buildView(
                                            activity,
                                            requireView().findViewById(R.id.report_form) as ViewGroup,
                                            question)
                                    ?.let { view ->
                                        fieldViews[question.primaryKey] = view
                                        // Each view's value stream is collected so one merged
                                        // subscription can forward all field edits.
                                        fieldValues.add(view.values)
                                    }
                        }
                    }
                }

        // With no field views the merge completes at once and dispatches nothing.
        disposables.add(Observable
                .merge(fieldValues)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { value -> dispatchFieldUpdate(value)} ))
    }

    private fun renderNextButton(state: StepState, button: Button) {
        // Disposing first keeps a single click handler active, so one tap confirms the step once.
        buttonDisposable?.dispose()
        // The keyboard is hidden before the step is confirmed.
        buttonDisposable = button.throttle(onClicked = {
            dispatch(HideKeyboard())
            dispatch(ConfirmStep(ReportState.Step.Details))
        })

        // Readiness changes only the colours; the click handler is attached either way.
        when (state.isReady()) {
            true -> {
                button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_ready))
                button.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_ready))
            }
            else -> {
                button.setTextColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_text_pending))
                button.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.scf_next_step_pending))
            }
        }
    }

    private fun dispatchFieldUpdate(value: Pair<String, FieldValue>) {
        // Each field edit becomes an UpdateField action carrying the field key and its new value.
        viewModel.dispatch(UpdateField(value.first, value.second))
    }

}

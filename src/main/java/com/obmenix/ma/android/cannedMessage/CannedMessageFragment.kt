/*
 * Lists canned messages from the issue detail comment form as tappable rows that each show a
 * message title. It is injected from the issue detail activity component and reads
 * IssueDetailViewModel from the hosting activity, so it shares state with that screen. It rebuilds
 * the rows whenever commentFormState changes. Tapping a row dispatches CannedMessageClicked with
 * the message body, and the view model acts on it.
 */
package com.obmenix.ma.android.cannedMessage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.obmenix.base.objects.CannedMessage
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageClicked
import com.obmenix.ma.android.actions.UIAction
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule
import com.obmenix.ma.android.databinding.FragmentCannedMessageBinding
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel

import javax.inject.Inject

/**
 * Prepopulated canned messages offered in the comment form.
 */
class CannedMessageFragment : Fragment() {

    private var _binding: FragmentCannedMessageBinding? = null

    private lateinit var issueDetailViewModel: IssueDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Injection runs before super.onAttach, so viewModelFactory is ready by the time onStart needs
     * it.
     */
    override fun onAttach(context: Context) {
        application()
            .networkComponent
            .issueDetailActivityComponent(IssueDetailActivityModule(requireActivity()))
            .issueDetailFragComponent().inject(this)
        super.onAttach(context)
    }

    fun application(): MyApplication {
        return requireContext().applicationContext as MyApplication
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCannedMessageBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * onStart can run many times, so old observers are removed before new ones are added; without
     * that, each restart would add another observer and rows would be rebuilt repeatedly.
     */
    override fun onStart() {
        super.onStart()

        issueDetailViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(IssueDetailViewModel::class.java)

        issueDetailViewModel.uiEvents.removeObservers(this)
        // uiEvents gets a no-op observer tied to the fragment lifecycle, not the view lifecycle.
        issueDetailViewModel.uiEvents.observe(this, Observer<UIAction> { })

        issueDetailViewModel.commentFormState.removeObservers(viewLifecycleOwner)
        issueDetailViewModel.commentFormState.observe(viewLifecycleOwner, Observer {
            // A null form state is skipped and leaves the current rows as they are.
            it?.run {
                // The container is cleared first, so each new form state or restart shows one
                // full set. An empty list leaves it empty.
                binding.listContainer.removeAllViews()
                for (message: CannedMessage in it.cannedMessagesList){
                    // Rows inflate against the container without attaching, so they take its
                    // layout params, and they are added one by one in list order.
                    val row = LayoutInflater.from(requireActivity()).inflate(R.layout.row_filter, binding.listContainer, false)
                    (row as ViewGroup).apply {
                        val title = findViewById<TextView>(R.id.row_title)
                        title.text = message.title
                    }
                    binding.listContainer.addView(row)
                    row.setOnClickListener {
                        // The row shows the title but sends the body.
                        issueDetailViewModel.dispatch(CannedMessageClicked(message.body))
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be freed while the fragment lives on, and
        // reading binding after this throws.
        _binding = null
    }
}

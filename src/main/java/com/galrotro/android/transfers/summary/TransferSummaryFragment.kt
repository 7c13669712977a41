/*
 * Shows the summary of a ticket transfer before sending it, lets the user pick how many tickets to
 * send, then sends the transfer. All screen state lives in one MutableStateFlow that click,
 * spinner and network callbacks write to. A single collector reads it while the view is resumed
 * and switches between the loading, summary and failure groups. fetchSummary fills the first
 * Summary from the repository, and updateQuantity and the send button derive later states from it.
 * The send result ends in Sent, which dismisses the enclosing send flow, or in Failure, which
 * offers a retry.
 */
package com.galrotro.android.transfers.summary

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.repeatOnLifecycle
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.databinding.SgTransferSummaryFragmentBinding
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.android.transfers.presentation.transfersummary.mapToTransferRequest
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersEventSummaryResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumTransfersSummaryEditItemType
import com.galrotro.java.tracker.TsmTransfersCreateSuccess
import com.galrotro.java.tracker.TsmTransfersSummaryEditStart
import com.galrotro.java.tracker.TsmTransfersSummaryEditSuccess
import com.galrotro.java.tracker.TsmTransfersSummaryShow
import com.squareup.phrase.Phrase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Reads its inputs from an Args parcelable stored in the arguments under "ARGS", and gets its
 * collaborators through Injector before use.
 */
public class TransferSummaryFragment : BaseGalroTroFragment<TransferSummaryFragment.State, TransferSummaryFragment.Injector>() {

    @Inject
    public lateinit var eventDateFormatter: EventDateFormatter.Impl
    /**
     * At each use it is cast to Analytics, so the injected instance must also implement Analytics
     * or the cast throws.
     */
    @Inject
    public lateinit var transferSummaryAnalytics: TransferSummaryAnalytics
    @Inject
    public lateinit var transfersRepository: TransfersRepository
    @Inject
    public lateinit var transfersListener: TransfersListener
    @Inject
    public lateinit var crashReporter: CrashReporter
    @Inject
    public lateinit var analytics: ActionTracker

    /**
     * Wraps the host context in the SDK theme. requireContext goes through this method, so the
     * inflater cloned in onCreateCustomView inflates the layout with that theme.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { context -> ContextThemeWrapper(context, SdkTheme.requireTheme()) }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Starts as Loading; the collector in onViewCreated gets the current value whenever it
     * (re)starts collecting, so no state is missed.
     */
    val stateFlow = MutableStateFlow<State>(value = State.Loading)

    /**
     * Both spinner texts render the same plural string with its "quantity" placeholder filled. For
     * example, an option with quantity 3 picks the plural form for 3. Each option must have a
     * non-null quantity, because of the !! on it.
     */
    private val quantityAdapter = SimpleSpinnerAdapter.Builder<TransfersEventSummaryResponse.QuantityOption>(
        dropDownTextFunction = { option ->
            resources.getQuantityString(R.plurals.sg_ticket_quantity_template, option.quantity!!)
                .let { Phrase.from(it) }
                .put("quantity", option.quantity!!.toString())
                .format()
                .toString()
        },
        normalTextFunction = { option ->
            resources.getQuantityString(R.plurals.sg_ticket_quantity_template, option.quantity!!)
                .let { Phrase.from(it) }
                .put("quantity", option.quantity!!.toString())
                .format()
                .toString()
        }
    )
        .simpleSpinnerAdapter
        .also { adapter ->
            adapter._data.clear()
            adapter._data.addAll(emptyList())
            adapter.notifyDataSetChanged()
            adapter.typeface = R.attr.sgTypefaceText2TitleGrey
        }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning its root view, since the listeners and collector set
        // up later all reach the views through binding.
        return SgTransferSummaryFragmentBinding.inflate(inflater.cloneInContext(requireContext()), container, false).let { binding ->
            _binding = binding
            return@let binding.root
        }
    }

    override fun onDestroyView() {
        // After this, the binding getter throws, so nothing may touch views once the view is
        // destroyed.
        this._binding = null

        // Calls the same automaticRefresh hook as a successful send, on every view teardown.
        transfersListener.dayOfEventUpdateNotifier.automaticRefresh()
        super.onDestroyView()
    }

    private var _binding: SgTransferSummaryFragmentBinding? = null

    /**
     * Valid only between onCreateCustomView and onDestroyView.
     */
    private val binding
        get() = _binding!!

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen pauses, so it does not stay open over the
        // next screen.
        KeyboardUtils.hideKeyboard(requireActivity().window.decorView, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the load before the collector below is launched; since the flow is a StateFlow,
        // the collector still sees whatever state the load has reached.
        fetchSummary()

        trackPageView(TsmTransfersSummaryShow(Bundles.requireParcelable<Args>(requireArguments(), "ARGS").eventId))

        // Tapping the recipient tracks an edit start and pops back to the previous back-stack
        // entry, where the recipient was chosen.
        binding.recipientTextView.setOnClickListener {
            trackPageView(TsmTransfersSummaryEditStart(Bundles.requireParcelable<Args>(requireArguments(), "ARGS").eventId, TsmEnumTransfersSummaryEditItemType.RECIPIENT))
            parentFragmentManager.popBackStack()
        }

        binding.quantitySpinner.adapter = quantityAdapter
        // A Spinner reports a selection when it first lays out with data. isLoaded skips that
        // first callback so it is not counted as a user edit. Every later selection goes to
        // updateQuantity.
        binding.quantitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            private var isLoaded = false

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isLoaded) {
                    updateQuantity()
                }
                isLoaded = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // With nothing selected, updateQuantity sees position -1 and resets the state to
                // the first option.
                updateQuantity()
            }
        }
        // Tracks the start of a quantity edit when the finger lifts. Returning false leaves the
        // touch to the spinner, so it still opens its drop-down.
        binding.quantitySpinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                trackPageView(TsmTransfersSummaryEditStart(Bundles.requireParcelable<Args>(requireArguments(), "ARGS").eventId, TsmEnumTransfersSummaryEditItemType.QUANTITY))
            }
            return@setOnTouchListener false
        }

        binding.sendButton.setOnClickListener {
            // Sending is only valid from Summary. Any other state is reported instead of sent.
            when (stateFlow.value) {
                is State.Summary -> {
                    // The request combines the recipient from Args with the ticket ids and
                    // quantity of the currently selected option.
                    val request = mapToTransferRequest(
                        recipient = Bundles.requireParcelable<Args>(requireArguments(), "ARGS").recipient,
                        ticketIds = (stateFlow.value as State.Summary).quantityOption.ticketIds,
                        quantity = (stateFlow.value as State.Summary).quantityOption.quantity
                    )
                    // Switching to Loading before the call shows the progress group. A second tap
                    // during the call then falls into the non-Summary branch instead of sending
                    // twice.
                    stateFlow.value = State.Loading

                    // Runs in the view's lifecycle scope, so the call is cancelled if the view is
                    // destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        transfersRepository
                            .sendTransfer(request)
                            .fold(
                                ifLeft = { failure: GalroTroRestrictedApiFailureDomain.Failure ->
                                    (transferSummaryAnalytics as Analytics).logEvent(
                                        category = "Transfer Send",
                                        action = "Send",
                                        label = null,
                                        value = "failure"
                                    )
                                    stateFlow.value = State.Failure(
                                        message = failure.message,
                                        errorRes = 0
                                    )
                                },
                                ifRight = { response: TransferResponse ->
                                    (transferSummaryAnalytics as Analytics).logEvent(
                                        category = "Transfer Send",
                                        action = "Send",
                                        label = null,
                                        value = "success"
                                    )
                                    (transferSummaryAnalytics as Analytics).logScreen("Transfer Send: Sent")

                                    trackPageView(
                                        TsmTransfersCreateSuccess(
                                            request.pricePerTicket ?: BigDecimal.ZERO,
                                            request.quantity?.toLong(),
                                            response.transfer?.id
                                        ).also { success ->
                                            success.event_id = arguments?.getParcelable<Args>("ARGS")?.eventId
                                            // Event id and ticket group id are set after
                                            // construction. The event id is read with nullable
                                            // access, so a missing Args leaves it null here.
                                            success.ticket_group_id = response.transfer?.ticketGroup?.id
                                        }
                                    )

                                    stateFlow.value = State.Sent
                                    transfersListener.dayOfEventUpdateNotifier.automaticRefresh()
                                }
                            )
                    }
                }
                is State.Failure, is State.Loading, is State.Sent -> {
                    // The error message includes fragmentState, which comes from the base
                    // fragment.
                    crashReporter.failsafe(
                        IllegalStateException("onSend should not be called from $fragmentState")
                    )
                }
            }
        }

        binding.retryButton.setOnClickListener {
            // Reloads the summary from scratch. For the no-more-tickets failure, the collector
            // replaces this listener.
            fetchSummary()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is RESUMED. Collection stops on pause and restarts on
            // resume, re-rendering the current state each time.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                stateFlow.collect { state ->
                    when (state) {
                        is State.Loading -> {
                            binding.loadingGroup.visibility = View.VISIBLE
                            binding.successGroup.visibility = View.GONE
                            binding.failureGroup.visibility = View.GONE
                        }

                        is State.Summary -> {
                            // True only on the first Summary after loading or failure. The state
                            // then holds the first option, so the spinner is reset to it below.
                            val isFirstSummary = binding.successGroup.visibility != View.VISIBLE

                            binding.loadingGroup.visibility = View.GONE
                            binding.successGroup.visibility = View.VISIBLE
                            binding.failureGroup.visibility = View.GONE

                            val quantityOptions = state.quantityOptions

                            // Replaces the Compose content on every Summary emission, so the title
                            // and date follow the latest state.
                            binding.transferSummaryView.setContent {
                                GalroTroTheme {
                                    SummaryView(state = state)
                                }
                            }

                            // The recipient's display text depends on its type. For example, a
                            // User with no full name and username "x" shows "@x", and None shows
                            // an empty string.
                            binding.recipientTextView.text = when (val recipient = Bundles.requireParcelable<Args>(requireArguments(), "ARGS").recipient) {
                                is Recipient.Email -> recipient.address
                                is Recipient.Local.Email -> recipient.name
                                is Recipient.Local.Phone -> recipient.name
                                is Recipient.Phone -> recipient.number
                                is Recipient.User -> recipient.user.fullName ?: "@${recipient.user.username}"
                                Recipient.None -> ""
                            }

                            // Refills the adapter on every Summary, including those emitted by
                            // quantity changes.
                            quantityAdapter._data.clear()
                            quantityAdapter._data.addAll(quantityOptions)
                            quantityAdapter.notifyDataSetChanged()
                            if (isFirstSummary) binding.quantitySpinner.setSelection(0)
                            // With a single option, there is nothing to choose, so the spinner is
                            // disabled.
                            binding.quantitySpinner.isEnabled = quantityOptions.size > 1
                            // The plural is picked by the quantity currently selected.
                            binding.sendButton.text = resources.getQuantityString(R.plurals.sg_send_tickets, state.quantityOption.quantity!!)
                        }

                        is State.Failure -> {
                            binding.loadingGroup.visibility = View.GONE
                            binding.successGroup.visibility = View.GONE
                            binding.failureGroup.visibility = View.VISIBLE

                            // A non-zero errorRes wins over the message. Send and load failures
                            // use 0, so their text is the failure's message.
                            binding.errorTitleTextView.text = when {
                                state.errorRes != 0 -> getString(state.errorRes)
                                else -> state.message
                            }

                            // For the no-more-tickets case, retrying cannot help, so the retry
                            // button instead dismisses the whole send flow. This replacement stays
                            // in place while the view exists.
                            if (state.errorRes == R.string.sg_error_no_more_tickets) {
                                binding.retryButton.setOnClickListener {
                                    (parentFragment as? TransferSendFlowFragment)?.dismiss()
                                }
                            }
                        }

                        // Sent has no view of its own. It closes the parent when that parent is a
                        // TransferSendFlowFragment, and otherwise does nothing.
                        State.Sent -> (parentFragment as? TransferSendFlowFragment)?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Tags the action with the page identifiers and EVENT_TICKETS when Args carries a pageViewId,
     * and tracks it untagged otherwise.
     */
    private fun trackPageView(
        action: TrackerAction
    ) {
        val pageViewId = Bundles.requireParcelable<Args>(requireArguments(), "ARGS").pageViewId

        if (pageViewId != null) {
            analytics.withPageIdentifiers(pageViewId, PageName.EVENT_TICKETS).track(action)
        } else {
            analytics.track(action)
        }
    }

    /**
     * The event's title over its day, date and time.
     */
    @Composable
    private fun SummaryView(state: State.Summary) {
        // The formatter needs a Context, taken from the composition. The formatter itself is the
        // fragment's injected field.
        val context = LocalContext.current
        Column {
            DesignSystemText(
                text = state.event.title.orEmpty(),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )
            DesignSystemText(
                text = eventDateFormatter.getEventDayDateTime(context, state.event),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    private fun fetchSummary() {
        // Setting Loading first makes a retry from the failure screen show progress right away.
        stateFlow.value = State.Loading

        // Loads the summary for the event id and ticket ids passed in Args.
        viewLifecycleOwner.lifecycleScope.launch {
            transfersRepository
                .transfersEventSummary(
                    Bundles.requireParcelable<Args>(requireArguments(), "ARGS").eventId,
                    Bundles.requireParcelable<Args>(requireArguments(), "ARGS").ticketIds
                )
                .fold(
                    ifLeft = { failure ->
                        stateFlow.value = State.Failure(
                            message = failure.message,
                            errorRes = 0
                        )
                    },
                    ifRight = { response ->
                        if (response.quantityOptions.isNullOrEmpty()) {
                            // A null or empty option list, such as when no ticket is left to send,
                            // becomes the no-more-tickets failure. The collector shows that
                            // failure with a retry button that dismisses the flow.
                            stateFlow.value = State.Failure(
                                message = null,
                                errorRes = R.string.sg_error_no_more_tickets
                            )
                        } else {
                            // The first option starts as the selection, which the collector
                            // mirrors by resetting the spinner to position 0. The response's event
                            // must be non-null here.
                            stateFlow.value = State.Summary(
                                event = response.event!!,
                                quantityOptions = response.quantityOptions,
                                quantityOption = response.quantityOptions.first()
                            )
                        }
                    }
                )
        }
    }

    /**
     * Brings the state's selected option in line with the spinner. A real change is tracked as a
     * successful quantity edit and emitted as a copied Summary.
     */
    private fun updateQuantity() {
        val position = binding.quantitySpinner.selectedItemPosition

        // -1 is the Spinner's "no selection" position. In Summary, this falls back to the first
        // option, as the initial load does.
        if (position == -1) {
            when (stateFlow.value) {
                is State.Summary -> {
                    stateFlow.value = (stateFlow.value as State.Summary).copy(
                        quantityOption = (stateFlow.value as State.Summary).quantityOptions.first()
                    )
                    return
                }
                is State.Failure, is State.Loading, is State.Sent -> {
                    return
                }
            }
        }

        // The adapter list mirrors state.quantityOptions, so the spinner position indexes the same
        // options. For example, with quantities [1, 2, 3] and 1 held, picking position 2 selects
        // 3. The new Summary then relabels the send button with the plural for 3.
        val option = quantityAdapter._data[position]

        when (stateFlow.value) {
            is State.Summary -> {
                // A selection of the option already held, as after the reset to the first option,
                // is no edit.
                if (option == (stateFlow.value as State.Summary).quantityOption) return
                trackPageView(TsmTransfersSummaryEditSuccess(Bundles.requireParcelable<Args>(requireArguments(), "ARGS").eventId, TsmEnumTransfersSummaryEditItemType.QUANTITY))

                stateFlow.value = (stateFlow.value as State.Summary).copy(quantityOption = option)
            }
            is State.Failure, is State.Loading, is State.Sent -> Unit
        }
    }

    sealed class State : Parcelable {

        @Parcelize
        data object Loading : State()

        /**
         * quantityOption is the current selection and comes from quantityOptions, as first() or an
         * adapter item.
         */
        @Parcelize
        data class Summary(
            val event: Event,
            val quantityOptions: List<TransfersEventSummaryResponse.QuantityOption>,
            val quantityOption: TransfersEventSummaryResponse.QuantityOption
        ) : State()

        @Parcelize
        data object Sent : State()

        @Parcelize
        data class Failure(
            val message: String?,
            val errorRes: Int,
        ) : State()
    }

    @Parcelize
    data class Args(
        val eventId: Long,
        val ticketIds: Set<String>,
        val recipient: Recipient,
        val pageViewId: String?,
    ) : Parcelable

    interface Injector {
        fun inject(fragment: TransferSummaryFragment)
    }
}

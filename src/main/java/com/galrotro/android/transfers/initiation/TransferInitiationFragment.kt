/*
 * Loads the transferable tickets of one event and shows them in a Compose list, with skip, done
 * and retry buttons around it. fetchTransfers reads the event id from the arguments, asks the
 * repository for the event and writes the outcome to stateFlow. A collector that runs only while
 * the fragment is resumed turns each state into visible view groups and a fresh itemSpecs list,
 * which the Compose screen reads. Data is fetched when the view is created, when retry is pressed,
 * and when a back-stack change leaves this fragment last in the parent manager. Analytics events
 * are sent on show, on ticket clicks and on skip or done.
 */
package com.galrotro.android.transfers.initiation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galrotro.android.transfers.TransfersNavigator
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.databinding.SgTransferInitiationFragmentBinding
import com.galrotro.android.transfers.view.compose.TransferableTicketViewProps
import com.galrotro.android.transfers.view.toItemStatus
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.TransfersEventResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTransfersInitiationActivityType
import com.galrotro.java.tracker.TsmEnumTransfersItemActivityType
import com.galrotro.java.tracker.TsmEnumTransfersItemPageType
import com.galrotro.java.tracker.TsmEnumTransfersUiOrigin
import com.galrotro.java.tracker.TsmTransfersInitiationClick
import com.galrotro.java.tracker.TsmTransfersInitiationShow
import com.galrotro.java.tracker.TsmTransfersItemClick
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

internal class TransferInitiationFragment :
    BaseGalroTroFragment<
            TransferInitiationFragment.State,
            TransferInitiationFragment.Injector,
            >(),
    FragmentManager.OnBackStackChangedListener {
    /**
     * Compose state read by TransferInitiationScreen through a lambda, so assigning a new list
     * here recomposes the screen.
     */
    private val itemSpecs = mutableStateOf<List<TransferInitiationItemSpec>>(emptyList())
    /**
     * Single source of UI state: fetchTransfers writes it and the RESUMED-scoped collector in
     * onViewCreated reads it.
     */
    private val stateFlow = MutableStateFlow<State>(State.Loading)

    @Inject internal lateinit var analytics: ActionTracker
    @Inject internal lateinit var transfersRepository: TransfersRepository
    @Inject internal lateinit var transfersNavigator: TransfersNavigator

    private var _binding: SgTransferInitiationFragmentBinding? = null
    /**
     * Only valid between onCreateCustomView and onDestroyView; outside that window _binding is
     * null and the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Stored in the arguments under the key "args" and read back by fetchTransfers, the click
     * handlers and onItemClick.
     */
    @Parcelize
    internal data class Args(val eventId: Long) : Parcelable

    private fun fetchTransfers() {
        // Uses fragmentState rather than stateFlow to decide: if it is Loaded the UI moves to
        // Refreshing, otherwise to Loading, and both show the loading group.
        stateFlow.value =
            when (fragmentState) {
                is State.Loaded -> State.Refreshing
                else -> State.Loading
            }

        // The request is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val eventId = this@TransferInitiationFragment.requireArguments().requireParcelable<Args>("args").eventId

            transfersRepository
                .transfersEvent(eventId = eventId)
                .onRight { eventResponse ->
                    val header = eventResponse.header
                    val event = eventResponse.event
                    val ticketGroups = eventResponse.ticketGroups
                    // All three response fields are required; for example a response with a header
                    // but a null event becomes Failure(MissingField) and shows the failure group.
                    stateFlow.value =
                        when {
                            header == null -> State.Failure(Error.MissingField)
                            event == null -> State.Failure(Error.MissingField)
                            ticketGroups == null -> State.Failure(Error.MissingField)
                            else ->
                                State.Loaded(
                                    header = header,
                                    event = event,
                                    ticketGroups = ticketGroups,
                                )
                        }
                }.onLeft {
                    // The error value is kept only as its string form inside a RuntimeException
                    // wrapped in Error.Network.
                    stateFlow.value = State.Failure(Error.Network(error = RuntimeException("$it")))
                }
        }
    }

    /**
     * Every context handed out by the fragment, including the one returned by requireContext,
     * carries the SDK theme, so layouts inflated from it pick up that theme.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override fun injectSelf(injector: Injector) = injector.inject(this)

    override fun onBackStackChanged() {
        // Refetches only when this fragment is the last entry in the parent manager's fragment
        // list, e.g. after a fragment pushed above it is popped.
        if (parentFragmentManager.fragments.last() == this) {
            fetchTransfers()
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered here and removed in onDestroyView, so back-stack callbacks arrive only
        // while a view exists.
        parentFragmentManager.addOnBackStackChangedListener(this)

        // The inflater is cloned with the themed context so the binding's layout uses the SDK
        // theme rather than the host's.
        val themedInflater = inflater.cloneInContext(requireContext())
        val view = SgTransferInitiationFragmentBinding.inflate(themedInflater, container, false)
        _binding = view
        return view.root
    }

    override fun onDestroy() {
        // Removes the listener again at fragment destruction, in addition to the removal in
        // onDestroyView.
        parentFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(this)
        _binding = null
        super.onDestroyView()
    }

    private fun onItemClick(ticket: Ticket) {
        // AVAILABLE maps to SEND, UNAVAILABLE to QUESTION, any other status such as PENDING to
        // MORE, and a null status to a null type. The ticket passed in keeps its null status here,
        // even though the list shows it as UNAVAILABLE.
        val type =
            when (ticket.status) {
                Ticket.Status.AVAILABLE -> TsmEnumTransfersItemActivityType.SEND
                Ticket.Status.UNAVAILABLE -> TsmEnumTransfersItemActivityType.QUESTION
                null -> null
                else -> TsmEnumTransfersItemActivityType.MORE
            }

        val click =
            TsmTransfersItemClick(
                type,
                TsmEnumTransfersItemPageType.TRANSFER_INITIATION,
                ticket.ticketIds?.size?.toLong(),
            )
        // Reads the arguments with safe calls, so a missing Args leaves event_id null instead of
        // failing.
        click.event_id = arguments?.getParcelable<Args>("args")?.eventId
        click.status = ticket.status?.toItemStatus()
        analytics.track(click)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sets dark status-bar icons on the host window while this screen is shown.
        activity?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
            }
        }

        // Pads the bottom button bar by the system-bar insets through its margins so the buttons
        // stay clear of the navigation and side bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonLayout) { buttonLayout, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            buttonLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = systemBars.bottom
                leftMargin = systemBars.left
                rightMargin = systemBars.right
            }
            // Returning the insets unchanged lets other views in the hierarchy still receive them.
            insets
        }

        // Starts the first load before the Compose content and collector are set up; the collector
        // still gets the latest value because a StateFlow always holds its current state.
        fetchTransfers()

        binding.composeContent.setContent {
            TransferInitiationScreen(
                itemSpecs = { itemSpecs.value },
            )
        }

        // Skip and done send different analytics types but navigate to the same day-of-event
        // destination for this event id.
        binding.skipButton.setOnClickListener {
            val context = requireContext()
            analytics.track(
                TsmTransfersInitiationClick(
                    TsmEnumTransfersInitiationActivityType.SKIP,
                ),
            )
            val eventId = requireArguments().requireParcelable<Args>("args").eventId
            transfersNavigator.navigateToDayOfEvent(context = context, eventId = eventId)
        }

        binding.doneButton.setOnClickListener {
            val context = requireContext()
            analytics.track(
                TsmTransfersInitiationClick(
                    TsmEnumTransfersInitiationActivityType.DONE,
                ),
            )
            val eventId = requireArguments().requireParcelable<Args>("args").eventId
            transfersNavigator.navigateToDayOfEvent(context = context, eventId = eventId)
        }

        binding.retryButton.setOnClickListener {
            fetchTransfers()
        }

        // Collection stops below RESUMED and restarts on resume, re-rendering from the current
        // state each time.
        viewLifecycleOwner.lifecycleScope.launch {
            this@TransferInitiationFragment.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                stateFlow.collect { state ->
                    when (state) {
                        is State.Loading, is State.Refreshing -> {
                            binding.loadingGroup.isVisible = true
                            binding.successGroup.isVisible = false
                            binding.failureGroup.isVisible = false
                        }

                        is State.Loaded -> {
                            binding.loadingGroup.isVisible = false
                            binding.successGroup.isVisible = true
                            binding.failureGroup.isVisible = false

                            val ticketGroups = state.ticketGroups

                            // Order is header, event, then for each group an optional group header
                            // followed by its tickets. For example two groups of three and one
                            // tickets give 2 + 2 + 4 = 8 items, while one group of three gives 2 +
                            // 3 = 5.
                            val items =
                                buildList {
                                    add(element = TransferInitiationItemSpec.HeaderItem(header = state.header))
                                    add(element = TransferInitiationItemSpec.EventItem(event = state.event))

                                    // Group headers are shown only when there is more than one
                                    // group.
                                    val showGroupHeader = ticketGroups.size > 1

                                    // The group key joins every ticket id in the group with ", ",
                                    // so ids 11 and 12 give "group_11, 12"; tickets without ids
                                    // add nothing.
                                    ticketGroups.forEach { group ->
                                        val ticketGroupIdentifier =
                                            group.tickets
                                                .flatMap { it.ticketIds ?: emptyList() }
                                                .joinToString()

                                        if (showGroupHeader) {
                                            add(
                                                element =
                                                    TransferInitiationItemSpec.TicketGroupHeaderItem(
                                                        ticketGroup = group,
                                                        key = "group_$ticketGroupIdentifier",
                                                    ),
                                            )
                                        }

                                        // Each ticket key comes from the ticket's hashCode, and a
                                        // null status is shown as UNAVAILABLE.
                                        group.tickets.forEach { ticket ->
                                            add(
                                                TransferInitiationItemSpec.TicketItem(
                                                    props =
                                                        TransferableTicketViewProps(
                                                            header = null,
                                                            labelText = ticket.label,
                                                            labelValue = ticket.value,
                                                            recipient = ticket.user,
                                                            statusText = ticket.statusText,
                                                            ticketId = ticket.ticketNumbers,
                                                            status = ticket.status ?: Ticket.Status.UNAVAILABLE,
                                                            onClick = { this@TransferInitiationFragment.onItemClick(ticket) },
                                                        ),
                                                    key = "ticket_${ticket.hashCode()}",
                                                ),
                                            )
                                        }
                                    }
                                }

                            itemSpecs.value = items

                            // A single PENDING ticket in any group hides skip and shows done; with
                            // none, skip is shown and done is hidden.
                            val hasPendingTransfer =
                                state.ticketGroups
                                    .flatMap { it.tickets }
                                    .any { it.status == Ticket.Status.PENDING }

                            binding.skipButton.isGone = hasPendingTransfer
                            binding.doneButton.isVisible = hasPendingTransfer
                        }

                        is State.Failure -> {
                            binding.loadingGroup.isVisible = false
                            binding.successGroup.isVisible = false
                            binding.failureGroup.isVisible = true
                        }
                    }
                }
            }
        }

        // Sent on every view creation, with CHECKOUT as the UI origin.
        analytics.track(
            TsmTransfersInitiationShow().apply {
                ui_origin = TsmEnumTransfersUiOrigin.CHECKOUT
            },
        )
    }

    /**
     * Extends Throwable so its cases can be stored in State.Failure.
     */
    private sealed class Error : Throwable() {
        object MissingField : Error()
        data class Network(val error: RuntimeException) : Error()
    }

    /**
     * Parcelable state type passed to the base fragment; Loaded carries the three fields that
     * fetchTransfers checks for null.
     */
    sealed class State : Parcelable {
        @Parcelize
        data object Loading : State(), Parcelable

        @Parcelize
        data object Refreshing : State(), Parcelable

        @Parcelize
        data class Loaded(
            val header: TransfersEventResponse.Header,
            val event: Event,
            val ticketGroups: List<TicketGroup>,
        ) : State(), Parcelable

        @Parcelize
        data class Failure(val error: Throwable) : State(), Parcelable
    }

    interface Injector {
        fun inject(fragment: TransferInitiationFragment)
    }
}

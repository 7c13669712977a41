/*
 * Shows a bottom-sheet dialog with the details of one ticket transfer and lets the user cancel
 * that transfer. Its arguments arrive as a parcelled Args built by the companion's create, and
 * onCreate injects its dependencies from the nearest component that implements Injector. A single
 * MutableStateFlow holds both the details load and the cancel outcome. The Compose screen renders
 * the details part, while onViewCreated collects the cancel part to show an error toast or dismiss
 * the sheet. Nothing is loaded, shown or tracked unless the ticket carries both a transfer id and
 * a signature.
 */
package com.galrotro.android.transfers.details

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.view.compose.TransferDetailsComposables
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.requireParcelable
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTransfersStatus
import com.galrotro.java.tracker.TsmTransfersDetailsShow
import com.galrotro.presentation.Async

import arrow.core.Either

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TransferDetailsFragment : GalroTroBottomSheetDialogFragment() {

    interface Injector {
        fun inject(fragment: TransferDetailsFragment)
    }

    @Suppress("RedundantVisibilityModifier")
    public override fun getContext(): Context? {
        // Each call wraps the base context in a new ContextThemeWrapper with the SDK theme, so
        // requireContext() in onCreateDialog and in Compose picks up that theme. It returns null
        // while the fragment is detached.
        return super.getContext()?.let {
            ContextThemeWrapper(
                /* base = */ it,
                /* themeres = */
                SdkTheme.requireTheme(),
            )
        }
    }

    @StyleRes
    override fun getTheme(): Int {
        return R.style.SgBottomSheetDialogTheme
    }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before inject runs
     * in onCreate.
     */
    @Inject
    lateinit var analytics: ActionTracker

    @Inject
    lateinit var eventDateFormatter: EventDateFormatter.Impl

    @Inject
    lateinit var transfersListener: TransfersListener

    @Inject
    lateinit var transfersRepository: TransfersRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks for an Injector among this fragment and its parents, then falls back to the host and the activity
        var fragment: Fragment? = this
        var injector: Any? = null
        // The walk stops at the first fragment in the parent chain whose component is an Injector.
        // Components of any other type are passed over and the walk moves on to the parent.
        while (fragment != null) {
            val component = (fragment as? ComponentProvider<*>)?.component
            if (component is Injector) {
                injector = component
                break
            }
            fragment = fragment.parentFragment
        }

        // Unlike the parent walk, host and activity are taken whenever they expose any component.
        // The cast below is what requires that component to be an Injector. Only a null at every
        // level reaches error().
        val component = injector
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component
            ?: error("Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}")

        (component as Injector).inject(this)
    }

    override fun onCreateDialog(): GalroTroBottomSheetDialog {
        return GalroTroBottomSheetDialog(requireContext()).apply {
            // With skipCollapsed set, dragging down hides the sheet directly, with no half-height
            // resting state.
            onBottomSheetBehaviorCreated = {
                it.skipCollapsed = true
            }
        }
    }

    /**
     * Both parts start Uninitialized, and every writer uses copy() so that updating one part keeps
     * the other. The flow belongs to the fragment instance, so it survives view recreation.
     */
    val stateFlow = MutableStateFlow(
        State(
            cancelled = Async.Uninitialized,
            transferDetails = Async.Uninitialized,
        ),
    )

    @Parcelize
    data class Args(val event: Event, val ticket: Ticket, val pageViewId: String?) : Parcelable
    /**
     * The "args" key must match the one used in create; requireArguments throws if the fragment
     * was built without that bundle.
     */
    val args: Args by lazy { requireArguments().requireParcelable("args") as Args }

    companion object {
        fun create(
            event: Event,
            ticket: Ticket,
            pageViewId: String?,
        ): TransferDetailsFragment {
            return TransferDetailsFragment().apply {
                arguments = bundleOf(
                    "args" to Args(event, ticket, pageViewId),
                )
            }
        }
    }

    data class State(
        val cancelled: Async<Boolean, Unit>,
        val transferDetails: Async<TransferResponse, Unit>,
    )

    /**
     * Loading is set at once, before the request starts. The request runs in the view's lifecycle
     * scope, so it is cancelled when the view is destroyed. Left becomes Failure(Unit), discarding
     * the error value, and Right becomes Success with the response. Two overlapping calls, such as
     * a double retry, both write, and the one that finishes last wins.
     */
    fun fetchTransferDetails(transferId: String, transferSignature: String) {
        stateFlow.value = stateFlow.value.copy(transferDetails = Async.Loading)

        viewLifecycleOwner.lifecycleScope.launch {
            val response = transfersRepository.transferDetails(transferId, transferSignature)

            when (response) {
                is Either.Left -> {
                    stateFlow.value = stateFlow.value.copy(transferDetails = Async.Failure(Unit))
                }

                is Either.Right -> {
                    stateFlow.value = stateFlow.value.copy(transferDetails = Async.Success(response.b))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When either id is missing the composable emits nothing, leaving an empty sheet.
        return setLegacyContent {
            val transferId = args.ticket.transferId
            val transferSignature = args.ticket.transferSignature
            if (transferId != null && transferSignature != null) {
                val state by stateFlow.collectAsState()
                Box {
                    TransferDetailsComposables.TransferDetailsScreen(
                        transferDetails = state.transferDetails,
                        onRetry = {
                            fetchTransferDetails(transferId, transferSignature)
                        },
                        onCancel = {
                            val id = args.ticket.transferId
                            val key = args.ticket.transferSignature
                            if (id != null && key != null) {
                                // The details part is marked Loading so the screen shows progress
                                // during cancellation. The cancelled part is left alone until the
                                // result arrives.
                                stateFlow.value = stateFlow.value.copy(transferDetails = Async.Loading)
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // Only the id is sent; the signature is kept for the refetch
                                    // after a failure.
                                    val response = transfersRepository.cancelTransfer(id)

                                    when (response) {
                                        is Either.Left -> {
                                            // The day-of-event notifier is refreshed in both
                                            // branches, so dependent data reloads whether or not
                                            // the cancellation succeeded.
                                            transfersListener.dayOfEventUpdateNotifier.automaticRefresh()

                                            // A Failure here makes the onViewCreated collector
                                            // show a toast. The refetch that follows replaces the
                                            // Loading details set above.
                                            stateFlow.value = stateFlow.value.copy(cancelled = Async.Failure(Unit))
                                            fetchTransferDetails(id, key)
                                        }

                                        is Either.Right -> {
                                            transfersListener.dayOfEventUpdateNotifier.automaticRefresh()
                                            // Success(true) makes the collector dismiss the sheet.
                                            stateFlow.value = stateFlow.value.copy(cancelled = Async.Success(true))
                                        }
                                    }
                                }
                            }
                        },
                        eventDateFormatter = eventDateFormatter,
                    )
                    // The toast is drawn over the screen inside the same Box, anchored to the
                    // bottom and kept above the navigation bar.
                    DesignSystemToast(
                        toastState,
                        Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding()
                            .paddingLayoutMargins(),
                    )
                }
            }
        }.apply {
            // A clickable root consumes taps on empty areas, so they do not reach views behind it.
            isClickable = true
            isFocusable = true
        }
    }

    /**
     * Although declared after onCreateView, this is initialised at construction like the other
     * property initialisers, so it exists before any view.
     */
    val toastState = DesignSystemToastState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val transferId = args.ticket.transferId
        val transferSignature = args.ticket.transferSignature
        // This is the same guard as in onCreateView: without both ids there is no request, no
        // collector and no tracking event.
        if (transferId != null && transferSignature != null) {
            fetchTransferDetails(transferId, transferSignature)

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection follows the fragment's lifecycle rather than the view's. It stops
                // when the fragment drops below RESUMED and restarts on resume. Because StateFlow
                // replays its current value, a cancel result that arrived while paused is handled
                // on resume.
                this@TransferDetailsFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    stateFlow.collect {
                        when (val cancelled = it.cancelled) {
                            is Async.Failure -> {
                                // Resetting first stops the replayed Failure from showing the
                                // toast again on the next restart. The Uninitialized emission this
                                // write causes falls through to the no-op branch.
                                stateFlow.value = stateFlow.value.copy(cancelled = Async.Uninitialized)
                                viewLifecycleOwner.lifecycleScope.launch {
                                    toastState.showToast(
                                        message = getString(R.string.sg_error_network_issue),
                                        style = DesignSystemToastStyle.Critical,
                                    )
                                }
                            }
                            is Async.Success -> {
                                // Only true dismisses; Success(false) is ignored.
                                if (cancelled.data == true) {
                                    dismiss()
                                }
                            }

                            Async.Loading, Async.Uninitialized -> Unit
                        }
                    }
                }
            }

            // Each domain status maps to its tracking counterpart, and a null status is tracked as
            // null.
            val statusTsm = when (args.ticket.status) {
                Ticket.Status.ACCEPTED -> TsmEnumTransfersStatus.ACCEPTED
                Ticket.Status.AVAILABLE -> TsmEnumTransfersStatus.AVAILABLE
                Ticket.Status.PENDING -> TsmEnumTransfersStatus.PENDING
                Ticket.Status.UNAVAILABLE -> TsmEnumTransfersStatus.UNAVAILABLE
                null -> null
            }

            // This runs on every onViewCreated, so the show event is sent again after each view
            // recreation.
            val show = TsmTransfersDetailsShow(statusTsm)
            val pageViewId = args.pageViewId
            // With a page view id, the event is tied to the EVENT_TICKETS page; without one, it is
            // sent with no page identifiers.
            if (pageViewId != null) {
                analytics.withPageIdentifiers(pageViewId, PageName.EVENT_TICKETS)
                    .track(show)
            } else {
                analytics.track(show)
            }
        }
    }
}

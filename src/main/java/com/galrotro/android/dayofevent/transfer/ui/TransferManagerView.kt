/*
 * Shows an event's transfer tickets in a RecyclerView backed by a TransferManagerController, which
 * is given a maxCount of three. The constructor injects the view, inflates its layout and wires
 * the list. Epoxy sets event, ticketGroups and both click listeners as model props. setData reads
 * the two lateinit props, so it must run after they are set. It also reveals a divider and a View
 * all button when there are more than three tickets. Item clicks go first to the caller's
 * listener, then to the injected analytics when the ticket has a status.
 */
package com.galrotro.android.dayofevent.transfer.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.R
import com.galrotro.android.transfers.manager.TransferManagerController
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

import javax.inject.Inject

@ModelView
public class TransferManagerView(context: Context) : FrameLayout(context) {

    public interface Injector {
        public fun inject(target: TransferManagerView)
    }

    private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transferRecyclerView)
    private val dividerView: View by findViewLazy(R.id.transferDividerView)
    private val viewAllButton: View by findViewLazy(R.id.transferViewAllButton)

    @set:ModelProp public lateinit var event: Event
    @set:ModelProp public lateinit var ticketGroups: List<TicketGroup>
    /**
     * Both listeners default to no-ops, so clicks before Epoxy sets them do nothing.
     */
    @set:ModelProp public var viewAllClickListener: ((List<TicketGroup>, Event) -> Unit) = { _, _ -> }
    @set:ModelProp public var itemClickListener: ((Event, Ticket) -> Unit) = { _, _ -> }

    @Inject
    public lateinit var viewAnalytics: TransferManagerViewAnalytics

    private val transferManagerController = TransferManagerController(maxCount = NUMBER_OF_TICKETS_TO_SHOW)

    init {
        // The view component from the context must implement Injector, or this cast throws a
        // ClassCastException.
        val injector = (GalroTroDaggerUtils.getViewComponent(context, null) as Injector)
        injector.inject(this)

        // Inflation must come before the lazy lookups below, which find their children by id in
        // this layout.
        View.inflate(context, R.layout.layout_day_of_transfer_manager_view, this)

        transfersRecyclerView.layoutManager = LinearLayoutManager(context)
        transfersRecyclerView.adapter = transferManagerController.adapter
        EpoxyVisibilityTracker().attach(transfersRecyclerView)
    }

    public fun setData() {
        // Counts tickets across all groups: two groups of two tickets give 4, which is above 3 and
        // shows the divider and button.
        val displayableTickets = ticketGroups.flatMap { it.tickets }
        transferManagerController.itemClickListener = { event, item ->
            itemClickListener(event, item)

            // A null ticketIds gives a null quantity, not zero. A ticket without a status is not
            // tracked, since the analytics take a status.
            item.status?.let { status ->
                viewAnalytics.trackItemClick(
                    ticketStatus = status,
                    eventId = event.id,
                    quantity = item.ticketIds?.size?.toLong(),
                    ticketType = status,
                )
            }
        }
        transferManagerController.setData(event, ticketGroups)

        // Show the divider and View all button depending on the number of displayable items
        displayableTickets.size.let { it > 3 }.also {
            dividerView.isVisible = it
            viewAllButton.isVisible = it
            // The click reads the current ticketGroups and event, and the listener is set even
            // while the button is hidden.
            viewAllButton.setOnClickListener { viewAllClickListener(ticketGroups, event) }
        }
    }

    public interface TransferManagerViewAnalytics {

        enum class TransfersItemPageType { EVENT_TICKETS }
        enum class TransfersItemTicketType { TICKET }

        fun trackItemClick(
            ticketStatus: Ticket.Status,
            eventId: Long,
            quantity: Long?,
            ticketType: Ticket.Status
        )
        fun trackItemLoad(
            eventId: Long,
            quantity: Long?,
            type: Ticket.Status,
        )
    }

    public companion object {
        /**
         * The visibility test in setData uses a literal 3 rather than this constant.
         */
        private const val NUMBER_OF_TICKETS_TO_SHOW: Int = 3
    }
}

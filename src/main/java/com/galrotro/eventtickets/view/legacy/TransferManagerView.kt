/*
 * Bridges an Epoxy model view to a Compose screen: Epoxy sets the ticket groups and two callbacks,
 * then calls setData, which flattens every ticket of every group into one immutable list of row
 * props and stores it in Compose state. The content set in init redraws on that change and shows
 * nothing before the first setData.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.transfers.view.compose.TransferManagerViewProps
import com.galrotro.android.transfers.view.compose.TransferableTicketViewProps
import com.galrotro.android.transfers.view.compose.TransfersComposables
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.collections.immutable.toImmutableList

@ModelView
class TransferManagerView(context: Context) : SgComposeView(context) {

    @set:ModelProp
    lateinit var ticketGroups: List<TicketGroup>

    @set:CallbackProp
    var itemClickListener: ((Ticket) -> Unit)? = null

    @set:CallbackProp
    var viewAllClickListener: ((List<TicketGroup>) -> Unit)? = null

    /**
     * Compose state, so assigning new props recomposes the content.
     */
    private var props by mutableStateOf<TransferManagerViewProps?>(null)

    init {
        setContent {
            props?.let { TransfersComposables.TransferManagerView(it) }
        }
    }

    @Suppress("unused")
    @AfterPropsSet
    fun setData() {
        props = TransferManagerViewProps(
            transferableTickets = ticketGroups.flatMap { ticketGroup ->
                ticketGroup.tickets.map {
                    TransferableTicketViewProps(
                        sectionLabel = ticketGroup.label,
                        valueLabel = it.label,
                        value = it.value,
                        user = it.user,
                        statusText = it.statusText,
                        ticketNumbers = it.ticketNumbers,
                        status = it.status ?: Ticket.Status.UNAVAILABLE,
                        onClick = { itemClickListener?.invoke(it) },
                    )
                }
            }.toImmutableList(),
        ) {
            // Receives the ticket groups held when clicked, not a copy taken at setData.
            viewAllClickListener?.invoke(ticketGroups)
        }
    }
}

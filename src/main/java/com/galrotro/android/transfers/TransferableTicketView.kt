package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.tickets.Ticket

/**
 * One transferable ticket row for the transfer manager list. Epoxy sets the ticket and the click
 * listener, then calls setData, which renders the row through TransfersComposables.
 */
@ModelView
class TransferableTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SgComposeView(context, attrs, defStyleAttr) {

    @set:ModelProp
    var ticket: Ticket? = null

    /**
     * While this is null, clicks on the row do nothing.
     */
    @set:CallbackProp
    var clickListener: ((Ticket) -> Unit)? = null

    @AfterPropsSet
    fun setData() {
        val ticket = ticket ?: return
        // Same mapping as the transfer initiation list: a missing status shows as unavailable.
        val props = TransferableTicketViewProps(
            labelText = ticket.label,
            labelValue = ticket.value,
            recipient = ticket.user,
            statusText = ticket.statusText,
            ticketId = ticket.ticketNumbers,
            status = ticket.status ?: Ticket.Status.UNAVAILABLE,
            onClick = { clickListener?.invoke(ticket) },
        )
        setContent {
            TransfersComposables.TransferableTicketView(props = props)
        }
    }
}

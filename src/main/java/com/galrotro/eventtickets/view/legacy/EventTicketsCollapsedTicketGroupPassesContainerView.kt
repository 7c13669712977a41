/*
 * Hosts the collapsed ticket group passes container composable in a view that Epoxy populates.
 * Epoxy sets the ticket cell props, optional banner, grouped banners and click callback through
 * generated setters. Rendering reads only the props state, drawn from init, and no code in this
 * class copies those fields into props, so content appears only after a caller assigns it.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupComposables
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupPassesContainerViewProps

@ModelView
internal class EventTicketsCollapsedTicketGroupPassesContainerView(context: Context) : SgComposeView(context, null, 0) {

    /**
     * Reading this before Epoxy calls its setter throws, as it is lateinit.
     */
    @set:ModelProp
    lateinit var ticketCellProps: EventTicketsCollapsedTicketGroupPropsContainer

    @set:ModelProp
    var banner: EventTicket.Banner? = null

    /**
     * Defaults to empty rather than null, so readers need no null check.
     */
    @set:ModelProp
    var groupedTicketLevelBanners: List<EventTicketGroup.GroupedTicketLevelBanner> = emptyList()

    @set:CallbackProp
    var onClick: (() -> Unit)? = null

    /**
     * Public Compose state; each new value recomposes the content, and null leaves the view empty.
     */
    var props by mutableStateOf<EventTicketsCollapsedTicketGroupPassesContainerViewProps?>(null)

    init {
        setContent(null) {
            // let skips rendering entirely while props is null.
            props?.let {
                EventTicketsCollapsedTicketGroupComposables.EventTicketsCollapsedTicketGroupPassesContainerView(it)
            }
        }
    }
}

/*
 * Shows a ghost ticket entry for a party in an Epoxy list by hosting Compose content. Epoxy sets
 * party and listener, then afterPropsSet packs them into a GhostTicketItemProps kept in Compose
 * state, and writing that state makes the content set in init recompose with the new props.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.eventtickets.presentation.props.GhostTicketItemProps
import com.galrotro.eventtickets.view.compose.GhostTicketItemComposables

@ModelView
internal class EventTicketsGhostTicketView @JvmOverloads constructor(
    context: Context,
) : SgComposeView(context, null, 0) {

    @set:ModelProp
    lateinit var party: PartyResponse

    @set:CallbackProp
    var listener: EventTicketsEpoxyTransformer.Listener? = null

    private var props by mutableStateOf<GhostTicketItemProps?>(null)

    init {
        setContent {
            // Emits no UI while props is still null, which is the case until the first
            // afterPropsSet has run.
            val safeProps = props ?: return@setContent
            GhostTicketItemComposables.GhostTicketItem(
                props = safeProps,
            )
        }
    }

    /**
     * Rebuilds the Compose props once Epoxy has applied every model prop.
     */
    @AfterPropsSet
    fun afterPropsSet() {
        props = GhostTicketItemProps(
            party = party,
            openPartyClaimTickets = { listener?.openPartyClaimTickets(party.shareUrl) },
            openEventDetails = { listener?.openEventDetails(party.eventId) },
        )
    }
}

/*
 * An Epoxy model view that renders a carousel ticket in Compose. Epoxy sets the ticket, the
 * constrained props container and the two click callbacks. The content then builds
 * TicketsCarouselEnhancedTicketProps from them and from helpers on TicketsCarouselComposeHelper,
 * and passes the props with the callbacks to TicketsCarouselContent.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps

@ModelView
@StabilityInferred(parameters = 0)
class TicketsCarouselEnhancedItemView(
    context: Context,
) : SgComposeView(context, null, 0) {

    /**
     * Both lateinit props must be set before the content runs, because reading either while unset
     * throws UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var ticket: EventTicket

    @set:ModelProp
    lateinit var constrainedPropsContainer: ConstrainedPropsContainer

    @set:CallbackProp
    var ticketClickListener: (() -> Unit)? = null

    @set:CallbackProp
    var infoClickListener: (() -> Unit)? = null

    // Backed by Compose state so the content recomposes when it changes
    var props by mutableStateOf<TicketsCarouselEnhancedTicketProps?>(null)

    init {
        // The lambda reads ticket and the container each time it runs, and props is rebuilt on
        // every run.
        setContent {
            props = TicketsCarouselEnhancedTicketProps.create(
                ticket = ticket,
                legacyAppConfigHelper = TicketsCarouselComposeHelper.legacyAppConfigHelper,
                formatter = TicketsCarouselComposeHelper.formatter,
                eventTicketsExperiments = TicketsCarouselComposeHelper.eventTicketsExperiments,
                sortedTicketMetaFields = constrainedPropsContainer.sortedTicketMetaFields,
                primaryTeamColor = constrainedPropsContainer.primaryTeamColor,
                claimedProps = constrainedPropsContainer.partiesClaimedProps,
            )

            TicketsCarouselContent(
                {
                    ticketClickListener?.invoke()
                },
                {
                    infoClickListener?.invoke()
                },
                requireNotNull(props),
            )
        }
    }

    /**
     * Groups the non-ticket inputs into one Epoxy prop, and data-class equality decides whether a
     * new container counts as a change.
     */
    @StabilityInferred(parameters = 0)
    data class ConstrainedPropsContainer(
        @get:JvmName("getPrimaryTeamColor") val primaryTeamColor: ColorHex?,
        @get:JvmName("getSortedTicketMetaFields") val sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
        val partiesClaimedProps: PartiesClaimedProps?,
    )
}

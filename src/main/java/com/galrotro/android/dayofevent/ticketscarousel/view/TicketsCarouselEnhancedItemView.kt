/*
 * An Epoxy model view that renders a ticket detail item through Compose. Epoxy sets the ticket,
 * the constrained props container and the two click callbacks. The composable content reads only
 * props, which is Compose state. Nothing is drawn until props is non-null, and each new assignment
 * recomposes the item.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.presentation.props.TicketsDetailItemProps
import com.galrotro.eventtickets.view.compose.TicketsDetailEnhancedItem

@ModelView
class TicketsCarouselEnhancedItemView : SgComposeView {
  constructor(context: Context) : super(context, null, 0)

  /**
   * Reading this before Epoxy sets it throws UninitializedPropertyAccessException.
   */
  @set:ModelProp
  lateinit var constrainedPropsContainer: ConstrainedPropsContainer

  @set:ModelProp
  lateinit var ticket: EventTicket

  @set:CallbackProp
  var ticketClickListener: (() -> Unit)? = null

  @set:CallbackProp
  var infoClickListener: (() -> Unit)? = null

  data class ConstrainedPropsContainer(
      val primaryTeamColor: ColorHex?,
      val sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
  )

  /**
   * mutableStateOf makes each assignment trigger recomposition of the content set in init.
   */
  var props: TicketsDetailItemProps? by mutableStateOf(null)

  init {
    setContent {
      // The null check leaves the view empty rather than failing while no props are set.
      props?.let { props ->
        TicketsDetailEnhancedItem(props = props)
      }
    }
  }
}

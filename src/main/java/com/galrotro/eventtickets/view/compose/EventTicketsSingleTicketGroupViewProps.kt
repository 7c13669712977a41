package com.galrotro.eventtickets.view.compose

import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import kotlinx.collections.immutable.ImmutableList

/**
 * These are ticket group view specific props.
 */
internal data class EventTicketsSingleTicketGroupViewProps(
  val tickets: ImmutableList<EventTicketsSingleTicketGroupTicket>,
  val actions: TicketsActionBarProps?,
  val ownershipText: String?,
  val onScroll: (Int) -> Unit = {},
)

package com.galrotro.eventtickets.view.compose

import com.galrotro.eventtickets.view.legacy.EventTicketsItemSpecFactory
import kotlinx.collections.immutable.ImmutableList

/**
 * itemsToShow is drawn in list order, and itemsListener handles the Fire TV button tap.
 */
public data class EventTicketsPickupDetailsProps(
    val itemsToShow: ImmutableList<EventTicketsItemSpecFactory.PickupDetailsItemSpecData>,
    val itemsListener: EventTicketsItemSpecFactory.PickupDetailsItemSpecListener
)

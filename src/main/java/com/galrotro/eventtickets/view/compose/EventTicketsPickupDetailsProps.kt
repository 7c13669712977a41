/*
 * Pairs the widget content props to list with one listener that receives every item's action, as
 * the pickup details card consumes them.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import kotlinx.collections.immutable.ImmutableList

public data class EventTicketsPickupDetailsProps(
    val itemsToShow: ImmutableList<GenericContentProps>,
    val itemsListener: (GenericContent.Item.ItemAction.Action) -> Unit
)

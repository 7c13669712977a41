/*
 * Extension functions that build action handlers for pickup-details and order-status-header
 * content. Each one forwards the action to the listener with a fresh context and does nothing
 * without a listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext

internal fun EventTicketsItemSpecFactory.pickupDetailsActionHandler(): (GenericContent.Item.ItemAction.Action) -> Unit =
    { action ->
        listener?.onClick(GenericContentContext.PickupDetails(), action)
    }

internal fun EventTicketsItemSpecFactory.orderStatusHeaderActionHandler(): (GenericContent.Item.ItemAction.Action) -> Unit =
    { action ->
        listener?.onClick(GenericContentContext.OrderStatusHeader(), action)
    }

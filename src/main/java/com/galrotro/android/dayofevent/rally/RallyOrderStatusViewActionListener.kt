/*
 * Wraps the view's click callback. Each click first records an order-status analytics event with
 * the view's event id, product type and status text, then passes the same arguments on to
 * itemsListener if one is set.
 */
package com.galrotro.android.dayofevent.rally

import com.galrotro.android.dayofevent.rally.RallyOrderStatusView.Companion.toTsmEnum
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.java.tracker.TsmUserVenueCommerceOrderStatusAction
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentEpoxyTransformer

internal class RallyOrderStatusViewActionListener(
    private val view: RallyOrderStatusView
) : GenericContentEpoxyTransformer.Listener {
    override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
        // Reads order, so the view must be bound before a click arrives.
        view.analytics.track(
            TsmUserVenueCommerceOrderStatusAction(
                view.eventId,
                view.order.productType.toTsmEnum(),
                view.order.statusText,
            )
        )

        view.itemsListener?.onClick(contentContext, action)
    }
}

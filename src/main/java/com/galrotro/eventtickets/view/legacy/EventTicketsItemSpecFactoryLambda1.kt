/*
 * Acts as a no-argument click callback: when the factory currently holds a listener, it opens the
 * order status details for this status on top of the listener's fragment, using that fragment's
 * event id.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.dayofevent.orderstatus.OrderStatusDetailsFragment
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.eventtickets.view.EventTicketsFragmentListener

class EventTicketsItemSpecFactoryLambda1(
    val factory: EventTicketsItemSpecFactory,
    val status: OrderStatus,
    // Every kind shows the order status details.
    val kind: Byte
) : () -> Unit {

    override fun invoke() {
        val listener = factory.listener
        if (listener != null) {
            val fragment = (listener as EventTicketsFragmentListener).fragment
            // The dialog is shown through the fragment's child fragment manager with no tag, so
            // that fragment hosts it.
            OrderStatusDetailsFragment.newInstance(fragment.seed.eventId.value, status)
                .show(fragment.childFragmentManager, null)
        }
    }
}

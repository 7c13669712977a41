/*
 * A parameterless callback that sends EventTicketsFragmentViewAction(25) to the view through
 * impl.sendToView each time it is invoked.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.eventtickets.view.EventTicketsFragmentViewAction

class EventTicketsViewActionSender(
    private val impl: EventTicketsPresenterImpl,
) : () -> Unit {
    override fun invoke() {
        impl.sendToView(
            EventTicketsFragmentViewAction(25),
        )
    }
}

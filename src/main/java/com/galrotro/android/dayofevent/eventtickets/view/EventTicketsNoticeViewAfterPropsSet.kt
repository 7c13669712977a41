/*
 * Click action that sends the view's injected navigator to the wallet manager for the view's
 * event.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.galrotro.contract.navigation.destination.WalletManagerNavDestination
import com.galrotro.domain.common.identifier.EventId

// Opens the wallet manager for the view's event.
internal class EventTicketsNoticeViewAfterPropsSet(
    private val view: EventTicketsNoticeView
) : () -> Unit {
    override fun invoke() {
        // The event id is read when the action runs, so the latest value set on the view is used.
        view.navigator.navigate(WalletManagerNavDestination(WalletManagerNavDestination.Args(EventId.fromLegacy(view.eventId))))
    }
}

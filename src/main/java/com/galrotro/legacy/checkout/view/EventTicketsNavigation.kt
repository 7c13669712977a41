/*
 * Navigates to the event tickets destination for the checkout's initial event, passing its id as a
 * string and false as the second argument.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.contract.navigation.destination.EventTicketsNavDestination

internal class EventTicketsNavigation(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigator.navigate(
            EventTicketsNavDestination(
                fragment.checkoutInteractor.initialData.event.id.toString(),
                false,
            ),
        )
    }
}

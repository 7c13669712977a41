package com.galrotro.eventtickets.view

import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination

/**
 * Args are positional, and the third argument is always null from this entry point.
 */
internal fun EventTicketsFragment.navigateToPartyCreationFlow(eventId: String, performerImageUrl: String) {
    arch2ScopedDependencies.navigator.navigate(
        PartiesCreationNavDestination(
            PartiesCreationNavDestination.Args(
                eventId,
                performerImageUrl,
                null,
            )
        )
    )
}

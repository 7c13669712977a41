package com.galrotro.eventtickets.view

import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.domain.common.identifier.EventId

/**
 * Args are positional; a null performer image URL opens the creation screen without an image.
 */
internal fun EventTicketsFragment.navigateToPartyCreationFlow(eventId: String, performerImageUrl: String?) {
    arch2ScopedDependencies.navigator.navigate(
        PartiesCreationNavDestination(
            PartiesCreationNavDestination.Args(
                EventId.fromString(eventId),
                performerImageUrl,
            )
        )
    )
}

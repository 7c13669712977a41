package com.galrotro.contract.navigation

import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.PrimaryLink

/**
 * Opens the information window of an event, with the promotions the event screen holds.
 */
interface EventInfoNavigable {
    fun navigateToEventInfo(
        event: Event,
        fromSelectingMarker: Boolean,
        primaryLink: PrimaryLink,
        promotions: EventPromotions?,
    )
}

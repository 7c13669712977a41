package com.galrotro.android.navigation

import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.contract.navigation.EventInfoNavigable
import com.galrotro.contract.navigation.destination.EventInfoWindowNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.PrimaryLink
import com.galrotro.navigation.utils.ActivitySafeNavigator

/**
 * Opens the event's information window through the navigator.
 */
class AppEventInfoNavigable(
    val navigator: ActivitySafeNavigator
) : EventInfoNavigable {

    // The window destination takes the event and its promotions; the marker flag and primary link
    // are not part of it. Events reached here are shown as public (not hidden) ones.
    override fun navigateToEventInfo(
        event: Event,
        fromSelectingMarker: Boolean,
        primaryLink: PrimaryLink,
        promotions: EventPromotions?,
    ) {
        navigator.navigate(EventInfoWindowNavDestination(event, false, promotions))
    }
}

/*
 * Reacts to a new-package notification by republishing the controller's current filters with
 * tickets set to zero.
 */
package com.galrotro.maps.mapbox

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LegacyListingFiltersControllerImplNotificationFilter constructor(
        private val impl: LegacyListingFiltersControllerImpl
) : Lambda<Unit>(1), Function1<LegacyListingsPackagesController.Companion.NewPackageNotification, Unit> {

    override fun invoke(newPackageNotification: LegacyListingsPackagesController.Companion.NewPackageNotification) {
        // If no filters value exists yet, the notification is ignored and nothing is published.
        impl.listingFilters.value?.let { filters ->
            // Clear the ticket count when new packages arrive
            impl.listingFilters.accept(filters.copy(tickets = 0))
        }
    }
}

/*
 * Feeds venueConfig() emissions into VenueConfigCollector, suspending while the flow stays active.
 */
package com.galrotro.android.event.ui

internal suspend fun MapboxUiEventFragment.collectVenueConfig() {
    mapDataController.venueConfig().collect(VenueConfigCollector(this))
}

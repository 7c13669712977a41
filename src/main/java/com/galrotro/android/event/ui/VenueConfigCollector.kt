/*
 * Flow collector used by collectVenueConfig that writes each emitted venue config, null included,
 * onto the fragment's venueConfig.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector

internal class VenueConfigCollector constructor(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<VenueConfig?> {
    override suspend fun emit(value: VenueConfig?): Unit = with(fragment) {
        venueConfig = value

    }
}

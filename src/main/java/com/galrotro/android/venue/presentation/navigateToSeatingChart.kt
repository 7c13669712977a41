/*
 * Opens the seating chart by handing the venue config and the venue id to the navigator in one
 * destination, after switching to the main dispatcher.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.SeatingChartNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.withContext

internal suspend fun navigateToSeatingChart(
    mainDispatcher: MainDispatcher,
    navigator: Navigator,
    config: VenueConfig,
    venueId: Long,
) {
    withContext(mainDispatcher) {
        navigator.navigate(SeatingChartNavDestination(config, venueId))
    }
}

/*
 * Opens the event screen by passing only the event's id to the navigator, after switching to the
 * main dispatcher.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.withContext

internal suspend fun navigateToEvent(
    mainDispatcher: MainDispatcher,
    navigator: Navigator,
    event: Event,
) {
    withContext(mainDispatcher) {
        navigator.navigate(EventScreenNavDestination(event.id))
    }
}

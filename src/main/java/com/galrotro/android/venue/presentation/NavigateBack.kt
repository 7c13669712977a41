package com.galrotro.android.venue.presentation

import com.galrotro.contract.navigation.destination.GoBackNavDestination
import kotlinx.coroutines.withContext

/** Navigate back on the effects' main dispatcher. */
internal suspend fun navigateBack(effects: VenueEffects) {
    // Runs the navigator call on the main dispatcher whatever the caller's context.
    withContext(effects.mainDispatcher) {
        effects.navigator.navigate(GoBackNavDestination)
    }
}

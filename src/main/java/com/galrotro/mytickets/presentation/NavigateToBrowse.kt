package com.galrotro.mytickets.presentation

import com.galrotro.contract.navigation.destination.TabbedNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun MyTicketsEffects.navigateToBrowse(scope: CoroutineScope): Job {
    // Runs on mainDispatcher and returns the launched Job so the caller can cancel the navigation.
    return scope.launch(mainDispatcher) {
        navigator.navigate(
            TabbedNavDestination(),
        )
    }
}

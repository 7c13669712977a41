/*
 * Runs a global navigation request on the main dispatcher within the caller's scope.
 */
package com.galrotro.parties.presentation

import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.MyTicketsNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the launched Job, so the caller can cancel a pending navigation. The work happens on
 * mainDispatcher whatever thread this function is called from.
 */
internal fun PartiesOverviewEffects.navigate(
    scope: CoroutineScope,
    globalNavigationRequest: `PartiesOverviewMessage$Navigation$Global`,
) = scope.launch(mainDispatcher) {
    // Back navigates with the GoBackNavDestination object, while MyTickets builds a new
    // MyTicketsNavDestination on every request.
    when (globalNavigationRequest) {
        is `PartiesOverviewMessage$Navigation$Global`.Back -> navigator.navigate(GoBackNavDestination)
        is `PartiesOverviewMessage$Navigation$Global`.MyTickets -> navigator.navigate(MyTicketsNavDestination())
    }
}

/*
 * Sends the user to the auth destination, tagged with the My Tickets origin.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.contract.navigation.destination.AuthNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun MyTicketsEffects.navigateToSignInOrSignUp(scope: CoroutineScope): Job {
    // The navigation runs on mainDispatcher in the given scope, and the returned Job lets callers
    // cancel it.
    return scope.launch(mainDispatcher) {
        navigator.navigate(
            AuthNavDestination.newInstance(AuthNavDestination.Origin.MyTickets)
        )
    }
}

/*
 * Launches a main-dispatcher coroutine that navigates to incentive program details and returns its
 * Job.
 */
package com.galrotro.eventtickets.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchNavigateToIncentiveProgramDetails(fragment: EventTicketsFragment) = launch(Dispatchers.Main) {
    fragment.navigateToIncentiveProgramDetails()
}

/*
 * Launches a main-dispatcher coroutine that opens the MlbAccountLinking flow for uri and returns
 * its Job.
 */
package com.galrotro.eventtickets.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchNavigateToMlbAccountLinkingFlow(fragment: EventTicketsFragment, uri: String) = launch(Dispatchers.Main) {
    fragment.navigateToMlbAccountLinkingFlow(uri)
}

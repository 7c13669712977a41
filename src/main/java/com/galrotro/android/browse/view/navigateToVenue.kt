/*
 * Opens a venue screen by id through the fragment's navigator, from a coroutine launched on the
 * main dispatcher in the given scope.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.contract.navigation.destination.VenueNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun BrowseFragment.navigateToVenue(venueId: Long, scope: CoroutineScope, dispatch: (Message) -> Unit) {
    scope.launch(Dispatchers.Main) {
        // The venue id is the only argument to the ById destination.
        dependencies.navigator.navigate(
            VenueNavDestination(VenueNavDestination.VenueArgs.ById(venueId))
        )
    }
}

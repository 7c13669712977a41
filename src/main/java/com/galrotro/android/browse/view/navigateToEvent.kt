/*
 * Passes an event id to the fragment's eventNavigation from a coroutine launched on the main
 * dispatcher in the given scope.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun BrowseFragment.navigateToEvent(eventId: String, scope: CoroutineScope, dispatch: (Message) -> Unit) {
    scope.launch(Dispatchers.Main) {
        // The label picks the fragment receiver, because plain this inside launch is the
        // CoroutineScope.
        this@navigateToEvent.eventNavigation(eventId)
    }
}

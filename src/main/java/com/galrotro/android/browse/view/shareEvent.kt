/*
 * Shares an event from a main-dispatcher coroutine by queuing the share call on the optional share
 * handler's legacy activity navigation queue.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun BrowseFragment.shareEvent(event: Event, scope: CoroutineScope, dispatch: (Message) -> Unit) {
    scope.launch(Dispatchers.Main) {
        // If no share handler is set, the coroutine ends quietly and nothing is shared.
        val eventShareNavigable = dependencies.eventShareNavigable ?: return@launch
        // Sharing runs once an activity is available to the navigation queue
        eventShareNavigable.legacyActivityNavigationQueue.post { activity ->
            eventShareNavigable.shareEvent(activity, event)
        }
    }
}

package com.galrotro.eventtickets.view

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launched on Dispatchers.Main so the navigation runs on the UI thread; the returned Job
 * can cancel it.
 */
internal fun EventTicketsFragment.partyCreationFlowEffect(coroutineScope: CoroutineScope, messageDispatcher: (EventTicketsPresentation.Message) -> Unit, eventId: String, performerImageUrl: String?): Job =
    coroutineScope.launch(Dispatchers.Main) {
        navigateToPartyCreationFlow(eventId, performerImageUrl)
    }

/*
 * Opens the day-of-event transfer screen on the main dispatcher, through the navigator held by the
 * presenter.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun EventTicketsFragment.ticketGroupTransferEffect(coroutineScope: CoroutineScope, messageDispatcher: (EventTicketsPresentation.Message) -> Unit): Job {
    return coroutineScope.launch(Dispatchers.Main) {
        // The event id is read inside the coroutine, so the value used is the one present when the
        // coroutine runs.
        val eventId = seed.eventId.value
        // Throws ClassCastException unless presenter is an EventTicketsPresenterImpl; the transfer
        // screen gets the seed's event id.
        val dayOfEventNavigator = (presenter as EventTicketsPresenterImpl).dayOfEventNavigator
        dayOfEventNavigator.navigate(
            DayOfEventScreen.Fragment.Transfer(eventId, pageViewIdentifier, null)
        )
    }
}

/*
 * Turns tracking errors for one event into general messages and shows each one from the fragment.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Only errors whose id matches event.id pass; collect suspends the caller until the relay's stream
 * ends or the coroutine is cancelled.
 */
internal suspend fun MapboxUiEventFragment.observeTrackingErrors(event: Event) {
    (trackingHandler as TrackingHandlerImpl).errorsRelay
        .asFlow()
        .filter { trackingErrorEvent -> trackingErrorEvent.id == event.id }
        .map { it.getGeneralTrackingErrorMessage(requireContext()) }
        .collect {
            withContext(mainDispatcher) {
                // A new launcher is built and invoked for each message, on mainDispatcher.
                ShowErrorLauncher(this@observeTrackingErrors, it)()
            }
        }
}

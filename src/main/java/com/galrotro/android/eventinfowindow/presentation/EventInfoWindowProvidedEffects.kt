/*
 * Declares side effects the host performs for the event info window; each method returns a suspend
 * block that runs in a coroutine scope and may dispatch EventInfoWindowMessage values back.
 */
package com.galrotro.android.eventinfowindow.presentation

import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.oolong.core.effects.ProvidedEffects

import kotlinx.coroutines.CoroutineScope

/**
 * Side effects the event info window needs its host to perform.
 */
interface EventInfoWindowProvidedEffects : ProvidedEffects {
    /**
     * The venue is given when the block is built, and the message dispatcher only when it is run.
     */
    fun openDirections(venue: Venue): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any?

    fun closeScreen(): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any?

    fun openMoreEventsAtVenue(venue: Venue): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any?
}

/*
 * Turns repository loads for bulk event selection into deferred effects. Each load method returns
 * a suspend lambda that runs in a CoroutineScope given by the caller and reports back through a
 * send callback. The repository returns an Arrow Either, so each lambda maps Left to a
 * failed-to-load message and Right to a loaded message. It sends exactly one message per run, and
 * nothing is fetched until the returned lambda is invoked.
 */
package com.galrotro.android.bulkeventselection.presentation

import arrow.core.Either
import com.galrotro.android.bulkeventselection.core.repository.BulkEventSelectionRepository
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.news.presentation.NewsEffectsProvider
import kotlinx.coroutines.CoroutineScope

class BulkEventSelectionEffects(
    private val repository: BulkEventSelectionRepository,
    mainDispatcher: MainDispatcher,
    navigator: Navigator,
    application: NewsEffectsProvider.Application<*>,
) {

    /**
     * Load the performer/venue groupings and report the outcome as a message.
     */
    fun loadPerformerVenueGroupings(): suspend CoroutineScope.((BulkEventSelectionMessage) -> Unit) -> Unit = { send ->
        when (val grouping = repository.getPerformerVenueGrouping()) {
            is Either.Left -> {
                // Left holds the failure in a, and it is passed on unchanged so the message
                // handler decides how to present it.
                send(
                    BulkEventSelectionMessage.PerformerVenueGroupingFailedToLoad(
                        failure = grouping.a,
                    )
                )
            }

            is Either.Right -> {
                send(
                    BulkEventSelectionMessage.PerformerVenueGroupingLoaded(
                        response = grouping.b,
                    )
                )
            }
        }
    }

    /**
     * Load the seat set groupings and report the outcome as a message.
     */
    fun loadSeatSetGroupings(
        performerVenueGroupingKey: String,
        seatSetGroupingKey: String,
        domainId: String,
    ): suspend CoroutineScope.((BulkEventSelectionMessage) -> Unit) -> Unit = { send ->
        when (val grouping = repository.getSeatSetGrouping(performerVenueGroupingKey, seatSetGroupingKey, domainId)) {
            is Either.Left -> {
                // The failure message carries none of the three arguments, so a receiver that
                // wants to retry must keep its own copy of the keys and domain id.
                send(
                    BulkEventSelectionMessage.SeatSetGroupingFailedToLoad(
                        failure = grouping.a,
                    )
                )
            }

            is Either.Right -> {
                send(
                    BulkEventSelectionMessage.SeatSetGroupingLoaded(
                        response = grouping.b,
                    )
                )
            }
        }
    }
}

/*
 * Turns each day-of-event state into an Either and sends it downstream, skipping loading states.
 * Content becomes a success holding its response, and an error becomes a failure through the
 * repository's error mapper. For example, the sequence Loading, Content, Error reaches the
 * downstream collector as two values: a success, then a failure.
 */
package com.galrotro.eventtickets.data.repository

import arrow.core.Either
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveEventTicketsMapNotNullCollector(
    private val repository: EventTicketsRepositoryImpl,
    private val collector: FlowCollector<Either<Failure, EventTicketsResponse>>
) : FlowCollector<DayOfEventData<EventTicketsResponse>> {
    override suspend fun emit(value: DayOfEventData<EventTicketsResponse>) {
        // Loading states are skipped; content and errors are forwarded as Either
        val failureOrSuccess: Either<Failure, EventTicketsResponse>? = when (value) {
            is DayOfEventData.Content -> (value.response as EventTicketsResponse).succeed()
            is DayOfEventData.Error -> repository.errorMapper.mapFromThrowable(value.throwable).fail()
            // Null here is what makes a loading state emit nothing downstream.
            DayOfEventData.Loading -> null
        }
        failureOrSuccess?.let {
            // emit suspends until the downstream collector has handled the value, so the upstream
            // flow advances only at the downstream pace.
            collector.emit(it)
        }
    }
}

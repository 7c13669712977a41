/*
 * Adapts a flow of day-of-event ticket states into a flow of Either results. Each collection
 * passes the source flow a new collector, which skips loading states and uses the repository's
 * error mapper for errors.
 */
package com.galrotro.eventtickets.data.repository

import arrow.core.Either
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveEventTicketsMapNotNull(
    private val flow: Flow<DayOfEventData<EventTicketsResponse>>,
    private val repository: EventTicketsRepositoryImpl
) : Flow<Either<Failure, EventTicketsResponse>> {
    override suspend fun collect(collector: FlowCollector<Either<Failure, EventTicketsResponse>>) {
        // Nothing upstream runs until someone collects this flow, and every collect call starts
        // its own upstream collection.
        flow.collect(
            collector = ObserveEventTicketsMapNotNullCollector(
                repository = repository,
                collector = collector
            )
        )
    }
}

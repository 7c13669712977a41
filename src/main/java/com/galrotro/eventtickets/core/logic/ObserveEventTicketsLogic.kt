/*
 * Exposes event tickets for one event as a Flow of Either values, fed by the legacy day-of-event
 * data stream. Impl reaches past the EventTicketsRepository interface into the concrete repository
 * for its legacy repository, response mapper and error mapper. Each emitted legacy value becomes a
 * Right, and a stream error becomes a single Left. MetroFactory builds an Impl on demand from a
 * lazily resolved repository.
 */
package com.galrotro.eventtickets.core.logic

import arrow.core.Either
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import com.galrotro.eventtickets.data.repository.EventTicketsRepositoryImpl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asFlow

interface ObserveEventTicketsLogic {
    operator fun invoke(id: EventId): Flow<Either<Failure, EventTicketsResponse>>

    class Impl(
        private val repository: EventTicketsRepository,
    ) : ObserveEventTicketsLogic {
        // Casting to EventTicketsRepositoryImpl throws ClassCastException for any other
        // implementation. Legacy values that map to null are dropped, not emitted. The catch sits
        // after mapNotNull, so it also turns exceptions thrown while mapping into a Left.
        override fun invoke(id: EventId): Flow<Either<Failure, EventTicketsResponse>> {
            val repositoryImpl = repository as EventTicketsRepositoryImpl
            // Observes the legacy day-of-event data and maps it to ticket responses
            return (repositoryImpl.legacyEventTicketsRepository as DayOfEventRepositoryImpl<*>)
                .observeData(id.value)
                .asFlow()
                .mapNotNull { data -> repositoryImpl.toEventTicketsResponse(data)?.succeed<Failure, EventTicketsResponse>() }
                // An upstream error ends the flow with one Left, mapped by the repository's mapper.
                .catch { e -> emit(repositoryImpl.errorMapper.mapFromThrowable(e).fail()) }
        }

        // Reads the repository's value on every invoke, and each call returns a new Impl.
        @Deprecated("")
        class MetroFactory(private val repository: DoubleCheck<EventTicketsRepository>) :
            Provider<Impl> {
            override fun invoke(): Impl = Impl(repository.value)
        }
    }
}

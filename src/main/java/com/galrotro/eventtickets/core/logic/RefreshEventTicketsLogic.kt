/*
 * Forces a reload of the legacy day-of-event data for one event and returns the resulting ticket
 * response as an Either. Impl casts the repository to its concrete class to reach the legacy
 * repository, the latest-tickets read and the error mapper. The load is awaited first, and only
 * then are the current tickets read. Any failure other than cancellation comes back as a Left.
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
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

interface RefreshEventTicketsLogic {
    suspend operator fun invoke(id: EventId): Either<Failure, EventTicketsResponse>

    class Impl(
        private val repository: EventTicketsRepository,
    ) : RefreshEventTicketsLogic {
        override suspend fun invoke(id: EventId): Either<Failure, EventTicketsResponse> {
            // Throws ClassCastException if the repository is any other implementation.
            val repositoryImpl = repository as EventTicketsRepositoryImpl
            // Reloads the legacy day-of-event data and awaits its completion
            return try {
                (repositoryImpl.legacyEventTicketsRepository as DayOfEventRepositoryImpl<*>)
                    .loadData(id.value, null, false)
                    .await()
                // The result is read from the repository after the load completes, not taken from
                // the load's own return value. An exception thrown here is also caught below and
                // mapped to a Left.
                repositoryImpl.latestEventTickets(id).succeed<Failure, EventTicketsResponse>()
            } catch (e: CancellationException) {
                // On the JVM, kotlinx's CancellationException is a typealias of this class.
                // Rethrowing it keeps coroutine cancellation propagating instead of turning it
                // into a Failure.
                throw e
            } catch (e: Throwable) {
                // Load failures go through the repository's mapper, as its other calls do.
                repositoryImpl.errorMapper.mapFromThrowable(e).fail()
            }
        }

        // Reads the repository's value on every invoke, and each call returns a new Impl.
        @Deprecated("")
        class MetroFactory(private val repository: DoubleCheck<EventTicketsRepository>) :
            Provider<Impl> {
            override fun invoke(): Impl = Impl(repository.value)
        }
    }
}

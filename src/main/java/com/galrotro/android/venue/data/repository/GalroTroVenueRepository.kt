/*
 * Turns each venue API call into the matching domain query and returns an Either instead of a raw
 * response. Each override makes one call on galroTroVenueApi, reshapes the reply into a domain
 * value and wraps it as Right. A thrown error becomes a Left through errorMapper. The methods keep
 * no state of their own and share only the two constructor dependencies, so they can be called in
 * any order.
 */
package com.galrotro.android.venue.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.venue.core.domain.EventsPage
import com.galrotro.android.venue.core.domain.GetVenueById
import com.galrotro.android.venue.core.domain.GetVenueBySlug
import com.galrotro.android.venue.core.domain.GetVenueConfigs
import com.galrotro.android.venue.core.domain.GetVenueEvents
import com.galrotro.android.venue.core.domain.GetVenuePopularEvents
import com.galrotro.android.venue.data.api.GalroTroVenueApi
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import dev.zacsweers.metro.Inject
import java.util.NoSuchElementException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every method catches any Throwable other than a CancellationException and returns it as a Left
 * built by errorMapper instead of throwing.
 */
@Inject
class GalroTroVenueRepository(
    private val galroTroVenueApi: GalroTroVenueApi,
    private val errorMapper: GalroTroApiFailureMapper
) : GetVenueById, GetVenueBySlug, GetVenueEvents, GetVenuePopularEvents, GetVenueConfigs {
    override suspend fun getVenueById(venueId: Long): Either<GalroTroApiFailureDomain.Failure, Venue> {
        return try {
            galroTroVenueApi.fetchVenueById(venueId).right()
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; this catch must come before the
            // Throwable catch, or a cancelled call would be returned as a failure value.
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    override suspend fun getVenueBySlug(
        slug: String
    ): Either<GalroTroApiFailureDomain.Failure, Venue> {
        // The slug query returns a list: only the first venue is kept, and an empty list throws
        // NoSuchElementException, which the Throwable catch below turns into a Left through
        // errorMapper.
        return try {
            (galroTroVenueApi.fetchVenueBySlug(slug)
                .venues.firstOrNull() ?: throw NoSuchElementException("No venue found for slug: $slug")).right()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    override suspend fun getEventsByVenueId(
        venueId: Long,
        page: Int
    ): Either<GalroTroApiFailureDomain.Failure, EventsPage> {
        return try {
            // The page size is fixed at 20 and page is passed on as given. For example, page 2
            // with total 45 gives 2 * 20 = 40 < 45, so hasMore is true, while page 3 gives 60 and
            // ends paging.
            val response = galroTroVenueApi.fetchEventsByVenueId(venueId, perPage = 20, page = page)
            // More pages remain while the events seen so far are fewer than the total
            val hasMore = response.meta.let { meta -> meta.page * meta.perPage < meta.total }
            EventsPage(events = response.events, hasMore = hasMore).right()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    override suspend fun getPopularEventsByVenueId(venueId: Long): Either<GalroTroApiFailureDomain.Failure, List<Event>> {
        return try {
            // Asks for one batch of 20 sorted by the score.desc key and gives no hasMore flag, so
            // callers only ever get that first batch.
            galroTroVenueApi.fetchPopularEventsByVenueId(venueId, sort = "score.desc", perPage = 20)
                .events.right()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    override suspend fun getVenueConfigsByVenueId(venueId: Long): Either<GalroTroApiFailureDomain.Failure, List<VenueConfig>> {
        // A null configs field becomes an empty list, so the caller gets Right(empty) rather than
        // a failure. Configs whose venueName is null or empty are dropped.
        return try {
            (galroTroVenueApi.fetchVenueConfigsByVenueId(venueId).configs ?: emptyList())
                .filter { it.venueName.isNullOrEmpty().not()  }
                .right()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }
}

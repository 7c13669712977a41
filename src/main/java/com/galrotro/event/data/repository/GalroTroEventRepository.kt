/*
 * Implements EventRepository on top of GalroTroEventsApi and turns each suspend call into an
 * Either. Any Throwable thrown by a request becomes a Failure on the left via
 * GalroTroApiFailureMapper, and results go on the right. Both page methods derive the range of
 * available pages from the response meta's total and perPage. Plain pages keep the event list,
 * while location pages turn the events into a set and add the city location from the meta.
 * Aggregation responses are returned unchanged.
 */
package com.galrotro.event.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.api.model.response.EventAggregationsResponse
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.identifier.EventAggregation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.pagination.Page
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.domain.common.pagination.PageWithMetadata
import com.galrotro.event.core.model.EventPageNearLocation
import com.galrotro.event.core.repository.EventRepository
import com.galrotro.event.core.repository.EventRepository.NearbyLocationRequestParam
import com.galrotro.event.data.api.galrotro.GalroTroEventsApi
import com.galrotro.event.data.dto.galrotro.PaginatedEventResponseMapper
import dev.zacsweers.metro.Inject

@Inject
public class GalroTroEventRepository(
    private val galroTroEventsApi: GalroTroEventsApi,
    paginatedEventResponseMapper: PaginatedEventResponseMapper,
    private val failureMapper: GalroTroApiFailureMapper,
) : EventRepository {

    /**
     * Fetches one page of a performer's events with no location filter; a non-null type also sets
     * addonsVisible to true.
     */
    override suspend fun fetchEventPage(
        performerId: Long,
        type: String?,
        page: PageRequest,
    ): Either<Failure, PageWithMetadata<List<Event>>> {
        // Only the request itself is mapped to a failure; building the page happens afterwards
        val response = try {
            // All three location arguments are null, so no lat, lon or geoip query is sent.
            galroTroEventsApi.fetchPaginatedEvents(
                performerId = performerId,
                page = page.page,
                perPage = page.perPage,
                latitude = null,
                longitude = null,
                geoip = null,
                passType = type,
                addonsVisible = type != null,
            )
        } catch (throwable: Throwable) {
            // The early return skips page building, so only the request's own exceptions are
            // converted here.
            return failureMapper.mapFromThrowable(throwable).left()
        }

        val meta = response.meta
        // Ceiling division of total by perPage. Total 45 with perPage 20 gives 2 + 1 = 3, so pages
        // 1..3, while total 40 gives 1..2. Total 0 gives the empty range 1..0.
        val totalPageRange = 1L..(
            (meta.total / meta.perPage) + (if (meta.total % meta.perPage != 0) 1 else 0)
        )

        // The page carries the server's current page number and the computed range, and the total
        // event count travels alongside as a Long.
        return PageWithMetadata(
            Page(
                data = response.events,
                pageNumber = meta.page.toLong(),
                availablePages = totalPageRange,
            ),
            meta.total.toLong(),
        ).right()
    }

    /**
     * Uses the same paging as fetchEventPage but tells the server where to search, either by
     * explicit coordinates or by geo-IP lookup.
     */
    override suspend fun fetchEventPageNearCoordinates(
        performerId: Long,
        type: String?,
        locationParam: NearbyLocationRequestParam,
        page: PageRequest,
    ): Either<Failure, EventPageNearLocation> {
        val initEventRes = try {
            // The when covers both location kinds, and each branch sends exactly one location
            // mode: lat and lon with geoip null, or geoip true with no coordinates.
            when (locationParam) {
                is NearbyLocationRequestParam.ByLatLon ->
                    galroTroEventsApi.fetchPaginatedEvents(
                        performerId = performerId,
                        page = page.page,
                        perPage = page.perPage,
                        latitude = locationParam.coordinates.lat,
                        longitude = locationParam.coordinates.lon,
                        geoip = null,
                        passType = type,
                        addonsVisible = type != null,
                    )
                NearbyLocationRequestParam.ByGeoIp ->
                    galroTroEventsApi.fetchPaginatedEvents(
                        performerId = performerId,
                        page = page.page,
                        perPage = page.perPage,
                        latitude = null,
                        longitude = null,
                        geoip = true,
                        passType = type,
                        addonsVisible = type != null,
                    )
            }
        } catch (throwable: Throwable) {
            // A failure from either branch returns Left before any paging math runs.
            return failureMapper.mapFromThrowable(throwable).left()
        }

        // Same ceiling division as fetchEventPage: total 21 with perPage 10 gives 2 + 1, so pages
        // 1..3.
        val totalPageRange = 1L..(
            (initEventRes.meta.total / initEventRes.meta.perPage) +
                (
                    if (initEventRes.meta.total % initEventRes.meta.perPage != 0) {
                        1
                    } else {
                        0
                    }
                    )
            )

        // toMutableSet builds a LinkedHashSet, so events equal by equals collapse into one and
        // first-seen order is kept.
        return EventPageNearLocation(
            location = initEventRes.meta.cityLocation,
            events = Page(
                data = initEventRes.events.toMutableSet(),
                pageNumber = initEventRes.meta.page.toLong(),
                availablePages = totalPageRange,
            ),
        ).right()
    }

    /**
     * Asks for the requested aggregations of one performer with catalogVersion fixed at 2 and
     * perPage 0, and wraps the raw response in Right.
     */
    override suspend fun fetchEventAggregationsForPerformer(
        performerId: Long,
        aggregations: List<EventAggregation>,
        aggregationBucketSize: Int,
    ): Either<Failure, EventAggregationsResponse> {
        return try {
            galroTroEventsApi.getEventAggregations(
                performerId = performerId,
                aggregations = aggregations,
                aggregationBucketSize = aggregationBucketSize,
                catalogVersion = 2,
                perPage = 0,
            ).right()
        } catch (throwable: Throwable) {
            // Errors become Left through the same failure mapper as the page methods.
            failureMapper.mapFromThrowable(throwable).left()
        }
    }
}

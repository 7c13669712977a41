package com.galrotro.event.core.repository

import arrow.core.Either
import com.galrotro.api.model.response.EventAggregationsResponse
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.identifier.EventAggregation
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.domain.common.pagination.PageWithMetadata
import com.galrotro.event.core.model.EventPageNearLocation

/**
 * NearbyLocationRequestParam is sealed, so a when over ByLatLon and ByGeoIp covers every case
 * without else. ByGeoIp is a single object instance.
 */
public interface EventRepository {

    public suspend fun fetchEventPage(
        performerId: Long,
        type: String?,
        page: PageRequest,
    ): Either<Failure, PageWithMetadata<List<Event>>>

    public suspend fun fetchEventPageNearCoordinates(
        performerId: Long,
        type: String?,
        locationParam: NearbyLocationRequestParam,
        page: PageRequest,
    ): Either<Failure, EventPageNearLocation>

    public suspend fun fetchEventAggregationsForPerformer(
        performerId: Long,
        aggregations: List<EventAggregation>,
        aggregationBucketSize: Int,
    ): Either<Failure, EventAggregationsResponse>

    /**
     * Represents a parameter used to request nearby locations based on different criteria.
     */
    public sealed class NearbyLocationRequestParam {
        /**
         * Represents a request to fetch nearby locations using geographical coordinates.
         *
         * @property coordinates The geographical coordinates used to determine the proximity of nearby locations.
         */
        public data class ByLatLon(
            val coordinates: LatLonLocation,
        ) : NearbyLocationRequestParam()

        /**
         * Represents a request to fetch nearby locations based on the IP address of the client.
         */
        public object ByGeoIp : NearbyLocationRequestParam()
    }
}

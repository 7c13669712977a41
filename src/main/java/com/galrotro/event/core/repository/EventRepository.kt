package com.galrotro.event.core.repository

import com.galrotro.domain.common.model.LatLonLocation

/**
 * NearbyLocationRequestParam is sealed, so a when over ByLatLon and ByGeoIp covers every case
 * without else. ByGeoIp is a single object instance.
 */
public interface EventRepository {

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

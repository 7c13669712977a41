/*
 * Suspending call that fetches venue results for the fragment's current query, sending advertising
 * and Android ids, the geoIp flag and whether the input came from the user. getOrThrow turns
 * failures into exceptions.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.api.model.packaging.getOrThrow

class SearchVenueResultsFetcher(
    private val fragment: SearchFragment,
    private val advertisingId: String,
    private val androidId: String
) {
    suspend operator fun invoke(): ApiSearchResultsResponse {
        val venueSearchRepository = fragment.venueSearchRepository
        val query = fragment.fragmentState.query
        // Throws IllegalArgumentException when no query is set, so callers must store a query
        // first.
        requireNotNull(query)

        // An unset geoIp preference defaults to true.
        val geoip = fragment.fragmentState.geoIp ?: true

        return venueSearchRepository.getVenueSearchResults(
            query,
            advertisingId,
            androidId,
            geoip,
            20,
            1,
            fragment.isUserInput()
        )
            .getOrThrow()
    }
}

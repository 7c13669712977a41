/*
 * Fetches performer search results for the fragment's current query with the fixed arguments 20
 * and 1, and unwraps the response with getOrThrow. A null query makes requireNotNull throw; an
 * unset geoIp counts as true.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.api.model.packaging.getOrThrow

internal suspend fun SearchFragment.searchPerformerResults(
    advertisingId: String,
    androidId: String
): ApiSearchResultsResponse {
    val state = fragmentState as SearchFragmentState

    return performerSearchRepository
        .getPerformerSearchResults(
            requireNotNull(state.query),
            advertisingId,
            androidId,
            state.geoIp ?: true,
            20,
            1,
            isUserInput(),
        )
        .getOrThrow()
}

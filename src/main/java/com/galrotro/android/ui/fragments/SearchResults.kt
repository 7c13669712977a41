/*
 * Fetches combined search results for the current query with the fixed arguments 3 and 1, treating
 * an unset geoIp as true, and unwraps the response with getOrThrow. A null query makes
 * requireNotNull throw.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.api.model.packaging.getOrThrow

internal suspend fun SearchFragment.searchResults(
    advertisingId: String,
    androidId: String
): ApiSearchResultsResponse {
    val state = fragmentState as SearchFragmentState
    val isUserInput = isUserInput()

    return searchRepository
        .getSearchResults(
            requireNotNull(state.query),
            state.geoIp ?: true,
            3,
            1,
            isUserInput,
        )
        .getOrThrow()
}

/*
 * Serializable search results response in which meta is required, each result list defaults to
 * empty when its key is absent, and top results are read from the top_results key.
 */
package com.galrotro.android.search.core.model

import com.galrotro.api.model.autocomplete.AutocompleteResponseMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiSearchResultsResponse(
    val meta: AutocompleteResponseMeta,
    val events: List<ApiSearchResult.Event> = emptyList(),
    val performers: List<ApiSearchResult.Performer> = emptyList(),
    val venues: List<ApiSearchResult.Venue> = emptyList(),
    val lists: List<ApiSearchResult.List> = emptyList(),
    @SerialName("top_results") val topResults: List<ApiSearchResult.TopResult<*>> = emptyList(),
)

/*
 * Adapts a venue search result for display and for saving as a recent search. The secondary
 * constructor copies the id, name and event count out of an ApiSearchResult.Venue and keeps that
 * object as apiResult. getDescription picks its text from the recent-search flag and the event
 * count. Being Parcelable lets the item travel in a Bundle.
 */
package com.galrotro.android.adapters.search

import android.content.Context
import android.os.Parcelable
import com.galrotro.android.search.core.model.ApiSearchResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResultVenue(
    val venueId: Long,
    val title: String,
    val eventCount: Int,
    val apiResult: ApiSearchResult.Venue,
    override val isRecentlySearched: Boolean,
) : SearchResultProps, SearchRecentSaveable<ApiSearchResult.Venue>, Parcelable {

    /**
     * Prefixes the venue id so ids stay distinct from other result types, e.g. venueId 42 gives
     * "Venue42".
     */
    override val id: String
        get() = "Venue$venueId"

    override fun getImage(context: Context): String? {
        return null
    }

    override fun getTitle(context: Context): String {
        return title
    }

    override fun getDescription(context: Context): String? {
        // A recent search gets no description even if it has events; zero events uses its own
        // string instead of the plural.
        return when {
            isRecentlySearched -> null
            eventCount == 0 -> context.getString(R.string.search_result_description_zero_events)
            else -> context.resources.getQuantityString(
                R.plurals.search_result_description_event_count,
                eventCount,
                eventCount
            )
        }
    }

    constructor(apiSearchResultVenue: ApiSearchResult.Venue, isRecentlySearched: Boolean) : this(
        venueId = apiSearchResultVenue.id,
        title = apiSearchResultVenue.name,
        eventCount = apiSearchResultVenue.stats.eventCount,
        apiResult = apiSearchResultVenue,
        isRecentlySearched = isRecentlySearched,
    )
}

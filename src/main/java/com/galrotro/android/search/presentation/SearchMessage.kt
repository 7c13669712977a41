package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.core.model.SearchResultTrackable
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * Every input the search logic reacts to. Because the interface is sealed, an exhaustive `when`
 * over it stops compiling until a newly added message is handled, so new subtypes cannot be
 * silently ignored.
 */
sealed interface SearchMessage {
    /** The query text changed. */
    data class QueryChanged(val text: String) : SearchMessage

    /** The query was cleared. */
    data object QueryCleared : SearchMessage

    /** Run a search with the given query. */
    data class RunSearch(val query: String) : SearchMessage

    /** Repeat the last search. */
    data object RetryLastSearch : SearchMessage

    /** A result row was clicked. */
    data class ResultClicked(val result: SearchResultProps) : SearchMessage

    /** Tracked event ids loaded. */
    data class TrackedEventIdsLoaded(val ids: Set<Long>, val isInitial: Boolean) : SearchMessage

    /** Tracked performer ids loaded. */
    data class TrackedPerformerIdsLoaded(val ids: Set<Long>, val isInitial: Boolean) : SearchMessage

    /** Tracked venue ids loaded. */
    data class TrackedVenueIdsLoaded(val ids: Set<Long>, val isInitial: Boolean) : SearchMessage

    /** The recent searches were loaded. */
    data class RecentsLoaded(val recents: List<*>) : SearchMessage

    /** Delete a single recent search. */
    data class DeleteRecent(val result: SearchResultProps) : SearchMessage

    /** Track / un-track toggle for a single result. */
    data class TrackToggled(val result: SearchResultTrackable) : SearchMessage

    /** The login state changed. */
    data class LoginStateChanged(val isLoggedIn: Boolean) : SearchMessage

    /** The screen was resumed. */
    data object ScreenResumed : SearchMessage

    // --- Outcomes of a search request ---
    data class SearchResultsLoaded(val response: ApiSearchResultsResponse) : SearchMessage
    /**
     * The failing counterpart of SearchResultsLoaded. It carries a typed
     * GalroTroApiFailureDomain.Failure rather than a raw exception.
     */
    data class SearchFailed(val failure: GalroTroApiFailureDomain.Failure) : SearchMessage
}

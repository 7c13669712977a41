/*
 * Builds the SearchProps a search screen draws from a SearchModel: a flat list of dividers,
 * section headers and result rows, plus callbacks that each wrap a SearchMessage and hand it to
 * the given dispatch function. reduce chooses which sections to show from the query and the
 * filter. addSection appends each non-empty section to one shared mutable list, so the order of
 * the addSection calls is the order on screen. Each row's flags, such as whether it is tracked or
 * was recently searched, are read from the model's id lists and enable switches.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchRecentSaveable
import com.galrotro.android.search.core.model.SearchResultEvent
import com.galrotro.android.search.core.model.SearchResultList
import com.galrotro.android.search.core.model.SearchResultPass
import com.galrotro.android.search.core.model.SearchResultPerformer
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.core.model.SearchResultSuggestion
import com.galrotro.android.search.core.model.SearchResultTrackable
import com.galrotro.android.search.core.model.SearchResultVenue

interface SearchViewReducer {

    /** The props the screen draws for [model]; its callbacks dispatch the matching messages. */
    fun reduce(model: SearchModel, dispatch: (SearchMessage) -> Unit): SearchProps

    /**
     * Holds no state, so one instance can reduce any number of models.
     */
    class Impl : SearchViewReducer {

        /**
         * Without a query the list shows the recent searches and the suggestions; with one, the
         * results of the filter's kind (all: the top results and the lists).
         */
        override fun reduce(model: SearchModel, dispatch: (SearchMessage) -> Unit): SearchProps {
            // Filled only through addSection. For example, a blank query with previous searches
            // disabled leaves only the suggestions section.
            val items = mutableListOf<SearchListItem>()
            // Null, empty and whitespace-only queries all count as no query, so a query of "  "
            // still shows recents and suggestions.
            if (model.query.isNullOrBlank()) {
                if (model.enablePreviousSearches) addSection(items, SearchSection.RECENTS, model.resultsRecent, model)
                addSection(items, SearchSection.SUGGESTIONS, model.resultsSuggestions, model)
            } else when (model.filter) {
                SearchFilter.ALL -> {
                    addSection(items, SearchSection.TOP, model.resultsTop, model)
                    addSection(items, SearchSection.LISTS, model.resultsLists, model)
                }
                SearchFilter.EVENTS -> addSection(items, SearchSection.EVENTS, model.resultsEvents, model)
                SearchFilter.PERFORMERS -> addSection(items, SearchSection.PERFORMERS, model.resultsPerformers, model)
                SearchFilter.VENUES -> addSection(items, SearchSection.VENUES, model.resultsVenues, model)
            }
            return SearchProps(
                items = items,
                filter = model.filter,
                query = model.query,
                contentState = model.contentState,
                transientError = model.transientError,
                onQueryChanged = { dispatch(SearchMessage.QueryChanged(it)) },
                onRunSearch = { dispatch(SearchMessage.RunSearch(it)) },
                onQueryCleared = { dispatch(SearchMessage.QueryCleared) },
                onItemClick = { dispatch(SearchMessage.ResultClicked(it)) },
                onTrackChanged = { (it as? SearchResultTrackable)?.let { result -> dispatch(SearchMessage.TrackToggled(result)) } },
                onDeleteRecent = { dispatch(SearchMessage.DeleteRecent(it)) },
                onRetry = { dispatch(SearchMessage.RetryLastSearch) },
                onScreenResumed = { dispatch(SearchMessage.ScreenResumed) },
            )
        }

        companion object {

            /**
             * Appends one section to list. When the ALL filter has an empty top section and three
             * lists, it adds only the lists header and three rows, with no divider.
             */
            @JvmStatic
            fun addSection(
                list: MutableList<SearchListItem>,
                section: SearchSection,
                items: List<SearchResultProps>,
                model: SearchModel,
            ) {
                // An empty section adds nothing at all, neither a divider nor a header.
                if (items.isEmpty()) {
                    return
                }

                // Dividers only go between sections, so the first section shown never gets one.
                if (list.isNotEmpty()) {
                    list += SearchListItem.Divider(
                        key = "$section-divider",
                    )
                }

                list += SearchListItem.Header(
                    section = section,
                    key = "$section-header",
                )

                // Each result becomes exactly one Result row. Kinds with no tracking get false to
                // false, so they are never tracked and never trackable.
                items.forEach { result ->
                    // (tracked, tracking enabled)
                    val track = when (result) {
                        is SearchResultEvent -> model.trackedEventIds.any { it == result.eventId } to model.enableEventTracking
                        is SearchResultPerformer -> model.trackedPerformerIds.any { it == result.performerId } to model.enablePerformerTracking
                        is SearchResultVenue -> model.trackedVenueIds.any { it == result.venueId } to model.enableVenueTracking
                        is SearchResultList,
                        is SearchResultPass.Performer,
                        is SearchResultPass.Venue,
                        is SearchResultSuggestion,
                        -> false to false
                        else -> false to false
                    }

                    // Each suggestion object gets its own image kind. Result kinds not named here
                    // fall back to EVENT.
                    val imageKind = when (result) {
                        is SearchResultEvent -> SearchItemImageKind.EVENT
                        is SearchResultList -> SearchItemImageKind.CATEGORY
                        is SearchResultPass.Performer -> SearchItemImageKind.PERFORMER
                        is SearchResultPass.Venue -> SearchItemImageKind.VENUE
                        is SearchResultPerformer -> SearchItemImageKind.PERFORMER
                        is SearchResultVenue -> SearchItemImageKind.VENUE
                        is SearchResultSuggestion -> when (result) {
                            SearchResultSuggestion.EventsByMyPerformers -> SearchItemImageKind.ARTIST
                            SearchResultSuggestion.JustAnnouncedByMyPerformers -> SearchItemImageKind.ANNOUNCED
                            SearchResultSuggestion.Popular -> SearchItemImageKind.HOT
                        }
                        else -> SearchItemImageKind.EVENT
                    }

                    // Arguments are positional. The third flag is true only for performers, the
                    // next two are false only for suggestions, and the recently-searched flag
                    // needs a SearchRecentSaveable. The key joins section, id and class name, so
                    // one id under another type or section still gets its own key.
                    list += SearchListItem.Result(
                        result,
                        imageKind,
                        result is SearchResultPerformer,
                        result !is SearchResultSuggestion,
                        result !is SearchResultSuggestion,
                        track.first,
                        track.second,
                        result is SearchRecentSaveable<*> && result.isRecentlySearched,
                        "$section-${result.getId()}-${result::class.java.simpleName}",
                    )
                }
            }
        }
    }
}

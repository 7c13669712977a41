package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchRecentSaveable
import com.galrotro.android.search.core.model.SearchResultEvent
import com.galrotro.android.search.core.model.SearchResultList
import com.galrotro.android.search.core.model.SearchResultPass
import com.galrotro.android.search.core.model.SearchResultPerformer
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.core.model.SearchResultSuggestion
import com.galrotro.android.search.core.model.SearchResultVenue

interface SearchViewReducer {

    class Impl : SearchViewReducer {

        companion object {

            @JvmStatic
            fun addSection(
                list: MutableList<SearchListItem>,
                section: SearchSection,
                items: List<SearchResultProps>,
                model: SearchModel,
            ) {
                // An empty result list adds nothing, so the section gets neither a header nor a
                // divider.
                if (items.isEmpty()) {
                    return
                }

                // Dividers go only between sections; the first section starts directly with its
                // header.
                if (list.isNotEmpty()) {
                    list += SearchListItem.Divider(
                        id = "$section-divider",
                    )
                }

                // Header and divider ids come from the section alone, so adding the same section
                // twice repeats these ids.
                list += SearchListItem.Header(
                    section = section,
                    id = "$section-header",
                )

                // Each pair is (tracked, tracking enabled). Tracked means the result's id appears
                // in the model's id list for its type. Lists, passes and suggestions are never
                // trackable.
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
                    }

                    // With no else branch, every result subtype and suggestion must be listed here
                    // for this to compile.
                    val imageKind = when (result) {
                        is SearchResultEvent -> SearchItemImageKind.EVENT
                        is SearchResultList -> SearchItemImageKind.LIST
                        is SearchResultPass.Performer -> SearchItemImageKind.PERSON
                        is SearchResultPass.Venue -> SearchItemImageKind.PERSON
                        is SearchResultPerformer -> SearchItemImageKind.PERSON
                        is SearchResultVenue -> SearchItemImageKind.VENUE
                        is SearchResultSuggestion -> when (result) {
                            SearchResultSuggestion.EventsByMyPerformers -> SearchItemImageKind.SUGGESTION_MY_PERFORMERS
                            SearchResultSuggestion.JustAnnouncedByMyPerformers -> SearchItemImageKind.SUGGESTION_JUST_ANNOUNCED
                            SearchResultSuggestion.Popular -> SearchItemImageKind.SUGGESTION_POPULAR
                        }
                    }

                    // The id joins section, result id and class name, e.g.
                    // "$section-42-SearchResultEvent", so equal ids of different types stay
                    // distinct within one section. Suggestions get false for both flags after the
                    // image kind.
                    list += SearchListItem.Result(
                        result,
                        imageKind,
                        result is SearchResultPerformer,
                        result !is SearchResultSuggestion,
                        result !is SearchResultSuggestion,
                        track.first,
                        track.second,
                        result is SearchRecentSaveable && result.isRecentlySearched(),
                        "$section-${result.id}-${result::class.java.simpleName}",
                    )
                }
            }
        }
    }
}

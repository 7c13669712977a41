/*
 * Runs the search screen as a model-update-view loop. init starts effects that load recent
 * searches and watch tracked items and login state. update turns each SearchMessage into a model
 * paired with an effect, and view hands the model to the injected reducer to build props. A query
 * is lowercased, NFD-normalized and trimmed before a search effect runs, and the outcome comes
 * back as SearchResultsLoaded or SearchFailed. Clicks and changes to tracked id sets become
 * analytics effects through trackerEffects, and rankOf gives the click position from the model's
 * result lists.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.android.search.core.model.SearchRecentSaveable
import com.galrotro.android.search.core.model.SearchResultEvent
import com.galrotro.android.search.core.model.SearchResultList
import com.galrotro.android.search.core.model.SearchResultPass
import com.galrotro.android.search.core.model.SearchResultPerformer
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.core.model.SearchResultSuggestion
import com.galrotro.android.search.core.model.SearchResultVenue
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.java.tracker.TsmEnumSearchItemType
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import dev.zacsweers.metro.Inject
import java.text.Normalizer
import java.util.Locale
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.effect
import oolong.effect.none
import com.galrotro.oolong.core.OolongPresentation

/**
 * Links SearchEffects, which does loading, searching and persistence and dispatches messages back,
 * and SearchTrackerEffects, which builds analytics effects, to the pure update function; the
 * reducer is used only by view.
 */
@Inject
class SearchPresentation(
    val effects: SearchEffects,
    val trackerEffects: SearchTrackerEffects,
    reducer: SearchViewReducer
) : OolongPresentation<SearchMessage, SearchModel, SearchProps> {

    /**
     * Builds one batch that always loads recents and watches login state, and adds a watcher for
     * events, performers or venues only when the matching enable flag is set on the starting
     * model; with all three flags off the batch holds two effects. The effect's own receiver is
     * passed to each observe call as this.
     */
    override val init: (SearchModel) -> Effect<SearchMessage> = { model ->
        batch(
            listOfNotNull(
                effect { dispatch -> effects.loadRecents(dispatch) },
                if (model.enableEventTracking) effect { dispatch -> effects.observeTrackedEvents(this, dispatch) } else null,
                if (model.enablePerformerTracking) effect { dispatch -> effects.observeTrackedPerformers(this, dispatch) } else null,
                if (model.enableVenueTracking) effect { dispatch -> effects.observeTrackedVenues(this, dispatch) } else null,
                effect { dispatch -> effects.observeLoginState(this, dispatch) }
            )
        )
    }

    /**
     * The update@ label lets the SearchFailed branch return a finished pair from deep inside the
     * copy call.
     */
    override val update: (SearchMessage, SearchModel) -> Pair<SearchModel, Effect<SearchMessage>> = update@{ message, model ->
        when (message) {
            is SearchMessage.QueryChanged -> {
                // Typing only stores the text and clears any rate-limit notice; no search runs
                // until a RunSearch message arrives.
                model.copy(query = message.text, transientError = null) to none()
            }
            is SearchMessage.RunSearch -> {
                // Lowercases with a fixed locale, splits accented letters into base plus combining
                // mark (NFD), and trims every char at or below space, so "  É " becomes "e" plus a
                // combining acute, which is two chars long; a blank query becomes null.
                val normalized = Normalizer.normalize(message.query.lowercase(Locale.US), Normalizer.Form.NFD).trim { it <= ' ' }.ifEmpty { null }
                // Searches only with two or more chars after normalizing, so "a" or whitespace
                // alone takes the clearing branch instead.
                if (normalized != null && normalized.length >= 2) {
                    // Stores the raw text the user typed, not the normalized form, and leaves
                    // contentState and transientError as they are until the response or failure
                    // message arrives.
                    model.copy(query = message.query) to searchEffect(model, normalized)
                } else {
                    // A too-short query empties every search list and shows content, but keeps
                    // query, recents, suggestions and any transientError unchanged.
                    model.copy(
                        resultsTop = emptyList(),
                        resultsPerformers = emptyList(),
                        resultsEvents = emptyList(),
                        resultsVenues = emptyList(),
                        resultsLists = emptyList(),
                        contentState = SearchContentState.CONTENT
                    ) to none()
                }
            }
            is SearchMessage.QueryCleared -> {
                // Unlike a short RunSearch, clearing also nulls the query and the transient error;
                // recents and suggestions are kept for the empty screen.
                model.copy(
                    query = null,
                    resultsTop = emptyList(),
                    resultsPerformers = emptyList(),
                    resultsEvents = emptyList(),
                    resultsVenues = emptyList(),
                    resultsLists = emptyList(),
                    contentState = SearchContentState.CONTENT,
                    transientError = null
                ) to none()
            }
            is SearchMessage.SearchResultsLoaded -> {
                // Each section of the response is wrapped with isRecentlySearched false, so rankOf
                // and the click tracking treat these as fresh search hits.
                val response = message.response
                // Only top results are filtered; the per-type lists are mapped one to one, and
                // contentState goes back to CONTENT, replacing any earlier error state.
                model.copy(
                    resultsTop = response.topResults.map { it.data }.mapNotNull { result ->
                        when (result) {
                            is ApiSearchResult.Event -> SearchResultEvent(result, isRecentlySearched = false)
                            is ApiSearchResult.Performer -> SearchResultPerformer(result, isRecentlySearched = false)
                            is ApiSearchResult.Venue -> SearchResultVenue(result, isRecentlySearched = false)
                            is ApiSearchResult.PerformerPass -> {
                                // A performer pass is kept in top results only when performer
                                // tracking is off; with tracking on, mapNotNull drops the null.
                                if (!model.enablePerformerTracking) {
                                    SearchResultPass.Performer(result, isRecentlySearched = false)
                                } else {
                                    null
                                }
                            }
                            is ApiSearchResult.VenuePass -> {
                                // Venue passes follow the same rule, keyed on the venue tracking
                                // flag.
                                if (!model.enableVenueTracking) {
                                    SearchResultPass.Venue(result, isRecentlySearched = false)
                                } else {
                                    null
                                }
                            }
                            is ApiSearchResult.List -> SearchResultList(result, isRecentlySearched = false)
                        }
                    },
                    resultsPerformers = response.performers.map { result ->
                        SearchResultPerformer(result, isRecentlySearched = false)
                    },
                    resultsEvents = response.events.map { result ->
                        SearchResultEvent(result, isRecentlySearched = false)
                    },
                    resultsVenues = response.venues.map { result ->
                        SearchResultVenue(result, isRecentlySearched = false)
                    },
                    resultsLists = response.lists.map { result ->
                        SearchResultList(result, isRecentlySearched = false)
                    },
                    contentState = SearchContentState.CONTENT
                ) to none()
            }
            is SearchMessage.SearchFailed -> {
                // The when has no else branch, so it must cover every failure kind; a new kind
                // will not compile until it is mapped here.
                model.copy(
                    contentState = when (val failure = message.failure) {
                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                            // Rate limiting is surfaced as a transient error and keeps the current content state
                            if (failure.code == 429) return@update model.copy(transientError = SearchTransientError.RATE_LIMITED) to none()
                            // Any HTTP code other than 429 replaces the content with a generic
                            // error screen.
                            SearchContentState.ERROR_GENERIC
                        }
                        is GalroTroApiFailureDomain.Failure.NetworkTimeout -> SearchContentState.ERROR_NETWORK
                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> SearchContentState.ERROR_GENERIC
                        is GalroTroApiFailureDomain.Failure.Unknown -> SearchContentState.ERROR_GENERIC
                    }
                ) to none()
            }
            is SearchMessage.RecentsLoaded -> {
                // Keeps only entries that are SearchResultProps, so rankOf and the view work on
                // one element type; other entries are dropped silently.
                model.copy(resultsRecent = message.recents.filterIsInstance<SearchResultProps>()) to none()
            }
            is SearchMessage.DeleteRecent -> {
                // The model stays as it is; the effect deletes the entry and may dispatch
                // messages, such as a fresh RecentsLoaded, that update the screen.
                model to effect { dispatch -> effects.deleteRecent(message.result, dispatch) }
            }
            is SearchMessage.ResultClicked -> {
                // Tracking effects are built inside trackerEffects.run so its click, submit and
                // track services are in scope as members.
                val result = message.result
                val trackingEffects: Effect<SearchMessage> = trackerEffects.run {
                    // A blank query is sent to analytics as null, for example when a recent entry
                    // is tapped with an empty search box.
                    val query = model.query?.ifBlank { null }

                    when (result) {
                        is SearchResultEvent -> {
                            // Event, performer and venue clicks each send a type-specific click
                            // event plus a search-submit event, and both share the same rank.
                            val rank = rankOf(model, result)
                            // Each inner effect is run with this scope and an empty dispatch
                            // lambda, so any messages those analytics effects emit are thrown
                            // away.
                            batch(
                                listOfNotNull(
                                    effect<SearchMessage> { eventClickService.eventClickEffect(
                                        eventId = result.eventId,
                                        uiOrigin = model.eventUiOrigin,
                                        hasPhoto = result.imageUrl.isNullOrEmpty().not(),
                                        pageViewId = model.pageViewId.value,
                                        query = query,
                                        lowestPrice = result.lowestSgBasePrice,
                                        absoluteRank = rank,
                                    )(this) { } },
                                    effect<SearchMessage> { searchSubmit(
                                        query = query,
                                        rank = rank,
                                        itemType = if (result.isRecentlySearched) TsmEnumSearchItemType.RECENTLY_SEARCHED_EVENT else TsmEnumSearchItemType.SEARCHED_EVENT,
                                        eventId = result.eventId
                                    )(this) { } }
                                )
                            )
                        }
                        is SearchResultPerformer -> {
                            // Same pattern as events; eventCount is widened to Long for
                            // totalEvents.
                            val rank = rankOf(model, result)
                            batch(
                                listOfNotNull(
                                    effect<SearchMessage> { performerClickService.performerClickEffect(
                                        performerId = result.performerId,
                                        uiOrigin = model.performerUiOrigin,
                                        hasPhoto = result.imageUrl.isNullOrEmpty().not(),
                                        query = query,
                                        absoluteRank = rank,
                                        totalEvents = result.eventCount.toLong(),
                                        pageViewId = model.pageViewId.value
                                    )(this) { } },
                                    effect<SearchMessage> { searchSubmit(
                                        query = query,
                                        rank = rank,
                                        itemType = if (result.isRecentlySearched) TsmEnumSearchItemType.RECENTLY_SEARCHED_PERFORMER else TsmEnumSearchItemType.SEARCHED_PERFORMER,
                                        itemId = result.performerId
                                    )(this) { } }
                                )
                            )
                        }
                        is SearchResultVenue -> {
                            // The venue click reports no photo or price fields, unlike events and
                            // performers.
                            val rank = rankOf(model, result)
                            batch(
                                listOfNotNull(
                                    effect<SearchMessage> { venueClickService.venueClickEffect(
                                        venueId = result.venueId,
                                        uiOrigin = model.venueUiOrigin,
                                        query = query,
                                        absoluteRank = rank
                                    )(this) { } },
                                    effect<SearchMessage> { searchSubmit(
                                        query = query,
                                        rank = rank,
                                        itemType = if (result.isRecentlySearched) TsmEnumSearchItemType.RECENTLY_SEARCHED_VENUE else TsmEnumSearchItemType.SEARCHED_VENUE,
                                        venueId = result.venueId
                                    )(this) { } }
                                )
                            )
                        }
                        is SearchResultPass.Performer -> {
                            // Passes and suggestions send only a search-submit event, with no item
                            // id and no recently-searched item type.
                            val rank = rankOf(model, result)
                            effect<SearchMessage> { searchSubmit(
                                query = query,
                                rank = rank,
                                itemType = TsmEnumSearchItemType.SEARCHED_PERFORMER_PASS
                            )(this) { } }
                        }
                        is SearchResultPass.Venue -> {
                            val rank = rankOf(model, result)
                            effect<SearchMessage> { searchSubmit(
                                query = query,
                                rank = rank,
                                itemType = TsmEnumSearchItemType.SEARCHED_VENUE_PASS
                            )(this) { } }
                        }
                        is SearchResultSuggestion -> {
                            val rank = rankOf(model, result)
                            effect<SearchMessage> { searchSubmit(
                                query = query,
                                rank = rank,
                                itemType = TsmEnumSearchItemType.SUGGESTION
                            )(this) { } }
                        }
                        is SearchResultList -> {
                            // List results send no analytics.
                            none()
                        }
                        else -> none()
                    }
                }

                // Saving a recent needs both the enablePreviousSearches flag and a result type
                // that implements SearchRecentSaveable; suggestions and other kinds only get their
                // tracking effects.
                model to if (model.enablePreviousSearches && result is SearchRecentSaveable<*>) {
                    // addRecent is called without dispatch, so it cannot send messages back from
                    // here.
                    batch(effect<SearchMessage> { effects.addRecent(result) }, trackingEffects)
                } else {
                    trackingEffects
                }
            }
            is SearchMessage.TrackedEventIdsLoaded -> {
                // The first id set after observing starts is only stored, so already-tracked items
                // do not fire track analytics when the screen opens.
                val eventTrackingEffects =
                    if (message.isInitial) {
                        none()
                    } else {
                        // Lookups cover top, event and recent lists; an id changed for an event
                        // shown in none of them is skipped, because the analytics need the
                        // result's fields.
                        val allResults = (model.resultsTop + model.resultsEvents + model.resultsRecent)

                        trackerEffects.run {
                            trackingAnalytics(
                                old = model.trackedEventIds,
                                new = message.ids,
                                results = { id -> allResults.filterIsInstance<SearchResultEvent>().find { result -> result.eventId == id } },
                                track = { result ->
                                    effect<SearchMessage> { eventTrackService.userEventTrackEffect(
                                        eventId = result.eventId,
                                        uiOrigin = TsmEnumUserEventUiOrigin.TRACKING,
                                        hasPhoto = result.imageUrl != null,
                                        lowestPrice = result.lowestSgBasePrice
                                    )(this) { } }
                                },
                                untrack = { result ->
                                    effect<SearchMessage> { eventUntrackService.userEventUntrackEffect(
                                        eventId = result.eventId,
                                        uiOrigin = TsmEnumUserEventUiOrigin.TRACKING,
                                        hasPhoto = result.imageUrl != null,
                                        lowestPrice = result.lowestSgBasePrice
                                    )(this) { } }
                                }
                            )
                        }
                    }

                // The new ids are always stored, even on the initial load, so the next diff is
                // measured against them.
                model.copy(trackedEventIds = message.ids) to eventTrackingEffects
            }
            is SearchMessage.TrackedPerformerIdsLoaded -> {
                // Mirrors the event handling for performers; only the track effect sends the
                // performer's title.
                val performerTrackingEffects =
                    if (message.isInitial) {
                        none()
                    } else {
                        // Performer lookups search top, performer and recent lists.
                        val allResults = (model.resultsTop + model.resultsPerformers + model.resultsRecent)

                        trackerEffects.run {
                            trackingAnalytics(
                                old = model.trackedPerformerIds,
                                new = message.ids,
                                results = { id -> allResults.filterIsInstance<SearchResultPerformer>().find { result -> result.performerId == id } },
                                track = { result ->
                                    effect<SearchMessage> { performerTrackService.userPerformerTrackEffect(
                                        performerId = result.performerId,
                                        uiOrigin = TsmEnumUserPerformerUiOrigin.TRACKING,
                                        performerName = result.title
                                    )(this) { } }
                                },
                                untrack = { result ->
                                    effect<SearchMessage> { performerUntrackService.userPerformerUntrackEffect(
                                        performerId = result.performerId,
                                        uiOrigin = TsmEnumUserPerformerUiOrigin.TRACKING
                                    )(this) { } }
                                }
                            )
                        }
                    }
                // The ids are stored whether or not analytics were sent.
                model.copy(trackedPerformerIds = message.ids) to performerTrackingEffects
            }
            is SearchMessage.TrackedVenueIdsLoaded -> {
                // Mirrors the event handling for venues, with no photo or price fields.
                val venueTrackingEffects =
                    if (message.isInitial) {
                        none()
                    } else {
                        // Venue lookups search top, venue and recent lists.
                        val allResults = (model.resultsTop + model.resultsVenues + model.resultsRecent)

                        trackerEffects.run {
                            trackingAnalytics(
                                old = model.trackedVenueIds,
                                new = message.ids,
                                results = { id -> allResults.filterIsInstance<SearchResultVenue>().find { result -> result.venueId == id } },
                                track = { result ->
                                    effect<SearchMessage> { venueTrackService.userVenueTrackEffect(
                                        venueId = result.venueId,
                                        uiOrigin = TsmEnumUserVenueUiOrigin.TRACKING
                                    )(this) { } }
                                },
                                untrack = { result ->
                                    effect<SearchMessage> { venueUntrackService.userVenueUntrackEffect(
                                        venueId = result.venueId,
                                        uiOrigin = TsmEnumUserVenueUiOrigin.TRACKING
                                    )(this) { } }
                                }
                            )
                        }
                    }
                // The ids are stored unconditionally, as for events and performers.
                model.copy(trackedVenueIds = message.ids) to venueTrackingEffects
            }
            is SearchMessage.TrackToggled -> {
                // The model stays as it is here; any new tracked state reaches the model only
                // through a later Tracked*IdsLoaded message.
                model to when (val result = message.result) {
                    is SearchResultPerformer -> effect<SearchMessage> { effects.togglePerformerTracking(
                        result.performerId,
                        result.title
                    ) }
                    is SearchResultEvent -> effect<SearchMessage> { effects.toggleEventTracking(
                        result.eventId,
                        result.title
                    ) }
                    is SearchResultVenue -> effect<SearchMessage> { effects.toggleVenueTracking(
                        result.venueId,
                        result.title
                    ) }
                    // No other result kind can be tracked.
                    else -> none()
                }
            }
            is SearchMessage.LoginStateChanged -> {
                // Suggestions appear only under the ALL filter; any other filter clears them.
                val topSuggestions = if (model.filter != SearchFilter.ALL) {
                    emptyList()
                } else {
                    // Logged out gives just Popular; logged in gives three entries, in a fixed
                    // order that rankOf relies on.
                    buildList {
                        add(SearchResultSuggestion.Popular)

                        if (message.isLoggedIn) {
                            add(SearchResultSuggestion.EventsByMyPerformers)
                            add(SearchResultSuggestion.JustAnnouncedByMyPerformers)
                        }
                    }
                }

                model.copy(resultsSuggestions = topSuggestions) to none()
            }
            // Retry uses the stored query, not a value carried by the message.
            SearchMessage.RetryLastSearch -> {
                // model.query holds the text as typed, so a retry applies the same
                // normalization and two-character check used by RunSearch.
                val lastQuery = model.query?.let { Normalizer.normalize(it.lowercase(Locale.US), Normalizer.Form.NFD).trim { c -> c <= ' ' } }
                // When the stored query is null or too short, nothing changes, and a rate-limit
                // notice stays on screen.
                if (lastQuery != null && lastQuery.length >= 2) {
                    // The old model is passed only for its filter, which the copy does not change.
                    model.copy(transientError = null) to searchEffect(model, lastQuery)
                } else {
                    model to none()
                }
            }
            // Reloads recents on resume so entries added or deleted elsewhere show up.
            SearchMessage.ScreenResumed -> {
                model to effect { dispatch -> effects.loadRecents(dispatch) }
            }
        }
    }

    /**
     * Props come entirely from the reducer, which also gets dispatch so UI callbacks can send
     * messages.
     */
    override val view: (SearchModel, Dispatch<SearchMessage>) -> SearchProps = { model, dispatch ->
        reducer.reduce(model, dispatch)
    }

    /**
     * Both RunSearch and RetryLastSearch build their search through here, using the model's
     * current filter with the normalized query.
     */
    fun searchEffect(
        model: SearchModel,
        query: String,
    ): Effect<SearchMessage> {
        // effects.search gets dispatch, so its results return as later messages rather than as a
        // return value.
        return effect { dispatch -> effects.search(model.filter, query, true, dispatch) }
    }

    /**
     * Helpers kept free of instance state so they depend only on their arguments.
     */
    companion object {
        /**
         * Rank is the index in one joined list, in the order top, performers, events, venues,
         * lists, recents, suggestions; with three top results, the second performer gets rank 4.
         */
        fun rankOf(
            model: SearchModel,
            props: SearchResultProps
        ): Long = (model.resultsTop + model.resultsPerformers + model.resultsEvents + model.resultsVenues + model.resultsLists + model.resultsRecent + model.resultsSuggestions)
            .indexOf(props)
            .toLong()

        /**
         * Diffs two id sets and makes one effect per changed id that maps to a shown result.
         */
        fun <T : Any> trackingAnalytics(
            old: Set<Long>,
            new: Set<Long>,
            results: (Long) -> T?,
            track: (T) -> Effect<SearchMessage>,
            untrack: (T) -> Effect<SearchMessage>
        ): Effect<SearchMessage> = buildList<Effect<SearchMessage>> {
            // Set difference, for example old {1, 2} and new {2, 3}, gives added {3} and removed
            // {1}: one track and one untrack.
            val added = new - old
            val removed = old - new
            // Track effects are added before untrack effects; an id with no matching result adds
            // nothing.
            added.forEach { id ->
                results(id)?.let { event -> add(track(event)) }
            }
            // Untracked ids use the same lookup, so an untracked item no longer on screen sends no
            // analytics.
            removed.forEach { id ->
                results(id)?.let { event -> add(untrack(event)) }
            }
        }.let { trackingEffects ->
            if (trackingEffects.isEmpty()) none() else batch(trackingEffects)
        }
    }
}

/*
 * Saves, removes and lists the search results a user picked, by converting SearchResultProps to
 * the matching RecentsDto subclass and back. Each public method converts first, then calls
 * RecentSearchesDTOStore with the concrete DTO type. It then suspends on the store's Rx result
 * through kotlinx-coroutines-rx2 await. add and recents turn the stored DTOs back into props
 * flagged isRecentlySearched = true. Only event entries carry an expiration date, which the store
 * receives with the entry.
 */
package com.galrotro.android.search.data.repository

import com.galrotro.android.db.history.RecentlySearchedEventDto
import com.galrotro.android.db.history.RecentlySearchedListDto
import com.galrotro.android.db.history.RecentlySearchedPerformerDto
import com.galrotro.android.db.history.RecentlySearchedPerformerPassDto
import com.galrotro.android.db.history.RecentlySearchedVenueDto
import com.galrotro.android.db.history.RecentlySearchedVenuePassDto
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.search.RecentSearchesDTOStore
import com.galrotro.android.search.core.model.SearchRecentSaveable
import com.galrotro.android.search.core.model.SearchResultEvent
import com.galrotro.android.search.core.model.SearchResultList
import com.galrotro.android.search.core.model.SearchResultPass
import com.galrotro.android.search.core.model.SearchResultPerformer
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.core.model.SearchResultSuggestion
import com.galrotro.android.search.core.model.SearchResultVenue
import com.galrotro.android.search.core.repository.RecentSearchesRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.rx2.await
import java.time.ZoneId
import java.util.Date

/**
 * Stores the user's recent search selections, returning the saved items.
 */
@Inject
public class RecentSearchesRepositoryImpl(
    private val recentsDtoStore: RecentSearchesDTOStore,
) : RecentSearchesRepository {

    /**
     * Returns the store's first list emitted after the add, converted back to props; if that
     * stream completes without emitting, firstOrError makes await throw NoSuchElementException.
     */
    public suspend fun add(props: SearchResultProps): List<SearchResultProps> {
        // Conversion can throw before the store is touched, for props that are not
        // SearchRecentSaveable or are a SearchResultSuggestion.
        val recent = props.toDto()

        // Each branch smart-casts recent so the store call gets the concrete DTO type; toDto only
        // yields the six listed classes, so its output never reaches else.
        return when (recent) {
            is RecentlySearchedEventDto -> recentsDtoStore.addSearchResultAndTrimExpired(recent)
            is RecentlySearchedListDto -> recentsDtoStore.addSearchResultAndTrimExpired(recent)
            is RecentlySearchedPerformerDto -> recentsDtoStore.addSearchResultAndTrimExpired(recent)
            is RecentlySearchedPerformerPassDto -> recentsDtoStore.addSearchResultAndTrimExpired(recent)
            is RecentlySearchedVenueDto -> recentsDtoStore.addSearchResultAndTrimExpired(recent)
            is RecentlySearchedVenuePassDto -> recentsDtoStore.addSearchResultAndTrimExpired(recent)
            else -> throw NoWhenBranchMatchedException()
        }.firstOrError().await().map { it.toSearchResultProps() }
    }

    /**
     * Removes the stored entry built from props and suspends until the store's delete result
     * arrives.
     */
    public suspend fun delete(props: SearchResultProps) {
        val recent = props.toDto()
        // Same per-class dispatch as add, so the store receives the concrete DTO type.
        when (recent) {
            is RecentlySearchedEventDto -> recentsDtoStore.deleteSearchResult(recent)
            is RecentlySearchedListDto -> recentsDtoStore.deleteSearchResult(recent)
            is RecentlySearchedPerformerDto -> recentsDtoStore.deleteSearchResult(recent)
            is RecentlySearchedPerformerPassDto -> recentsDtoStore.deleteSearchResult(recent)
            is RecentlySearchedVenueDto -> recentsDtoStore.deleteSearchResult(recent)
            is RecentlySearchedVenuePassDto -> recentsDtoStore.deleteSearchResult(recent)
            else -> throw NoWhenBranchMatchedException()
        }.await()
    }

    /**
     * Takes one snapshot of the non-expired stream: firstOrError keeps only the first emission and
     * await suspends until it arrives, holding no subscription afterwards.
     */
    public suspend fun recents(): List<SearchResultProps> = recentsDtoStore
        .observeNonExpiredSearches()
        .firstOrError()
        .await()
        .map { it.toSearchResultProps() }

    private companion object {

        /**
         * Maps each saveable props subtype to its DTO. For events, dateTimeUtc plus four hours
         * becomes the expiration, e.g. a 19:30 UTC start expires at 23:30 UTC.
         * ZonedDateTime.plusHours adds elapsed time, so the system zone does not shift the result.
         * A null dateTimeUtc gives a null expiration.
         */
        private fun SearchResultProps.toDto(): RecentsDto<*> {
            // Throws IllegalStateException for props that do not implement SearchRecentSaveable.
            check(this is SearchRecentSaveable<*>)
            return when (this) {
                is SearchResultPerformer -> RecentlySearchedPerformerDto(item = this.apiResult)
                is SearchResultPass.Performer -> RecentlySearchedPerformerPassDto(item = this.apiResult)
                is SearchResultPass.Venue -> RecentlySearchedVenuePassDto(item = this.apiResult)
                is SearchResultEvent -> RecentlySearchedEventDto(
                    item = this.apiResult,
                    expiration = this.dateTimeUtc?.toInstant()?.atZone(ZoneId.systemDefault())?.plusHours(4)?.toInstant()?.let { Date.from(it) },
                )

                is SearchResultVenue -> RecentlySearchedVenueDto(item = this.apiResult)
                is SearchResultList -> RecentlySearchedListDto(item = this.apiResult)
                is SearchResultSuggestion -> error("SearchResultSuggestion is not meant to be saveable")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Inverse of toDto for the six DTO classes, always marking the result as recently searched
         * so callers can tell saved entries from live ones.
         */
        private fun RecentsDto<*>.toSearchResultProps(): SearchResultProps {
            return when (this) {
                is RecentlySearchedEventDto -> SearchResultEvent(this.item, isRecentlySearched = true)
                is RecentlySearchedListDto -> SearchResultList(this.item, isRecentlySearched = true)
                is RecentlySearchedPerformerPassDto -> SearchResultPass.Performer(this.item, isRecentlySearched = true)
                is RecentlySearchedVenuePassDto -> SearchResultPass.Venue(this.item, isRecentlySearched = true)
                is RecentlySearchedPerformerDto -> SearchResultPerformer(this.item, isRecentlySearched = true)
                is RecentlySearchedVenueDto -> SearchResultVenue(this.item, isRecentlySearched = true)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

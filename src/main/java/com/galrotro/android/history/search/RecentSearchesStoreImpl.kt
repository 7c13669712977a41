/*
 * Adapts the DTO-level store to SearchResultProps for callers. Outgoing props pass through
 * convertToDTO, which also derives event expiry, and incoming DTOs pass through
 * convertToAutocompleteAdapter. The list-returning methods take only the first emission of the
 * store's live query, so each Single ends after one snapshot.
 */
package com.galrotro.android.history.search

import com.galrotro.android.adapters.search.SearchRecentSaveable
import com.galrotro.android.adapters.search.SearchResultEvent
import com.galrotro.android.adapters.search.SearchResultList
import com.galrotro.android.adapters.search.SearchResultPass
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.adapters.search.SearchResultSuggestion
import com.galrotro.android.adapters.search.SearchResultVenue
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.RecentlySearchedEventDto
import com.galrotro.android.db.history.RecentlySearchedListDto
import com.galrotro.android.db.history.RecentlySearchedPerformerDto
import com.galrotro.android.db.history.RecentlySearchedPerformerPassDto
import com.galrotro.android.db.history.RecentlySearchedVenueDto
import com.galrotro.android.db.history.RecentlySearchedVenuePassDto
import com.galrotro.android.db.history.RecentlyViewedEventDTO
import com.galrotro.android.db.history.search.RecentSearchesDTOStore
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

class RecentSearchesStoreImpl(
    val recentSearchesDTOStore: RecentSearchesDTOStore
) : RecentSearchesStore {

    /**
     * With RecentSearchesDTOStoreSqldelightImpl the row is written when this is called, before any
     * subscription. take(1) then turns the live list into one snapshot, and an empty list yields
     * an empty result.
     */
    override fun addSearchResult(searchResultProps: SearchResultProps): Single<List<SearchResultProps>> {
        return recentSearchesDTOStore.addSearchResultAndTrimExpired(convertToDTO(searchResultProps))
            .take(1)
            .flatMapIterable { it }
            .map { convertToAutocompleteAdapter(it) }
            .toList()
    }

    override fun deleteAllSearchResults(): Single<Int> {
        return recentSearchesDTOStore.deleteAllSearchResults()
    }

    /**
     * convertToDTO throws before the store is reached when props cannot be saved.
     */
    override fun deleteSearchResult(props: SearchResultProps): Single<Int> {
        return recentSearchesDTOStore.deleteSearchResult(convertToDTO(props))
    }

    /**
     * Same read path as addSearchResult, but with no write first.
     */
    override fun recentSearches(): Single<List<SearchResultProps>> {
        return recentSearchesDTOStore.observeNonExpiredSearches()
            .take(1)
            .flatMapIterable { it }
            .map { convertToAutocompleteAdapter(it) }
            .toList()
    }

    /**
     * Each branch passes true as the second argument, and a viewed-event DTO converts to the same
     * SearchResultEvent type as a searched one.
     */
    private fun convertToAutocompleteAdapter(dto: RecentsDto<*>): SearchResultProps {
        // There is no else branch, so a new RecentsDto subtype will not compile until it is handled
        // here.
        return when (dto) {
            is RecentlySearchedEventDto -> SearchResultEvent(dto.item, true)
            is RecentlySearchedListDto -> SearchResultList(dto.item, true)
            is RecentlySearchedPerformerPassDto -> SearchResultPass.Performer(dto.item, true)
            is RecentlySearchedVenuePassDto -> SearchResultPass.Venue(dto.item, true)
            is RecentlySearchedPerformerDto -> SearchResultPerformer(dto.item, true)
            is RecentlySearchedVenueDto -> SearchResultVenue(dto.item, true)
            is RecentlyViewedEventDTO -> SearchResultEvent(dto.item, true)
        }
    }

    companion object {

        @JvmStatic
        fun convertToDTO(props: SearchResultProps): RecentsDto<*> {
            // Throws IllegalStateException for props that are not SearchRecentSaveable.
            check(props is SearchRecentSaveable<*>)

            // Only events expire: four hours after their UTC start. Other kinds never expire.
            return when (props) {
                is SearchResultPerformer -> RecentlySearchedPerformerDto(props.apiResult)
                is SearchResultPass.Performer -> RecentlySearchedPerformerPassDto(props.apiResult)
                is SearchResultPass.Venue -> RecentlySearchedVenuePassDto(props.apiResult)
                is SearchResultEvent -> RecentlySearchedEventDto(
                    props.apiResult,
                    props.dateTimeUtc?.let { Date(it.time + TimeUnit.HOURS.toMillis(4)) },
                )
                is SearchResultVenue -> RecentlySearchedVenueDto(props.apiResult)
                is SearchResultList -> RecentlySearchedListDto(props.apiResult)
                is SearchResultPass<*> -> throw NoWhenBranchMatchedException()
                is SearchResultSuggestion -> error("SearchResultSuggestion is not meant to be saveable")
            }
        }
    }
}

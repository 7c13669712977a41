package com.galrotro.android.history.search

import com.galrotro.android.adapters.search.SearchRecentSaveable
import com.galrotro.android.adapters.search.SearchResultEvent
import com.galrotro.android.adapters.search.SearchResultList
import com.galrotro.android.adapters.search.SearchResultPass
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.adapters.search.SearchResultSuggestion
import com.galrotro.android.adapters.search.SearchResultVenue
import com.galrotro.android.db.history.SearchDTO
import com.galrotro.android.db.history.SearchEventDTO
import com.galrotro.android.db.history.SearchListDTO
import com.galrotro.android.db.history.SearchPerformerDTO
import com.galrotro.android.db.history.SearchPerformerPassDTO
import com.galrotro.android.db.history.SearchVenueDTO
import com.galrotro.android.db.history.SearchVenuePassDTO
import com.galrotro.android.db.history.search.RecentSearchesDTOStore
import io.reactivex.Single

class RecentSearchesStoreImpl(
    val recentSearchesDTOStore: RecentSearchesDTOStore
) : RecentSearchesStore {

    override fun addSearchResult(searchResultProps: SearchResultProps): Single<List<SearchResultProps>> {
        // convertToDTO and the database write run here, before subscription. take(1) keeps only
        // the first snapshot. The source emits on every change, so toList would never complete
        // without it.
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
     * convertToDTO throws IllegalStateException here for props that cannot be saved, before any
     * Single is returned.
     */
    override fun deleteSearchResult(props: SearchResultProps): Single<Int> {
        return recentSearchesDTOStore.deleteSearchResult(convertToDTO(props))
    }

    override fun recentSearches(): Single<List<SearchResultProps>> {
        // Uses the same single-snapshot take(1) as addSearchResult, so the Single completes with
        // the current list.
        return recentSearchesDTOStore.observeNonExpiredSearches()
            .take(1)
            .flatMapIterable { it }
            .map { convertToAutocompleteAdapter(it) }
            .toList()
    }

    /**
     * Every item read back is built with true as its second argument.
     */
    private fun convertToAutocompleteAdapter(dto: SearchDTO): SearchResultProps {
        // There is no else branch, so a new SearchDTO subtype will not compile until it is handled
        // here.
        return when (dto) {
            is SearchEventDTO -> SearchResultEvent(dto.item, true)
            is SearchListDTO -> SearchResultList(dto.item, true)
            is SearchPerformerPassDTO -> SearchResultPass.Performer(dto.item, true)
            is SearchVenuePassDTO -> SearchResultPass.Venue(dto.item, true)
            is SearchPerformerDTO -> SearchResultPerformer(dto.item, true)
            is SearchVenueDTO -> SearchResultVenue(dto.item, true)
        }
    }

    companion object {

        @JvmStatic
        fun convertToDTO(props: SearchResultProps): SearchDTO {
            // Throws IllegalStateException for props that are not SearchRecentSaveable.
            check(props is SearchRecentSaveable)

            return when (props) {
                is SearchResultPerformer -> SearchPerformerDTO(props.apiResult, props.expiration)
                is SearchResultPass.Performer -> SearchPerformerPassDTO(props.apiResult, props.expiration)
                is SearchResultPass.Venue -> SearchVenuePassDTO(props.apiResult, props.expiration)
                is SearchResultEvent -> SearchEventDTO(props.apiResult, props.expiration)
                is SearchResultVenue -> SearchVenueDTO(props.apiResult, props.expiration)
                is SearchResultList -> SearchListDTO(props.apiResult, props.expiration)
                is SearchResultSuggestion -> error("SearchResultSuggestion is not meant to be saveable")
            }
        }
    }
}

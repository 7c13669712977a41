package com.galrotro.android.search.data.repository

import com.galrotro.android.db.history.RecentlySearchedEventDto
import com.galrotro.android.db.history.RecentlySearchedListDto
import com.galrotro.android.db.history.RecentlySearchedPerformerDto
import com.galrotro.android.db.history.RecentlySearchedPerformerPassDto
import com.galrotro.android.db.history.RecentlySearchedVenueDto
import com.galrotro.android.db.history.RecentlySearchedVenuePassDto
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.search.RecentsDtoStore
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
    private val recentsDtoStore: RecentsDtoStore,
) : RecentSearchesRepository {

    /**
     * Saves one selection and returns the first list the store emits after the write, with every
     * item marked saved. Props that aren't SearchRecentSaveable, including SearchResultSuggestion,
     * throw IllegalStateException.
     */
    public suspend fun add(props: SearchResultProps): List<SearchResultProps> {
        val recent = props.toDto()

        // firstOrError takes a single snapshot and fails with NoSuchElementException if the
        // store's stream completes without emitting.
        return when (recent) {
            is RecentlySearchedEventDto -> recentsDtoStore.addEventDto(recent)
            is RecentlySearchedListDto -> recentsDtoStore.addListDto(recent)
            is RecentlySearchedPerformerDto -> recentsDtoStore.addPerformerDto(recent)
            is RecentlySearchedPerformerPassDto -> recentsDtoStore.addPerformerPassDto(recent)
            is RecentlySearchedVenueDto -> recentsDtoStore.addVenueDto(recent)
            is RecentlySearchedVenuePassDto -> recentsDtoStore.addVenuePassDto(recent)
            else -> throw NoWhenBranchMatchedException()
        }.firstOrError().await().map { it.toSearchResultProps() }
    }

    /**
     * Suspends until the store's delete call completes, so callers can rely on it having finished
     * when this returns.
     */
    public suspend fun delete(props: SearchResultProps) {
        val recent = props.toDto()
        when (recent) {
            is RecentlySearchedEventDto -> recentsDtoStore.deleteEventDto(recent)
            is RecentlySearchedListDto -> recentsDtoStore.deleteListDto(recent)
            is RecentlySearchedPerformerDto -> recentsDtoStore.deletePerformerDto(recent)
            is RecentlySearchedPerformerPassDto -> recentsDtoStore.deletePerformerPassDto(recent)
            is RecentlySearchedVenueDto -> recentsDtoStore.deleteVenueDto(recent)
            is RecentlySearchedVenuePassDto -> recentsDtoStore.deleteVenuePassDto(recent)
            else -> throw NoWhenBranchMatchedException()
        }.await()
    }

    /**
     * Reads one snapshot of non-expired recents instead of observing later changes.
     */
    public suspend fun recents(): List<SearchResultProps> = recentsDtoStore
        .observeNonExpiredRecents()
        .firstOrError()
        .await()
        .map { it.toSearchResultProps() }

    private companion object {

        /**
         * For events, the stored time is dateTimeUtc shifted four hours later on the instant
         * timeline, whatever the system zone. For example, 20:00Z becomes 00:00Z the next day. A
         * null dateTimeUtc stores a null time.
         */
        private fun SearchResultProps.toDto(): RecentsDto {
            // Rejects unsaveable props with IllegalStateException before any DTO is built.
            check(this is SearchRecentSaveable)
            return when (this) {
                is SearchResultPerformer -> RecentlySearchedPerformerDto(apiResult = this.apiResult)
                is SearchResultPass.Performer -> RecentlySearchedPerformerPassDto(apiResult = this.apiResult)
                is SearchResultPass.Venue -> RecentlySearchedVenuePassDto(apiResult = this.apiResult)
                is SearchResultEvent -> RecentlySearchedEventDto(
                    apiResult = this.apiResult,
                    time = this.dateTimeUtc?.toInstant()?.atZone(ZoneId.systemDefault())?.plusHours(4)?.toInstant()?.let { Date.from(it) },
                )

                is SearchResultVenue -> RecentlySearchedVenueDto(apiResult = this.apiResult)
                is SearchResultList -> RecentlySearchedListDto(apiResult = this.apiResult)
                is SearchResultSuggestion -> error("SearchResultSuggestion is not meant to be saveable")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Every restored item gets isSaved = true, regardless of its state when it was added.
         */
        private fun RecentsDto.toSearchResultProps(): SearchResultProps {
            return when (this) {
                is RecentlySearchedEventDto -> SearchResultEvent(apiResult = this.item, isSaved = true)
                is RecentlySearchedListDto -> SearchResultList(apiResult = this.item, isSaved = true)
                is RecentlySearchedPerformerPassDto -> SearchResultPass.Performer(apiResult = this.item, isSaved = true)
                is RecentlySearchedVenuePassDto -> SearchResultPass.Venue(apiResult = this.item, isSaved = true)
                is RecentlySearchedPerformerDto -> SearchResultPerformer(apiResult = this.item, isSaved = true)
                is RecentlySearchedVenueDto -> SearchResultVenue(apiResult = this.item, isSaved = true)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

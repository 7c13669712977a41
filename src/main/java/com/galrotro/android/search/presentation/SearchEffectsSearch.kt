/*
 * Runs one search for the chosen filter and reports the outcome as a SearchFailed or
 * SearchResultsLoaded message. It first awaits the advertising id and Android id from the
 * device-info handler. It then chooses the repository call by filter and maps the Either that
 * comes back onto a message.
 */
package com.galrotro.android.search.presentation

import arrow.core.Either
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

internal suspend fun SearchEffects.search(
    filter: SearchFilter,
    query: String,
    geoIp: Boolean,
    dispatch: (SearchMessage) -> Unit,
) {
    // If the id lookup fails, the search ends early with an Unknown failure, and no repository
    // call is made.
    val (advertisingId, androidId) = try {
        // The handler zips the advertising id and the Android id into one pair.
        deviceInfoHandler.advertisingIdAndAndroidId().await()
    } catch (exception: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine stops, instead of being reported
        // as a search failure.
        if (exception is CancellationException) throw exception
        dispatch(SearchMessage.SearchFailed(GalroTroApiFailureDomain.Failure.Unknown(UnknownDomain.Failure(exception))))
        return
    }

    // Every branch casts its repository to SearchRepositoryAutosuggestImpl, so each injected
    // search repository has to be that class for its filter to work.
    val result = when (filter) {
        // The combined search takes no device ids, and it passes 3 in the slot where the
        // single-type searches pass 20.
        SearchFilter.ALL -> (searchRepository as SearchRepositoryAutosuggestImpl).getSearchResults(
            query,
            geoIp,
            3,
            1,
            true,
        )

        SearchFilter.EVENTS -> (eventSearchRepository as SearchRepositoryAutosuggestImpl).getEventSearchResults(
            query,
            advertisingId,
            androidId,
            geoIp,
            20,
            1,
            true,
        )

        SearchFilter.PERFORMERS -> (performerSearchRepository as SearchRepositoryAutosuggestImpl).getPerformerSearchResults(
            query,
            advertisingId,
            androidId,
            geoIp,
            20,
            1,
            true,
        )

        SearchFilter.VENUES -> (venueSearchRepository as SearchRepositoryAutosuggestImpl).getVenueSearchResults(
            query,
            advertisingId,
            androidId,
            geoIp,
            20,
            1,
            true,
        )
    }

    // Left carries the failure and Right carries the loaded results.
    when (result) {
        is Either.Left -> dispatch(SearchMessage.SearchFailed(result.a))
        is Either.Right -> dispatch(SearchMessage.SearchResultsLoaded(result.b))
    }
}

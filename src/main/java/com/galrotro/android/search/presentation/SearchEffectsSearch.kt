package com.galrotro.android.search.presentation

import arrow.core.Either
import com.galrotro.advertising.AdvertisingInfoControllerImpl
import com.galrotro.android.analytics.DeviceInfoHandlerImpl
import com.galrotro.android.androidid.AndroidIdControllerImpl
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException

/**
 * Runs one search for the filter and dispatches exactly one message, either a failure or the
 * results.
 */
internal suspend fun SearchEffects.search(
    filter: SearchFilter,
    query: String,
    geoIp: Boolean,
    dispatch: (SearchMessage) -> Unit,
) {
    // Both device ids are awaited for every filter, even All, which never passes them. A failure
    // to get either one ends the search before any request is made.
    val (advertisingId, androidId) = try {
        val deviceInfoHandler = deviceInfoHandler as DeviceInfoHandlerImpl
        Single.zip(
            (deviceInfoHandler.advertisingInfoController as AdvertisingInfoControllerImpl).singleAdvertisingId(),
            (deviceInfoHandler.androidIdController as AndroidIdControllerImpl).cachedSingle,
            BiFunction<String, String, Pair<String, String>> { advertisingId, androidId -> Pair(advertisingId, androidId) },
        ).await()
    } catch (exception: Throwable) {
        // Cancellation is rethrown so that a cancelled search is not reported as a failure.
        if (exception is CancellationException) throw exception
        // Any other error is wrapped as an Unknown API failure.
        dispatch(SearchMessage.SearchFailed(GalroTroApiFailureDomain.Failure.Unknown(UnknownDomain.Failure(exception))))
        return
    }

    val result = when (filter) {
        // The All filter passes arguments that differ from the single-type filters, and it sends
        // no device ids.
        SearchFilter.All -> (searchRepository as SearchRepositoryAutosuggestImpl).getSearchResults(
            query,
            geoIp,
            3,
            1,
            true,
        )

        SearchFilter.Events -> (eventSearchRepository as SearchRepositoryAutosuggestImpl).getEventSearchResults(
            query,
            advertisingId,
            androidId,
            geoIp,
            20,
            1,
            true,
        )

        SearchFilter.Performers -> (performerSearchRepository as SearchRepositoryAutosuggestImpl).getPerformerSearchResults(
            query,
            advertisingId,
            androidId,
            geoIp,
            20,
            1,
            true,
        )

        SearchFilter.Venues -> (venueSearchRepository as SearchRepositoryAutosuggestImpl).getVenueSearchResults(
            query,
            advertisingId,
            androidId,
            geoIp,
            20,
            1,
            true,
        )
    }

    // A Left result becomes SearchFailed, and a Right result becomes SearchResultsLoaded.
    when (result) {
        is Either.Left -> dispatch(SearchMessage.SearchFailed(result.a))
        is Either.Right -> dispatch(SearchMessage.SearchResultsLoaded(result.b))
    }
}

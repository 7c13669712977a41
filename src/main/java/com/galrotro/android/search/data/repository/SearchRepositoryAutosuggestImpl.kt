/*
 * Wraps one search endpoint, SearchApi.fetchSearchResults, in four suspend functions that differ
 * mainly in which result types they request and whether device ids are sent. Each call goes
 * straight to the API and returns an Arrow Either: the response on the Right, or on the Left a
 * domain failure built by the injected error mapper from whatever was thrown. lat and lon are
 * passed as null in all four calls. The two constructor dependencies are the only shared state,
 * and the methods can be called in any order.
 */
package com.galrotro.android.search.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.android.search.core.model.SearchType
import com.galrotro.android.search.core.repository.EventSearchRepository
import com.galrotro.android.search.core.repository.PerformerSearchRepository
import com.galrotro.android.search.core.repository.SearchRepository
import com.galrotro.android.search.core.repository.VenueSearchRepository
import com.galrotro.android.search.data.api.SearchApi
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import dev.zacsweers.metro.Inject

@Inject
public class SearchRepositoryAutosuggestImpl(
    public val searchApi: SearchApi,
    public val errorMapper: GalroTroApiFailureMapper,
) : SearchRepository,
    EventSearchRepository,
    VenueSearchRepository,
    PerformerSearchRepository {

    /**
     * perPage and page are forwarded unchanged, so paging is left entirely to the server; for
     * example, page = 2 with perPage = 20 goes out as exactly those values, with no checks on zero
     * or negative input.
     */
    suspend fun getSearchResults(
        query: String?,
        geoIp: Boolean,
        perPage: Int,
        page: Int,
        isUserInput: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            // Unlike the typed searches below, query may be null here, and no location or
            // device ids are sent.
            val result = searchApi.fetchSearchResults(
                advertisingId = null,
                androidId = null,
                query = query,
                lat = null,
                lon = null,
                geoIp = geoIp,
                isUserInput = isUserInput,

                // all result types are requested
                types = listOf(
                    SearchType.PERFORMER,
                    SearchType.VENUE,
                    SearchType.EVENT,
                    SearchType.PERFORMER_PASS,
                    SearchType.VENUE_PASS,
                    SearchType.LIST
                ),
                perPage = perPage,
                page = page
            )

            // Success is wrapped as Right, so callers branch on the Either instead of writing
            // their own try/catch around the network call.
            result.right()
        } catch (throwable: Throwable) {
            // Anything thrown while the request runs becomes a domain Failure returned as Left, so
            // this method returns a value rather than letting the exception reach the caller.
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    /**
     * query, advertisingId and androidId are non-null Strings here, so callers must supply all
     * three before searching events, unlike the broad search above.
     */
    suspend fun getEventSearchResults(
        query: String,
        advertisingId: String,
        androidId: String,
        geoIp: Boolean,
        perPage: Int,
        page: Int,
        isUserInput: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            // The device ids and geoIp flag are sent, and only the event type is requested.
            val result = searchApi.fetchSearchResults(
                advertisingId = advertisingId,
                androidId = androidId,
                lat = null,
                lon = null,
                query = query,
                types = listOf(SearchType.EVENT),
                geoIp = geoIp,
                isUserInput = isUserInput,
                perPage = perPage,
                page = page
            )
            result.right()
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    /**
     * Identical to the event search except that the type list holds only SearchType.VENUE; the
     * argument order differs but every argument is named, so the order does not matter.
     */
    suspend fun getVenueSearchResults(
        query: String,
        advertisingId: String,
        androidId: String,
        geoIp: Boolean,
        perPage: Int,
        page: Int,
        isUserInput: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            val result = searchApi.fetchSearchResults(
                query = query,
                advertisingId = advertisingId,
                androidId = androidId,
                lat = null,
                lon = null,
                types = listOf(SearchType.VENUE),
                geoIp = geoIp,
                isUserInput = isUserInput,
                perPage = perPage,
                page = page
            )
            result.right()
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    /**
     * Performer-only variant; the three typed methods differ only in their type list, so any
     * change to how parameters are passed has to be repeated in every method body.
     */
    suspend fun getPerformerSearchResults(
        query: String,
        advertisingId: String,
        androidId: String,
        geoIp: Boolean,
        perPage: Int,
        page: Int,
        isUserInput: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            val result = searchApi.fetchSearchResults(
                query = query,
                advertisingId = advertisingId,
                androidId = androidId,
                lat = null,
                lon = null,
                types = listOf(SearchType.PERFORMER),
                geoIp = geoIp,
                isUserInput = isUserInput,
                perPage = perPage,
                page = page
            )
            result.right()
        } catch (throwable: Throwable) {
            // Failures are mapped the same way as in the other three methods, so every caller sees
            // one Failure type whichever search it used.
            errorMapper.mapFromThrowable(throwable).left()
        }
    }
}

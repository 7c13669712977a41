package com.galrotro.android.search.data.repository

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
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

/**
 * One instance serves general, event, venue and performer search. The methods differ only in which
 * result types and flags they send to the same endpoint.
 */
@Inject
public class SearchRepositoryAutosuggestImpl(
    public val searchApi: SearchApi,
    public val errorMapper: GalroTroApiFailureMapper,
) : SearchRepository,
    EventSearchRepository,
    VenueSearchRepository,
    PerformerSearchRepository {

    override suspend fun getSearchResults(
        query: String?,
        includeMetadata: Boolean,
        perPage: Int,
        page: Int,
        showTrendingDataForNonQueryResults: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        // Any throwable from the call is turned into a Left through the mapper, so callers get
        // failures as values and this method never throws.
        return try {
            // Always hard-coded to true for the general search
            val autosuggest = true
            // Trending is always requested for general search, whatever the caller passes. This
            // value is what goes out as includeTrending.
            val includeRelated = true

            // Unlike the typed searches below, query may be null here, and no location is sent.
            val result = searchApi.fetchSearchResults(
                query = query,
                useLocalTime = autosuggest,
                includeTrending = includeRelated,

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

            Right(result)
        } catch (throwable: Throwable) {
            Left(errorMapper.mapFromThrowable(throwable))
        }
    }

    override suspend fun getEventSearchResults(
        query: String,
        latitude: String?,
        longitude: String?,
        includeCloseMetro: Boolean,
        perPage: Int,
        page: Int,
        includeTrending: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            // includeCloseMetro is sent as useLocalTime, and only the event type is requested.
            val result = searchApi.fetchSearchResults(
                lat = latitude,
                lon = longitude,
                query = query,
                types = listOf(SearchType.EVENT),
                useLocalTime = includeCloseMetro,
                includeTrending = includeTrending,
                perPage = perPage,
                page = page
            )
            Right(result)
        } catch (throwable: Throwable) {
            Left(errorMapper.mapFromThrowable(throwable))
        }
    }

    override suspend fun getVenueSearchResults(
        query: String,
        latitude: String?,
        longitude: String?,
        includeCloseMetro: Boolean,
        perPage: Int,
        page: Int,
        includeTrending: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            // This is the same request as the event search apart from the type filter. Keep the
            // three typed methods in step when the endpoint's parameters change.
            val result = searchApi.fetchSearchResults(
                query = query,
                lat = latitude,
                lon = longitude,
                types = listOf(SearchType.VENUE),
                useLocalTime = includeCloseMetro,
                includeTrending = includeTrending,
                perPage = perPage,
                page = page
            )
            Right(result)
        } catch (throwable: Throwable) {
            Left(errorMapper.mapFromThrowable(throwable))
        }
    }

    override suspend fun getPerformerSearchResults(
        query: String,
        latitude: String?,
        longitude: String?,
        includeCloseMetro: Boolean,
        perPage: Int,
        page: Int,
        includeTrending: Boolean
    ): Either<GalroTroApiFailureDomain.Failure, ApiSearchResultsResponse> {
        return try {
            val result = searchApi.fetchSearchResults(
                query = query,
                lat = latitude,
                lon = longitude,
                types = listOf(SearchType.PERFORMER),
                useLocalTime = includeCloseMetro,
                includeTrending = includeTrending,
                perPage = perPage,
                page = page
            )
            Right(result)
        } catch (throwable: Throwable) {
            Left(errorMapper.mapFromThrowable(throwable))
        }
    }
}

/*
 * Fetches browse feeds and list pages from two remote APIs and returns each outcome as an Either,
 * so callers get a mapped failure instead of an exception. The home feed call also publishes the
 * country resolved by the server into the shared in-memory country store. All four methods follow
 * the same shape: call an API, map the response to domain models and return Right. Coroutine
 * cancellation is rethrown, and any other throwable goes through errorMapper into Left.
 */
package com.galrotro.android.browse.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.browse.core.repository.ResolvedCountryRepository
import com.galrotro.android.browse.data.api.BrowseApi
import com.galrotro.android.browse.data.api.bff.BrowseBffApi
import com.galrotro.android.browse.data.mapper.toBrowseFeed
import com.galrotro.android.browse.data.mapper.toDomainOptions
import com.galrotro.android.browse.data.mapper.toFeedSections
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseListPage
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.browse.NextPage
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

@ContributesBinding(AppScope::class)
@Inject
internal class BrowseRepositoryImpl(
    private val browseApi: BrowseApi,
    private val browseBffApi: BrowseBffApi,
    private val resolvedCountryRepository: ResolvedCountryRepository,
    private val errorMapper: GalroTroApiFailureMapper,
) : BrowseRepository {
    /**
     * Anything thrown while fetching or mapping, other than cancellation, comes back as a Left
     * built by errorMapper rather than propagating.
     */
    override suspend fun getBrowseFeed(
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseFeed> = try {
        // The country is posted only when the response carries one, so an earlier value stays
        // otherwise. The write needs the injected repository to be
        // InMemoryResolvedCountryRepository, because the cast throws for any other type and that
        // call then ends as a Left.
        val homeResponse = browseBffApi.getHome(
            latitude,
            longitude,
            datetimeGte,
            datetimeLte,
            1,
            30,
            15,
            5,
        )

        // Post whichever country the BFF server actually resolved.
        homeResponse.meta.geolocation?.country?.let { country ->
            (resolvedCountryRepository as InMemoryResolvedCountryRepository).country.value = country
        }

        homeResponse.toBrowseFeed().right()
    } catch (cancellation: CancellationException) {
        // Cancellation is caught ahead of Throwable and rethrown so that cancelling the calling
        // coroutine still stops it. Without this, cancellation would be reported as an API
        // failure.
        throw cancellation
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun getList(
        path: String,
        page: Int?,
        perPage: Int?,
        trafficSource: Int?,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseFeed> = try {
        // Only one leading slash is dropped: "/concerts" becomes "concerts", "concerts" stays as
        // is, and "//x" becomes "/x".
        val slug = path.removePrefix("/")
        val listResponse = browseApi.getList(
            url = slug,
            page = page,
            verticalPerPage = perPage,
            horizontalPerPage = null,
        )
        // A null mapping result throws IllegalStateException with the path in its message, and the
        // catch below turns it into a Left like any other error.
        val feed = checkNotNull(listResponse.data.toBrowseFeed()) {
            "Empty list response for $path"
        }
        feed.right()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun getListByTag(
        query: BrowseListQuery,
        latitude: Double?,
        longitude: Double?,
        datetimeGte: String?,
        datetimeLte: String?,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseFeed> = try {
        // Always asks for the first page with fixed sizes, and passes the query's tag, taxonomy
        // ids and genre ids through unchanged.
        val listResponse = browseBffApi.getList(
            query.tag,
            query.taxonomyIds,
            query.genreIds,
            latitude,
            longitude,
            datetimeGte,
            datetimeLte,
            1,
            30,
            30,
            30,
        )
        listResponse.toBrowseFeed().right()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun getNextPage(
        page: NextPage,
    ): Either<GalroTroApiFailureDomain.Failure, BrowseListPage> = try {
        // associate turns the argument list into a map, so when two entries share a key the later
        // value wins; for example, [("a","1"), ("a","2")] sends a=2.
        val response = browseBffApi.getListPage(
            url = page.path.removePrefix("/"),
            arguments = page.arguments.associate { it.key to it.value },
        )
        BrowseListPage(
            sections = response.sections.toFeedSections(),
            allowedOptions = response.allowedOptions.toDomainOptions(),
        ).right()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }
}

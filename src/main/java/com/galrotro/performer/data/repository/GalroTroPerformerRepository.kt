package com.galrotro.performer.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.performer.core.repository.PerformerRepository
import com.galrotro.performer.data.api.galrotro.GalroTroPerformerApi
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of [PerformerRepository] using the GalroTro Performer API.
 *
 * This repository handles fetching performer data by ID, slug, ID lists,
 * and taxonomy, with support for pagination.
 *
 * All methods return results wrapped in [Either], where:
 * - [Either.Right] contains the success result,
 * - [Either.Left] contains a mapped [Failure] describing the error.
 *
 * @constructor
 * @param galroTroPerformerApi API interface for performer-related requests.
 * @param errorMapper Utility for converting exceptions into [Failure].
 */
@Inject
public class GalroTroPerformerRepository(
    private val galroTroPerformerApi: GalroTroPerformerApi,
    private val errorMapper: GalroTroApiFailureMapper,
) : PerformerRepository {

    /** Local in-memory map for performer data. */
    val cachedPerformers = mutableMapOf<Long, Performer>()

    /**
     * Fetch a performer by its unique ID.
     *
     * @param performerId The unique identifier of the performer.
     * @return [Either] containing the [Performer] on success, or a mapped [Failure] on failure.
     */
    public suspend fun getPerformerById(performerId: Long): Either<Failure, Performer> {
        // runCatching catches every Throwable; a coroutine's cancellation is rethrown, and any
        // other failure of the call comes back as a mapped Left.
        return runCatching { galroTroPerformerApi.fetchPerformerById(performerId) }
            .fold(
                onSuccess = { performer ->
                    performer.right()
                },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    errorMapper.mapFromThrowable(throwable).left()
                },
            )
    }

    /**
     * Fetch a performer by their unique slug identifier.
     *
     * This method queries the GalroTro API using a human-readable slug
     * rather than a numeric ID.
     *
     * @param performerSlug A unique, URL-friendly identifier for the performer.
     * @return [Either] containing the resolved [Performer] on success,
     * or a mapped [Failure] describing the error.
     */
    public suspend fun getPerformerBySlug(performerSlug: String): Either<Failure, Performer> {
        // This follows the same pattern as the ID lookup. The slug goes out as a "slug" query
        // parameter, and the response body is read directly as a single Performer.
        return runCatching { galroTroPerformerApi.fetchPerformerBySlug(performerSlug) }
            .fold(
                onSuccess = { performer ->
                    performer.right()
                },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    errorMapper.mapFromThrowable(throwable).left()
                },
            )
    }

    /**
     * Fetch multiple performers by a list of IDs.
     *
     * @param ids List of performer IDs to fetch.
     * @return [Either] containing a list of [Performer] on success, or a mapped [Failure] on failure.
     */
    public suspend fun getPerformersByIds(ids: ArrayList<Long>): Either<Failure, List<Performer>> {
        // Page size is fixed at 50 and no page is passed, so only one page of results is read.
        // Retrofit sends each id as a repeated "id" query parameter, and an empty list sends none
        // at all.
        if (ids.isEmpty()) return emptyList<Performer>().right()
        return runCatching { galroTroPerformerApi.fetchPerformersById(ids, 50) }
            .fold(
                onSuccess = { response ->
                    response.performers.right()
                },
                onFailure = { throwable ->
                    if (throwable is CancellationException) throw throwable
                    errorMapper.mapFromThrowable(throwable).left()
                },
            )
    }

    /**
     * Fetch performers filtered by a taxonomy ID.
     *
     * Supports pagination via [PageRequest].
     *
     * @param taxonomyId The taxonomy ID to filter performers by.
     * @param request Pagination info (page and perPage).
     * @return [Either] containing a list of [Performer] on success, or a mapped [Failure] on failure.
     */
    public suspend fun getPerformersByTaxonomy(
        taxonomyId: String,
        request: PageRequest,
    ): Either<Failure, List<Performer>> {
        // Only the performers list is kept on success, so any other fields of the response are
        // dropped.
        return runCatching {
            // Page and perPage pass through from the PageRequest unchanged, with no range check
            // here.
            galroTroPerformerApi.fetchPerformersByTaxonomy(
                taxonomyId = taxonomyId,
                page = request.page,
                perPage = request.perPage,
            )
        }.fold(
            onSuccess = { it.performers.right() },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                errorMapper.mapFromThrowable(throwable).left()
            },
        )
    }
}

/*
 * Implements the repository by running each Retrofit call inside wrapErrors. A returned body
 * becomes Right, and a thrown error becomes Left through the restricted-API failure mapper.
 * Cancellation is rethrown instead of mapped, so coroutine cancellation still reaches the caller's
 * scope.
 */
package com.galrotro.android.bulkeventselection.data.repository

import arrow.core.Either
import com.galrotro.android.bulkeventselection.core.repository.BulkEventSelectionRepository
import com.galrotro.android.bulkeventselection.data.api.BulkEventSelectionApi
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingResponse
import com.galrotro.domain.common.model.sales.BulkSeatSetGroupingResponse
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

@Inject
class BulkEventSelectionRepositoryImpl(
    private val bulkEventSelectionApi: BulkEventSelectionApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : BulkEventSelectionRepository {
    /**
     * Any error from the request, including a non-success HTTP response, comes back as Left.
     */
    override suspend fun getPerformerVenueGrouping(): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPerformerVenueGroupingResponse> =
        wrapErrors {
            bulkEventSelectionApi.getPerformerVenueGrouping()
        }

    override suspend fun getSeatSetGrouping(
        performerVenueGroupingKey: String,
        seatSetGroupingKey: String,
        domainId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkSeatSetGroupingResponse> =
        wrapErrors {
            // perPage is fixed at 1000, and no page number is passed, so callers get a single
            // request with that page size.
            bulkEventSelectionApi
                .getSeatSetGrouping(
                    performerVenueGroupingKey = performerVenueGroupingKey,
                    seatSetGroupingKey = seatSetGroupingKey,
                    domainId = domainId,
                    perPage = 1000,
                )
        }

    // Any throwable from the call, other than cancellation, is mapped to a domain failure.
    private inline fun <T : Any> wrapErrors(
        block: () -> T,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, T> =
        runCatching {
            // wrapErrors is inline, so this block may call suspend functions of the enclosing
            // method. runCatching catches every Throwable, which is why cancellation is checked
            // explicitly below.
            block()
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { if (it is CancellationException) throw it else Either.Left(errorMapper.mapFromThrowable(it)) },
        )
}

/*
 * Implements the payout repository by calling the Retrofit API and turning any thrown error,
 * except coroutine cancellation, into a domain failure through the injected mapper. Both public
 * methods hand their call to one private wrapper. A returned response becomes a Right, and an
 * exception such as an HTTP or network error becomes a Left.
 */
package com.galrotro.payout.data.repository

import arrow.core.Either
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.payouts.PayoutMethodRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodResponse
import com.galrotro.payout.core.repository.PayoutRepository
import com.galrotro.payout.data.api.PayoutApi
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Metro builds this class by constructor injection, supplying the API and the failure mapper.
 */
@Inject
class PayoutRepositoryImpl(
    private val payoutApi: PayoutApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : PayoutRepository {

    override suspend fun addPayoutMethod(
        request: PayoutMethodRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PayoutMethodResponse> {
        // Retrofit suspend calls throw on error responses, so the wrapper keeps those errors from
        // reaching the caller as exceptions.
        return foldIntoResponseOrError {
            payoutApi.addPayoutMethod(request)
        }
    }

    override suspend fun editPayoutMethod(
        id: String,
        request: PayoutMethodRequest,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PayoutMethodResponse> {
        return foldIntoResponseOrError {
            payoutApi.editPayoutMethod(id, request)
        }
    }

    // Runs the call and maps any thrown error to a domain failure.
    private suspend fun <T> foldIntoResponseOrError(
        mapResponseToDomain: suspend () -> T
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, T> {
        // runCatching catches every Throwable, including CancellationException, which is rethrown
        // so that cancelling the calling coroutine does not produce a Left.
        return runCatching {
            // For example, a thrown HttpException reaches onFailure and is mapped to a Left, while
            // a returned response becomes Right(response).
            mapResponseToDomain()
        }.fold(
            onSuccess = { response -> Either.Right(response) },
            onFailure = { error ->
                if (error is CancellationException) throw error
                Either.Left(errorMapper.mapFromThrowable(error))
            },
        )
    }
}

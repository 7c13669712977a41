/*
 * Fulfills one fan-to-fan order through the orders API and returns an Either: Left holds a
 * restricted-API domain failure, and Right holds Unit. The API response body is dropped, so
 * callers only learn whether the call succeeded. Errors thrown by the call are caught and turned
 * into failures by the injected mapper, but cancellation is rethrown. Both outcomes are logged
 * with the order display id.
 */
package com.galrotro.android.selltransferconfirmation.data.repository

import arrow.core.Either
import com.galrotro.android.contract.Logger
import com.galrotro.android.selltransferconfirmation.core.repository.SellTransferConfirmationRepository
import com.galrotro.android.selltransferconfirmation.data.api.FanToFanOrdersApi
import com.galrotro.android.selltransferconfirmation.data.api.model.FanToFanOrderFulfillmentRequest
import com.galrotro.android.selltransferconfirmation.data.api.model.FanToFanOrderFulfillmentResponse
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import kotlin.coroutines.cancellation.CancellationException

@Inject
class SellTransferConfirmationRepositoryImpl(
    private val fanToFanOrdersApi: FanToFanOrdersApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
    private val logger: Logger,
) : SellTransferConfirmationRepository {
    override suspend fun fulfillOrder(
        orderDisplayId: String,
        fulfillmentToken: String,
    ): Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, Unit> {
        logger.v(TAG, "Fulfilling order orderDisplayId=$orderDisplayId")
        // Any throwable from the call except cancellation is mapped to a domain failure
        val response = runCatching {
            fanToFanOrdersApi.fulfillOrder(
                orderDisplayId,
                FanToFanOrderFulfillmentRequest(fulfillmentToken),
            )
        }
        // Rethrowing cancellation lets coroutine cancellation propagate instead of being reported
        // to the caller as a fulfillment failure.
        val either: Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, FanToFanOrderFulfillmentResponse> = response.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                Either.Left(DomainFailure.AbstractFailureDomain(errorMapper.mapFromThrowable(throwable)))
            },
        )
        // map { } drops the response to Unit; also logs each branch and returns the result
        // unchanged.
        return either.map { }.also { result ->
            result.fold(
                ifLeft = { failure ->
                    logger.e(TAG, "Failed to fulfill order orderDisplayId=$orderDisplayId: ${failure.failure}")
                },
                ifRight = {
                    logger.v(TAG, "Successfully fulfilled order orderDisplayId=$orderDisplayId")
                },
            )
        }
    }

    companion object {
        /**
         * Log tag shared by every verbose and error line in this repository.
         */
        private const val TAG = "SellTransferConfirmationRepo"
    }
}

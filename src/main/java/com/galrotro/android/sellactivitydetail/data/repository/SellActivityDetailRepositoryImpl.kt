/*
 * Runs each API call inside runCatching, so a thrown exception becomes a Left holding the mapper's
 * domain failure and a result becomes a Right. Each outcome is logged, with failures at error
 * level and start and success at verbose level. The same Either is then returned, so callers never
 * see the exception.
 */
package com.galrotro.android.sellactivitydetail.data.repository

import arrow.core.Either
import com.galrotro.android.contract.Logger
import com.galrotro.android.sellactivitydetail.core.repository.SellActivityDetailRepository
import com.galrotro.android.sellactivitydetail.data.api.SellActivityDetailApi
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.SellActivityDetailResponse
import dev.zacsweers.metro.Inject

/**
 * Constructor injection supplies the API, the mapper that turns a throwable into a restricted-API
 * failure, and the logger.
 */
@Inject
public class SellActivityDetailRepositoryImpl(
    private val sellActivityDetailApi: SellActivityDetailApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
    private val logger: Logger
) : SellActivityDetailRepository {

    /**
     * The transactionId goes straight into the {id} path segment, with no blank or format check
     * here.
     */
    override suspend fun getSellActivityDetail(
        transactionId: String
    ): Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, SellActivityDetailResponse> {
        logger.v(TAG, "Fetching sell activity detail for transactionId=$transactionId")
        // Any throwable from the call is mapped to a domain failure
        val result: Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, SellActivityDetailResponse> = runCatching {
            sellActivityDetailApi.fetchSellActivityDetailById(transactionId)
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(DomainFailure.AbstractFailureDomain(errorMapper.mapFromThrowable(it))) }
        )
        // The log level follows the Either: Left's a wraps the failure, whose failure field is
        // logged as an error; Right's b is the response, whose primary status tag is logged.
        when (result) {
            is Either.Left -> logger.e(
                TAG,
                "Failed to fetch sell activity detail for transactionId=$transactionId: ${
                    result.a.failure
                }"
            )
            is Either.Right -> logger.v(
                TAG,
                "Successfully fetched sell activity detail for transactionId=$transactionId, status=${result.b.transaction.data.primaryStatusTag}"
            )
        }
        return result
    }

    override suspend fun delistListing(
        url: String
    ): Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, Unit> {
        logger.v(TAG, "Delisting listing with url=$url")
        // Any throwable from the call is mapped to a domain failure
        val result: Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, Unit> = runCatching {
            // The url is sent whole as the PUT target, so the caller must pass an address that
            // resolves against the client.
            sellActivityDetailApi.delistListing(url)
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = { Either.Left(DomainFailure.AbstractFailureDomain(errorMapper.mapFromThrowable(it))) }
        )
        when (result) {
            is Either.Left -> logger.e(
                TAG,
                "Failed to delist listing: ${result.a.failure}"
            )
            is Either.Right -> logger.v(
                TAG,
                "Successfully delisted listing"
            )
        }
        return result
    }

    private companion object {
        /**
         * Tags every log line from both methods.
         */
        private const val TAG = "SellActivityDetailRepo"
    }
}

/*
 * Implements the prelist repository by passing each call to the Retrofit API and wrapping the
 * outcome in an Either. A returned body, including null, becomes Right. Any Throwable raised
 * during the call, such as an HTTP or network error, goes to the failure mapper and becomes Left.
 * No state is kept between calls.
 */
package com.galrotro.android.bulkticketsale.listing.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.bulkticketsale.listing.core.repository.BulkTicketSaleListingRepository
import com.galrotro.android.bulkticketsale.listing.data.api.BulkTicketSaleListingApi
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse

/**
 * Being internal, it is reached from outside this module only through the
 * BulkTicketSaleListingRepository interface.
 */
internal class BulkTicketSaleListingRepositoryImpl(
    private val bulkTicketSaleListingApi: BulkTicketSaleListingApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : BulkTicketSaleListingRepository {
    override suspend fun buildPrelistSummary(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistSummaryResponse?> {
        // The try is an expression, so its value, either the Right or the Left, is what the method
        // returns.
        return try {
            // A null body from the API stays Right(null) and is not treated as a failure.
            bulkTicketSaleListingApi.buildPrelistSummary(request).right()
        } catch (error: Throwable) {
            // The mapper decides which Failure a given Throwable becomes.
            errorMapper.mapFromThrowable(error).left()
        }
    }

    override suspend fun createPrelistSession(request: BulkCreatePrelistSessionRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkCreatePrelistSessionResponse?> {
        return try {
            // A session creation that returns no body still yields Right(null).
            bulkTicketSaleListingApi.createPrelistSession(request).right()
        } catch (error: Throwable) {
            errorMapper.mapFromThrowable(error).left()
        }
    }

    override suspend fun getPrelistSession(sessionId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetPrelistSessionResponse?> {
        return try {
            // The id fills the session_id placeholder in the request path.
            bulkTicketSaleListingApi.getPrelistSession(sessionId = sessionId).right()
        } catch (error: Throwable) {
            // A session id the server does not know reaches here as a thrown error and is mapped
            // like any other failure.
            errorMapper.mapFromThrowable(error).left()
        }
    }

    override suspend fun setPrelistPreferences(request: BulkPrelistPreferencesRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPreferencesResponse?> {
        return try {
            // Same wrapping as the other calls: the body, null or not, becomes Right.
            bulkTicketSaleListingApi.setPrelistPreferences(request).right()
        } catch (error: Throwable) {
            errorMapper.mapFromThrowable(error).left()
        }
    }

    override suspend fun setPrelistPrices(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPricesResponse?> {
        return try {
            // The prices call reuses the summary request type, so a caller can send the same
            // request to both.
            bulkTicketSaleListingApi.setPrelistPrices(request).right()
        } catch (error: Throwable) {
            // As in every method here, the error is not rethrown, so callers see only the Left.
            errorMapper.mapFromThrowable(error).left()
        }
    }
}

/*
 * Implements the bulk ticket sale repository by passing each request unchanged to the injected
 * BulkTicketSaleApi and wrapping the outcome in an Arrow Either. Every public method runs its API
 * call through the private suspendCatch helper. A returned value becomes Right, and any thrown
 * Throwable is turned into a failure by the error mapper and returned as Left. The class keeps no
 * state beyond its two constructor dependencies, so calls need no particular order, and callers
 * handle errors by inspecting the Either instead of catching exceptions.
 */
package com.galrotro.android.bulkticketsale.listing.data.repository

import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.core.repository.BulkTicketSaleRepository
import com.galrotro.android.bulkticketsale.listing.core.repository.BulkUpdatePricingStrategyResponse
import com.galrotro.android.bulkticketsale.listing.data.api.BulkTicketSaleApi
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkUpdatePricingStrategyRequest
import com.galrotro.domain.common.model.sales.BulkUserListingsRequest
import com.galrotro.domain.common.model.sales.BulkUserListingsResponse
import dev.zacsweers.metro.Inject

/**
 * Metro builds this class from its constructor, supplying the API and the failure mapper.
 */
@Inject
class BulkTicketSaleRepositoryImpl(
    private val bulkTicketSaleApi: BulkTicketSaleApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper
) : BulkTicketSaleRepository {
    /**
     * buildPrelistSummary and setPrelistPrices take the same BulkPrelistRequest type but call
     * different API methods and return different response types.
     */
    override suspend fun buildPrelistSummary(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistSummaryResponse> =
        suspendCatch { bulkTicketSaleApi.buildPrelistSummary(request) }

    override suspend fun createListings(request: BulkUserListingsRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkUserListingsResponse> =
        suspendCatch { bulkTicketSaleApi.createListings(request) }

    override suspend fun createPrelistSession(request: BulkCreatePrelistSessionRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkCreatePrelistSessionResponse> =
        suspendCatch { bulkTicketSaleApi.createPrelistSession(request) }

    override suspend fun getBulkListingStatuses(bulkListingId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetUserListingStatusesResponse> =
        suspendCatch { bulkTicketSaleApi.getBulkListingStatuses(bulkListingId) }

    /**
     * The ids go to the API as the ArrayList that arrives here; an empty list is not checked and
     * is forwarded as is.
     */
    override suspend fun getListingStatus(userListingIds: ArrayList<String>): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetUserListingStatusesResponse> =
        suspendCatch { bulkTicketSaleApi.getListingStatus(userListingIds) }

    /**
     * getPrelistEditSession and getPrelistSession return the same response type but are keyed by a
     * listing id and a session id respectively.
     */
    override suspend fun getPrelistEditSession(listingId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetPrelistSessionResponse> =
        suspendCatch { bulkTicketSaleApi.getPrelistEditSession(listingId) }

    override suspend fun getPrelistSession(sessionId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetPrelistSessionResponse> =
        suspendCatch { bulkTicketSaleApi.getPrelistSession(sessionId) }

    override suspend fun setPrelistPreferences(request: BulkPrelistPreferencesRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPreferencesResponse> =
        suspendCatch { bulkTicketSaleApi.setPrelistPreferences(request) }

    override suspend fun setPrelistPrices(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPricesResponse> =
        suspendCatch { bulkTicketSaleApi.setPrelistPrices(request) }

    override suspend fun updateListingPricingStrategy(request: BulkUpdatePricingStrategyRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkUpdatePricingStrategyResponse> =
        suspendCatch { bulkTicketSaleApi.updateListingPricingStrategy(request) }

    // Runs the API call and maps any thrown failure to the restricted API failure domain
    private inline fun <B> suspendCatch(block: () -> B): Either<GalroTroRestrictedApiFailureDomain.Failure, B> {
        // Because suspendCatch is inline, the block is inlined into each calling suspend function,
        // which is what lets the suspend API calls run inside it; runCatching captures whatever
        // Throwable the call throws.
        val result = runCatching(block)
        val throwable = result.exceptionOrNull()
        // A null throwable means the block returned normally, so getOrThrow only unwraps the value
        // and cannot throw here; a block that returns null still yields Right(null).
        return if (throwable == null) {
            Either.Right(result.getOrThrow())
        } else {
            // Only this branch uses the error mapper, so every failure the repository returns is
            // shaped by mapFromThrowable rather than by the individual methods.
            Either.Left(errorMapper.mapFromThrowable(throwable))
        }
    }
}

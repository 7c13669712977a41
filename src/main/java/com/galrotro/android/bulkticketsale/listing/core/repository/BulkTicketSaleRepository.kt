/*
 * Defines the suspend calls that the listing flow makes for prelist sessions, summaries, prices,
 * preferences, listing creation, listing statuses and pricing strategy updates. Each method has
 * the same name as a BulkTicketSaleApi method and takes the same request type. The API returns
 * bare response bodies, while this contract wraps each result in Either with a
 * GalroTroRestrictedApiFailureDomain.Failure on the left.
 */
package com.galrotro.android.bulkticketsale.listing.core.repository

import arrow.core.Either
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

/**
 * The bulk ticket sale calls; each returns its failure as Either.Left instead of throwing.
 */
public interface BulkTicketSaleRepository {
    /**
     * Takes the same BulkPrelistRequest as setPrelistPrices, so one request object can feed both
     * the summary and the price calls.
     */
    suspend fun buildPrelistSummary(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistSummaryResponse>

    suspend fun createListings(request: BulkUserListingsRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkUserListingsResponse>

    suspend fun createPrelistSession(request: BulkCreatePrelistSessionRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkCreatePrelistSessionResponse>

    /**
     * Looks up statuses for a whole bulk listing by its id and returns the same response type as
     * getListingStatus.
     */
    suspend fun getBulkListingStatuses(bulkListingId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetUserListingStatusesResponse>

    /**
     * Takes an ArrayList, while the matching API method accepts any List of listing ids.
     */
    suspend fun getListingStatus(userListingIds: ArrayList<String>): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetUserListingStatusesResponse>

    /**
     * Returns the same session type as getPrelistSession, but is keyed by an existing listing id
     * rather than a session id.
     */
    suspend fun getPrelistEditSession(listingId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetPrelistSessionResponse>

    suspend fun getPrelistSession(sessionId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetPrelistSessionResponse>

    suspend fun setPrelistPreferences(request: BulkPrelistPreferencesRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPreferencesResponse>

    suspend fun setPrelistPrices(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPricesResponse>

    /**
     * Its response type lives in this repository package, not in the shared sales domain model
     * like the other responses.
     */
    suspend fun updateListingPricingStrategy(request: BulkUpdatePricingStrategyRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkUpdatePricingStrategyResponse>
}

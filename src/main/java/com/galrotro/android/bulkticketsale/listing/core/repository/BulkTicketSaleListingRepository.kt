/*
 * Sets out the domain-side contract for bulk ticket prelisting: building a summary, creating and
 * fetching a session, and setting preferences and prices. Each suspend call returns an Either
 * whose Left is a restricted-API failure and whose Right is a response that may be null.
 */
package com.galrotro.android.bulkticketsale.listing.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse

interface BulkTicketSaleListingRepository {
    suspend fun buildPrelistSummary(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistSummaryResponse?>
    suspend fun createPrelistSession(request: BulkCreatePrelistSessionRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkCreatePrelistSessionResponse?>
    /**
     * Unlike the other calls, this takes a plain session id rather than a request object.
     */
    suspend fun getPrelistSession(sessionId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkGetPrelistSessionResponse?>
    suspend fun setPrelistPreferences(request: BulkPrelistPreferencesRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPreferencesResponse?>
    /**
     * Takes the same BulkPrelistRequest type as buildPrelistSummary but yields a prices response
     * instead of a summary.
     */
    suspend fun setPrelistPrices(request: BulkPrelistRequest): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPrelistPricesResponse?>
}

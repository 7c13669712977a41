/*
 * Declares the two grouping fetches for bulk event selection. Each returns a restricted-API
 * failure as Left or the response as Right, rather than throwing.
 */
package com.galrotro.android.bulkeventselection.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingResponse
import com.galrotro.domain.common.model.sales.BulkSeatSetGroupingResponse

/**
 * The grouping calls of the bulk event selection, implemented by BulkEventSelectionRepositoryImpl.
 */
interface BulkEventSelectionRepository {
    /**
     * Takes no keys, so the whole performer/venue grouping is requested in one call.
     */
    suspend fun getPerformerVenueGrouping(): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkPerformerVenueGroupingResponse>

    /**
     * The three strings are handed on unchanged to pick one seat-set grouping. The caller supplies
     * no page size.
     */
    suspend fun getSeatSetGrouping(
        performerVenueGroupingKey: String,
        seatSetGroupingKey: String,
        domainId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, BulkSeatSetGroupingResponse>
}

package com.galrotro.android.sellactivitydetail.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.SellActivityDetailResponse

/**
 * Fetches a sale's detail and delists its listing; failures come back as Left, never thrown.
 */
interface SellActivityDetailRepository {

    suspend fun getSellActivityDetail(
        transactionId: String
    ): Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, SellActivityDetailResponse>

    suspend fun delistListing(
        url: String
    ): Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, Unit>
}

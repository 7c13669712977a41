package com.galrotro.android.selltransferconfirmation.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Marks a fan-to-fan order as sent; a failure comes back as Left, never thrown.
 */
interface SellTransferConfirmationRepository {

    suspend fun fulfillOrder(
        orderDisplayId: String,
        fulfillmentToken: String,
    ): Either<FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>, Unit>
}

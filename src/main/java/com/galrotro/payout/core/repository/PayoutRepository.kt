/*
 * Declares the domain contract for adding or editing a user's payout method, giving a
 * restricted-API failure on the left or the server's payout method response on the right.
 */
package com.galrotro.payout.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.payouts.PayoutMethodRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodResponse

/**
 * Adds or edits the user's payout method; failures come back as a left.
 */
interface PayoutRepository {
    suspend fun addPayoutMethod(
        request: PayoutMethodRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PayoutMethodResponse>

    /**
     * Edit takes the id of an existing method along with the same request type used for adding.
     */
    suspend fun editPayoutMethod(
        id: String,
        request: PayoutMethodRequest,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PayoutMethodResponse>
}

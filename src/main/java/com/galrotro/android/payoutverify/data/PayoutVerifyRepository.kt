/*
 * Sends a payout update for the logged-in user and turns the outcome into an Either. Impl reads
 * the user id from AuthController, builds the request from PartialData, posts it through
 * UpdatePayoutFor1099Api, and maps any thrown failure to a message on the Left.
 */
package com.galrotro.android.payoutverify.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.sales.PayoutMethodResponse
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import javax.inject.Inject

interface PayoutVerifyRepository {
    suspend fun updatePayoutDetails(data: PayoutUpdateRequest.PartialData): Either<String?, PayoutMethodResponse>

    class Impl @Inject constructor(
        private val updatePayoutFor1099Api: UpdatePayoutFor1099Api,
        private val authController: AuthController,
        private val errorMapper: GalroTroRestrictedApiFailureMapper,
    ) : PayoutVerifyRepository {
        override suspend fun updatePayoutDetails(
            data: PayoutUpdateRequest.PartialData,
        ): Either<String?, PayoutMethodResponse> {
            // blockingGet holds the current thread until the id arrives; a None throws
            // IllegalStateException from error(), outside the try below, so it reaches the caller
            // rather than becoming a Left.
            val userId = when (val userId = authController.sgUserId().blockingGet()) {
                None -> {
                    error("User must be logged in to update a payout method")
                }

                is Some -> userId.t.toInt()
            }
            return try {
                Either.Right(
                    updatePayoutFor1099Api.updatePayoutMethod(data.buildRequest(userId)),
                )
            } catch (tr: Throwable) {
                Either.Left(errorMapper.mapFromThrowable(tr).message)
            }
        }
    }
}

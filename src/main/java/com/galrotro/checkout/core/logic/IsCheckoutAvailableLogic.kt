package com.galrotro.checkout.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.HttpErrorCode
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.NetworkTimeout
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.Unknown
import javax.inject.Inject

/**
 * Logic to determine if checkout is available or not.
 *
 * A 404 from the backend means checkout is unavailable; any other failure is passed on as an error.
 */
public fun interface IsCheckoutAvailableLogic {
    /**
     * Determine if checkout is available.
     *
     * @return [arrow.core.Either.Right] with `true` if available or `false` on a 404,
     * [arrow.core.Either.Left] with the failure otherwise.
     */
    public suspend operator fun invoke(): Either<GalroTroApiFailureDomain.Failure, Boolean>

    /**
     * The failure branch is an exhaustive when, so a new Failure subtype must be handled here.
     */
    public class Impl @Inject constructor(
        private val checkoutAvailabilityRepository: LoadCheckoutAvailabilityRepository
    ) : IsCheckoutAvailableLogic {
        override suspend fun invoke(): Either<GalroTroApiFailureDomain.Failure, Boolean> {
            // Any successful load means checkout is available; the loaded value itself is ignored.
            return when (val result = checkoutAvailabilityRepository.loadCheckoutAvailability()) {
                is Either.Right -> Either.Right(true)

                is Either.Left -> when (result.a) {
                    // These failures pass through unchanged as Left.
                    NetworkTimeout,
                    is ApiDrivenErrorMessage,
                    is Unknown -> Either.Left(result.a)

                    is HttpErrorCode -> when ((result.a as HttpErrorCode).code) {
                        // Only HTTP 404 becomes Right(false); for example, 500 or 401 stays Left
                        // with the original failure.
                        404 -> {
                            // 404 means checkout is not available
                            Either.Right(false)
                        }

                        else -> Either.Left(result.a)
                    }
                }
            }
        }
    }
}

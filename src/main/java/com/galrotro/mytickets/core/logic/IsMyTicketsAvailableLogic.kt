/*
 * Decides whether my-tickets is available for an id by fetching it through the repository and
 * reducing the outcome to a Boolean. A successful fetch gives Right(true) and an HTTP 404 gives
 * Right(false). Every other failure is passed on as a Left, so callers can tell an outage apart
 * from absence.
 */
package com.galrotro.mytickets.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.mytickets.core.repository.MyTicketsRepository
import javax.inject.Inject

public interface IsMyTicketsAvailableLogic {
    public suspend operator fun invoke(id: String): Either<GalroTroApiFailureDomain.Failure, Boolean>

    public class Impl @Inject constructor(
        private val myTicketsRepository: MyTicketsRepository,
    ) : IsMyTicketsAvailableLogic {
        public override suspend operator fun invoke(id: String): Either<GalroTroApiFailureDomain.Failure, Boolean> {
            // This when is used as an expression with no else branch, so it must cover every
            // Failure case, and a new case will not compile until it gets a branch here.
            return when (val result = myTicketsRepository.getMyTicketsById(id)) {
                is Either.Right -> Either.right(true)
                is Either.Left -> when (val failure = result.a) {
                    GalroTroApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage,
                    is GalroTroApiFailureDomain.Failure.Unknown -> Either.left(failure)
                    // A missing resource means the feature is unavailable rather than failing
                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> if (failure.code == 404) {
                        Either.right(false)
                    } else {
                        Either.left(failure)
                    }
                }
            }
        }
    }
}

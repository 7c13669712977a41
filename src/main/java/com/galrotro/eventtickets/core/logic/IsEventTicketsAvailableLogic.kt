/*
 * Converts the result of an event-ticket fetch into an availability flag, where a not-found
 * response becomes false rather than an error. The fetch function is passed into the constructor,
 * so this logic makes no network call itself and can be driven by any lambda.
 */
package com.galrotro.eventtickets.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

interface IsEventTicketsAvailableLogic {

    class Impl(
        private val fetchEventTicketsById: suspend (eventId: String) -> Either<GalroTroApiFailureDomain.Failure, Any>
    ) : IsEventTicketsAvailableLogic {

        // Tickets are available when the fetch succeeds; a 404 means the event has none.
        suspend operator fun invoke(eventId: String): Either<GalroTroApiFailureDomain.Failure, Boolean> {
            // Any successful fetch counts as available, because the returned body is never
            // inspected.
            return when (val either = fetchEventTicketsById(eventId)) {
                is Either.Right -> Either.Right(true)
                is Either.Left -> when (val failure = either.a) {
                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                        // Only status 404 becomes Right(false); for example, 500 or 403 stays
                        // Left.
                        if (failure.code == 404) {
                            Either.Right(false)
                        } else {
                            Either.Left(failure)
                        }
                    }
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> Either.Left(failure)
                    // NetworkTimeout is a singleton, so it is matched by equality rather than by
                    // is.
                    GalroTroApiFailureDomain.Failure.NetworkTimeout -> Either.Left(failure)
                    is GalroTroApiFailureDomain.Failure.Unknown -> Either.Left(failure)
                }
            }
        }
    }
}

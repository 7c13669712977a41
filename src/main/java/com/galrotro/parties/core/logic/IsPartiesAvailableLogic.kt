/*
 * Decides whether parties are available for an event and reports it as an Either of failure or
 * Boolean. A success maps to true. An HTTP failure with code 404 becomes Right(false), while
 * timeouts, API-driven messages, unknown failures and any other HTTP code stay on the Left
 * unchanged.
 */
package com.galrotro.parties.core.logic

import arrow.core.Either
import arrow.core.raise.either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

internal interface IsPartiesAvailableLogic {
  suspend operator fun invoke(eventId: String): Either<GalroTroApiFailureDomain.Failure, Boolean>

  class Impl(
  ) : IsPartiesAvailableLogic {
    override suspend fun invoke(eventId: String): Either<GalroTroApiFailureDomain.Failure, Boolean> {
      val result = either<GalroTroApiFailureDomain.Failure, Unit> {

      }

      return when (result) {
        is Either.Right -> Either.Right(true)
        is Either.Left -> {
          val value = result.a
          // This when is used as a value with no else branch, so the compiler requires every
          // Failure case to be handled here.
          when (value) {
            GalroTroApiFailureDomain.Failure.NetworkTimeout,
            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage,
            is GalroTroApiFailureDomain.Failure.Unknown -> Either.Left(value)

            // A 404 means the event has no parties rather than a failure
            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> when {
              value.code == 404 -> Either.Right(false)
              else -> Either.Left(value)
            }
          }
        }
      }
    }
  }
}

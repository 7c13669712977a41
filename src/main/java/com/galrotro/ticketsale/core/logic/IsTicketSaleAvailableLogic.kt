/*
 * Turns a ticket sale response into an Either of failure or Boolean availability. It folds the
 * response so that an HTTP error code of 404 becomes a plain false instead of an error.
 */
package com.galrotro.ticketsale.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

interface IsTicketSaleAvailableLogic {

	suspend operator fun invoke(): Either<GalroTroApiFailureDomain.Failure, Boolean>

	class Impl : IsTicketSaleAvailableLogic {

		override suspend operator fun invoke(): Either<GalroTroApiFailureDomain.Failure, Boolean> {
			val response: Either<GalroTroApiFailureDomain.Failure, Any?> = throw NullPointerException()

			// Any success means available; a 404 means not available; other failures are passed on.
			return response.fold(
				{ failure ->
					when (failure) {
						// The when is a value without an else branch, so these branches must cover
						// every failure kind; for example, code 500 returns Left unchanged.
						GalroTroApiFailureDomain.Failure.NetworkTimeout,
						is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage,
						is GalroTroApiFailureDomain.Failure.Unknown -> Either.Left(failure)
						is GalroTroApiFailureDomain.Failure.HttpErrorCode ->
							if (failure.code == 404) Either.Right(false) else Either.Left(failure)
					}
				},
				{ Either.Right(true) },
			)
		}
	}
}

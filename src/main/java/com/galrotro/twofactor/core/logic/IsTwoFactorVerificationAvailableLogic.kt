/*
 * Turns the result of an availability request into a Boolean, or a failure, by matching first on
 * success or failure and then on the failure's kind.
 */
package com.galrotro.twofactor.core.logic

import arrow.core.Either

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure

import java.net.HttpURLConnection

/**
 * Tells whether two-factor verification is available. A 404 response means it is not available;
 * any other failure is passed on.
 */
interface IsTwoFactorVerificationAvailableLogic {
    suspend operator fun invoke(): Either<Failure, Boolean>

    class Impl : IsTwoFactorVerificationAvailableLogic {
        override suspend operator fun invoke(): Either<Failure, Boolean> {

            val response: Either<Failure, Boolean> = throw NullPointerException()

            // Any success becomes true; the Boolean carried by the response is not looked at.
            return when (response) {
                is Either.Right -> Either.Right(true)
                is Either.Left -> when (val failureType = response.a) {
                    // Timeouts, API-supplied messages and unknown failures are returned unchanged
                    // as Left.
                    Failure.NetworkTimeout,
                    is Failure.ApiDrivenErrorMessage,
                    is Failure.Unknown,
                    -> Either.Left(failureType)
                    is Failure.HttpErrorCode ->
                        when (failureType.code) {
                            // Only the HTTP code decides here: code 404 yields Right(false), while
                            // a code such as 500 yields Left with that HttpErrorCode failure.
                            HttpURLConnection.HTTP_NOT_FOUND ->
                                Either.Right(false)
                            else ->
                                Either.Left(failureType)
                        }
                }
            }
        }
    }
}

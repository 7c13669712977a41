package com.galrotro.api.model.packaging

import arrow.core.Either

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

/**
 * Converts a [Result] into an [Either], mapping a failure with [transformOnThrow].
 */
fun <Failure : DomainFailure, Domain : FailureDomain<out Failure>, Success> Result<Success>.asEither(
    transformOnThrow: (Throwable) -> Domain
): Either<Domain, Success> =
    fold(
        onSuccess = { Either.Right(it) },
        onFailure = { Either.Left(transformOnThrow(it)) }
    )

/**
 * Converts a stdlib [Result] into an [Either] whose left side is a failure domain
 * produced by [errorMapper].
 * */
inline fun <T, Failure : DomainFailure, Domain : FailureDomain<out Failure>> Result<T>.foldToDomainEither(
    errorMapper: (Throwable) -> Domain
): Either<Domain, T> =
    fold(
        onSuccess = { Either.Right(it) },
        onFailure = { Either.Left(errorMapper(it)) }
    )

/**
 * Converts a stdlib [Result] into an [Either] whose left side is a failure
 * produced by [errorMapper].
 * */
inline fun <T, Failure : DomainFailure> Result<T>.foldToEither(
    errorMapper: (Throwable) -> Failure
): Either<Failure, T> =
    fold(
        onSuccess = { Either.Right(it) },
        onFailure = { Either.Left(errorMapper(it)) }
    )

/**
 * Runs [block], wrapping a thrown exception as a failure domain mapped by [errorMapper].
 * */
inline fun <T, Failure : DomainFailure> runCatchingAsDomainEither(
    errorMapper: (Throwable) -> Failure,
    block: () -> T
): Either<FailureDomain<Failure>, T> =
    runCatching(block).fold(
        onSuccess = { Either.Right(it) },
        onFailure = {
            val failureDomain = DomainFailure.AbstractFailureDomain(errorMapper(it))
            Either.Left(failureDomain)
        }
    )

/**
 * Runs [block], wrapping a thrown exception as a failure mapped by [errorMapper].
 * */
inline fun <T, Failure : DomainFailure> runCatchingAsEither(
    errorMapper: (Throwable) -> Failure,
    block: () -> T
): Either<Failure, T> =
    runCatching(block).fold(
        onSuccess = { Either.Right(it) },
        onFailure = {
            val failureDomain = errorMapper(it)
            Either.Left(failureDomain)
        }
    )

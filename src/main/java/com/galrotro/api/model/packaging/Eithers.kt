package com.galrotro.api.model.packaging

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

/**
 * Takes [Either] instance from any failure or returns [arrow.core.None].
 */
fun <Failed : DomainFailure> Either<Failed, *>.ignoreSuccess(): Option<Failed> =
    when (this) {
        is Either.Right -> None
        is Either.Left -> Some(a)
    }

/**
 * Address the extraction of a domain failure class without necessarily worrying about specific failure types.
 * */
fun <Failure : DomainFailure, Domain : FailureDomain<out Failure>> Either<Domain, *>.failureDomainOrNull(): Domain? =
    when (this) {
        is Either.Right -> null
        is Either.Left -> a
    }

/**
 * Same as failureDomainOrNull, but for an Either holding a plain failure instead of a failure
 * domain.
 */
fun <Failure : DomainFailure> Either<Failure, *>.failureOrNull(): Failure? =
    when (this) {
        is Either.Right -> null
        is Either.Left -> a
    }

/**
 * Wraps this failure as the left side of an [Either].
 * */
fun <Failed : DomainFailure, Success> Failed.fail(): Either<Failed, Success> =
    Either.Left(this)

/**
 * Wraps this value as the right side of an [Either].
 * */
fun <Failed : DomainFailure, Success> Success.succeed(): Either<Failed, Success> =
    Either.Right(this)

/**
 * Returns the result of [onSuccess] if this [Either] represents success, or the
 * result of [onFailure] for the failure domain otherwise.
 */
fun <Failed : DomainFailure, Succeeded, Result> Either<FailureDomain<out Failed>, Succeeded>.foldResult(
    onSuccess: (Succeeded) -> Result,
    onFailure: (FailureDomain<out Failed>) -> Result
): Result =
    when (this) {
        is Either.Right -> onSuccess(b)
        is Either.Left -> onFailure(a)
    }

/**
 * Same as foldResult, for an Either holding a plain failure instead of a failure domain.
 */
fun <Failed : DomainFailure, Succeeded, Result> Either<Failed, Succeeded>.foldDomainFailureResult(
    onSuccess: (Succeeded) -> Result,
    onFailure: (Failed) -> Result
): Result =
    when (this) {
        is Either.Right -> onSuccess(b)
        is Either.Left -> onFailure(a)
    }

inline fun <Failure : DomainFailure, Domain : FailureDomain<out Failure>, Result> Either<Domain, Result>.peek(
    onSuccess: (Result) -> Unit = {},
    onFailure: (Domain) -> Unit = {}
): Either<Domain, Result> =
    when (this) {
        is Either.Left -> {
            // The callbacks only cause side effects. A new Either carrying the same value is
            // returned so calls can be chained.
            onFailure(a)
            Either.Left(a)
        }
        is Either.Right -> {
            onSuccess(b)
            Either.Right(b)
        }
    }

/**
 * The left value itself is thrown, so its stack trace is the one captured where it was created,
 * not here.
 */
fun <Failure : Throwable, Result> Either<Failure, Result>.getOrThrow(): Result {
    return when (this) {
        is Either.Left -> throw a
        is Either.Right -> b
    }
}

/**
 * Returns the success value, or hands the failure to [onFailure], which must not return.
 * */
inline fun <Failure : DomainFailure, Result> Either<FailureDomain<out Failure>, Result>.guard(
    onFailure: (FailureDomain<out Failure>) -> Nothing
): Result =
    when (this) {
        is Either.Left -> onFailure(a)
        is Either.Right -> b
    }

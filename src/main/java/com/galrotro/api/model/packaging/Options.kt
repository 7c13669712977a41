/*
 * Helpers that read an Option of a failure as an outcome, where None means success and Some
 * carries the failure, and turn it into an Either or a plain value.
 */
package com.galrotro.api.model.packaging

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.galrotro.domain.common.failure.DomainFailure

/**
 * Calls transform only when no failure is held; a held failure becomes a Left and transform is
 * never run.
 */
inline fun <Failure : DomainFailure, Result> Option<Failure>.flatMapOnSuccess(transform: () -> Either<Failure, Result>): Either<Failure, Result> =
    when (this) {
        is None -> transform()
        is Some -> t.fail()
    }

/**
 * Same split as above, but wraps transform's plain result as a Right.
 */
inline fun <Failure : DomainFailure, Result> Option<Failure>.mapSuccess(
    crossinline transform: () -> Result
): Either<Failure, Result> = fold(
    { transform().succeed<Failure, Result>() },
    { it.fail<Failure, Result>() }
)

/**
 * Maps an empty option with [transformSuccess] and a failure with [transformFailure].
 * */
inline fun <Failed : DomainFailure, Succeeded> Option<Failed>.flatMapResult(
    crossinline transformSuccess: () -> Option<Succeeded>,
    crossinline transformFailure: (Failed) -> Option<Succeeded>
): Option<Succeeded> = fold(transformSuccess, transformFailure)

/**
 * Arrow's fold takes the None case first, so onSuccess runs for an empty option and onFailure
 * receives the held failure.
 */
inline fun <Failed : DomainFailure, Succeeded> Option<Failed>.foldResult(
    crossinline onSuccess: () -> Succeeded,
    crossinline onFailure: (Failed) -> Succeeded
): Succeeded = fold(onSuccess, onFailure)

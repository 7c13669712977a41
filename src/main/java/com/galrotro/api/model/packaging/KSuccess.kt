package com.galrotro.api.model.packaging

import arrow.core.Either

import com.galrotro.domain.common.failure.DomainFailure

/**
 * The outcome of a call: Right with the value on success, Left with the domain failure otherwise.
 */
typealias KSuccess<T> = Either<DomainFailure, T>

/**
 * A successful [KSuccess] carrying [value].
 */
fun <T> succeed(value: T): KSuccess<T> = Either.Right(value)

/**
 * A failed [KSuccess] carrying [failure].
 */
fun <T> fail(failure: DomainFailure): KSuccess<T> = Either.Left(failure)

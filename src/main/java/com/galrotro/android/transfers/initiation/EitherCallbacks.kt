package com.galrotro.android.transfers.initiation

import arrow.core.Either

/**
 * Stands in for arrow-core 1.2's Either.onRight, which the served arrow-core 0.10.5 lacks: runs
 * action with the Right value and returns this Either unchanged.
 */
internal inline fun <A, B> Either<A, B>.onRight(action: (B) -> Unit): Either<A, B> =
    also { if (it is Either.Right) action(it.b) }

/**
 * Stands in for arrow-core 1.2's Either.onLeft: runs action with the Left value and returns this
 * Either unchanged.
 */
internal inline fun <A, B> Either<A, B>.onLeft(action: (A) -> Unit): Either<A, B> =
    also { if (it is Either.Left) action(it.a) }

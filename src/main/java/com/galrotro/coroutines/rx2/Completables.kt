package com.galrotro.coroutines.rx2

import arrow.core.Either
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

suspend fun <ErrorResult> awaitResult(
	completable: SingleFlatMapCompletable<*>,
	lambda: (Throwable) -> ErrorResult,
): Either<ErrorResult, Unit> {
	// Errors from await, other than cancellation, are not thrown; lambda maps them into Left.
	return try {
		completable.await()
		Either.Right(Unit)
	} catch (cancellation: CancellationException) {
		throw cancellation
	} catch (error: Throwable) {
		Either.Left(lambda(error))
	}
}

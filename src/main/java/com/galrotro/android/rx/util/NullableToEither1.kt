/*
 * Wraps a non-null value in Either.Right and maps null to Either.Left(null).
 */
package com.galrotro.android.rx.util

import arrow.core.Either

internal class NullableToEither1 : (Any?) -> Either<Nothing?, Any> {

    override fun invoke(p1: Any?): Either<Nothing?, Any> =
        if (p1 != null) Either.Right(p1) else Either.Left(null)
}

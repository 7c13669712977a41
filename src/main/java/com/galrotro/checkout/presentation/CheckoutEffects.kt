package com.galrotro.checkout.presentation

import arrow.core.Either
import com.galrotro.checkout.core.model.Cart
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Right always becomes CartUpdated. With a null mapper, no failure is treated as retriable.
 */
internal fun Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>.foldToCheckoutMessage(
    retriableFailureMapper: ((GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage)?,
) = fold(
    ifLeft = { failure ->
        transformFailure(
            failure = failure,
            retriableFailureMapper = retriableFailureMapper
        )
    },
    ifRight = { cart -> CheckoutMessage.CartUpdated(cart) },
)

private fun transformFailure(
    failure: GalroTroRestrictedApiFailureDomain.Failure,
    retriableFailureMapper: ((GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage)?,
): CheckoutMessage {
    // Without a mapper, timeouts and 5xx failures fall through to the error-message search below.
    if (retriableFailureMapper != null) {
        // Network timeouts and 5xx responses are handed to the retriable mapper
        val isTimeoutApiFailure =
            when (val apiFailure = (failure as? GalroTroRestrictedApiFailureDomain.Failure.General)?.failure) {
                is GalroTroApiFailureDomain.Failure.NetworkTimeout -> true
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> apiFailure.code / 100 == 5
                else -> false
            }

        // A code of 503 gives 503 / 100 == 5 and is retried, while 499 gives 4 and is not.
        if (isTimeoutApiFailure) return retriableFailureMapper(failure)
    }

    // Walk the chain of wrapped failures looking for an API driven error message
    var cause: DomainFailure? = failure
    // This unwraps FailureDomain layers. It stops at the first ApiDrivenErrorMessage, or yields
    // null once a failure wraps nothing.
    while (cause != null && cause !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
        cause = if (cause is FailureDomain) cause.failure else null
    }
    // The loop leaves cause either null or an ApiDrivenErrorMessage, so this cast cannot fail.
    val apiError = cause as GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage?
    return if (apiError != null) {
        CheckoutMessage.Failure.ApiDrivenErrorMessages(apiError)
    } else {
        CheckoutMessage.Failure.Fatal.UnrecoverableApiError(failure)
    }
}

/*
 * Builds checkout effects: each public method returns a suspend lambda that does nothing until it
 * is run in a coroutine scope, then calls the repository and sends at most one CheckoutMessage
 * through the callback it is given. Repository results that carry a Cart go through
 * foldToCheckoutMessage, which turns a cart into CartUpdated and passes a failure to
 * transformFailure. transformFailure lets a mapper chosen by the caller take timeouts and 5xx
 * responses as retriable failures. Otherwise it searches the wrapped failures for an API-driven
 * message, and falls back to a fatal error.
 */
package com.galrotro.checkout.presentation

import arrow.core.Either
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.contract.Logger
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.repository.CheckoutRepository
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.ViewFromSeatNavigable
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * The fields are internal so that extension effects in this package, such as
 * updateAcknowledgementEffect, can use the repository.
 */
class CheckoutEffects(
    internal val goBackNavigable: GoBackNavigable,
    internal val eventShareNavigable: EventShareNavigable,
    internal val viewFromSeatNavigable: ViewFromSeatNavigable,
    internal val repository: CheckoutRepository,
    internal val navigator: Navigator,
    internal val observeAuthUserLogic: ObserveAuthUserLogic.Impl,
    internal val isUserLoggedInLogic: IsUserLoggedInLogic.Impl,
    internal val memoryStore: CheckoutDataMemoryStore,
    internal val logger: Logger,
) {

    /**
     * Passes a null mapper, so no failure here is retriable: timeouts and 5xx end up as
     * ApiDrivenErrorMessages or UnrecoverableApiError.
     */
    fun createCartEffect(
        listingId: String,
        eventId: String,
        marketName: String,
        quantity: Int,
        previousPriceEach: BigDecimal?,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        onCheckoutMessage(
            repository.createCart(
                listingId = listingId,
                eventId = eventId,
                marketName = marketName,
                quantity = quantity,
                previousPriceEach = previousPriceEach,
            ).foldToCheckoutMessage(null)
        )
    }

    /**
     * Timeouts and 5xx become FailedToAttachUserToCart carrying the failure; other failures follow
     * the API-message or fatal path.
     */
    fun addUserToCart(
        cart: Cart,
        userId: String,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        onCheckoutMessage(
            repository.addUserToCart(cart.id, userId)
                .foldToCheckoutMessage { CheckoutMessage.Failure.Retriable.FailedToAttachUserToCart(it) }
        )
    }

    // Any discount already on the cart is removed before the new promo code is applied.
    fun applyPromoCode(
        cart: Cart,
        promoCodeId: String,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        val appliedDiscount = cart.appliedDiscount
        val clearResult = if (appliedDiscount == null) {
            // With no discount, the given cart counts as already cleared, so applyDiscount runs
            // straight on its id.
            Either.Right(cart)
        } else {
            // On success, the cart returned here supplies the id for applyDiscount. On failure,
            // applyDiscount never runs and FailedToClearPromoCode is sent whatever the failure
            // kind, without transformFailure.
            repository.removeDiscount(cart, appliedDiscount.id)
        }

        when (clearResult) {
            is Either.Right -> onCheckoutMessage(
                repository.applyDiscount(clearResult.b.id, promoCodeId)
                    .foldToCheckoutMessage { CheckoutMessage.Failure.Retriable.FailedToApplyPromoCode(promoCodeId, it) }
            )
            is Either.Left -> onCheckoutMessage(
                CheckoutMessage.Failure.Retriable.FailedToClearPromoCode(clearResult.a)
            )
        }
    }

    /**
     * Sends no message at all when the cart has no applied discount.
     */
    fun clearPromoCode(
        cart: Cart,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        val appliedDiscount = cart.appliedDiscount
        if (appliedDiscount != null) {
            // Timeouts and 5xx become FailedToClearPromoCode; anything else goes through the
            // API-message or fatal path.
            onCheckoutMessage(
                repository.removeDiscount(cart, appliedDiscount.id)
                    .foldToCheckoutMessage { CheckoutMessage.Failure.Retriable.FailedToClearPromoCode(it) }
            )
        }
    }

    /**
     * When the user is not logged in, the repository is not called and no message is sent.
     */
    fun checkIfUserOwnsListing(
        listingId: String,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        if (isUserLoggedInLogic()) {
            // The failure is sent as it is inside FetchUserListings.Failure, not through
            // transformFailure.
            when (val result = repository.isListingOwnedByUser(listingId = listingId)) {
                is Either.Left -> onCheckoutMessage(CheckoutMessage.FetchUserListings.Failure(result.a))
                is Either.Right -> onCheckoutMessage(CheckoutMessage.FetchUserListings.Success(userOwnsListing = result.b))
            }
        }
    }

    companion object {}
}

/**
 * A Right cart becomes CartUpdated. A Left goes to transformFailure with onFailure as the
 * retriable mapper, and null means no failure is treated as retriable.
 */
internal fun Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>.foldToCheckoutMessage(
    onFailure: ((GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage)?,
) = fold(
    ifLeft = { failure ->
        transformFailure(
            failure = failure,
            retriableFailureMapper = onFailure
        )
    },
    ifRight = { cart -> CheckoutMessage.CartUpdated(cart) },
)

/**
 * Curried form that fixes the mapper and returns a function delegating to the two-argument
 * overload.
 */
internal fun transformFailure(
    retriableFailureMapper: ((GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage)?,
): (GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage = { failure -> transformFailure(failure, retriableFailureMapper) }

internal fun transformFailure(
    failure: GalroTroRestrictedApiFailureDomain.Failure,
    retriableFailureMapper: ((GalroTroRestrictedApiFailureDomain.Failure) -> CheckoutMessage)?,
): CheckoutMessage {
    // A null mapper skips the retriable check entirely and goes straight to the chain search.
    if (retriableFailureMapper != null) {
        // Network timeouts and 5xx responses are handed to the retriable mapper
        val isTimeoutApiFailure =
            when (val apiFailure = (failure as? GalroTroRestrictedApiFailureDomain.Failure.General)?.failure) {
                is GalroTroApiFailureDomain.Failure.NetworkTimeout -> true
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> apiFailure.code / 100 == 5
                else -> false
            }

        // Only a General failure whose inner failure is a timeout or an HTTP code counts, because
        // other subtypes cast to null. The check uses integer division: 503 / 100 = 5 is
        // retriable, while 404 / 100 = 4 and 499 / 100 = 4 are not.
        if (isTimeoutApiFailure) return retriableFailureMapper(failure)
    }

    // Walk the chain of wrapped failures looking for an API driven error message
    var cause: DomainFailure? = failure
    // The starting failure is checked first. Each FailureDomain link unwraps one level through its
    // failure, and the walk ends with null at a link that is not a FailureDomain.
    while (cause != null && cause !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
        cause = if (cause is FailureDomain<*>) cause.failure else null
    }
    // This cast cannot throw, because the loop exits only with null or an ApiDrivenErrorMessage.
    val apiError = cause as GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage?
    return if (apiError != null) {
        CheckoutMessage.Failure.ApiDrivenErrorMessages(apiError)
    } else {
        // The original outer failure is wrapped here, not the last cause reached by the walk.
        CheckoutMessage.Failure.Fatal.UnrecoverableApiError(failure)
    }
}

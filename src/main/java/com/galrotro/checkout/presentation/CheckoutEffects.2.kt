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
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * Each method only builds a suspend effect; the repository is not called until the effect is
 * invoked, and results come back through the callback.
 */
class CheckoutEffects(
    private val goBackNavigable: GoBackNavigable,
    private val eventShareNavigable: EventShareNavigable,
    private val viewFromSeatNavigable: ViewFromSeatNavigable,
    private val repository: CheckoutRepository,
    private val navigator: Navigator,
    private val observeAuthUserLogic: ObserveAuthUserLogic.Impl,
    private val isUserLoggedInLogic: IsUserLoggedInLogic.Impl,
    private val memoryStore: CheckoutDataMemoryStore,
    private val logger: Logger,
) {

    /**
     * previousPriceEach may be null and is passed unchanged as priceEach; quantity becomes the
     * cart's initial quantity.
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
                initialQuantity = quantity,
                priceEach = previousPriceEach,
            ).foldToCheckoutMessage(null)
        )
    }

    /**
     * Only the cart's id is sent to the repository.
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
            // With no discount to remove, the cart goes straight to applyDiscount without a
            // repository call.
            Either.Right(cart)
        } else {
            // If removing the old discount fails, the new code is never applied, and the failure
            // is reported as FailedToClearPromoCode rather than FailedToApplyPromoCode.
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

    fun clearPromoCode(
        cart: Cart,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        val appliedDiscount = cart.appliedDiscount
        if (appliedDiscount != null) {
            // When the cart has no applied discount, no message is sent at all.
            onCheckoutMessage(
                repository.removeDiscount(cart, appliedDiscount.id)
                    .foldToCheckoutMessage { CheckoutMessage.Failure.Retriable.FailedToClearPromoCode(it) }
            )
        }
    }

    fun checkIfUserOwnsListing(
        listingId: String,
    ): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { onCheckoutMessage ->
        if (isUserLoggedInLogic()) {
            // Logged-out users never get a FetchUserListings message, so callers must not wait for
            // one in that case.
            when (val result = repository.isListingOwnedByUser(listingId = listingId)) {
                is Either.Left -> onCheckoutMessage(CheckoutMessage.FetchUserListings.Failure(result.a))
                is Either.Right -> onCheckoutMessage(CheckoutMessage.FetchUserListings.Success(isOwned = result.b))
            }
        }
    }

    companion object {}
}

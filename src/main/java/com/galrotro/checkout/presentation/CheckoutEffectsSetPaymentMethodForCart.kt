/*
 * Replaces a cart's payment item with one built from the chosen method, as an effect that reports
 * each outcome through dispatch. The public extension only wraps the private function. That
 * function first removes any existing payment item and dispatches the updated cart. It then passes
 * the cart returned by the removal to addPaymentItem. If the removal fails, it dispatches a
 * retriable failure and stops, so no add is attempted.
 */
package com.galrotro.checkout.presentation

import arrow.core.Either
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.core.model.CartPaymentItem

private suspend fun setPaymentMethodForCart(
    cart: Cart,
    effects: CheckoutEffects,
    paymentMethodSelection: CheckoutMethodSelection,
    dispatch: (CheckoutMessage) -> Unit,
) {
    val existingPaymentItem = cart.paymentItem
    val existingPaymentItemId = existingPaymentItem?.id
    // Both checks are needed because an item without an id cannot be removed, so that case goes
    // straight to adding, the same as a cart with no payment item.
    if (existingPaymentItem == null || existingPaymentItemId == null) {
        addPaymentItem(paymentMethodSelection, cart, dispatch, effects)
        return
    }

    // Always remove an existing payment item
    when (
        val result = effects.repository.removePaymentItemFromCart(
            cartId = cart.id,
            paymentItemId = existingPaymentItemId,
        )
    ) {
        is Either.Right -> {
            // `b` is the Right value of this arrow Either, here the cart as it stands after the
            // removal.
            val updatedCart = result.b
            // Dispatching here, before the add, means the removal is reported even when the add
            // that follows fails.
            dispatch(
                CheckoutMessage.CartUpdated(
                    cart = updatedCart,
                ),
            )

            // The payment item is added against the cart returned by the removal
            addPaymentItem(
                paymentMethodSelection = paymentMethodSelection,
                cart = updatedCart,
                dispatch = dispatch,
                effects = effects,
            )
        }

        is Either.Left -> {
            // transformFailure builds a mapper from the failure to a message and is applied at
            // once to `result.a`. The message carries the item that could not be removed.
            dispatch(
                transformFailure { failure ->
                    CheckoutMessage.Failure.Retriable.FailedToRemovePaymentItemFromCart(
                        paymentItem = existingPaymentItem,
                        failure = failure,
                    )
                }(result.a),
            )
        }
    }
}

private suspend fun addPaymentItem(
    paymentMethodSelection: CheckoutMethodSelection,
    cart: Cart,
    dispatch: (CheckoutMessage) -> Unit,
    effects: CheckoutEffects,
) {
    // Of these branches, only Card builds a payment item and calls the repository.
    when (paymentMethodSelection) {
        CheckoutMethodSelection.GPay -> {
            effects.logger.d(tag = "CheckoutEffects", message = "GPay API integration is not implemented")
        }

        CheckoutMethodSelection.Affirm -> {
            effects.logger.d(tag = "CheckoutEffects", message = "Affirm API integration is not implemented")
        }

        is CheckoutMethodSelection.Card -> {
            // The charge amount comes from the first Total line item. A cart with no Total line
            // makes first() throw NoSuchElementException before anything is sent.
            val cartTotal = cart
                .lineItems
                .filterIsInstance<CartDisplayLineItem.Total>()
                .first()
                .amountTotal
                .toInt()

            // Every card field except address2 is asserted non-null with !!, so a card missing any
            // of them throws NullPointerException here. Note that `state` maps to `region` and
            // `country` maps to `countryCode`.
            val paymentItem = CartPaymentItem.CreditCard(
                amount = cartTotal,
                firstName = paymentMethodSelection.userCard.firstName!!,
                lastName = paymentMethodSelection.userCard.lastName!!,
                token = paymentMethodSelection.userCard.token!!,
                postalCode = paymentMethodSelection.userCard.postalCode!!,
                countryCode = paymentMethodSelection.userCard.country!!,
                expirationMonth = paymentMethodSelection.userCard.expirationMonth!!,
                expirationYear = paymentMethodSelection.userCard.expirationYear!!,
                address1 = paymentMethodSelection.userCard.address1!!,
                address2 = paymentMethodSelection.userCard.address2,
                city = paymentMethodSelection.userCard.city!!,
                region = paymentMethodSelection.userCard.state!!,
            )

            val result = effects.repository.addPaymentItemToCart(
                cart = cart,
                card = paymentItem,
            )

            // The repository result becomes a single dispatched message. On failure that message
            // is FailedToAddPaymentItemToCart, carrying the item that was built.
            dispatch(
                result.foldToCheckoutMessage { failure ->
                    CheckoutMessage.Failure.Retriable.FailedToAddPaymentItemToCart(
                        paymentItem = paymentItem,
                        failure = failure,
                    )
                },
            )
        }

        CheckoutMethodSelection.None -> {
            effects.logger.d(tag = "CheckoutEffects", message = "Support for no payment method is not implemented")
        }
    }
}

/** The effect form: puts the selected payment method on the cart. */
internal fun CheckoutEffects.setPaymentMethodForCart(cart: Cart, selectedMethod: CheckoutMethodSelection): oolong.Effect<CheckoutMessage> =
    { dispatch -> setPaymentMethodForCart(cart, this@setPaymentMethodForCart, selectedMethod, dispatch) }

/*
 * Applies an updated cart: the cart is stored as loaded, shipping addresses go back to Loading,
 * the new and optimistically selected promo code ids are cleared, and local customer info is
 * worked out again. Logged-in users take the cart's customer info as it is, while guests have a
 * missing email or phone filled from the memory store.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.presentation.Async

internal class CheckoutPresentationUpdateLambda2(private val message: CheckoutMessage, private val presentation: CheckoutPresentation) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val CartUpdated = message as CheckoutMessage.CartUpdated
        return model.copy(
            cartAsync = Async.Success(data = CartUpdated.cart),
            shippingAddressesAsync = Async.Loading,
            promoCodesModel = model.promoCodesModel.copy(
                newPromoCodeId = null,
                optimisticallySelectedPromoCodeId = null,
            ),
            localCustomerInfo = with(presentation.effects) {
                val customerInfo = CartUpdated.cart.customer
                // isUserLoggedInLogic and memoryStore are resolved on presentation.effects through
                // the enclosing with block.
                val isLoggedInUser = isUserLoggedInLogic()
                if (isLoggedInUser) {
                    customerInfo
                } else {
                    // Guests fall back to the contact details kept in memory
                    CartCustomerInfo(
                        email = customerInfo.email ?: memoryStore.email,
                        mobilePhone = customerInfo.mobilePhone ?: memoryStore.phone,
                    )
                }
            },
        )
    }
}

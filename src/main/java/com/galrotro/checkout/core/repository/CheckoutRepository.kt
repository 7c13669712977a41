package com.galrotro.checkout.core.repository

import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.core.model.CartPaymentItem
import java.math.BigDecimal

/**
 * Every cart-changing call returns the cart as it stands after the change.
 */
interface CheckoutRepository {

    suspend fun createCart(
        listingId: String,
        eventId: String,
        userId: String,
        quantity: Int,
        price: BigDecimal,
    ): Outcome<Cart>

    suspend fun removePaymentItemFromCart(
        cartId: String,
        paymentItemId: String,
    ): Outcome<Cart>

    suspend fun addPaymentItemToCart(
        cart: Cart,
        paymentItem: CartPaymentItem.CreditCard,
    ): Outcome<Cart>

    suspend fun createOrder(cart: Cart): Outcome<Order>

    suspend fun updateAcknowledgement(
        cartId: String,
        acknowledgementSlug: String,
        accepted: Boolean,
    ): Outcome<Cart>

    suspend fun updateCustomerInfo(
        cartId: String,
        customerInfo: CartCustomerInfo,
    ): Outcome<Cart>

    /**
     * Unlike the other cart calls, success here may carry a null cart.
     */
    suspend fun applyDiscount(
        cartId: String,
        discountCode: String,
    ): Outcome<Cart?>

    suspend fun removeDiscount(
        cart: Cart,
        discountCode: String,
    ): Outcome<Cart>

    /**
     * This returns a plain Boolean rather than an Outcome, so callers get no failure case.
     */
    suspend fun isListingOwnedByUser(listingId: String): Boolean

    suspend fun addUserToCart(cartId: String, userId: String): Outcome<Cart>

    suspend fun setQuantity(cartId: String, listingId: String, quantity: Int): Outcome<Cart>

    suspend fun setDeliveryMethod(cartId: String, listingId: String, deliveryMethodId: String): Outcome<Cart>
}

/*
 * Declares the suspend operations that create and edit a checkout cart and turn it into an order.
 * Every call returns an Either whose Left is a restricted-API failure. For cart edits the Right is
 * the updated Cart; for createOrder it is an Order, and for isListingOwnedByUser it is a Boolean.
 * Most edits take only a cart id, while addPaymentItemToCart, removeDiscount and createOrder take
 * the whole Cart.
 */
package com.galrotro.checkout.core.repository

import arrow.core.Either
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.core.model.CartPaymentItem
import com.galrotro.checkout.core.model.Order
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import java.math.BigDecimal

interface CheckoutRepository {

    /**
     * Only previousPriceEach is nullable, so a cart can be created without it.
     */
    suspend fun createCart(
        listingId: String,
        eventId: String,
        marketName: String,
        quantity: Int,
        previousPriceEach: BigDecimal?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun removePaymentItemFromCart(
        cartId: String,
        paymentItemId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    /**
     * Takes the Cart itself rather than its id, unlike removePaymentItemFromCart, and accepts only
     * a credit card.
     */
    suspend fun addPaymentItemToCart(
        cart: Cart,
        card: CartPaymentItem.CreditCard,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun createOrder(cart: Cart): Either<GalroTroRestrictedApiFailureDomain.Failure, Order>

    suspend fun updateAcknowledgement(
        cartId: String,
        acknowledgementId: String,
        currentValue: Boolean,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun updateCustomerInfo(
        cartId: String,
        customerInfo: CartCustomerInfo,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun applyDiscount(
        cartId: String,
        discountId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun removeDiscount(
        cart: Cart,
        discountId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    /**
     * Right holds whether the listing is owned by the user; a Left means the check failed, not
     * that the listing is unowned.
     */
    suspend fun isListingOwnedByUser(listingId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, Boolean>

    suspend fun addUserToCart(cartId: String, userId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun setQuantity(cartId: String, listingId: String, quantity: Int): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>

    suspend fun setDeliveryMethod(cartId: String, listingId: String, deliveryMethodId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart>
}

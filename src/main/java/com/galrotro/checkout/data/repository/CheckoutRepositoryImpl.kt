/*
 * Implements the checkout repository on top of CheckoutApi: each method builds API request models
 * from its domain arguments, runs one suspend API call, and returns the mapped domain result as
 * Right or the mapped failure as Left. Every method that returns a Cart goes through
 * foldIntoCartOrError, which wraps the call in runCatching, converts the response with toCart and
 * sends any thrown error to errorMapper. createOrder and isListingOwnedByUser fold their own
 * results because they return an Order and a Boolean. The class holds no state beyond its two
 * injected collaborators, so calls need no particular order here.
 */
package com.galrotro.checkout.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.core.model.CartPaymentItem
import com.galrotro.checkout.core.model.Order
import com.galrotro.checkout.core.repository.CheckoutRepository
import com.galrotro.checkout.data.api.CheckoutApi
import com.galrotro.checkout.data.api.toCart
import com.galrotro.checkout.data.api.model.ApiCartAcknowledgementIn
import com.galrotro.checkout.data.api.model.ApiCartAddListingIn
import com.galrotro.checkout.data.api.model.ApiCartCustomerInfo
import com.galrotro.checkout.data.api.model.ApiCartDiscountsRequest
import com.galrotro.checkout.data.api.model.ApiCartEditListingIn
import com.galrotro.checkout.data.api.model.ApiCartIn
import com.galrotro.checkout.data.api.model.ApiCartOut
import com.galrotro.checkout.data.api.model.ApiCartPaymentItemIn
import com.galrotro.checkout.data.api.model.ApiCartPaymentTokenProviderType
import com.galrotro.checkout.data.api.model.ApiCartRemovePaymentItemsRequest
import com.galrotro.checkout.data.api.model.ApiCreateOrderRequest
import com.galrotro.checkout.data.api.model.ApiPaymentType
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import java.math.BigDecimal
import java.util.Date

/**
 * Each method is a single request and response against checkoutApi; the only shared dependency is
 * errorMapper, which turns every caught Throwable into a
 * GalroTroRestrictedApiFailureDomain.Failure.
 */
internal class CheckoutRepositoryImpl(
    private val checkoutApi: CheckoutApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : CheckoutRepository {
    override suspend fun createCart(
        listingId: String,
        eventId: String,
        marketName: String,
        quantity: Int,
        previousPriceEach: BigDecimal?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        // The new cart always starts with exactly one listing; a null previousPriceEach is passed
        // through unchanged to the request.
        checkoutApi.createCart(
            cartIn = ApiCartIn(
                listings = listOf(
                    ApiCartAddListingIn(
                        id = listingId,
                        eventId = eventId,
                        market = marketName,
                        quantity = quantity,
                        previousPriceEach = previousPriceEach,
                    ),
                ),
            ),
        )
    }

    override suspend fun addPaymentItemToCart(
        cart: Cart,
        card: CartPaymentItem.CreditCard,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        checkoutApi.addCreditCardToCart(
            cartId = cart.id,
            paymentItems = listOf(
                with(card) {
                    // The request is built inside the foldIntoCartOrError block, so if
                    // requireNotNull fails on a null token, its IllegalArgumentException is caught
                    // by runCatching and returned as a Left from errorMapper instead of escaping
                    // to the caller.
                    ApiCartPaymentItemIn(
                        tokenProvider = when (tokenProvider) {
                            CartPaymentItem.TokenProvider.SPREEDLY -> ApiCartPaymentTokenProviderType.SPREEDLY
                        },
                        paymentType = when (paymentType) {
                            CartPaymentItem.PaymentType.CREDIT_CARD -> ApiPaymentType.CREDIT_CARD
                        },
                        token = requireNotNull(token) {
                            "Token is required for payment items being sent to the API from the client"
                        },
                        amount = amount,
                        firstName = firstName,
                        lastName = lastName,
                        postalCode = postalCode,
                        countryCode = countryCode,
                        expirationMonth = expirationMonth,
                        expirationYear = expirationYear,
                        address1 = address1,
                        address2 = address2,
                        city = city,
                        region = region,
                    )
                },
            ),
        )
    }

    override suspend fun removeDiscount(
        cart: Cart,
        discountId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        // Only cart.id is read from the cart; the single discountId is wrapped in a one-element
        // list because the endpoint takes a batch of discounts.
        checkoutApi.removeDiscounts(
            cartId = cart.id,
            discounts = ApiCartDiscountsRequest(
                listOf(discountId),
            ),
        )
    }

    override suspend fun applyDiscount(
        cartId: String,
        discountId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        checkoutApi.applyDiscounts(
            cartId = cartId,
            discounts = ApiCartDiscountsRequest(
                listOf(discountId),
            ),
        )
    }

    override suspend fun addUserToCart(
        cartId: String,
        userId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        // Only userId is set, so the other customer fields take the defaults declared on
        // ApiCartCustomerInfo, unlike updateCustomerInfo below, which fills in all five.
        checkoutApi.updateCustomerInfo(
            cartId = cartId,
            customerInfo = ApiCartCustomerInfo(
                userId = userId,
            ),
        )
    }

    override suspend fun removePaymentItemFromCart(
        cartId: String,
        paymentItemId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        // The payment item id is sent in the request's token field, and only one item is removed
        // per call.
        checkoutApi.removePaymentItemsFromCart(
            cartId = cartId,
            paymentItems = listOf(
                ApiCartRemovePaymentItemsRequest(
                    token = paymentItemId,
                ),
            ),
        )
    }

    override suspend fun updateAcknowledgement(
        cartId: String,
        acknowledgementId: String,
        currentValue: Boolean,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        // The acknowledgement is sent with the caller's currentValue as given; this method does
        // not toggle or read the cart's existing value.
        checkoutApi.updateAcknowledgements(
            cartId = cartId,
            acknowledgements = listOf(
                ApiCartAcknowledgementIn(
                    acknowledgementId = acknowledgementId,
                    currentValue = currentValue,
                ),
            ),
        )
    }

    override suspend fun setDeliveryMethod(
        cartId: String,
        listingId: String,
        deliveryMethodId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        // Only selectedDeliveryMethodId is set on the edit, while setQuantity uses the same
        // endpoint with only quantity set, so each call changes one property of one listing.
        checkoutApi.updateCartListing(
            cartId = cartId,
            cartEditListingIn = listOf(
                ApiCartEditListingIn(
                    id = listingId,
                    selectedDeliveryMethodId = deliveryMethodId,
                ),
            ),
        )
    }

    override suspend fun setQuantity(
        cartId: String,
        listingId: String,
        quantity: Int,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> {
        return foldIntoCartOrError {
            // The quantity is passed through without a range check here; any rejection comes back
            // from the API and is mapped by errorMapper.
            checkoutApi.updateCartListing(
                cartId = cartId,
                cartEditListingIn = listOf(
                    ApiCartEditListingIn(
                        id = listingId,
                        quantity = quantity,
                    ),
                ),
            )
        }
    }

    override suspend fun createOrder(
        cart: Cart,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Order> {
        // The response holds both the updated cart and the order, so the error mapping is repeated
        // here rather than going through foldIntoCartOrError, which only handles ApiCartOut.
        return runCatching {
            checkoutApi.createOrder(
                cartId = cart.id,
                request = ApiCreateOrderRequest(
                    cartVersion = Date(),
                ),
            )
        }.fold(
            {
                // Both parts of the response are mapped: the cart through toCart and the order id
                // taken from the nested order.
                Order(
                    cart = it.cart.toCart(),
                    id = it.order.orderId,
                ).right()
            },
            {
                // A thrown error goes through the same errorMapper that the cart methods use, so
                // callers get the same failure type for both.
                errorMapper.mapFromThrowable(it).left()
            },
        )
    }

    override suspend fun updateCustomerInfo(
        cartId: String,
        customerInfo: CartCustomerInfo,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> = foldIntoCartOrError {
        checkoutApi.updateCustomerInfo(
            cartId = cartId,
            customerInfo = ApiCartCustomerInfo(
                userId = customerInfo.userId,
                email = customerInfo.email,
                mobilePhone = customerInfo.mobilePhone,
                firstName = customerInfo.firstName,
                lastName = customerInfo.lastName,
            ),
        )
    }

    // Runs the API call and maps its cart to the domain model, or its failure to a domain failure.
    private suspend fun foldIntoCartOrError(
        block: suspend () -> ApiCartOut,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Cart> {
        // Only block() runs inside runCatching; toCart runs in the success branch afterwards, so
        // an exception thrown while mapping the response is not caught here and propagates to the
        // caller.
        return runCatching { block() }.fold(
            { it.toCart().right() },
            { errorMapper.mapFromThrowable(it).left() },
        )
    }

    override suspend fun isListingOwnedByUser(listingId: String): Either<GalroTroRestrictedApiFailureDomain.Failure, Boolean> {
        return runCatching {
            // Ownership is judged only from the listings in this one response: a null response or
            // null listings gives false, and for example listingId "a" against response ids ["b",
            // "a"] gives true.
            checkoutApi.getMarketplaceListings(0, null, false, true)
        }.fold(
            {
                (it?.listings?.any { listing -> listing.id == listingId } ?: false).right()
            },
            {
                // A failed listings request becomes a Left, so callers can tell a failed check
                // apart from a listing that is not owned, which returns Right(false).
                errorMapper.mapFromThrowable(it).left()
            },
        )
    }
}

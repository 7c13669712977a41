package com.galrotro.legacy.checkout.presentation.util

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.legacy.checkout.presentation.purchase.PurchaseRequestParams

/**
 * Seat options are matched by their formatted seat text, not by object identity.
 */
object CheckoutUtil {
    fun getIndexOfSeat(
        seatOption: PurchaseProduct.SeatOption?,
        seatOptions: List<PurchaseProduct.SeatOption>
    ): Int {
        // A null selection, or no matching text, yields -1. Otherwise the first matching position
        // is returned.
        if (seatOption != null) {
            seatOptions.forEachIndexed { index, item ->
                if (item.seatsFormatted == seatOption.seatsFormatted) {
                    return index
                }
            }
        }
        return -1
    }

    @Suppress("LongParameterList")
    fun purchaseRequestParams(
        listing: LegacyListing,
        quantity: Int,
        seatOption: PurchaseProduct.SeatOption?,
        event: Event,
        paymentMethod: PaymentMethod?,
        checkoutConfig: PurchaseApiResponse?,
        paymentType: PurchasePaymentType?,
        contact: PurchaseContact?,
        deliveryMethod: PurchaseDelivery?,
        selectedAddress: ShippingAddress?,
        product: PurchaseProduct?,
        promoCode: String?,
        fees: List<*>?,
        taxes: List<*>?,
        currencyCode: String?,
        orderId: String?,
        source: String?,
        channel: String?,
        referrer: String?,
    ): PurchaseRequestParams {
        val summary = checkoutConfig?.purchase
        val fields = checkoutConfig?.marketSpecificFields

        // Arguments are positional, so this order must match the PurchaseRequestParams
        // constructor. Without a checkout config, the promo flags fall back to false, and the line
        // items, available promo codes and cart id are null.
        return PurchaseRequestParams(
            listing,
            event,
            quantity,
            seatOption,
            deliveryMethod,
            paymentMethod,
            paymentType,
            selectedAddress,
            product,
            summary?.lineItems,
            contact,
            summary?.paymentMethod?.eligibleForPromo ?: false,
            summary?.paymentMethod?.promoCodesEnabled ?: false,
            promoCode,
            summary?.paymentMethod?.availablePromoCodes,
            fees,
            taxes,
            currencyCode,
            fields?.cartId,
            orderId,
            source,
            channel,
            referrer
        )
    }
}

/*
 * Helpers for the checkout purchase flow. They find where a seat option sits in a list by matching
 * its formatted seat text, and they build the purchase request parameters from the listing, the
 * user's choices and an optional purchase summary response. The summary supplies line items, promo
 * flags, available promo codes and the cart id.
 */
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

object CheckoutUtil {
    /**
     * Only seatsFormatted is compared, and the first match wins. For example, an option "A2" in
     * the list ["A1","A2"] returns 1. A null option, or one with no match, returns -1.
     */
    fun getIndexOfSeat(
        seatOption: PurchaseProduct.SeatOption?,
        seatOptions: List<PurchaseProduct.SeatOption>
    ): Int {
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
        selectedSeat: PurchaseProduct.SeatOption?,
        event: Event,
        paymentMethod: PaymentMethod?,
        summaryResponse: PurchaseApiResponse?,
        paymentType: PurchasePaymentType?,
        contact: PurchaseContact?,
        deliveryMethod: PurchaseDelivery?,
        shippingAddress: ShippingAddress?,
        purchaseProduct: PurchaseProduct?,
        promoCodeId: String?,
        acknowledgements: List<*>?,
        priceTypes: List<*>?,
        accessCode: String?,
        advertisingId: String?,
        androidId: String?,
        taxTransactionCode: String?,
        token: String?,
    ): PurchaseRequestParams {
        // If the response or its purchase is missing, line items and available promo codes become
        // null and both promo flags fall back to false.
        val summary = summaryResponse?.purchase
        val fields = summaryResponse?.marketSpecificFields

        // Arguments are positional, so their order has to follow the PurchaseRequestParams
        // constructor exactly.
        return PurchaseRequestParams(
            listing,
            event,
            quantity,
            selectedSeat,
            deliveryMethod,
            paymentMethod,
            paymentType,
            shippingAddress,
            purchaseProduct,
            summary?.lineItems,
            contact,
            summary?.paymentMethod?.eligibleForPromo ?: false,
            summary?.paymentMethod?.promoCodesEnabled ?: false,
            promoCodeId,
            summary?.paymentMethod?.availablePromoCodes,
            acknowledgements,
            priceTypes,
            accessCode,
            fields?.cartId,
            advertisingId,
            androidId,
            taxTransactionCode,
            token
        )
    }
}

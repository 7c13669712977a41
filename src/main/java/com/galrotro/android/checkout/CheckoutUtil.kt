/*
 * Top-level checkout helpers, exposed to Java as CheckoutUtil. One builds a PurchaseRequestParams
 * from the caller's selections plus fields read from the latest purchase API response. The other
 * finds where a chosen seat option sits in a list of eligible options.
 */
@file:JvmName("CheckoutUtil")

package com.galrotro.android.checkout

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.Listing

fun purchaseRequestParams(
    listing: Listing,
    quantity: Int,
    seatOption: PurchaseProduct.SeatOption?,
    event: Event,
    paymentMethod: PaymentMethod?,
    purchaseApiResponse: PurchaseApiResponse?,
    paymentType: PurchasePaymentType?,
    contact: PurchaseContact?,
    delivery: PurchaseDelivery?,
    shippingAddress: ShippingAddress?,
    product: PurchaseProduct?,
    email: String?,
    acknowledgements: List<Acknowledgement>?,
    priceType: List<PurchaseProduct.PriceType>?,
    phone: String?,
    verification: String?,
    accessCode: String?
): PurchaseRequestParams {
    // Every value taken from purchaseApiResponse is null-safe, so a first request made before any
    // response passes null line items, promo codes and cart id.
    val purchase = purchaseApiResponse?.purchase
    val marketSpecificFields = purchaseApiResponse?.marketSpecificFields
    val lineItems = purchase?.lineItems
    val availablePromoCodes = purchase?.paymentMethod?.availablePromoCodes
    // The two promo flags fall back to false when the response or its payment method is missing,
    // while the other derived fields stay null.
    return PurchaseRequestParams(
        listing = listing,
        quantity = quantity,
        seatOption = seatOption,
        product = product,
        purchasePaymentType = paymentType,
        paymentMethod = paymentMethod,
        lineItems = lineItems,
        contact = contact,
        delivery = delivery,
        shippingAddress = shippingAddress,
        eligibleForPromo = purchase?.paymentMethod?.eligibleForPromo ?: false,
        promoCodesEnabled = purchase?.paymentMethod?.promoCodesEnabled ?: false,
        email = email,
        availablePromoCodes = availablePromoCodes,
        acknowledgements = acknowledgements,
        priceType = priceType,
        event = event,
        phone = phone,
        cartId = marketSpecificFields?.cartId,
        verification = verification,
        accessCode = accessCode
    )
}

/**
 * Matches on the seatsFormatted text rather than object identity, so an equal-looking option from
 * a new response is still found.
 */
fun getIndexOfSeat(selectedSeat: PurchaseProduct.SeatOption?, eligibleSeatOptions: List<PurchaseProduct.SeatOption>): Int {
    when {
        selectedSeat != null -> {
            for ((index, seatOption: PurchaseProduct.SeatOption) in eligibleSeatOptions.withIndex()) {
                if (seatOption.seatsFormatted == selectedSeat.seatsFormatted) {
                    return index
                }
            }
        }
    }
    // Returns -1 when selectedSeat is null, the list is empty or no text matches; when several
    // options match, the first one wins.
    return -1
}

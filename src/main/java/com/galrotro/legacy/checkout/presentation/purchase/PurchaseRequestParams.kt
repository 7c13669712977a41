/*
 * Gathers every input the purchase and purchaseSummary calls take into one immutable value. Only
 * listing, event, numTickets and the two promo flags are non-null; seat, delivery, payment,
 * address, contact, promo and token fields may be null. Several lists are typed List<*>, so their
 * element types are not fixed here, and the class performs no validation.
 */
package com.galrotro.legacy.checkout.presentation.purchase

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing

/**
 * No parameter has a default, so every caller must pass each field, even as null.
 */
data class PurchaseRequestParams(
    val listing: LegacyListing,
    val event: Event,
    val numTickets: Int,
    val selectedSeat: PurchaseProduct.SeatOption?,
    val deliveryMethod: PurchaseDelivery?,
    val paymentMethod: PaymentMethod?,
    val paymentType: PurchasePaymentType?,
    val shippingAddress: ShippingAddress?,
    val purchaseProduct: PurchaseProduct?,
    val lineItems: List<*>?,
    val contact: PurchaseContact?,
    val eligibleForPromo: Boolean,
    val promoCodesEnabled: Boolean,
    val promoCodeId: String?,
    val availablePromoCodes: List<*>?,
    val acknowledgements: List<*>?,
    val priceTypes: List<*>?,
    val accessCode: String?,
    val cartId: String?,
    val ifa: String?,
    val ifv: String?,
    val taxTransactionCode: String?,
    val affirmCheckoutToken: String?
)

/*
 * Carries every input the checkout purchaser needs to build a purchase or summary request: the
 * listing, event and ticket count, plus optional checkout choices such as seat, delivery, payment,
 * shipping address, promo settings, acknowledgements and client identifiers, which the request
 * builder either copies across or skips when null.
 */
package com.galrotro.android.checkout

import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.api.model.promocodes.PromoCode
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.Listing

/**
 * Only listing, event, numTickets and the two promo flags are non-null; every other field may be
 * absent and must be handled as such by consumers.
 */
data class PurchaseRequestParams(
    val listing: Listing,
    val event: Event,
    val numTickets: Int,
    val selectedSeat: PurchaseProduct.SeatOption?,
    val deliveryMethod: PurchaseDelivery?,
    val paymentMethod: PaymentMethod?,
    val paymentType: PurchasePaymentType?,
    val shippingAddress: ShippingAddress?,
    val purchaseProduct: PurchaseProduct?,
    val lineItems: List<LineItem>?,
    val contact: PurchaseContact?,
    val eligibleForPromo: Boolean,
    val promoCodesEnabled: Boolean,
    val promoCodeId: String?,
    val availablePromoCodes: List<PromoCode>?,
    val acknowledgements: List<Acknowledgement>?,
    val priceTypes: List<PurchaseProduct.PriceType>?,
    val accessCode: String?,
    val cartId: String?,
    val ifa: String?,
    val ifv: String?
)

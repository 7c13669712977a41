/*
 * Parcelable checkout cart holding the listing, customer, line items, acknowledgements and
 * discounts. An extension reads the cart's total price from its line items.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.promo.PromoCode
import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class Cart(
    val id: String,
    val listing: CartListing,
    val customer: CartCustomerInfo,
    val lineItems: List<CartDisplayLineItem>,
    val acknowledgements: List<Acknowledgement>,
    val availableDiscounts: List<PromoCode>,
    val appliedDiscount: PromoCode?,
    val clickId: Long?,
    val paymentItem: CartPaymentItem?,
) : Parcelable

/**
 * Yields amountTotal of the first Total line item, or null when the list has no Total item.
 */
val Cart.totalPrice: BigDecimal?
    get() = lineItems
        .firstOrNull { it is CartDisplayLineItem.Total }
        ?.amountTotal

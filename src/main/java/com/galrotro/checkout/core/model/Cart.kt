package com.galrotro.checkout.core.model

import android.os.Parcelable

import com.galrotro.domain.common.model.promo.PromoCode

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a cart can travel in a Bundle; appliedDiscount, clickId and paymentItem may be
 * absent.
 */
@Parcelize
data class Cart(
    val id: String,
    val listing: CartListing,
    val customer: CartCustomerInfo,
    val lineItems: List<CartLineItem>,
    val acknowledgements: List<CartAcknowledgement>,
    val availableDiscounts: List<CartDiscount>,
    val appliedDiscount: PromoCode?,
    val clickId: Long?,
    val paymentItem: CartPaymentItem?,
) : Parcelable

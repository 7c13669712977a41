/*
 * Parcelable delivery option for a cart, with total price, display text, type and whether it needs
 * an address.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class CartDeliveryMethod(
    val id: String,
    val priceTotal: BigDecimal,
    val displayName: String,
    val type: CartDeliveryMethodType,
    val description: String,
    val addressRequired: Boolean,
) : Parcelable {
}

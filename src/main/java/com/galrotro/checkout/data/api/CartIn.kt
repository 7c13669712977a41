/*
 * Carries a cart request body with its user, listings, discounts, add-ons, coupons, payment items
 * and currency code.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a caller can fill in only the parts it needs, and the
 * snake_case keys map onto the private fields.
 */
@Parcelize
internal data class CartIn(
    val user: CartUser? = null,
    val listings: List<CartAddListingIn>? = null,
    val discounts: List<CartDiscountIn>? = null,
    @SerializedName("sgo_add_ons")
    private val sgoAddOns: List<CartSgoAddOnIn>? = null,
    @SerializedName("sgo_coupons")
    private val sgoCoupons: List<CartSgoCouponIn>? = null,
    @SerializedName("payment_items")
    private val paymentItems: List<CartPaymentItemIn>? = null,
    @SerializedName("currency_code")
    private val currencyCode: String? = null,
) : Parcelable

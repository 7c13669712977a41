/*
 * Cart payload that kotlinx.serialization can encode or decode and Android can pass as a
 * Parcelable; every part is optional, so a key missing on decode becomes null.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four fields use SerialName for snake_case keys; the rest keep their property names.
 */
@Serializable
@Parcelize
data class ApiCartIn(
    val user: ApiCartCustomerInfo? = null,
    val listings: List<ApiCartAddListingIn>? = null,
    val discounts: List<ApiCartDiscountIn>? = null,
    @SerialName("sgo_add_ons")
    val sgoAddOns: List<ApiCartSgoAddOnIn>? = null,
    @SerialName("sgo_coupons")
    val sgoCoupons: List<ApiCartSgoCouponIn>? = null,
    @SerialName("payment_items")
    val paymentItems: List<ApiCartPaymentItemIn>? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null
) : Parcelable

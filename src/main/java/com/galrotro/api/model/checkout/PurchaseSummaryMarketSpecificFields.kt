/*
 * Holds market-specific checkout data for a purchase summary, decoded from snake_case JSON keys
 * and passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key decodes to null, an empty coupon list or
 * false instead of failing.
 */
@Parcelize
@Serializable
data class PurchaseSummaryMarketSpecificFields(
    @JvmField
    @SerialName("android_pay_public_key")
    var androidPayPublicKey: String? = null,
    @JvmField
    @SerialName("cart_id")
    var cartId: String? = null,
    @JvmField
    @SerialName("cart_coupons")
    var cartCoupons: List<CartCoupon> = emptyList(),
    @SerialName("supports_google_pay")
    var supportsGooglePay: Boolean = false
) : Parcelable

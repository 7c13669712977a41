/*
 * Holds a market's checkout and payment capability flags, read from JSON by kotlinx.serialization
 * and passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings.market

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless the JSON has "supports_fulfillment" and "android_pay_public_key", since
 * those properties have no defaults (the key may still be null); every other flag falls back to
 * false. Kotlin names differ from some keys, e.g. inAppDelivery reads "supports_fulfillment".
 */
@Serializable
@Parcelize
data class MarketCharacteristics(
    @SerialName("checkout_only")
    var checkoutOnly: Boolean = false,

    @SerialName("supports_fulfillment")
    var inAppDelivery: Boolean,

    @SerialName("supports_new_apple_pay")
    var supportsApplePay: Boolean = false,

    @SerialName("employee_only")
    var employeeOnly: Boolean = false,

    @SerialName("requires_cvv_recache")
    var requiresCvvRecache: Boolean = false,

    @SerialName("requires_full_billing_address")
    var requiresFullBillingAddress: Boolean = false,

    @SerialName("supports_android_pay")
    var supportsAndroidPay: Boolean = false,

    @SerialName("supports_google_pay")
    var supportsGooglePay: Boolean = false,

    @SerialName("android_pay_public_key")
    var androidPayPublicKey: String?,

    @SerialName("is_primary")
    var isPrimary: Boolean = false,
) : Parcelable

/*
 * Holds one market's payment and platform settings, decoded from JSON whose snake_case keys map to
 * the properties through SerialName, with every flag read through BooleanAsIntSerializer and the
 * public key read as a plain string. Parcelize generates the Parcelable code from the constructor
 * properties, so an instance can travel inside Android bundles and intents.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only supports_card_types has a default, so kotlinx.serialization treats it as optional and
 * leaves it null when the key is absent; any other missing key makes decoding fail with a
 * missing-field error. Adding a property without a default therefore makes the new key required in
 * every payload.
 */
@Serializable
@Parcelize
data class ApiMarketCharacteristics(
    @SerialName("android_pay_public_key")
    val androidPayPublicKey: String,
    @SerialName("android_enabled")
    @Serializable(BooleanAsIntSerializer::class)
    val isAndroidEnabled: Boolean,
    @SerialName("checkout_only")
    @Serializable(BooleanAsIntSerializer::class)
    val isCheckoutOnly: Boolean,
    @SerialName("employee_only")
    @Serializable(BooleanAsIntSerializer::class)
    val isEmployeeOnly: Boolean,
    @SerialName("ios_enabled")
    @Serializable(BooleanAsIntSerializer::class)
    val isIosEnabled: Boolean,
    @SerialName("is_primary")
    @Serializable(BooleanAsIntSerializer::class)
    val isPrimary: Boolean,
    @SerialName("requires_cvv_recache")
    @Serializable(BooleanAsIntSerializer::class)
    val isRequiresCvvRecache: Boolean,
    @SerialName("requires_full_billing_address")
    @Serializable(BooleanAsIntSerializer::class)
    val isRequiresFullBillingAddress: Boolean,
    @SerialName("supports_android_pay")
    @Serializable(BooleanAsIntSerializer::class)
    val isAndroidPaySupported: Boolean,
    @SerialName("supports_apple_pay")
    @Serializable(BooleanAsIntSerializer::class)
    val isApplePaySupported: Boolean,
    @SerialName("supports_card_types")
    @Serializable(BooleanAsIntSerializer::class)
    val isSupportsCardTypes: Boolean? = null,
    @SerialName("supports_fulfillment")
    @Serializable(BooleanAsIntSerializer::class)
    val isSupportsFulfillment: Boolean,
    @SerialName("supports_google_pay")
    @Serializable(BooleanAsIntSerializer::class)
    val isSupportsGooglePay: Boolean,
    @SerialName("supports_google_wallet")
    @Serializable(BooleanAsIntSerializer::class)
    val isSupportsGoogleWallet: Boolean,
    @SerialName("supports_new_apple_pay")
    @Serializable(BooleanAsIntSerializer::class)
    val isSupportsNewApplePay: Boolean,
    @SerialName("web_enabled")
    @Serializable(BooleanAsIntSerializer::class)
    val isWebEnabled: Boolean
) : Parcelable

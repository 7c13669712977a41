/*
 * Holds the settings for a deep link as a kotlinx serializable data class whose properties map to
 * snake_case JSON keys, except user, route and platform, which keep their own names. Every field
 * is nullable and defaults to null, apart from the external payment processor flag, which is a
 * string defaulting to "false".
 */
package com.cynetor.vnwebsdk.models

import com.cynetor.vnwebsdk.types.ProductType
import com.cynetor.vnwebsdk.types.ServiceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because each property has a default, decoding JSON that lacks a key yields that default. The var
 * properties let callers fill in the config after it is built.
 */
@Serializable
data class DeepLinkConfig (
    @SerialName("product_type") var productType: ProductType? = null,
    @SerialName("service_type") var serviceType: ServiceType? = null,
    @SerialName("event_id") var eventId: String? = null,
    @SerialName("menu_id") var menuId: String? = null,
    @SerialName("item_id") var itemId: String? = null,
    @SerialName("variant_id") var variantId: String? = null,
    var user: User? = null,
    var route: String? = null,
    var platform: String? = null,
    @SerialName("bearer_token") var bearerToken: String? = null,
    @SerialName("is_external_payment_processor") var isExternalPaymentProcessor: String = "false",
    @SerialName("sdk_version") var sdkVersion: String? = null,
    @SerialName("bg_color") var bgColor: String? = null,
    @SerialName("accent_color") var accentColor: String? = null,
)

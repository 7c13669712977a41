/*
 * Lists the error categories the server can send, each carrying its exact wire string. SerialName
 * makes serialization use those same strings, and fromString maps raw text held by ApiError back
 * to an entry.
 */
package com.galrotro.domain.common.model.error

import kotlin.jvm.JvmStatic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiErrorCategory(val apiValue: String) {
    @SerialName("payment")
    PAYMENT("payment"),
    @SerialName("delivery_method")
    DELIVERY_METHOD("delivery_method"),
    @SerialName("shipping_address")
    SHIPPING_ADDRESS("shipping_address"),
    @SerialName("contact")
    CONTACT("contact"),
    @SerialName("product")
    PRODUCT("product"),
    @SerialName("general")
    GENERAL("general"),
    @SerialName("fatal")
    FATAL("fatal"),
    @SerialName("identity")
    IDENTITY("identity"),
    @SerialName("business_identity")
    BUSINESS_IDENTITY("business_identity"),
    @SerialName("funding")
    FUNDING("funding"),
    @SerialName("payout_method")
    PAYOUT_METHOD("payout_method"),
    @SerialName("bank")
    BANK("bank"),
    @SerialName("discount")
    DISCOUNT("discount"),
    @SerialName("acknowledgements")
    ACKNOWLEDGEMENTS("acknowledgements"),
    @SerialName("unknown")
    UNKNOWN("unknown"),
    @SerialName("venmo")
    VENMO("venmo");

    companion object {
        @JvmStatic
        fun fromString(category: String?): ApiErrorCategory? {
            return values().firstOrNull { it.apiValue == category }
        }
    }
}

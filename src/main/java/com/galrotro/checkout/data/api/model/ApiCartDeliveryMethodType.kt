/*
 * Maps the cart API's lowercase delivery method strings to enum constants through SerialName, so
 * any other string fails decoding under default Json settings.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiCartDeliveryMethodType {

    @SerialName("electronic")
    ELECTRONIC,

    @SerialName("instant")
    INSTANT,

    @SerialName("pickup")
    PICKUP,

    @SerialName("mobile")
    MOBILE,

    @SerialName("ship")
    SHIP,

    @SerialName("special")
    SPECIAL,

    @SerialName("willcall")
    WILLCALL,
}

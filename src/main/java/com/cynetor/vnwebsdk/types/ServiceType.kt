/*
 * Serializable service modes; each @SerialName equals its value string, so JSON and value agree.
 */
package com.cynetor.vnwebsdk.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ServiceType(val value: String) {

    @SerialName("Delivery")
    DELIVERY("Delivery"),
    @SerialName("Pickup")
    PICKUP("Pickup")
}

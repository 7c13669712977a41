/*
 * Serializable product categories; each @SerialName equals its value string, so encoded JSON and
 * the value property give the same text.
 */
package com.cynetor.vnwebsdk.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductType(val value: String) {

    @SerialName("Food")
    FOOD("Food"),
    @SerialName("Merchandise")
    MERCHANDISE("Merchandise"),
    @SerialName("Experience")
    EXPERIENCE("Experience"),
    @SerialName("All")
    ALL("All")
}

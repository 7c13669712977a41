/*
 * Holds an order identifier, mapped to the serialized key order_id instead of orderId.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderOut(
    @SerialName("order_id")
    val orderId: String
)

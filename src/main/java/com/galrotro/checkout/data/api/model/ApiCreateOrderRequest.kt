/*
 * Request body holding only the cart version, a java.util.Date that LocalDateSerializer converts
 * for the cart_version JSON field.
 */
package com.galrotro.checkout.data.api.model

import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiCreateOrderRequest(
    @SerialName("cart_version")
    @Serializable(LocalDateSerializer::class)
    val cartVersion: Date,
)

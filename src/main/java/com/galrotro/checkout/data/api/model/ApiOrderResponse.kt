/*
 * Pairs a cart and an order in one serializable object, visible only inside its module.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiOrderResponse(
    val cart: ApiCartOut,
    val order: ApiOrderOut
)

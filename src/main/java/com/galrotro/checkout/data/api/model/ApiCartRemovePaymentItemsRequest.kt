package com.galrotro.checkout.data.api.model

import kotlinx.serialization.Serializable

/**
 * One payment item to take off a cart, named by its token.
 */
@Serializable
public data class ApiCartRemovePaymentItemsRequest(
    val token: String,
)

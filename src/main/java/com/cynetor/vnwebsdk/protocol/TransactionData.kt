/*
 * Carries optional order amounts and customer email as strings for serialization; each field
 * defaults to null.
 */
package com.cynetor.vnwebsdk.protocol

import kotlinx.serialization.Serializable

@Serializable
data class TransactionData(
    var subtotal: String? = null,
    var discount: String? = null,
    var serviceCharge: String? = null,
    var tax: String? = null,
    var tip: String? = null,
    var orderTotal: String? = null,
    var email: String? = null,
)

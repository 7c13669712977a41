/*
 * Serializable holder for the barcode-animation flag inside a configuration document's fields.
 */
package com.dalrira.ballpark.tickets.config

import kotlinx.serialization.Serializable

@Serializable
data class Fields(
    val allowsBarcodeAnimation: BooleanValue,
)

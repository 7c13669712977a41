/*
 * Pairs an acknowledgement id with a boolean value, serialized under the keys id and
 * current_value.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ApiCartAcknowledgementIn(
    @SerialName("id")
    val acknowledgementId: String,
    @SerialName("current_value")
    val currentValue: Boolean,
)

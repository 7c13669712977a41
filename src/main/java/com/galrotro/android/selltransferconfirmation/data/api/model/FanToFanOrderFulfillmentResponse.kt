/*
 * Reply to a fan-to-fan order fulfillment, carrying only a status string.
 */
package com.galrotro.android.selltransferconfirmation.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FanToFanOrderFulfillmentResponse(
    val status: String,
)

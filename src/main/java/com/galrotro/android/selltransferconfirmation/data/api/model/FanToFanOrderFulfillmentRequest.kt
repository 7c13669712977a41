/*
 * Request body for fulfilling a fan-to-fan order, holding one info string.
 */
package com.galrotro.android.selltransferconfirmation.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FanToFanOrderFulfillmentRequest(
    val info: String,
)

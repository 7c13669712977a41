package com.galrotro.venue.commerce.api.galrotro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the client purchase report: the session and the order completed in it.
 */
@Serializable
data class ReportClientPurchaseRequest(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("order_id")
    val orderId: String,
)

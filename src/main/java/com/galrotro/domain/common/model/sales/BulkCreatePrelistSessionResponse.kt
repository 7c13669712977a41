/*
 * Serializable response carrying one session id, read from the "session_id" JSON key.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkCreatePrelistSessionResponse(
    @SerialName("session_id") val sessionId: String
)

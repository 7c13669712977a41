/*
 * Carries a requested transfer's id, serialized as transfer_id, together with a signature string.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageTransferRequested(
    @SerialName("transfer_id")
    val transferId: Long,
    val signature: String,
)

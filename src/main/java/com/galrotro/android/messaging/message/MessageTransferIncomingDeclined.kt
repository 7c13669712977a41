/*
 * Carries a declined incoming transfer's id, serialized under the key transfer_id.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageTransferIncomingDeclined(
    @SerialName("transfer_id")
    val transferId: Long,
)

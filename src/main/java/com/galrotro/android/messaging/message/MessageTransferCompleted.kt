package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sent when a transfer completes
 */
@Serializable
data class MessageTransferCompleted(
    /**
     * the id of the transfer this message is about
     */
    @SerialName("transfer_id") val transferId: Long,
)

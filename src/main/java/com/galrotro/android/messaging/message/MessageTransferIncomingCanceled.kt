package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sent when an incoming transfer is canceled
 */
@Serializable
data class MessageTransferIncomingCanceled(
    /**
     * the id of the transfer this message is about
     */
    @SerialName("transfer_id") val transferId: Long,
)

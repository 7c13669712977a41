package com.galrotro.domain.common.model.transfers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status a transfer took; parcelled by constant name in [TransferStatus].
 */
@Serializable
enum class TransferType {
    @SerialName("pending")
    PENDING,

    @SerialName("accepted")
    ACCEPTED,

    @SerialName("declined")
    DECLINED,

    @SerialName("canceled")
    CANCELED,
}

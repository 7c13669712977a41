/*
 * Status values of a payout method, each read from and written as its lowercase JSON string.
 */
package com.galrotro.domain.common.model.payouts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PayoutMethodStatus {
    @SerialName("active")
    ACTIVE,
    @SerialName("pending")
    PENDING,
    @SerialName("suspended")
    SUSPENDED,
    @SerialName("deleted")
    DELETED
}

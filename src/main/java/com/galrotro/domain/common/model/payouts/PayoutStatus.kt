/*
 * Payout states whose wire strings serve as both the serial names and what toString returns.
 */
package com.galrotro.domain.common.model.payouts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PayoutStatus(@JvmField val serializedName: String) {
    @SerialName("pending")
    PENDING("pending"),
    @SerialName("issued")
    ISSUED("issued");
    
    override fun toString(): String = serializedName
}

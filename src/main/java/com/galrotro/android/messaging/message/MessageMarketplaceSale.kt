/*
 * Serializable payload carrying one marketplace sale id, encoded under the name
 * marketplace_sale_id.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageMarketplaceSale(
    @SerialName("marketplace_sale_id")
    val marketplaceSaleId: String,
)

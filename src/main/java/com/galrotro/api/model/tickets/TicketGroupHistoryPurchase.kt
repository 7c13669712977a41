/*
 * Models a ticket group history entry that carries a checkout purchase, serialized and parceled
 * the same way as the listing entry.
 */
package com.galrotro.api.model.tickets

import com.galrotro.api.model.checkout.Purchase
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name "purchase" selects this subclass when polymorphic JSON is decoded.
 */
@Serializable
@SerialName("purchase")
@JsonClassDiscriminator("type")
@Parcelize
data class TicketGroupHistoryPurchase(val data: Purchase) : TicketGroupHistory()

/*
 * Models a ticket group history entry that carries a marketplace listing, usable both for JSON
 * serialization and Android parceling.
 */
package com.galrotro.api.model.tickets

import com.galrotro.domain.common.model.listing.MarketplaceListing
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name "listing" identifies this subclass within polymorphic JSON.
 */
@Serializable
@SerialName("listing")
@JsonClassDiscriminator("type")
@Parcelize
data class TicketGroupHistoryListing(@JvmField val data: MarketplaceListing) : TicketGroupHistory()

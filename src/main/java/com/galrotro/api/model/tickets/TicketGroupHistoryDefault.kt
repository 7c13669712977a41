/*
 * Defines a stateless singleton subtype of TicketGroupHistory that is parcelable and serializable,
 * with "type" as its JSON class discriminator key.
 */
package com.galrotro.api.model.tickets

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
@JsonClassDiscriminator("type")
public object TicketGroupHistoryDefault : TicketGroupHistory()

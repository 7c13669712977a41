/*
 * Upcoming and past timeframes for ticket groups. Each serializes as its SerialName, which
 * serializedName repeats.
 */
package com.galrotro.api.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
enum class TicketGroupsTimeframe(@JvmField val serializedName: String) {
    @SerialName("upcoming") UPCOMING("upcoming"),
    @SerialName("past") PAST("past")
}

/*
 * Status values for filtering ticket groups. kotlinx.serialization writes each constant as its
 * SerialName string, and serializedName holds the same string as a plain JVM field.
 */
package com.galrotro.api.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
enum class TicketGroupsFilterStatus(@JvmField val serializedName: String) {
    @SerialName("purchase") PURCHASE("purchase"),
    @SerialName("user_ingestion") USER_INGESTION("user_ingestion"),
    @SerialName("accepted") ACCEPTED("accepted"),
    @SerialName("bought") BOUGHT("bought"),
    @SerialName("transfer") TRANSFER("transfer"),
    @SerialName("user_listing") USER_LISTING("user_listing"),
    @SerialName("sent") SENT("sent"),
    @SerialName("sold") SOLD("sold")
}

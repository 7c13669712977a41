/*
 * Buzzfeed data types for My Tickets, where each entry's SerialName and serializedName carry the
 * same wire string.
 */
package com.galrotro.domain.common.model.mytickets

import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MyTicketsBuzzfeedDataType(
    override val serializedName: String,
) : BuzzfeedDataTypeEnum {
    @SerialName("list")
    LIST("list"),

    @SerialName("prompt")
    PROMPT("prompt"),

    @SerialName("notice")
    NOTICE("notice"),

    @SerialName("event_tickets_pointer")
    EVENT_TICKETS_POINTER("event_tickets_pointer"),

    /**
     * The wire name differs from the constant here: "persistent_card" maps to
     * SEASON_TICKETHOLDER_CARD.
     */
    @SerialName("persistent_card")
    SEASON_TICKETHOLDER_CARD("persistent_card"),

    @SerialName("transfer")
    TRANSFER("transfer"),

    @SerialName("ingestion")
    INGESTION("ingestion"),
    /**
     * Has no SerialName, so it serializes as "UNKNOWN", and its serializedName is the text "null"
     * rather than a null value.
     */
    UNKNOWN("null"),
}

/*
 * Lists the data types My Tickets buzzfeed content can carry; each entry pairs its JSON name in
 * SerialName with the same string exposed as serializedName.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  The underlying data type for the buzzfeed content for the My Tickets experience
 */
@Serializable
enum class MyTicketsBuzzfeedDataType(override val serializedName: String) : BuzzfeedDataTypeEnum {
    @SerialName("list")
    LIST("list"),

    @SerialName("prompt")
    PROMPT("prompt"),

    @SerialName("notice")
    NOTICE("notice"),

    @SerialName("event_tickets_pointer")
    EVENT_TICKETS_POINTER("event_tickets_pointer"),

    /**
     * The JSON name "persistent_card" decodes to this differently named constant.
     */
    @SerialName("persistent_card")
    SEASON_TICKETHOLDER_CARD("persistent_card"),

    @SerialName("transfer")
    TRANSFER("transfer"),

    @SerialName("ingestion")
    INGESTION("ingestion"),

    /**
     * Without SerialName, kotlinx serialization uses the name "UNKNOWN" for this entry, while
     * serializedName reports "null".
     */
    UNKNOWN("null"),
}

/*
 * Maps the style_type strings of My Tickets content to enum entries, each keeping the same string
 * as serializedName for the BuzzfeedStyleTypeEnum contract.
 */
package com.galrotro.domain.common.model.mytickets

import com.galrotro.android.buzzfeed.model.BuzzfeedStyleTypeEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class MyTicketsBuzzfeedStyleType(override val serializedName: String) : BuzzfeedStyleTypeEnum {

    @SerialName(value = "list_vertical")
    LIST_VERTICAL(serializedName = "list_vertical"),

    @SerialName(value = "featured")
    FEATURED(serializedName = "featured"),

    @SerialName(value = "compact")
    COMPACT(serializedName = "compact"),

    @SerialName(value = "season_ticketholder")
    SEASON_TICKETHOLDER(serializedName = "season_ticketholder"),

    UNKNOWN(serializedName = "null")
}

/*
 * Enumerates the display styles a discovery item can take, each tied to the exact string used in
 * serialized data. @SerialName on each constant is what kotlinx.serialization matches when
 * decoding, and with default settings an unlisted string fails decoding. serializedName repeats
 * that same text as a plain field, so the two must stay identical whenever a constant is added or
 * renamed.
 */
package com.galrotro.api.model.discovery.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DiscoveryContentStyleType(@JvmField val serializedName: String) {
    @SerialName("event_normal")
    EVENT_NORMAL("event_normal"),

    @SerialName("event_featured")
    EVENT_FEATURED("event_featured"),

    @SerialName("performer_normal")
    PERFORMER_NORMAL("performer_normal"),

    @SerialName("list_vertical")
    LIST_VERTICAL("list_vertical"),

    @SerialName("list_horizontal")
    LIST_HORIZONTAL("list_horizontal"),

    @SerialName("list_horizontal_featured")
    LIST_HORIZONTAL_FEATURED("list_horizontal_featured"),

    @SerialName("list_horizontal_bar")
    LIST_HORIZONTAL_BAR("list_horizontal_bar"),

    @SerialName("list_horizontal_tall")
    LIST_HORIZONTAL_TALL("list_horizontal_tall"),

    @SerialName("venue_normal")
    VENUE_NORMAL("venue_normal"),

    @SerialName("list_pointer_normal")
    LIST_POINTER_NORMAL("list_pointer_normal"),

    @SerialName("list_trending_items")
    LIST_TRENDING_ITEMS("list_trending_items"),

    @SerialName("normal")
    NORMAL("normal"),

    @SerialName("prompt_medium_card")
    PROMPT_MEDIUM_CARD("prompt_medium_card"),

    @SerialName("prompt_row")
    PROMPT_ROW("prompt_row"),

    @SerialName("prompt_modal")
    PROMPT_MODAL("prompt_modal"),

    @SerialName("prompt_inline")
    PROMPT_INLINE("prompt_inline"),

    @SerialName("prompt_invisible")
    PROMPT_INVISIBLE("prompt_invisible"),

    @SerialName("prompt_large_card")
    PROMPT_LARGE_CARD("prompt_large_card"),

    /**
     * The trailing comma lets a new constant be appended without editing this line.
     */
    @SerialName("prompt_price_drop")
    PROMPT_PRICE_DROP("prompt_price_drop"),
}

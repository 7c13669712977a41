/*
 * Defines the data types of discovery content as an enum. Each type is tied to one default style
 * and any number of extra styles from DiscoveryContentStyleType. kotlinx.serialization reads and
 * writes each entry by its @SerialName text, and every entry also passes that same text to
 * serializedName so code can use it as a plain string. Each entry builds its allTypes list once,
 * when the enum is initialized, from its vararg styles and its default style.
 */
package com.galrotro.api.model.discovery.content

import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.EVENT_FEATURED
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.EVENT_NORMAL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_HORIZONTAL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_HORIZONTAL_BAR
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_HORIZONTAL_FEATURED
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_HORIZONTAL_TALL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_POINTER_NORMAL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_TRENDING_ITEMS
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.LIST_VERTICAL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PERFORMER_NORMAL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_INLINE
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_INVISIBLE
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_LARGE_CARD
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_MEDIUM_CARD
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_MODAL
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_PRICE_DROP
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.PROMPT_ROW
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType.VENUE_NORMAL
import java.util.Collections
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

/**
 * List of all possible "data types" supported by the discovery content primitive.
 *
 * - The [defaultType] is the basic style used for this data type.
 * - The [allTypes] holds every style type this data type can use: the additional style types,
 *     followed by the [defaultType].
 */
@Serializable
@Suppress("EnumEntryName")
enum class DiscoveryContentDataType(
    @JvmField val serializedName: String,
    @JvmField val defaultType: DiscoveryContentStyleType,
    vararg additionalTypes: DiscoveryContentStyleType,
) {
    /**
     * LIST has five additional styles, so its allTypes holds six entries: BAR, FEATURED, TALL,
     * VERTICAL, TRENDING_ITEMS, and finally HORIZONTAL, the default.
     */
    @SerialName("list") LIST(
        "list",
        LIST_HORIZONTAL,
        LIST_HORIZONTAL_BAR,
        LIST_HORIZONTAL_FEATURED,
        LIST_HORIZONTAL_TALL,
        LIST_VERTICAL,
        LIST_TRENDING_ITEMS,
    ),

    /**
     * EVENT yields allTypes of EVENT_FEATURED followed by EVENT_NORMAL.
     */
    @SerialName("event") EVENT(
        "event",
        EVENT_NORMAL,
        EVENT_FEATURED,
    ),

    /**
     * With no additional styles, allTypes for PERFORMER holds only PERFORMER_NORMAL, and VENUE and
     * LIST_POINTER follow the same pattern.
     */
    @SerialName("performer") PERFORMER(
        "performer",
        PERFORMER_NORMAL,
    ),

    @SerialName("venue") VENUE(
        "venue",
        VENUE_NORMAL,
    ),

    @SerialName("list_pointer") LIST_POINTER(
        "list_pointer",
        LIST_POINTER_NORMAL,
    ),

    /**
     * PROMPT defaults to the medium card, so its seven-entry allTypes lists the six other prompt
     * styles first and PROMPT_MEDIUM_CARD last.
     */
    @SerialName("prompt") PROMPT(
        "prompt",
        PROMPT_MEDIUM_CARD,
        PROMPT_ROW,
        PROMPT_LARGE_CARD,
        PROMPT_MODAL,
        PROMPT_INLINE,
        PROMPT_INVISIBLE,
        PROMPT_PRICE_DROP,
    ),

    /**
     * TRENDING_ITEM and BANNER both use the shared NORMAL style, so a style value alone does not
     * identify a data type.
     */
    @SerialName("trending_item") TRENDING_ITEM(
        "trending_item",
        DiscoveryContentStyleType.NORMAL,
    ),

    @SerialName("banner") BANNER(
        "banner",
        DiscoveryContentStyleType.NORMAL,
    );

    /**
     * This initializer runs as part of each entry's constructor, which is why it can read the
     * vararg even though that is not a property; wrapping the list as unmodifiable keeps callers
     * of this public field from changing it.
     */
    @JvmField
    val allTypes: List<DiscoveryContentStyleType> = Collections.unmodifiableList(
        ArrayList<DiscoveryContentStyleType>().apply {
            addAll(additionalTypes)
            // Appending the default after the others puts it at the final index, so
            // allTypes.last() is defaultType for every entry.
            add(defaultType)
        }
    )
}

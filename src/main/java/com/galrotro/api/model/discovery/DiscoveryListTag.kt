/*
 * Pairs each tag with its wire string and looks tags up by scanning the constants in declaration
 * order.
 */
package com.galrotro.api.model.discovery

/**
 * Tags that can appear in DiscoveryLists. Unknown tags resolve to null in [fromSerializedName].
 */
public enum class DiscoveryListTag(public val serializedName: String) {
    DISCOVER("discover"),
    NEW_FOR_TRACKED_PERFORMERS("new_for_tracked_performers"),
    POPULAR("popular"),
    RECENTLY_VIEWED_EVENTS("recently_viewed_events"),
    RECOMMENDED_FOR_TRACKED_PERFORMERS("recommended_for_tracked_performers"),
    RECOMMENDED_THIS_WEEKEND("recommended_this_weekend"),
    TRACKED_EVENTS("tracked_events");

    public companion object {
        @JvmStatic
        public fun fromSerializedName(tag: String?): DiscoveryListTag? {
            // Exact, case-sensitive match. A null or unknown tag equals no serializedName, so the
            // loop ends and null is returned.
            for (listTag in values()) {
                if (listTag.serializedName == tag) return listTag
            }
            return null
        }
    }
}

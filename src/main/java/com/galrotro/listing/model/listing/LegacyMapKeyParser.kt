package com.galrotro.listing.model.listing

import com.galrotro.maps.model.listing.LegacyListing

/**
 * This class parses [LegacyListing.mapKeyString] into a [LegacyListing.LegacyMapKey].
 */
internal class LegacyMapKeyParser(
    private val listing: LegacyListing
) : () -> LegacyListing.LegacyMapKey? {

    override fun invoke(): LegacyListing.LegacyMapKey? {
        val mapKeyString = listing.mapKeyString
            ?.takeIf { it.isNotEmpty() }
            // if we have no input data for the mapKeyString, we can return early
            ?: return null

        // E.g. "s:12 r:B" yields s=12 and r=B; segments lacking an "s:" or "r:" prefix are
        // discarded.
        val entries = mapKeyString
            .split(" ")
            .dropLastWhile { it.isBlank() || it.length < 2 }
            .mapNotNull { segment ->
                if (segment.length < 2) {
                    // too short to carry a "s:" or "r:" prefix
                    return@mapNotNull null
                }
                when (segment.substring(0, 2)) {
                    "s:" -> "s" to segment.substring(2)
                    "r:" -> "r" to segment.substring(2)
                    else -> null
                }
            }
            .takeIf { it.isNotEmpty() }
            ?: return null

        // If a prefix repeats, the later segment's value wins.
        val keys = entries.toMap()

        return LegacyListing.LegacyMapKey(keys["s"], keys["r"])
    }
}

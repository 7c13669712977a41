package com.galrotro.maps.model.listing

/**
 * Lazy initializer that parses the listing's map key string.
 */
internal class LegacyListingMapKeyInitializer(private val listing: LegacyListing) : () -> Any? {
    /**
     * Reads mapKeyString on each call, so parsing repeats with every invoke.
     */
    override fun invoke(): Any? = LegacyListing.parseMapKey(listing.mapKeyString)
}

package com.galrotro.maps.model.listing

/**
 * Lazy initializer for a listing's parsed map key.
 */
internal class ParsedMapKeyInitializer(private val listing: LegacyListing) : () -> Any? {
    /**
     * Reads mapKeyString when invoked, not when constructed, like LegacyListingMapKeyInitializer.
     */
    override fun invoke(): Any? = LegacyListing.parseMapKey(listing.mapKeyString)
}

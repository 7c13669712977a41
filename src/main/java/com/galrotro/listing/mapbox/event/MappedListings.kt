package com.galrotro.listing.mapbox.event

/**
 * A class that transports a list of listings that have already been mapped
 * and the state whether they have already been sorted.
 */
public data class MappedListings(val listings: List<MapboxListingItem>, val sorted: Boolean)

package com.galrotro.android.venueareas.core

/**
 * fill is fully opaque; the other colors derive from adjustOklch.
 */
public data class VenueAreaPalette(
    /** Opaque ARGB base color of the area. */
    public val fill: Int,
    public val fillDetail: Int,
    public val selected: Int,
    public val label: Int,
    public val listing: Int,
    public val seat: Int,
)

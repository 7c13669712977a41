/*
 * Bundles the display settings that setData and getTitle read alongside each listing.
 */
package com.galrotro.android.ui.views.listing

data class ListingViewData(
    val totalListings: Int = 0,
    val filterQuantity: Int = 0,
    val dealScoreEnabled: Boolean = true,
    val dealScoreBuckets: Map<Int, String> = emptyMap(),
)

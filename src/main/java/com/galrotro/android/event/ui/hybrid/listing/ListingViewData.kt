/*
 * Holds per-row display options passed to setData; by default the deal score is enabled with no
 * buckets.
 */
package com.galrotro.android.event.ui.hybrid.listing

data class ListingViewData(
        val totalListings: Int = 0,
        val filterQuantity: Int = 0,
        val showPrimarySecondaryDisambiguation: Boolean = false,
        val dealScoreEnabled: Boolean = true,
        val dealScoreBuckets: Map<Int, String> = emptyMap()
)

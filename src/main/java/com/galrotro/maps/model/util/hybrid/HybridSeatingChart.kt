package com.galrotro.maps.model.util.hybrid

import android.os.Parcelable
import com.galrotro.maps.model.map.HybridListingBucketMeta
import kotlinx.parcelize.Parcelize

/**
 * Keeps track of both row / section listings and zone listings
 */
@Parcelize
data class HybridSeatingChart(
    val sections: List<HybridListingBucketMeta.Section>? = null,
    val rows: List<HybridListingBucketMeta.Row>? = null,
    val zones: List<HybridListingBucketMeta.Zone>? = null,
) : Parcelable

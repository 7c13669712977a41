/*
 * Parcelable holder for optional lists of sections, rows and zones, each null unless it is passed
 * in.
 */
package com.galrotro.maps.model.util

import android.os.Parcelable
import com.galrotro.maps.model.map.ListingBucketMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatingChart(
    val sections: List<ListingBucketMeta.Section>? = null,
    val rows: List<ListingBucketMeta.Row>? = null,
    val zones: List<ListingBucketMeta.Zone>? = null
) : Parcelable

/*
 * Parcelable pair of optional section and row bucket lists for a seating chart.
 */
package com.galrotro.maps.util

import android.os.Parcelable
import com.galrotro.maps.model.map.ListingBucketMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatingChart(
    val sections: List<ListingBucketMeta.Section>?,
    val rows: List<ListingBucketMeta.Row>?
) : Parcelable

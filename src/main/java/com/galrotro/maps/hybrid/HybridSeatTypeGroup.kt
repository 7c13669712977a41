/*
 * Groups seat-type filters: accessible types as a set, obstructed view as one optional entry.
 */
package com.galrotro.maps.hybrid

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HybridSeatTypeGroup(
    val adaSeatTypes: Set<HybridSeatTypeMeta.Accessible> = emptySet(),
    val obstructedView: HybridSeatTypeMeta.ObstructedView? = null
) : Parcelable

/*
 * Groups accessible seat types with an optional obstructed-view entry. Both default to empty.
 */
package com.galrotro.maps.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatTypeGroup(
    val adaSeatTypes: Set<SeatTypeMeta.Accessible> = setOf(),
    val obstructedView: SeatTypeMeta.ObstructedView? = null
) : Parcelable

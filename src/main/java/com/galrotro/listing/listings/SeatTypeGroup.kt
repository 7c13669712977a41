/*
 * Parcelable set of accessible seat types plus an optional obstructed-view entry; the secondary
 * constructor leaves obstructed view null.
 */
package com.galrotro.listing.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatTypeGroup(
    val adaSeatTypes: Set<SeatTypeMeta.Accessible>,
    val obstructedView: SeatTypeMeta.ObstructedView?,
) : Parcelable {

    constructor(
        adaSeatTypes: Set<SeatTypeMeta.Accessible> = setOf()
    ) : this(adaSeatTypes, null)
}

/*
 * Holds seat-type options: a set of accessible types and an optional obstructed-view entry, both
 * empty by default.
 */
package com.galrotro.android.listings.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatTypeGroup(
    val adaSeatTypes: Set<SeatTypeMeta.Accessible> = emptySet(),
    val obstructedView: SeatTypeMeta.ObstructedView? = null,
) : Parcelable

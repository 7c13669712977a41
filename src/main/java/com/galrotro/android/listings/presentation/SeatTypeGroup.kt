/*
 * Parcelable grouping of accessible seat-type options and one optional obstructed-view option,
 * both empty by default.
 */
package com.galrotro.android.listings.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeatTypeGroup(
    val adaSeatTypes: Set<SeatTypeMeta.Accessible> = setOf(),
    val obstructedView: SeatTypeMeta.ObstructedView? = null,
) : Parcelable

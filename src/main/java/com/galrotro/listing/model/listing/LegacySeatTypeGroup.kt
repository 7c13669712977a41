/*
 * Bundles accessible seat types, kept in a Set so equal entries collapse into one, with at most
 * one obstructed-view entry, parcelable as a single value.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LegacySeatTypeGroup(
    val adaSeatTypes: Set<LegacySeatTypeMeta.Accessible>, val obstructedView: LegacySeatTypeMeta.ObstructedView?
) : Parcelable

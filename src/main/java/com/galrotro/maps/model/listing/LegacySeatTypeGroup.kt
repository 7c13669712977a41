package com.galrotro.maps.model.listing

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * A singular entity that allows us to carry the appropriate preferred seat types for a given listing set
 */
@Parcelize
public data class LegacySeatTypeGroup(
    val adaSeatTypes: Set<LegacySeatTypeMeta.Accessible> = emptySet(),
    val obstructedView: LegacySeatTypeMeta.ObstructedView? = null
) :
    Parcelable

/*
 * Seat feature value that kotlinx.serialization encodes and Android passes as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Decoding without an isClub key yields false, while description and assets may be null.
 */
@Serializable
@Parcelize
data class SeatFeature(
    val key: String,
    val label: String,
    val description: String?,
    val iconUrl: String,
    val assets: List<SeatFeatureAsset>?,
    val isClub: Boolean = false,
) : Parcelable

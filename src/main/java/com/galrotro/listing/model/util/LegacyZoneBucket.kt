/*
 * Holds one zone's key, optional map keys, price, bucket number and listings as a Parcelable value
 * that only this module can construct.
 */
package com.galrotro.listing.model.util

import android.os.Parcelable
import com.galrotro.maps.model.listing.LegacyListing
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegacyZoneBucket internal constructor(
    val mapKeyString: String?,
    val zoneKey: String,
    val mapKey: String?,
    val price: BigDecimal,
    val bucket: Int,
    val listings: List<LegacyListing>
) : Parcelable

package com.galrotro.maps.model.util

import android.os.Parcelable
import com.galrotro.maps.model.listing.LegacyListing
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * LegacyZoneBucket represents all listings under a single pricing zone
 */
@Parcelize
data class LegacyZoneBucket(
    val mapKeyString: String?,
    val zoneKey: String,
    val mapKey: String?,
    val price: BigDecimal,
    val bucket: Int,
    val listings: List<LegacyListing>
) : Parcelable

/*
 * Same shape as LegacyRowBucket plus an optional section key, so legacy listings can be grouped
 * per section and parceled.
 */
package com.galrotro.listing.model.util

import android.os.Parcelable
import com.galrotro.maps.model.listing.LegacyListing
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegacySectionBucket(
    val mapKey: String?,
    val sectionKey: String?,
    val bucket: Int,
    val price: BigDecimal?,
    val listings: ArrayList<LegacyListing>
) : Parcelable

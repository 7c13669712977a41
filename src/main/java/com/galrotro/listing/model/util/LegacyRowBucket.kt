/*
 * Parcelable group of legacy listings sharing an optional map key, with an integer bucket and an
 * optional price.
 */
package com.galrotro.listing.model.util

import android.os.Parcelable
import com.galrotro.maps.model.listing.LegacyListing
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegacyRowBucket(
    val mapKey: String?,
    val bucket: Int,
    val price: BigDecimal?,
    val listings: ArrayList<LegacyListing>
) : Parcelable

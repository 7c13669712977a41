/*
 * Holds one package price type with its display label, description and enabled flag, parcelable so
 * it can be passed between Android components.
 */
package com.galrotro.listing.model.listing

import com.galrotro.maps.model.listing.LegacyListing
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class LegacyPackageMeta(
    val priceTypeLabel: String,
    val priceTypeDescription: String,
    val packagePriceType: LegacyListing.LegacyPackagePriceType,
    val enabled: Boolean
) : Parcelable {
    /**
     * Matches on label, description and price type only, so two metas differing just in enabled
     * still count as the same; a null argument gives false.
     */
    fun isSameAs(other: LegacyPackageMeta?): Boolean {
        if (other == null) {
            return false
        }

        return priceTypeLabel == other.priceTypeLabel
            && priceTypeDescription == other.priceTypeDescription
            && packagePriceType == other.packagePriceType
    }
}

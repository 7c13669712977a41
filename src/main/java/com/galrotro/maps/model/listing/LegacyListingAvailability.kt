/*
 * Describes whether a listing can be sold and any suggested remediation. It is read from JSON
 * under snake_case names and passed between Android components as a Parcelable. Fields missing
 * from the JSON fall back to not for sale, no remediation and null.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import com.galrotro.listing.model.listing.LegacyListingSuggestedRemediation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public class LegacyListingAvailability(
    @SerialName("available_for_sale") val availableForSale: Boolean = false,
    @SerialName("has_remediation") val hasRemediation: Boolean = false,
    @SerialName("suggested_remediation") val suggestedRemediation: LegacyListingSuggestedRemediation? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyListingAvailability) return false

        if (availableForSale != other.availableForSale) return false
        if (hasRemediation != other.hasRemediation) return false
        if (suggestedRemediation != other.suggestedRemediation) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the two flags in as 1 or 0 with multiplier 31. For example, true, false
        // and null give (1*31+0)*31+0 = 961.
        var result = if (availableForSale) 1 else 0
        result = 31 * result + (if (hasRemediation) 1 else 0)
        result = 31 * result + (suggestedRemediation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LegacyListingAvailability(availableForSale=$availableForSale, hasRemediation=$hasRemediation, suggestedRemediation=$suggestedRemediation)"
    }
}

package com.galrotro.listing.model.listing

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A listing availability.<br />
 *
 * @property availableForSale Represents whether a listing is available for sale
 * @property suggestedRemediation A suggested remediation for this listing
 */
@Serializable
@Parcelize
public data class LegacyListingAvailability(
    @SerialName("available_for_sale") public val availableForSale: Boolean = false,
    @SerialName("has_remediation") public val hasRemediation: Boolean = false,
    @SerialName("suggested_remediation") public val suggestedRemediation: LegacyListingSuggestedRemediation? = null,
) : Parcelable

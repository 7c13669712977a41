package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a response that omits any key still parses, leaving that field null.
 */
@Parcelize
data class EligiblePayoutMethod(
    /** A description of the payout method */
    val description: String?,

    /** The displayed name of the payout method */
    @SerializedName("display_name")
    val displayName: String?,

    /** Optional URL to an image of the payout method */
    @SerializedName("image_url")
    val imageUrl: String?,

    /** The type of the payout method */
    val type: PayoutMethodFundingType?
) : Parcelable

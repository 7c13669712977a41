/*
 * Holds one payout method option decoded from JSON, mapping snake_case keys through SerialName and
 * parcelable between Android components through Parcelize.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingTypeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Of all the fields, only type names an explicit serializer; currency relies on whatever
 * serializer Currency itself declares.
 */
@Parcelize
@Serializable
data class PrelistPayoutMethodType(
    @SerialName("country_code")
    val countryCode: String,
    val currency: Currency,
    @SerialName("display_name")
    val displayName: String,
    val id: String,
    @Serializable(with = PayoutMethodFundingTypeSerializer::class)
    val type: PayoutMethodFundingType,
) : Parcelable

package com.galrotro.api.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Funding data of a payout method identified by a mobile phone number. */
@Serializable
@Parcelize
public data class PhonePayoutMethodFundingData(
    @JvmField
    @SerialName("mobile_phone")
    var phone: String?,
) : Parcelable

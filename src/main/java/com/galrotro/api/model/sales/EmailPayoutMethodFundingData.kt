package com.galrotro.api.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Funding data of a payout method identified by an email address. */
@Parcelize
public data class EmailPayoutMethodFundingData(
    @JvmField
    var email: String?,
) : Parcelable

package com.galrotro.api.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Funding data of a bank payout method: the last four digits of the account number and the routing number.
 */
@Serializable
@Parcelize
public data class BankPayoutMethodFundingData(
    @JvmField
    @SerialName("account_number_last_four")
    public var accountLastFour: String,
    @JvmField
    @SerialName("account_routing_number")
    public var accountRoutingNumber: String?,
) : Parcelable

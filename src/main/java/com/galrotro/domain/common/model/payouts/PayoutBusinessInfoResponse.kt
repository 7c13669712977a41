/*
 * Holds returned payout business details, with the address nested rather than flat.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name is read from the business_name key.
 */
@Serializable
@Parcelize
public data class PayoutBusinessInfoResponse(
    @SerialName("business_name")
    public val name: String,
    public val address: PayoutMethodAddress?,
    @SerialName("tax_id")
    public val taxId: String?,
) : Parcelable

/*
 * Pairs a funding type with its currency, and can be both serialized and passed between Android
 * components as a Parcelable.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcelable
import com.galrotro.domain.common.model.core.Currency
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class PayoutMethodFunding(
    val type: PayoutMethodFundingType,
    val currency: Currency
) : Parcelable

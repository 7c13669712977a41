/*
 * Holds one payout method plus optional metadata, decoded from JSON and passed between Android
 * components as a Parcelable.
 */
package com.galrotro.domain.common.model.payouts

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
@Parcelize
data class PayoutMethodResponse(
    @JvmField
    var meta: Meta?,
    @SerialName("payout_method")
    @JvmField
    var payoutMethod: PayoutMethod
): Parcelable

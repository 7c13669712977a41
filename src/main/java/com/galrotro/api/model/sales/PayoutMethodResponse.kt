/*
 * Holds a payout method response parsed by Gson, with its metadata.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class PayoutMethodResponse(
    @JvmField
    var meta: Meta?,

    @SerializedName("payout_method")
    @JvmField
    var payoutMethod: PayoutMethod?,
) : Parcelable

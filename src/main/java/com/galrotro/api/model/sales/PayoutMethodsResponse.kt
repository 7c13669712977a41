/*
 * Carries a payout-methods reply, read through Gson names, with meta, the method list and a 1099
 * data-collection flag.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * Parcelable so it can travel between Android components; only requires1099DataCollection lacks a
 * default, so constructor calls must pass it.
 */
@Parcelize
data class PayoutMethodsResponse(
    @JvmField
    var meta: Meta? = null,

    @SerializedName("payout_methods")
    @JvmField
    var payoutMethods: List<PayoutMethod>? = ArrayList(),

    @JvmField
    @SerializedName("requires_1099_data_collection")
    var requires1099DataCollection: Boolean?
) : Parcelable

/*
 * Holds a payout recipient's postal address with every part optional, so it can be built empty and
 * passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads and writes postalCode under the JSON key zip, while the other fields keep their own
 * names.
 */
@Parcelize
data class PayoutMethodAddress(
    @JvmField var address1: String? = null,
    @JvmField var address2: String? = null,
    @JvmField var state: String? = null,
    @JvmField @SerializedName("zip") var postalCode: String? = null,
    @JvmField var city: String? = null,
    @JvmField val country: String? = null
) : Parcelable

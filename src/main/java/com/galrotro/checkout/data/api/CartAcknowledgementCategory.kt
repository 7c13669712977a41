/*
 * Acknowledgement categories that Gson reads from lowercase snake_case names.
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

internal enum class CartAcknowledgementCategory {
    @SerializedName("marketing") MARKETING,
    @SerializedName("galrotro_terms") GALROTRO_TERMS,
    @SerializedName("third_party_terms") THIRD_PARTY_TERMS,
}

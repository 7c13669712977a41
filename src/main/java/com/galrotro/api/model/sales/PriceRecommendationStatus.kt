package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * Outcome of a price recommendation. Gson reads any other value as null, which callers treat as
 * no usable recommendation.
 */
enum class PriceRecommendationStatus(
    @JvmField val serializedName: String
) {
    @SerializedName("success")
    SUCCESS("success");

    /**
     * Returns the same lowercase value Gson uses on the wire, such as "success".
     */
    override fun toString(): String {
        return serializedName
    }
}

/*
 * Lists the payout states, each tied to its JSON string.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

enum class PayoutStatus(
    @JvmField val serializedName: String
) {
    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("issued")
    ISSUED("issued");

    /**
     * Returns the wire string, e.g. ISSUED gives "issued", the same value its SerializedName uses.
     */
    override fun toString(): String {
        return serializedName
    }
}

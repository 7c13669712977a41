/*
 * Models one checkout line item for Gson and Parcelable, keeping the role as the raw string and
 * mapping it to a LineItemRole only on read.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineItem @JvmOverloads constructor(
    @SerializedName("total_price") @JvmField var totalPrice: BigDecimal? = null,
    @SerializedName("role") val _role: String = "",
    @JvmField var label: String? = null,
    @SerializedName("unit_price") @JvmField var unitPrice: BigDecimal? = null,
    @JvmField var quantity: Int = 0,
) : Parcelable {
    /**
     * Parsed again on every read; an empty or unrecognized _role yields a Default holding that
     * string.
     */
    val role: LineItemRole
        get() = LineItemRole.parse(_role)
}

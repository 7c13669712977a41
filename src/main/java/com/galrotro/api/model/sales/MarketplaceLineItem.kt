/*
 * Models a marketplace line item read by Gson; label has no SerializedName, so Gson maps it to a
 * JSON key named label.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceLineItem(
    @SerializedName("currency_code")
    val currencyCode: CurrencyCode,
    @SerializedName("role")
    val _role: String = "",
    @SerializedName("unit_price")
    @JvmField
    val unitPrice: BigDecimal?,
    @JvmField val label: String?
) : Parcelable {
    /**
     * Computed on each read by passing the raw _role string to LineItemRole.parse; the result is
     * not cached.
     */
    val role: LineItemRole
        get() = LineItemRole.parse(_role)
}

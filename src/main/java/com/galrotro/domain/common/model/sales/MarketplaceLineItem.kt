/*
 * Holds one priced line of a marketplace sale, parcelable for Android and built from snake_case
 * JSON, with money kept as BigDecimal.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyCodeSerializer
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MarketplaceLineItem(
    @SerialName("currency_code")
    @Serializable(CurrencyCodeSerializer::class)
    val currencyCode: CurrencyCode,
    @SerialName("role")
    val _role: String = "",
    @SerialName("unit_price")
    @Contextual
    val unitPrice: BigDecimal,
    @SerialName("label")
    val label: String,
    @SerialName("listing_label")
    val listingLabel: String,
    @Contextual
    @SerialName("listing_price")
    val listingPrice: BigDecimal
) : Parcelable {
    /**
     * Role is parsed from the raw string on every read; when the JSON has no role field, an empty
     * string is parsed.
     */
    val role: LineItemRole get() = LineItemRole.parse(_role)
}

package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyCode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payout disclaimer shown for each payout currency.
 */
@Parcelize
@Serializable
data class BulkPayoutCurrencyDisclaimerConfig(
    @SerialName(value = "cad")
    val cadCurrencyDisclaimer: String?,
    @SerialName(value = "usd")
    val usdCurrencyDisclaimer: String?,
) : Parcelable {

    /** The disclaimer for [currency]; null for a currency without one. */
    fun getDisclaimerForCurrency(currency: CurrencyCode): String? = when (currency) {
        CurrencyCode.CAD -> cadCurrencyDisclaimer
        CurrencyCode.USD -> usdCurrencyDisclaimer
        else -> null
    }
}

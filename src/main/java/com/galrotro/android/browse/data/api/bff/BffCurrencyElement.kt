/*
 * Serializable formatted-text element that holds an integer amount and a currency string.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffCurrencyElement(
    public val amount: Int,
    @SerialName("amount_excluding_fees")
    public val amountExcludingFees: Int? = null,
    public val currency: String,
) : BffFormattedTextElement

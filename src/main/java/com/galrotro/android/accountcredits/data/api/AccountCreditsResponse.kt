/*
 * Models the account credits JSON body returned by AccountCreditsApi, decoded by
 * kotlinx.serialization into a balance, currency, expiry notice and transactions.
 */
package com.galrotro.android.accountcredits.data.api

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyCodeSerializer
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes as null; balance needs a BigDecimal
 * serializer registered contextually in the Json instance.
 */
@Serializable
data class AccountCreditsResponse(
    @Contextual
    @SerialName("balance")
    val balance: BigDecimal? = null,
    @Serializable(with = CurrencyCodeSerializer::class)
    @SerialName("currency_code")
    val currencyCode: CurrencyCode? = null,
    @SerialName("expiring_soon_text")
    val expiringSoonText: String? = null,
    @SerialName("transactions")
    val transactions: TransactionsResponse? = null,
)

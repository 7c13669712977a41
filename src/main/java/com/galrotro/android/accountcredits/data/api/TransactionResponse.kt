/*
 * Holds one account-credit transaction decoded from JSON by kotlinx.serialization, with snake_case
 * keys mapped through @SerialName and the title, date and expiry carried as nested response
 * objects.
 */
package com.galrotro.android.accountcredits.data.api

import com.galrotro.android.accountcredits.core.model.AccountCreditTransactionType
import com.galrotro.android.accountcredits.core.model.AccountCreditTransactionTypeSerializer
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyCodeSerializer
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse(
    @SerialName("transaction_id")
    val transactionId: Long? = null,
    @Serializable(with = AccountCreditTransactionTypeSerializer::class)
    val type: AccountCreditTransactionType? = null,

    @SerialName("icon_url")
    val iconUrl: String? = null,

    val title: TransactionTitleResponse? = null,

    val date: FormattedDateResponse? = null,

    @Contextual
    val amount: BigDecimal? = null,

    @SerialName("currency_code")
    @Serializable(with = CurrencyCodeSerializer::class)
    val currencyCode: CurrencyCode? = null,

    val expiry: TransactionExpiryResponse? = null,
)

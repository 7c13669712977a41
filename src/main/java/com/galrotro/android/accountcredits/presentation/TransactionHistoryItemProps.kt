package com.galrotro.android.accountcredits.presentation

import com.galrotro.domain.common.model.core.Currency
import java.math.BigDecimal
import java.util.Date

/**
 * One row of the transaction history, built from an AccountCreditTransaction; expiry is null
 * when the transaction carries no expiry info.
 */
public data class TransactionHistoryItemProps(
    val id: Long,
    val title: Title,
    val date: Date,
    val dateFormat: String?,
    val amount: BigDecimal,
    val currency: Currency,
    val expiry: Expiry?,
    val iconUrl: String,
) {
    public data class Title(
        val prefix: String,
        val eventTitle: String?,
        val deeplink: String?,
    )

    public sealed interface Expiry {
        public data object Never : Expiry

        public data object ResetsQuarterly : Expiry

        public data class ExpiryDate(
            val date: Date,
            val dateFormat: String?,
            val status: Status,
        ) : Expiry

        public enum class Status {
            Expired,
            ExpiringSoon,
            Upcoming,
        }
    }
}

/*
 * Converts a transaction history response into domain year groups and parses API dates as UTC
 * through ApiDateMapper. A transaction is kept only if its id, amount, title, title prefix, icon
 * URL and a parseable date are all present. A bad date therefore removes just that transaction
 * rather than failing the whole conversion.
 */
@file:JvmName("AccountCreditRepositoryImplKt")

package com.galrotro.android.accountcredits.data.repository

import com.galrotro.android.accountcredits.core.model.AccountCreditTransaction
import com.galrotro.android.accountcredits.core.model.AccountCreditTransactionType
import com.galrotro.android.accountcredits.core.model.AccountCreditTransactionYear
import com.galrotro.android.accountcredits.data.api.FormattedDateResponse
import com.galrotro.android.accountcredits.data.api.TransactionsResponse
import com.galrotro.android.json.ApiDateMapper
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import java.util.Date

// Years and transactions with missing required fields are dropped; both levels are sorted newest first.
public fun TransactionsResponse?.toTransactionYears(): List<AccountCreditTransactionYear> {
  // A null receiver or a null history yields an empty list, not an error.
  val history = this?.history ?: return emptyList()

  return history
    .mapNotNull { (yearKey, transactions) ->
      val year = yearKey.toIntOrNull() ?: return@mapNotNull null
      val mappedTransactions = transactions
        .mapNotNull { transaction ->
          val id = transaction.transactionId
          val title = transaction.title
          val prefix = title?.prefix
          val amount = transaction.amount
          val iconUrl = transaction.iconUrl
          val dateResponse = transaction.date
          // The date is parsed once here and reused below. A date that fails to parse counts the
          // same as a missing one.
          val date = dateResponse?.toDate()
          if (id == null || amount == null || title == null || iconUrl == null || prefix == null || dateResponse == null || date == null) {
            return@mapNotNull null
          }

          // A missing type falls back to UNKNOWN and a missing currency code to USD. Event title
          // and deeplink are passed through as received.
          AccountCreditTransaction(
            id = id,
            type = transaction.type ?: AccountCreditTransactionType.UNKNOWN,
            title = AccountCreditTransaction.Title(
              prefix = prefix,
              eventTitle = title.eventTitle,
              deeplink = title.ticketDeeplink,
            ),
            date = date,
            dateFormat = dateResponse.format,
            amount = amount,
            currency = Currency(transaction.currencyCode ?: CurrencyCode.USD),
            expiry = transaction.expiry?.takeIf { it.display }?.let { expiry ->
              val expiresAt = expiry.expiresAt
              val expiresAtDate = expiresAt?.toDate()
              // Expiry is only mapped when display is true, and a hidden expiry gives null. A
              // shown expiry without a parseable date becomes Never.
              if (expiresAt != null && expiresAtDate != null) {
                AccountCreditTransaction.Expiry.ExpiresAt(
                  date = expiresAtDate,
                  dateFormat = expiresAt.format,
                  isExpired = expiry.isExpired,
                )
              } else {
                AccountCreditTransaction.Expiry.Never
              }
            },
            iconUrl = iconUrl,
          )
        }
        .sortedByDescending { it.date }

      // Checked after filtering, so a year whose transactions all fail validation is dropped too.
      if (mappedTransactions.isEmpty()) {
        return@mapNotNull null
      }

      AccountCreditTransactionYear(
        year = year,
        transactions = mappedTransactions,
      )
    }
    .sortedByDescending { it.year }
}

// Returns null when the datetime is missing or cannot be parsed.
public fun FormattedDateResponse.toDate(): Date? {
  val raw = datetime ?: return null
  // Any exception thrown by the mapper, not only a format error, becomes null here.
  return runCatching { ApiDateMapper.toDateUtc(raw) }.getOrNull()
}

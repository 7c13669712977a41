/*
 * Groups credit transactions under one year. Equality and hashing compare the year and the
 * transaction list element by element, so instances built from equal lists in the same order are
 * equal.
 */
package com.galrotro.android.accountcredits.core.model

public class AccountCreditTransactionYear(
    public val year: Int,
    public val transactions: List<AccountCreditTransaction>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AccountCreditTransactionYear &&
            year == other.year &&
            transactions == other.transactions
    }

    override fun hashCode(): Int {
        var result = year
        result = 31 * result + transactions.hashCode()
        return result
    }

    override fun toString(): String = "AccountCreditTransactionYear(year=$year, transactions=$transactions)"
}

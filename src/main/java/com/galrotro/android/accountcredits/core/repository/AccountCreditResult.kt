/*
 * Covers the three outcomes of loading account credits: data available, no wallet, or failure.
 * Available hand-writes equals, hashCode and toString over the balance, the optional expiring-soon
 * text and the yearly transaction groups, and has no data-class copy or component functions.
 */
package com.galrotro.android.accountcredits.core.repository

import com.galrotro.android.accountcredits.core.model.AccountCreditTransactionYear
import com.galrotro.domain.common.model.core.CurrencyValue

public sealed interface AccountCreditResult {
    public class Available(
        public val balance: CurrencyValue,
        public val expiringSoonText: String?,
        public val transactionYears: List<AccountCreditTransactionYear>,
    ) : AccountCreditResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Available &&
                balance == other.balance &&
                expiringSoonText == other.expiringSoonText &&
                transactionYears == other.transactionYears
        }

        override fun hashCode(): Int {
            var result = balance.hashCode()
            result = 31 * result + (expiringSoonText?.hashCode() ?: 0)
            result = 31 * result + transactionYears.hashCode()
            return result
        }

        override fun toString(): String = "Available(" +
            "balance=$balance, expiringSoonText=$expiringSoonText, transactionYears=$transactionYears" +
            ")"
    }
    /**
     * NoWallet and Failed carry no data, so callers can only tell them apart by type. A when over
     * this sealed interface can cover all three cases without an else branch.
     */
    public data object NoWallet : AccountCreditResult
    public data object Failed : AccountCreditResult
}

/*
 * Models one credit movement in the account credits history: its type, title parts, timestamp with
 * an optional format string, amount with currency, icon and expiry state. Equality, hashing and
 * toString are written out by hand over all nine constructor properties. The class therefore
 * compares and prints like a data class but has no generated copy or component functions.
 */
package com.galrotro.android.accountcredits.core.model

import com.galrotro.domain.common.model.core.Currency
import java.math.BigDecimal
import java.util.Date

public class AccountCreditTransaction(
    public val id: Long,
    public val type: AccountCreditTransactionType,
    public val title: Title,
    public val date: Date,
    public val dateFormat: String?,
    public val amount: BigDecimal,
    public val currency: Currency,
    public val expiry: Expiry?,
    public val iconUrl: String,
) {
    public data class Title(
        public val prefix: String,
        public val eventTitle: String?,
        public val deeplink: String?,
    )

    /**
     * Expiry has exactly two shapes: a dated one that carries its own expired flag, and Never. The
     * property holding it is also nullable, so null is a third state, separate from Never.
     */
    public sealed interface Expiry {
        public data class ExpiresAt(
            public val date: Date,
            public val dateFormat: String?,
            public val isExpired: Boolean,
        ) : Expiry

        public data object Never : Expiry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AccountCreditTransaction &&
            id == other.id &&
            type == other.type &&
            title == other.title &&
            date == other.date &&
            dateFormat == other.dateFormat &&
            amount == other.amount &&
            currency == other.currency &&
            expiry == other.expiry &&
            iconUrl == other.iconUrl
    }

    /**
     * Folds each property in with the usual multiply-by-31 pattern, in the same order equals
     * checks them. Nullable fields add 0 when null, consistent with equals treating two nulls as
     * equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (dateFormat?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (expiry?.hashCode() ?: 0)
        result = 31 * result + iconUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountCreditTransaction(" +
            "id=$id, " +
            "type=$type, " +
            "title=$title, " +
            "date=$date, " +
            "dateFormat=$dateFormat, " +
            "amount=$amount, " +
            "currency=$currency, " +
            "expiry=$expiry, " +
            "iconUrl=$iconUrl" +
            ")"
    }
}

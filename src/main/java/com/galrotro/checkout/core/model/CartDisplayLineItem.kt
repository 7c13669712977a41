/*
 * Models the rows of a cart price breakdown as a closed hierarchy of parcelable values, so they
 * can be passed between Android components in a Bundle or Intent. Each row has a label and a total
 * amount. Rows with a quantity (items, fees, add-ons and unrecognised kinds) also carry a per-unit
 * amount and a count. Because both levels are sealed, a `when` over a row can cover every kind
 * without an else branch.
 */
package com.galrotro.checkout.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

sealed class CartDisplayLineItem(open val label: String, open val amountTotal: BigDecimal) : Parcelable {

    /**
     * Discount uses the same two fields as the other flat rows; the code puts no limit on the sign
     * or size of amountTotal.
     */
    @Parcelize
    data class Discount(
        override val label: String,
        override val amountTotal: BigDecimal,
    ) : CartDisplayLineItem(label, amountTotal)

    @Parcelize
    data class Tax(
        override val label: String,
        override val amountTotal: BigDecimal,
    ) : CartDisplayLineItem(label, amountTotal)

    @Parcelize
    data class OrderFee(
        override val label: String,
        override val amountTotal: BigDecimal,
    ) : CartDisplayLineItem(label, amountTotal)

    /**
     * Total is a plain row like the others; nothing here checks that it equals the sum of the
     * other rows.
     */
    @Parcelize
    data class Total(
        override val label: String,
        override val amountTotal: BigDecimal,
    ) : CartDisplayLineItem(label, amountTotal)

    @Parcelize
    data class DeliveryFee(
        override val label: String,
        override val amountTotal: BigDecimal,
    ) : CartDisplayLineItem(label, amountTotal)

    /**
     * Grouping the counted rows under a second sealed class lets callers match all of them with
     * one `is WithQuantity` check and then read amountEach and quantity.
     */
    sealed class WithQuantity(
        override val label: String,
        override val amountTotal: BigDecimal,
        open val amountEach: BigDecimal,
        open val quantity: Int,
    ) : CartDisplayLineItem(label, amountTotal) {
        /**
         * BigDecimal values keep their scale, so data class equality treats 1.0 and 1.00 as
         * different.
         */
        @Parcelize
        data class Item(
            override val label: String,
            override val amountTotal: BigDecimal,
            override val amountEach: BigDecimal,
            override val quantity: Int,
        ) : WithQuantity(label, amountTotal, amountEach, quantity)

        @Parcelize
        data class Fees(
            override val label: String,
            override val amountTotal: BigDecimal,
            override val amountEach: BigDecimal,
            override val quantity: Int,
        ) : WithQuantity(label, amountEach, amountTotal, quantity)

        @Parcelize
        data class AddOn(
            override val label: String,
            override val amountTotal: BigDecimal,
            override val amountEach: BigDecimal,
            override val quantity: Int,
        ) : WithQuantity(label, amountEach, amountTotal, quantity)

        /**
         * apiValue is a primary constructor property, so it is parceled and counts in equals and
         * hashCode. The secondary constructor only reorders its arguments: Unknown(total, label,
         * api, each, qty) calls the primary constructor as (label, total, each, qty, api).
         */
        @Parcelize
        data class Unknown(
            override val label: String,
            override val amountTotal: BigDecimal,
            override val amountEach: BigDecimal,
            override val quantity: Int,
            val apiValue: String,
        ) : WithQuantity(label, amountEach, amountTotal, quantity) {
            // Alternate argument order used by callers constructing unknown line items
            constructor(
                amountTotal: BigDecimal,
                label: String,
                apiValue: String,
                amountEach: BigDecimal,
                quantity: Int,
            ) : this(label, amountTotal, amountEach, quantity, apiValue)
        }
    }
}

/*
 * Models a sales line item's role as a fixed set of singleton roles plus an open Default case that
 * keeps any other string. parse matches the raw text exactly, and case-sensitively, against each
 * singleton's serializedName. toRaw reads that name back, so a parsed value converts to the same
 * string it came from.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LineItemRole(val serializedName: String) : Parcelable {

    @Parcelize
    object Item : LineItemRole("item")

    @Parcelize
    object AddOn : LineItemRole("add_on")

    @Parcelize
    object Fees : LineItemRole("fees")

    @Parcelize
    object OrderFee : LineItemRole("order_fee")

    @Parcelize
    object Tax : LineItemRole("tax")

    @Parcelize
    object DeliveryFee : LineItemRole("delivery_fee")

    @Parcelize
    object Discount : LineItemRole("discount")

    @Parcelize
    object Total : LineItemRole("total")

    /** Any role value not covered by the known roles above. */
    @Parcelize
    data class Default(val apiValue: String) : LineItemRole(apiValue)

    companion object {

        fun parse(
            raw: String,
        ): LineItemRole {
            // Unknown input never fails: "shipping" falls through to Default("shipping"), whose
            // serializedName is "shipping" again.
            return when (raw) {
                Item.serializedName -> Item
                AddOn.serializedName -> AddOn
                Fees.serializedName -> Fees
                OrderFee.serializedName -> OrderFee
                Tax.serializedName -> Tax
                DeliveryFee.serializedName -> DeliveryFee
                Discount.serializedName -> Discount
                Total.serializedName -> Total
                else -> Default(raw)
            }
        }
    }
}

/*
 * Maps raw line item role strings from the API to a fixed set of Parcelable role objects, plus a
 * Default wrapper that keeps any other string. parse compares the raw value against each object's
 * serializedName and falls back to Default.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [serializedName] is the raw API value of the role; unknown values are kept as [Default].
 */
sealed class LineItemRole(val serializedName: String): Parcelable {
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
    /**
     * Because this is a data class, two Default values with the same apiValue are equal; a Default
     * holding a known value such as "tax" is still not Tax.
     */
    @Parcelize
    data class Default(val apiValue: String) : LineItemRole(apiValue)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "tax" returns Tax while "Tax" or " tax" become
         * Default.
         */
        fun parse(raw: String): LineItemRole =
            when (raw) {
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

/*
 * Names the kind of a displayed cart line, and Gson reads and writes each constant by its
 * lowercase JSON string.
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

internal enum class CartDisplayLineItemRoleType {
    @SerializedName("item") ITEM,
    @SerializedName("fees") FEES,
    /**
     * ORDER_FEE and DELIVERY_FEE have their own JSON keys, separate from FEES.
     */
    @SerializedName("order_fee") ORDER_FEE,
    @SerializedName("delivery_fee") DELIVERY_FEE,
    @SerializedName("tax") TAX,
    @SerializedName("discount") DISCOUNT,
    @SerializedName("total") TOTAL,
}
